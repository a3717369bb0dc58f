/*
 * Pairs a BucketOwner with its own list of items, empty when made.
 */
package unnamed;

import java.util.ArrayList;

public final class Bucket {
    public final BucketOwner owner;
    public final ArrayList items;

    public Bucket(BucketOwner owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }
}
