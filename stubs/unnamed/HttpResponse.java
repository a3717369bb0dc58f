// Binding: OkHttp's Response (status, success flag, headers, body) under the names the directory client reads.
package unnamed;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final boolean successful;
    public final int code;
    public final HttpBody body;
    public final okhttp3.Headers headers;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.successful = response.isSuccessful();
        this.code = response.code();
        this.headers = response.headers();
        this.body = response.body() == null ? null : new HttpBody(response.body());
    }

    public boolean isSuccessful() {
        return successful;
    }

    @Override
    public void close() {
        response.close();
    }
}
