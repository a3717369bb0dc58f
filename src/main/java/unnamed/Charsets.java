/*
 * Resolves the UTF-8, UTF-16BE and UTF-16LE charsets once, at class load.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static volatile Charset cachedCharset;
    public static volatile Charset fallbackCharset;
    public static final Charset UTF_8;
    public static final Charset UTF_16BE;
    public static final Charset UTF_16LE;

    static {
        Charset charset = Charset.forName("UTF-8");
        UTF_8 = charset;
        // The results of this lookup and the two later ones are discarded. Java requires every
        // platform to support these charsets, so no lookup here throws.
        Charset.forName("UTF-16");
        charset = Charset.forName("UTF-16BE");
        UTF_16BE = charset;
        charset = Charset.forName("UTF-16LE");
        UTF_16LE = charset;
        Charset.forName("US-ASCII");
        Charset.forName("ISO-8859-1");
    }
}
