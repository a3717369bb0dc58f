/*
 * Immutable pair of an InputSource and a Listener, stored as given.
 */
package unnamed;

public final class ResourcePair {
   public final InputSource first;
   public final Listener second;

   public ResourcePair(InputSource first, Listener second) {
      this.first = first;
      this.second = second;
   }
}
