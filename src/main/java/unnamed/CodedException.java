/*
 * Exception carrying an integer code; both are passed unchanged to CodedBase.
 */
package unnamed;

public final class CodedException extends CodedBase {
   public CodedException(Exception exception, int code) {
      super(exception, code);
   }
}
