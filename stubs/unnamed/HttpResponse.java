// Binding: OkHttp's Response (status, success flag, body) under the names the directory client reads.
package unnamed;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final boolean successful;
    public final int code;
    public final HttpBody body;
    private final Response response;

    public HttpResponse(Response response) {
        this.response = response;
        this.successful = response.isSuccessful();
        this.code = response.code();
        this.body = response.body() == null ? null : new HttpBody(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
