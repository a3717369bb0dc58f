/*
 * Coded exception carrying a cause and an int code, both passed unchanged to CodedException.
 */
package unnamed;

public final class TextLayoutException extends CodedException {
    public TextLayoutException(Exception exc, int i) {
        super(exc, i);
    }
}
