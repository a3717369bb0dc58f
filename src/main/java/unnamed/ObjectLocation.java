/*
 * Immutable value pairing a group number with an optional data offset. Equality, hashing and text
 * all cover both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectLocation {
   public final int group;
   public final Integer dataOffset;

   public ObjectLocation(int group, Integer dataOffset) {
      this.group = group;
      this.dataOffset = dataOffset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ObjectLocation)) {
         return false;
      } else {
         ObjectLocation o = (ObjectLocation)other;
         if (this.group != o.group) {
            return false;
         } else {
            // Null-aware comparison: two null offsets are equal, while null and non-null are not.
            return Intrinsics.areEqual(this.dataOffset, o.dataOffset);
         }
      }
   }

   @Override
   public final int hashCode() {
      int groupHash = Integer.hashCode(this.group);
      Integer offset = this.dataOffset;
      // A null offset adds nothing. Group 2 with offset 5 hashes to 2 * 31 + 5 = 67, and with a
      // null offset to 62.
      return offset == null ? groupHash * 31 : groupHash * 31 + offset.hashCode();
   }

   @Override
   public final String toString() {
      return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
   }
}
