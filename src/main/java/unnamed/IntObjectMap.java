/*
 * Open-addressing map from int keys to objects. Keys and values live in parallel arrays indexed by
 * slot, and control holds one byte per slot, packed eight to a long. A lookup scrambles the key,
 * uses its low 7 bits as a tag to match against control bytes and the bits above them, masked, as
 * the first slot, then scans eight slots at a time. Equality, hashing and printing instead walk
 * the control longs and visit each slot whose control byte is below 128. Subclasses must fill all
 * five fields consistently.
 */
package unnamed;

public abstract class IntObjectMap {
   /**
    * Holds one byte per slot, eight per long. A byte below 128 marks an occupied slot. Reads at
    * (index >> 3) + 1 need a long beyond the group holding the last slot.
    */
   public long[] control;
   public int[] keys;
   /**
    * Slot indexes are ANDed with this value, so probes wrap around the table.
    */
   public int mask;
   /**
    * Entry count. equals compares it first, and toString uses it to decide where separators go.
    */
   public int size;
   public Object[] values;

   public final boolean containsKey(int key) {
      int h = Integer.hashCode(key);
      h = h * -862048943 ^ h * -862048943 << 16;
      // The low 7 bits become the tag compared with control bytes. The bits above them, masked,
      // pick the first slot to probe.
      int hash = h & 127;
      int index = h >>> 7 & this.mask;
      int offset = 0;

      // Probe groups of 8 control bytes until the key or an empty slot turns up.
      while (true) {
         long currentGroup = this.control[index >> 3];
         int nextIndex = index & 7;
         // Joins two neighbouring control longs so the eight bytes starting at index line up from
         // the lowest byte. When index is a multiple of 8, a shift by 64 would leave the second
         // long unchanged, so the last factor becomes zero and masks it out.
         long maskBits = currentGroup >>> (nextIndex << 3) | this.control[(index >> 3) + 1] << (64 - (nextIndex << 3)) & (long)(-nextIndex << 3) >> 63;
         long cmp = (long)hash * 72340172838076673L ^ maskBits;
         // Marks the bytes in the group whose control value may match the tag. A false mark does
         // no harm, because the key itself is compared next.
         long emptySlotMask = ~cmp & cmp - 72340172838076673L & -9187201950435737472L;

         while (true) {
            int slot;
            if (emptySlotMask != 0L) {
               slot = index + (Long.numberOfTrailingZeros(emptySlotMask) >> 3) & this.mask;
               if (this.keys[slot] != key) {
                  // Clears the lowest mark to move on to the next candidate in this group.
                  emptySlotMask &= emptySlotMask - 1L;
                  continue;
               }
            } else {
               // When no candidate is left and this test finds nothing in the group, probing goes
               // on to the next group. Otherwise the key is absent.
               if ((maskBits & ~maskBits << 6 & -9187201950435737472L) == 0L) {
                  offset += 8;
                  // Offsets grow by 8 each round. From slot 5 with mask 63, the groups start at
                  // 13, 29, 53, then 85 & 63 = 21.
                  index = index + offset & this.mask;
                  break;
               }

               slot = -1;
            }

            return slot >= 0;
         }
      }
   }

