/*
 * Wraps one byte; the int constructor keeps only the low 8 bits, so 300 becomes 44.
 */
package unnamed;

public final class ByteValue extends BaseValue {
    public final byte value;

    public ByteValue(int value) {
        this.value = (byte) value;
    }
}
