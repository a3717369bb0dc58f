/*
 * Builds, once at class load, a shared map that pairs each of nine value converters with a float
 * weight, through MapFactory.createMap over ValuePair entries. Most converters get weight 1.0; the
 * float converter gets 0.01 and the two dp converters get 0.4. Readers use the static weights
 * field, which is never rebuilt.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultWeights {

    public static final Map weights;

    static {
        // The array length must match the nine assignments below; adding a converter without
        // growing it throws ArrayIndexOutOfBoundsException during class initialisation.
        ValuePair[] pairs = new ValuePair[9];
        ValueConverter intConverter = ValueConverters.intConverter;
        pairs[0] = new ValuePair(intConverter, Float.valueOf(1.0f));
        ValueConverter intSizeConverter = ValueConverters.intSizeConverter;
        pairs[1] = new ValuePair(intSizeConverter, Float.valueOf(1.0f));
        ValueConverter intOffsetConverter = ValueConverters.intOffsetConverter;
        pairs[2] = new ValuePair(intOffsetConverter, Float.valueOf(1.0f));
        ValueConverter floatConverter = ValueConverters.floatConverter;
        pairs[3] = new ValuePair(floatConverter, Float.valueOf(0.01f));
        ValueConverter rectConverter = ValueConverters.rectConverter;
        pairs[4] = new ValuePair(rectConverter, Float.valueOf(1.0f));
        ValueConverter sizeConverter = ValueConverters.sizeConverter;
        pairs[5] = new ValuePair(sizeConverter, Float.valueOf(1.0f));
        ValueConverter offsetConverter = ValueConverters.offsetConverter;
        pairs[6] = new ValuePair(offsetConverter, Float.valueOf(1.0f));
        ValueConverter dpConverter = ValueConverters.dpConverter;
        pairs[7] = new ValuePair(dpConverter, Float.valueOf(0.4f));
        ValueConverter dpOffsetConverter = ValueConverters.dpOffsetConverter;
        pairs[8] = new ValuePair(dpOffsetConverter, Float.valueOf(0.4f));
        weights = MapFactory.createMap(pairs);
    }
}
