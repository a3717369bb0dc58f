// Binding: OkHttp's ResponseBody, read whole as text.
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class HttpBody {
    private final ResponseBody body;

    public HttpBody(ResponseBody body) {
        this.body = body;
    }

    public String readString() throws IOException {
        return body.string();
    }
}
