/*
 * Holds a lock, an insertion-ordered map and set, and a volatile closed flag. closeQuietly ignores
 * null and wraps any exception from Closer.close in a RuntimeException.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class StreamCloser {
   public final Monitor lock = new Monitor((byte)15);
   public final LinkedHashMap entries = new LinkedHashMap<>();
   public final LinkedHashSet keys = new LinkedHashSet<>();
   public volatile boolean closed;

   public static void closeQuietly(AutoCloseable resource) {
      try {
         if (resource != null) {
            Closer.close(resource);
         }
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
}
