/*
 * Immutable four-sided integer value with field-by-field equality, a 31-based hash and a readable
 * string form.
 */
package unnamed;

public final class InsetsValues {

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    public InsetsValues(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsValues)) {
            return false;
        }
        InsetsValues insetsValues = (InsetsValues) obj;
        return this.left == insetsValues.left && this.top == insetsValues.top && this.right == insetsValues.right && this.bottom == insetsValues.bottom;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom in that order with multiplier 31; e.g. (1, 2, 3, 4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithInts("InsetsValues(left=", this.left, ", top=", this.top, ", right=").append(this.right)
                .append(", bottom=").append(this.bottom).append(")").toString();
    }
}
