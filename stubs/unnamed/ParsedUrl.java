// Binding: an OkHttp HttpUrl (a parsed absolute URL) under the name the directory client uses.
package unnamed;

import okhttp3.HttpUrl;

public final class ParsedUrl {
    public final HttpUrl url;

    public ParsedUrl(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
