// Binding: OkHttp's Request.Builder (a GET, or the named method, of url with headers); the byte is the shared constructor's kind.
package unnamed;

import okhttp3.Request;

public final class RequestBuilder {
    public ParsedUrl url;
    public final Request.Builder builder = new Request.Builder();

    public RequestBuilder(byte kind) {
    }

    public RequestBuilder url(String address) {
        url = new ParsedUrl(okhttp3.HttpUrl.get(address));
        return this;
    }

    public RequestBuilder method(String method) {
        builder.method(method, null);
        return this;
    }

    public RequestBuilder header(String name, String value) {
        builder.header(name, value);
        return this;
    }
}
