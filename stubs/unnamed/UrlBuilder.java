// Binding: OkHttp's HttpUrl.Builder (parse an address, relative to a base when one is given).
package unnamed;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private HttpUrl parsed;

    public UrlBuilder parse(ParsedUrl base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(parsed);
    }
}
