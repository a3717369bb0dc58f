// Binding: OkHttp's OkHttpClient, built from its builder (the client BackgroundJob's kinds name ms2).
package unnamed;

import unnamed.jobs.ms2;

public final class HttpClient extends ms2 {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.builder.build());
    }
}
