/*
 * Result state marking a close, with an optional cause. Two are equal when their causes are equal,
 * a null cause included, and a null cause hashes to 0.
 */
package unnamed;

public final class ClosedCause extends ResultState {
    public final Throwable cause;

    public ClosedCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedCause) {
            Throwable otherCause = ((ClosedCause) other).cause;
            if (Equality.areEqual(cause, otherCause)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + cause + ")";
    }
}
