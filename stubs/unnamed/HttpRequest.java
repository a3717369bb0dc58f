// Binding: OkHttp's Request, built from its builder.
package unnamed;

import okhttp3.Request;

public final class HttpRequest {
    public final Request request;

    public HttpRequest(RequestBuilder builder) {
        this.request = builder.builder.url(builder.url.url).build();
    }
}