   /**
    * Uses the same probe as containsKey but returns the stored value. A null result means either
    * no entry or an entry whose value is null.
    */
   public final Object get(int key) {
      int h = Integer.hashCode(key);
      h = h * -862048943 ^ h * -862048943 << 16;
      int hash = h & 127;
      int index = h >>> 7 & this.mask;
      int offset = 0;

      while (true) {
         long currentGroup = this.control[index >> 3];
         int nextIndex = index & 7;
         long maskBits = currentGroup >>> (nextIndex << 3) | this.control[(index >> 3) + 1] << (64 - (nextIndex << 3)) & (long)(-nextIndex << 3) >> 63;
         long cmp = (long)hash * 72340172838076673L ^ maskBits;
         long matchMask = ~cmp & cmp - 72340172838076673L & -9187201950435737472L;

         while (true) {
            int slot;
            found: {
               if (matchMask != 0L) {
                  slot = index + (Long.numberOfTrailingZeros(matchMask) >> 3) & this.mask;
                  if (this.keys[slot] == key) {
                     break found;
                  }

                  matchMask &= matchMask - 1L;
                  continue;
               } else {
                  if ((maskBits & ~maskBits << 6 & -9187201950435737472L) != 0L) {
                     return null;
                  }

                  offset += 8;
                  index = index + offset & this.mask;
                  break;
               }
            }

            if (slot < 0) {
               return null;
            }

            return this.values[slot];
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntObjectMap)) {
         return false;
      } else {
         IntObjectMap o = (IntObjectMap)other;
         // With equal sizes, finding every entry of this map in o with an equal value is enough
         // for equality.
         if (o.size != this.size) {
            return false;
         } else {
            int[] keys = this.keys;
            Object[] values = this.values;
            long[] control = this.control;
            int lastIndex = control.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;

               while (true) {
                  long group = control[groupIndex];
                  // A group that fails this test is skipped without visiting its slots.
                  if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                     // Gives 8 for each group before lastIndex and 7 for the group at lastIndex.
                     // With lastIndex 3, group 1 gives ~(-2) >>> 31 = 0, and group 3 gives ~0 >>>
                     // 31 = 1.
                     int count = 8 - (~(groupIndex - lastIndex) >>> 31);

                     for (int i = 0; i < count; i++) {
                        if ((255L & group) < 128L) {
                           int index = (groupIndex << 3) + i;
                           int key = keys[index];
                           Object value = values[index];
                           if (value == null) {
                              // A null value matches only if o maps the key to null, so o.get must
                              // return null and containsKey must be true.
                              if (o.get(key) != null || !o.containsKey(key)) {
                                 return false;
                              }
                           } else if (!value.equals(o.get(key))) {
                              return false;
                           }
                        }

                        group >>= 8;
                     }

                     if (count != 8) {
                        // A short count means the last group was just visited, so every entry
                        // matched.
                        return true;
                     }
                  }

                  if (groupIndex == lastIndex) {
                     return true;
                  }

                  groupIndex++;
               }
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;
      int[] keys = this.keys;
      Object[] values = this.values;
      long[] control = this.control;
      int lastIndex = control.length - 2;
      if (lastIndex >= 0) {
         int groupIndex = 0;

         while (true) {
            long group = control[groupIndex];
            if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
               int count = 8 - (~(groupIndex - lastIndex) >>> 31);

               for (int i = 0; i < count; i++) {
                  if ((255L & group) < 128L) {
                     int index = (groupIndex << 3) + i;
                     int keyHash = Integer.hashCode(keys[index]);
                     Object value = values[index];
                     int valueHash = value != null ? value.hashCode() : 0;
                     // Adds keyHash XOR valueHash for each entry. Addition ignores slot order, so
                     // equal maps with different layouts hash alike.
                     hash += keyHash ^ valueHash;
                  }

                  group >>= 8;
               }

               if (count != 8) {
                  break;
               }
            }

            if (groupIndex == lastIndex) {
               break;
            }

            groupIndex++;
         }
      }

      return hash;
   }

   @Override
   public final String toString() {
      if (this.size == 0) {
         return "{}";
      } else {
         StringBuilder s = new StringBuilder();
         s.append('{');
         int[] keys = this.keys;
         Object[] values = this.values;
         long[] control = this.control;
         int lastIndex = control.length - 2;
         int current = 0;
         if (lastIndex >= 0) {
            int groupIndex = 0;

            while (true) {
               long group = control[groupIndex];
               if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                  int count = 8 - (~(groupIndex - lastIndex) >>> 31);

                  for (int i = 0; i < count; i++) {
                     if ((255L & group) < 128L) {
                        int index = (groupIndex << 3) + i;
                        int key = keys[index];
                        Object value = values[index];
                        s.append(key);
                        s.append("=");
                        // A map holding itself prints (this) instead of recursing into its own
                        // toString.
                        if (value == this) {
                           value = "(this)";
                        }

                        s.append(value);
                        current++;
                        // current counts the printed entries, so no separator follows the last of
                        // size entries.
                        if (current < this.size) {
                           s.append(", ");
                        }
                     }

                     group >>= 8;
                  }

                  if (count != 8) {
                     break;
                  }
               }

               if (groupIndex == lastIndex) {
                  break;
               }

               groupIndex++;
            }
         }

         s.append('}');
         return s.toString();
      }
   }
}
