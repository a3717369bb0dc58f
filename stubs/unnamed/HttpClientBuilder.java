// Binding: OkHttp's OkHttpClient.Builder (timeouts in seconds).
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientBuilder {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /**
     * The unit is always seconds here, where OkHttp's builder takes any TimeUnit.
     */
    public HttpClientBuilder connectTimeout(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    public HttpClientBuilder readTimeout(long seconds) {
        builder.readTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }
}
