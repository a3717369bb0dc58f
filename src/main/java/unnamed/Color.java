/*
 * Decodes colors packed into a single long. The low 6 bits hold a color-space id that indexes
 * ColorSpaces.byId, and the other bits hold the components. With id 0, alpha, red, green and blue
 * are 8-bit fields at bits 56, 48, 40 and 32, each divided by 255. With any other id, red, green
 * and blue are 16-bit half-floats at bits 48, 32 and 16, and alpha is a 10-bit field at bit 6
 * divided by 1023. The static getters decode a raw long; Color instances only wrap one for
 * equality, hashing and toString.
 */
package unnamed;

public final class Color {
    public static final int zero = 0;
    public static final long Black = UiHelpers.argb(4278190080L);
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Empty;
    /**
     * The only instance state; equals, hashCode and toString all derive from it.
     */
    public final long packed;

    public Color(long packed) {
        this.packed = packed;
    }

    /** Red, green, blue, and alpha are unpacked from this [ULong]. */
    public static final float getRed(long $this) {
        // Id 0 takes the 8-bit path. For example, a red byte of 0xFF gives 255 / 255 = 1.0.
        if ((0x3fL & $this) == 0L) {
            return (float) Unsigned.toDouble($this >>> 48 & 0xffL) / 255.0F;
        }
        // 16-bit half-float component
        short bits = (short) (int) ($this >>> 48 & 0xffffL);
        // In a half-float the sign is bit 15, the exponent is bits 10 to 14 and the mantissa is
        // bits 0 to 9. The sign stays 0x8000 or 0 and moves to bit 31 through sign << 16 at the
        // end.
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int shifted;
        // Exponent 0 with a zero mantissa yields a signed zero. A nonzero mantissa is a subnormal
        // and is computed on its own path.
        if (exponent == 0) {
            if (mantissa != 0) {
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.subnormalOffset;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            shifted = 0;
        } else {
            // Shifting by 13 widens the 10 mantissa bits to a float's 23.
            shifted = mantissa << 13;
            // Exponent 31 marks infinity or NaN and maps to the float maximum 255. A NaN keeps a
            // nonzero mantissa and also gets bit 0x400000 set.
            if (exponent == 31) {
                exponent = 255;
                if (shifted != 0) {
                    shifted |= 0x400000;
                }
            } else {
                // Adding 112 rebiases from the half-float bias 15 to the float bias 127. For
                // example, half 0x3C00 has exponent 15 and mantissa 0, so it becomes exponent 127,
                // which is the float 1.0.
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | shifted);
    }

    /** Converts this color to the given color space. */
    public static final long convert(long $this$red, ColorSpaceInfo destination) {
        ColorSpaceInfo source = getColorSpace($this$red);
        int rSource = source.id;
        int rDestination = destination.id;
        SpaceConverter connector;

        // The OR of two ints is negative when either id is negative. Such pairs skip the cache and
        // get a new converter on every call.
        if ((rSource | rDestination) < 0) {
            connector = Converters.create(source, destination);
        } else {
            IntMap cachedConnector = ConverterCache.cache;
            // The destination id is shifted above the source's 6 bits. For example, source 1 and
            // destination 2 give the key 1 | 128 = 129.
            int cacheKey = rSource | rDestination << 6;

            // Retrieve from cache or create and store
            Object cached = cachedConnector.get(cacheKey);
            if (cached == null) {
                cached = Converters.create(source, destination);
                cachedConnector.put(cacheKey, cached);
            }
            connector = (SpaceConverter) cached;
        }

        return connector.convert($this$red);
    }

    /** Red, green, blue, and alpha are unpacked from this [ULong]. */
    public static final float getGreen(long $this) {
        // Same decoding as getRed, with the 8-bit field at bit 40 and the half-float at bit 32.
        if ((0x3fL & $this) == 0L) {
            return (float) Unsigned.toDouble($this >>> 40 & 0xffL) / 255.0F;
        }
        // 16-bit half-float component
        short bits = (short) (int) ($this >>> 32 & 0xffffL);
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int shifted;
        if (exponent == 0) {
            if (mantissa != 0) {
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.subnormalOffset;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            shifted = 0;
        } else {
            shifted = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (shifted != 0) {
                    shifted |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | shifted);
    }

    /** Red, green, blue, and alpha are unpacked from this [ULong]. */
    public static final float getBlue(long $this) {
        // Same decoding as getRed, with the 8-bit field at bit 32 and the half-float at bit 16.
        if ((0x3fL & $this) == 0L) {
            return (float) Unsigned.toDouble($this >>> 32 & 0xffL) / 255.0F;
        }
        // 16-bit half-float component
        short bits = (short) (int) ($this >>> 16 & 0xffffL);
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int shifted;
        if (exponent == 0) {
            if (mantissa != 0) {
                float subnormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.subnormalOffset;
                if (sign == 0) {
                    return subnormal;
                }
                return -subnormal;
            }
            exponent = 0;
            shifted = 0;
        } else {
            shifted = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (shifted != 0) {
                    shifted |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | shifted);
    }

    public static final ColorSpaceInfo getColorSpace(long $this) {
        float[] spaceValues = ColorSpaces.baseValues;
        // The low 6 bits are the index, so ids range from 0 to 63.
        return ColorSpaces.byId[(int) ($this & 0x3fL)];
    }

    /**
     * Creates a new color in the same color space as this color, with an explicit alpha component in the [0..1] range.
     */
    public static long withAlpha(float alpha, long $this) {
        // Red, green and blue are read in this color's own format and then repacked by rgba with
        // the new alpha, so the color space is kept.
        return UiHelpers.rgba(getRed($this), getGreen($this), getBlue($this), alpha, getColorSpace($this));
    }

    @Override
    public final boolean equals(Object other) {
        // Only the packed longs are compared. This matches hashCode, which hashes the same long.
        if (other instanceof Color) {
            long otherPacked = ((Color) other).packed;
            if (packed == otherPacked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        return describe(packed);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    public static final float getAlpha(long $this) {
        float component;
        float max;
        // Id 0 takes the top byte. For example, 0x80 gives 128 / 255 ≈ 0.502. Other ids take the
        // 10-bit field, where 1023 gives 1.0.
        if ((0x3fL & $this) == 0L) {
            component = (float) Unsigned.toDouble($this >>> 56 & 0xffL);
            max = 255.0F;
        } else {
            component = (float) Unsigned.toDouble($this >>> 6 & 0x3ffL);
            max = 1023.0F;
        }
        return component / max;
    }

    public static String describe(long $this) {
        float red = getRed($this);
        float green = getGreen($this);
        float blue = getBlue($this);
        float alpha = getAlpha($this);
        String spaceName = getColorSpace($this).name;
        // The text lists red, green, blue, alpha and the color space's name, in that order, inside
        // "Color(...)".
        return Util.concat(Strings.builder("Color(", red, ", ", green, ", ").append(blue).append(", ").append(alpha).append(", "), spaceName, ")");
    }

    static {
        // Static initializers run in source order, so Black is already set when this block runs.
        // Transparent is built from the int 0, while Empty goes through rgba with zero components
        // in ColorSpaces.unspecified.
        UiHelpers.argb(4282664004L);
        UiHelpers.argb(4287137928L);
        UiHelpers.argb(4291611852L);
        White = UiHelpers.argb(4294967295L);
        Red = UiHelpers.argb(4294901760L);
        UiHelpers.argb(4278255360L);
        Blue = UiHelpers.argb(4278190335L);
        UiHelpers.argb(4294967040L);
        UiHelpers.argb(4278255615L);
        UiHelpers.argb(4294902015L);
        Transparent = UiHelpers.fromInt(0);
        float[] spaceValues = ColorSpaces.baseValues;
        Empty = UiHelpers.rgba(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.unspecified);
    }
}
