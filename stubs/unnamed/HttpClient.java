// Binding: OkHttp's OkHttpClient, built from its builder.
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        this.client = builder.builder.build();
    }
}
