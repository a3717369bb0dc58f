/*
 * Sorts KeyedEntry objects by the integer rank a KeyRanker gives each key, with the kind fixed at
 * construction choosing the direction; equal ranks compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {

    public final byte kind;
    public final KeyRanker mapper;

    public KeyComparator(KeyRanker mapper, byte kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    // Kinds 0 and 1 order by ascending rank, all others by descending rank.
    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        KeyRanker mapper = this.mapper;
        switch (kind) {
            case 0:
                // Integer.compareTo avoids the overflow that subtracting two ranks could hit;
                // ranks 3 and 7 give a negative result here.
                return Integer.valueOf(mapper.rank(((KeyedEntry) first).getKey())).compareTo(Integer.valueOf(mapper.rank(((KeyedEntry) second).getKey())));
            case 1:
                return Integer.valueOf(mapper.rank(((KeyedEntry) first).getKey())).compareTo(Integer.valueOf(mapper.rank(((KeyedEntry) second).getKey())));
            case 2:
                // The arguments are swapped, so ranks 3 and 7 now give a positive result and
                // higher ranks sort first.
                return Integer.valueOf(mapper.rank(((KeyedEntry) second).getKey())).compareTo(Integer.valueOf(mapper.rank(((KeyedEntry) first).getKey())));
            default:
                return Integer.valueOf(mapper.rank(((KeyedEntry) second).getKey())).compareTo(Integer.valueOf(mapper.rank(((KeyedEntry) first).getKey())));
        }
    }
}
