/*
 * Mutable serializable holder of one long; toString prints just the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongValue implements Serializable
{
    public long value;

    @Override
    public final String toString()
    {
        return Long.toString(value);
    }
}
