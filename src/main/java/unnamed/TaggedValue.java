/*
 * Immutable pairing of a Listener tag with an arbitrary value.
 */
package unnamed;

public final class TaggedValue {
   public final Listener tag;
   public final Object value;

   public TaggedValue(Listener tag, Object value) {
      this.tag = tag;
      this.value = value;
   }
}
