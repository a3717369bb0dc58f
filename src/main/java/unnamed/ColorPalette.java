/*
 * Holds thirty Compose colour constants as static long fields, each produced by ColorKt.Color from
 * a packed ARGB literal. Fields 01 to 09 use inline initializers and 10 to 30 are set in the
 * static block. Java runs both in textual order when the class is first initialised, so every
 * field is set before any code outside the class can read it.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and is used
 * through its fields.
 */
public abstract class ColorPalette {
    /**
     * Each stored long is the packed Color value returned by ColorKt.Color, not the literal
     * itself, so pass it where a Compose Color is expected.
     */
    public static final long colorSwatch01 = ColorKt.Color(4294948976L);
    public static final long colorSwatch02 = ColorKt.Color(4283049984L);
    public static final long colorSwatch03 = ColorKt.Color(4286269457L);
    public static final long colorSwatch04 = ColorKt.Color(4294958515L);
    public static final long colorSwatch05 = ColorKt.Color(4294948000L);
    public static final long colorSwatch06 = ColorKt.Color(4284226061L);
    public static final long colorSwatch07 = ColorKt.Color(4287378721L);
    public static final long colorSwatch08 = ColorKt.Color(4294957777L);
    public static final long colorSwatch09 = ColorKt.Color(4294956914L);
    public static final long colorSwatch10;
    public static final long colorSwatch11;
    public static final long colorSwatch12;
    public static final long colorSwatch13;
    public static final long colorSwatch14;
    public static final long colorSwatch15;
    public static final long colorSwatch16;
    public static final long colorSwatch17;
    public static final long colorSwatch18;
    public static final long colorSwatch19;
    public static final long colorSwatch20;
    public static final long colorSwatch21;
    public static final long colorSwatch22;
    public static final long colorSwatch23;
    public static final long colorSwatch24;
    public static final long colorSwatch25;
    public static final long colorSwatch26;
    public static final long colorSwatch27;
    public static final long colorSwatch28;
    public static final long colorSwatch29;
    public static final long colorSwatch30;

    static {
        // Each blank final field above must be assigned exactly once in this block; leaving one
        // unset or assigning it twice fails compilation.
        colorSwatch10 = ColorKt.Color(4282199552L);
        colorSwatch11 = ColorKt.Color(4285157888L);
        colorSwatch12 = ColorKt.Color(4294959244L);
        colorSwatch13 = ColorKt.Color(4294948011L);
        colorSwatch14 = ColorKt.Color(4285071365L);
        colorSwatch15 = ColorKt.Color(4287823882L);
        colorSwatch16 = ColorKt.Color(4294957782L);
        colorSwatch17 = ColorKt.Color(4280556053L);
        colorSwatch18 = ColorKt.Color(4293714132L);
        colorSwatch19 = ColorKt.Color(4283778615L);
        colorSwatch20 = ColorKt.Color(4292134064L);
        ColorKt.Color(2164256221L);
        ColorKt.Color(1627385309);
        colorSwatch21 = ColorKt.Color(4294946655L);
        ColorKt.Color(2432691677L);
        colorSwatch22 = ColorKt.Color(3861454359L);
        colorSwatch23 = ColorKt.Color(3427152164L);
        // An int literal selects the Int overload of Color, which reads the same 32-bit ARGB
        // layout as the long overload used elsewhere.
        colorSwatch24 = ColorKt.Color(654306781);
        colorSwatch25 = ColorKt.Color(4294964972L);
        colorSwatch26 = ColorKt.Color(3875534572L);
        colorSwatch27 = ColorKt.Color(3019890623L);
        colorSwatch28 = ColorKt.Color(4280884759L);
        colorSwatch29 = ColorKt.Color(4282790180L);
        colorSwatch30 = ColorKt.Color(4285154857L);
    }
}
