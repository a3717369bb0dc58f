// Binding: OkHttp's Call of a client and a request, executed on the calling thread.
package unnamed;

import java.io.IOException;

public final class HttpCall {
    private final HttpClient client;
    private final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        return new HttpResponse(client.getClient().newCall(request.request).execute());
    }
}
