/*
 * Holds a sorted array map of extension fields and writes single field values in protobuf wire
 * format. writeElement is static: it writes the tag with the type's wire type and then encodes the
 * value according to the type's ordinal. Instances are either frozen and empty (the int
 * constructor) or mutable with a capacity-16 map. equals and hashCode delegate to the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int EMPTY_SIZE;
    public boolean immutable;
    public final SortedArrayMap fields;

    static {
        EMPTY_SIZE = 0;
        // builds the immutable empty instance
        new FieldSet(0);
    }

    /**
     * The argument is ignored. The map has capacity 0 and is frozen at once, and the second
     * makeImmutable call returns at its first check because the first call already set the flag.
     */
    public FieldSet(int marker) {
        SortedArrayMap map = new SortedArrayMap(0);
        this.fields = map;
        this.makeImmutable();
        this.makeImmutable();
    }

    public static void writeElement(OutputEncoder output, FieldType type, int number, Object value) {
        // Groups carry no length. The body is framed by a start-group tag (wire type 3) and an
        // end-group tag (wire type 4) with the same field number, so the generic tag below must
        // not be written for them.
        if(type == FieldType.GROUP) {
            MessageBase message = (MessageBase)value;
            output.writeTag(number, 3);
            message.writeTo(output);
            output.writeTag(number, 4);
            return;
        }

        output.writeTag(number, type.wireType);
        // Branches are keyed to FieldType ordinals, so reordering the enum's constants changes
        // which encoding each type gets.
        switch(type.ordinal()) {
            case 0: {
                output.writeFixed64(Double.doubleToRawLongBits((Double)value));
                return;
            }
            case 1: {
                output.writeFixed32(Float.floatToRawIntBits((Float)value));
                return;
            }
            case 2: {
                output.writeUInt64((Long)value);
                return;
            }
            case 3: {
                output.writeUInt64((Long)value);
                return;
            }
            case 4: {
                output.writeInt32((Integer)value);
                return;
            }
            case 5: {
                output.writeFixed64((Long)value);
                return;
            }
            case 6: {
                output.writeFixed32((Integer)value);
                return;
            }
            case 7: {
                byte b = ((Boolean)value).booleanValue() ? ((byte)1) : ((byte)0);
                output.writeRawByte(b);
                return;
            }
            case 8: {
                if(value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence)value);
                    return;
                }

                output.writeString((String)value);
                return;
            }
            case 9: {
                ((MessageBase)value).writeTo(output);
                return;
            }
            case 10: {
                MessageBase message = (MessageBase)value;
                // The length prefix must equal the message's size so that a reader can find where
                // the nested message ends.
                output.writeUInt32(message.serializedSize());
                message.writeTo(output);
                return;
            }
            case 11: {
                if(value instanceof ByteSequence) {
                    output.writeBytes((ByteSequence)value);
                    return;
                }

                byte[] bytes = (byte[])value;
                int length = bytes.length;
                // The length goes first and then the raw bytes, so a reader knows where the field
                // ends. An empty array writes length 0 and no bytes.
                output.writeUInt32(length);
                output.writeRawBytes(bytes, 0, length);
                return;
            }
            case 12: {
                output.writeUInt32((Integer)value);
                return;
            }
            case 13: {
                output.writeInt32((Integer)value);
                return;
            }
            case 14: {
                output.writeFixed32((Integer)value);
                return;
            }
            case 15: {
                output.writeFixed64((Long)value);
                return;
            }
            case 16: {
                // zigzag encoding
                int intValue = (Integer)value;
                // Worked values: 1 becomes 2, -1 becomes (-2) ^ (-1) = 1, and -2 becomes (-4) ^
                // (-1) = 3, so small negative numbers stay short as varints.
                output.writeUInt32(intValue << 1 ^ intValue >> 31);
                return;
            }
            case 17: {
                long longValue = (Long)value;
                // Uses the same mapping on 64 bits with a shift of 63; for example, -3 becomes
                // (-6) ^ (-1) = 5.
                output.writeUInt64(longValue << 1 ^ longValue >> 63);
                return;
            }
            default: {
                return;
            }
        }
    }

    public final void makeImmutable() {
        if(this.immutable) {
            return;
        }

        SortedArrayMap map = this.fields;
        // Only a map with no entries, in neither its array part nor its overflow, can be frozen
        // here. An entry found in either part leads to Failures.fail and a return before either
        // immutable flag is set.
        if(!map.immutable) {
            if(map.entries.size() > 0) {
                map.entryAt(0).getKey().getClass();
                Failures.fail();
                return;
            }

            Iterator iterator = map.overflowEntries().iterator();
            if(iterator.hasNext()) {
                ((Map.Entry)iterator.next()).getKey().getClass();
                Failures.fail();
                return;
            }
        }

        if(!map.immutable) {
            Map overflow = map.overflow;
            // Empty overflow maps are replaced by the shared empty map and non-empty ones by
            // read-only views, so any write through either map throws
            // UnsupportedOperationException.
            if(overflow.isEmpty()) {
                overflow = Collections.EMPTY_MAP;
            }
            else {
                overflow = Collections.unmodifiableMap(overflow);
            }

            map.overflow = overflow;
            Map descending = map.descendingOverflow;
            if(descending.isEmpty()) {
                descending = Collections.EMPTY_MAP;
            }
            else {
                descending = Collections.unmodifiableMap(descending);
            }

            map.descendingOverflow = descending;
            map.immutable = true;
        }

        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // The copy starts as a mutable set with a capacity-16 map, and an empty source returns it
        // directly.
        FieldSet copy = new FieldSet();
        SortedArrayMap map = this.fields;
        if(map.entries.size() <= 0) {
            Iterator iterator = map.overflowEntries().iterator();
            if(!iterator.hasNext()) {
                return copy;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            if(entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Failures.fail();
            return null;
        }

        Map.Entry entry = map.entryAt(0);
        if(entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        Failures.fail();
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        // Two sets are equal exactly when their maps are equal. hashCode also delegates to the
        // map, which keeps the two methods consistent.
        return o instanceof FieldSet ? this.fields.equals(((FieldSet)o).fields) : false;
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public FieldSet() {
        this.fields = new SortedArrayMap(16);
    }
}
