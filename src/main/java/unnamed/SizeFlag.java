/*
 * Pairs an int value with a boolean flag; the constructor's first int is not stored.
 */
package unnamed;

public final class SizeFlag {

    public final int value;

    public final boolean flag;

    public SizeFlag(int i, int i2, boolean z) {
        this.value = i2;
        this.flag = z;
    }
}
