/*
 * Holds thirty ak4 text styles: fifteen regular roles from display down to label, each in large,
 * medium and small, plus an emphasized twin for every role. The no-argument constructor builds the
 * fifteen regular styles from the base os4.a by calling ak4.a with per-role size, weight, letter
 * spacing and line height, then points each emphasized field at the same object as its regular
 * twin. The thirty-argument constructor stores any combination as given. equals, hashCode and
 * toString all walk the fields in declaration order.
 */
package unnamed;

/**
 * Набор текстовых стилей (типографика).
 */
public final class Typography {
    /**
     * Regular roles; both constructors assign these before the emphasized ones, and every method
     * below reads them in this order.
     */
    public final ak4 displayLarge;

    public final ak4 displayMedium;

    public final ak4 displaySmall;

    public final ak4 headlineLarge;

    public final ak4 headlineMedium;

    public final ak4 headlineSmall;

    public final ak4 titleLarge;

    public final ak4 titleMedium;

    public final ak4 titleSmall;

    public final ak4 bodyLarge;

    public final ak4 bodyMedium;

    public final ak4 bodySmall;

    public final ak4 labelLarge;

    public final ak4 labelMedium;

    public final ak4 labelSmall;

    /**
     * Emphasized roles; after the no-argument constructor each holds the very object of its
     * regular twin, so displayLargeEmphasized == displayLarge is true there.
     */
    public final ak4 displayLargeEmphasized;

    public final ak4 displayMediumEmphasized;

    public final ak4 displaySmallEmphasized;

    public final ak4 headlineLargeEmphasized;

    public final ak4 headlineMediumEmphasized;

    public final ak4 headlineSmallEmphasized;

    public final ak4 titleLargeEmphasized;

    public final ak4 titleMediumEmphasized;

    public final ak4 titleSmallEmphasized;

    public final ak4 bodyLargeEmphasized;

    public final ak4 bodyMediumEmphasized;

    public final ak4 bodySmallEmphasized;

    public final ak4 labelLargeEmphasized;

    public final ak4 labelMediumEmphasized;

    public final ak4 labelSmallEmphasized;

    /**
     * Стили по умолчанию; акцентные стили совпадают с обычными.
     */
    public Typography() {
        // Every style starts from os4.a, and the calls below vary only size, weight, letter
        // spacing and line height; all other arguments are the same in each call.
        ak4 defaultStyle = os4.a;
        // Two weights are used: fb1.m for display, headline, titleLarge and body styles, and fb1.n
        // for titleMedium, titleSmall and all label styles.
        fb1 regular = fb1.m;
        // Sizes come from nv3.t on an int and line heights from nv3.s on a double; displayLarge
        // pairs 57 with 64.0.
        long displayLargeSize = nv3.t(57);
        long displayLargeLineHeight = nv3.s(64.0);
        // displayLarge is the only style with negative letter spacing, so it is built in steps
        // from the 0.2 value instead of a direct nv3.s call.
        long spacing = nv3.s(0.2d);
        // The masked bits are what the check below treats as the value's type; zero means that
        // type is unspecified.
        long spacingType = spacing & 1095216660480L;
        // When the type is unspecified, qr1.a is called with its message before any negation is
        // attempted.
        if (spacingType == 0) {
            qr1.a("Cannot perform operation for Unspecified type.");
        }
        // nv3.y rebuilds the value from the negated gk4.c number and the same type bits, so the
        // 0.2 input turns into its negative with an unchanged type.
        long displayLargeSpacing = nv3.y(-gk4.c(spacing), spacingType);
        // The single font family fa1.b is shared by all fifteen styles.
        lf1 fontFamily = fa1.b;
        // Every call passes 0L second and null and 16645977 last, so styles differ only in the
        // size, weight, spacing and line height arguments.
        ak4 displayLarge = ak4.a(defaultStyle, 0L, displayLargeSize, regular, fontFamily, displayLargeSpacing, displayLargeLineHeight, null, 16645977);
        long displayMediumSize = nv3.t(45);
        long displayMediumLineHeight = nv3.s(52.0);
        // displayMedium through titleLarge all use nv3.s(0.0d) spacing and regular weight and
        // differ only in size and line height, for example 45 with 52.0 here and 22 with 28.0 for
        // titleLarge.
        ak4 displayMedium = ak4.a(defaultStyle, 0L, displayMediumSize, regular, fontFamily, nv3.s(0.0d), displayMediumLineHeight, null, 16645977);
        long displaySmallSize = nv3.t(36);
        long displaySmallLineHeight = nv3.s(44.0);
        ak4 displaySmall = ak4.a(defaultStyle, 0L, displaySmallSize, regular, fontFamily, nv3.s(0.0d), displaySmallLineHeight, null, 16645977);
        long headlineLargeSize = nv3.t(32);
        long headlineLargeLineHeight = nv3.s(40.0);
        ak4 headlineLarge = ak4.a(defaultStyle, 0L, headlineLargeSize, regular, fontFamily, nv3.s(0.0d), headlineLargeLineHeight, null, 16645977);
        long headlineMediumSize = nv3.t(28);
        long headlineMediumLineHeight = nv3.s(36.0);
        ak4 headlineMedium = ak4.a(defaultStyle, 0L, headlineMediumSize, regular, fontFamily, nv3.s(0.0d), headlineMediumLineHeight, null, 16645977);
        long headlineSmallSize = nv3.t(24);
        long headlineSmallLineHeight = nv3.s(32.0);
        ak4 headlineSmall = ak4.a(defaultStyle, 0L, headlineSmallSize, regular, fontFamily, nv3.s(0.0d), headlineSmallLineHeight, null, 16645977);
        long titleLargeSize = nv3.t(22);
        long titleLargeLineHeight = nv3.s(28.0);
        ak4 titleLarge = ak4.a(defaultStyle, 0L, titleLargeSize, regular, fontFamily, nv3.s(0.0d), titleLargeLineHeight, null, 16645977);
        // From titleMedium on, the medium weight appears.
        fb1 medium = fb1.n;
        long titleMediumSize = nv3.t(16);
        long titleMediumLineHeight = nv3.s(24.0);
        // titleMedium and bodyLarge share size 16 and line height 24.0 but differ in weight and in
        // spacing, 0.2 here against 0.5 for bodyLarge.
        ak4 titleMedium = ak4.a(defaultStyle, 0L, titleMediumSize, medium, fontFamily, nv3.s(0.2d), titleMediumLineHeight, null, 16645977);
        long titleSmallSize = nv3.t(14);
        long titleSmallLineHeight = nv3.s(20.0);
        // titleSmall and labelLarge are built from identical arguments: 14, medium weight, 0.1
        // spacing and 20.0 line height.
        ak4 titleSmall = ak4.a(defaultStyle, 0L, titleSmallSize, medium, fontFamily, nv3.s(0.1d), titleSmallLineHeight, null, 16645977);
        long bodyLargeSize = nv3.t(16);
        long bodyLargeLineHeight = nv3.s(24.0);
        // bodyLarge has the widest letter spacing, 0.5, which it shares only with labelMedium and
        // labelSmall.
        ak4 bodyLarge = ak4.a(defaultStyle, 0L, bodyLargeSize, regular, fontFamily, nv3.s(0.5d), bodyLargeLineHeight, null, 16645977);
        long bodyMediumSize = nv3.t(14);
        long bodyMediumLineHeight = nv3.s(20.0);
        // bodyMedium reuses titleMedium's 0.2 spacing but at size 14 with line height 20.0 and
        // regular weight.
        ak4 bodyMedium = ak4.a(defaultStyle, 0L, bodyMediumSize, regular, fontFamily, nv3.s(0.2d), bodyMediumLineHeight, null, 16645977);
        long bodySmallSize = nv3.t(12);
        long bodySmallLineHeight = nv3.s(16.0);
        // bodySmall and labelMedium share size 12 and line height 16.0; bodySmall is regular with
        // 0.4 spacing, labelMedium is medium with 0.5.
        ak4 bodySmall = ak4.a(defaultStyle, 0L, bodySmallSize, regular, fontFamily, nv3.s(0.4d), bodySmallLineHeight, null, 16645977);
        long labelLargeSize = nv3.t(14);
        long labelLargeLineHeight = nv3.s(20.0);
        ak4 labelLarge = ak4.a(defaultStyle, 0L, labelLargeSize, medium, fontFamily, nv3.s(0.1d), labelLargeLineHeight, null, 16645977);
        long labelMediumSize = nv3.t(12);
        long labelMediumLineHeight = nv3.s(16.0);
        ak4 labelMedium = ak4.a(defaultStyle, 0L, labelMediumSize, medium, fontFamily, nv3.s(0.5d), labelMediumLineHeight, null, 16645977);
        long labelSmallSize = nv3.t(11);
        long labelSmallLineHeight = nv3.s(16.0);
        // labelSmall is the smallest style at 11 and keeps the 16.0 line height of the two size-12
        // styles.
        ak4 labelSmall = ak4.a(defaultStyle, 0L, labelSmallSize, medium, fontFamily, nv3.s(0.5d), labelSmallLineHeight, null, 16645977);
        // All styles are computed into locals first, and each final field is then assigned exactly
        // once from them.
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // No separate emphasized styles are built; each twin reuses the regular object, so
        // changing a regular style above changes its twin as well.
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Stores every style exactly as passed, with no defaults and no link between a regular style
     * and its emphasized twin.
     */
    public Typography(ak4 displayLarge, ak4 displayMedium, ak4 displaySmall, ak4 headlineLarge, ak4 headlineMedium, ak4 headlineSmall, ak4 titleLarge, ak4 titleMedium, ak4 titleSmall, ak4 bodyLarge, ak4 bodyMedium, ak4 bodySmall, ak4 labelLarge, ak4 labelMedium, ak4 labelSmall, ak4 displayLargeEmphasized, ak4 displayMediumEmphasized, ak4 displaySmallEmphasized, ak4 headlineLargeEmphasized, ak4 headlineMediumEmphasized, ak4 headlineSmallEmphasized, ak4 titleLargeEmphasized, ak4 titleMediumEmphasized, ak4 titleSmallEmphasized, ak4 bodyLargeEmphasized, ak4 bodyMediumEmphasized, ak4 bodySmallEmphasized, ak4 labelLargeEmphasized, ak4 labelMediumEmphasized, ak4 labelSmallEmphasized) {
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.displayLargeEmphasized = displayLargeEmphasized;
        this.displayMediumEmphasized = displayMediumEmphasized;
        this.displaySmallEmphasized = displaySmallEmphasized;
        this.headlineLargeEmphasized = headlineLargeEmphasized;
        this.headlineMediumEmphasized = headlineMediumEmphasized;
        this.headlineSmallEmphasized = headlineSmallEmphasized;
        this.titleLargeEmphasized = titleLargeEmphasized;
        this.titleMediumEmphasized = titleMediumEmphasized;
        this.titleSmallEmphasized = titleSmallEmphasized;
        this.bodyLargeEmphasized = bodyLargeEmphasized;
        this.bodyMediumEmphasized = bodyMediumEmphasized;
        this.bodySmallEmphasized = bodySmallEmphasized;
        this.labelLargeEmphasized = labelLargeEmphasized;
        this.labelMediumEmphasized = labelMediumEmphasized;
        this.labelSmallEmphasized = labelSmallEmphasized;
    }

    /**
     * Two instances are equal when all thirty pairs of fields are equal by ku1.l.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        // The && chain compares in declaration order and stops at the first unequal pair.
        if (ku1.l(this.displayLarge, typography.displayLarge) && ku1.l(this.displayMedium, typography.displayMedium) && ku1.l(this.displaySmall, typography.displaySmall) && ku1.l(this.headlineLarge, typography.headlineLarge) && ku1.l(this.headlineMedium, typography.headlineMedium) && ku1.l(this.headlineSmall, typography.headlineSmall) && ku1.l(this.titleLarge, typography.titleLarge) && ku1.l(this.titleMedium, typography.titleMedium) && ku1.l(this.titleSmall, typography.titleSmall) && ku1.l(this.bodyLarge, typography.bodyLarge) && ku1.l(this.bodyMedium, typography.bodyMedium) && ku1.l(this.bodySmall, typography.bodySmall) && ku1.l(this.labelLarge, typography.labelLarge) && ku1.l(this.labelMedium, typography.labelMedium) && ku1.l(this.labelSmall, typography.labelSmall) && ku1.l(this.displayLargeEmphasized, typography.displayLargeEmphasized) && ku1.l(this.displayMediumEmphasized, typography.displayMediumEmphasized) && ku1.l(this.displaySmallEmphasized, typography.displaySmallEmphasized) && ku1.l(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) && ku1.l(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) && ku1.l(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) && ku1.l(this.titleLargeEmphasized, typography.titleLargeEmphasized) && ku1.l(this.titleMediumEmphasized, typography.titleMediumEmphasized) && ku1.l(this.titleSmallEmphasized, typography.titleSmallEmphasized) && ku1.l(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) && ku1.l(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) && ku1.l(this.bodySmallEmphasized, typography.bodySmallEmphasized) && ku1.l(this.labelLargeEmphasized, typography.labelLargeEmphasized) && ku1.l(this.labelMediumEmphasized, typography.labelMediumEmphasized) && ku1.l(this.labelSmallEmphasized, typography.labelSmallEmphasized)) {
            return true;
        }
        return false;
    }

    /**
     * Like equals, the hash uses all thirty fields.
     */
    public final int hashCode() {
        // The innermost term is displayLarge.hashCode() * 31; each u51.d call then takes the next
        // field, the running value and 31, and labelSmallEmphasized's hash is added last with no
        // multiplier.
        return this.labelSmallEmphasized.hashCode() + u51.d(this.labelMediumEmphasized, u51.d(this.labelLargeEmphasized, u51.d(this.bodySmallEmphasized, u51.d(this.bodyMediumEmphasized, u51.d(this.bodyLargeEmphasized, u51.d(this.titleSmallEmphasized, u51.d(this.titleMediumEmphasized, u51.d(this.titleLargeEmphasized, u51.d(this.headlineSmallEmphasized, u51.d(this.headlineMediumEmphasized, u51.d(this.headlineLargeEmphasized, u51.d(this.displaySmallEmphasized, u51.d(this.displayMediumEmphasized, u51.d(this.displayLargeEmphasized, u51.d(this.labelSmall, u51.d(this.labelMedium, u51.d(this.labelLarge, u51.d(this.bodySmall, u51.d(this.bodyMedium, u51.d(this.bodyLarge, u51.d(this.titleSmall, u51.d(this.titleMedium, u51.d(this.titleLarge, u51.d(this.headlineSmall, u51.d(this.headlineMedium, u51.d(this.headlineLarge, u51.d(this.displaySmall, u51.d(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Fields are copied into locals and appended in declaration order, each ak4 printed
        // through its own toString, giving Typography(displayLarge=..., displayMedium=..., ...).
        ak4 displayLarge = this.displayLarge;
        ak4 displayMedium = this.displayMedium;
        ak4 displaySmall = this.displaySmall;
        ak4 headlineLarge = this.headlineLarge;
        ak4 headlineMedium = this.headlineMedium;
        ak4 headlineSmall = this.headlineSmall;
        ak4 titleLarge = this.titleLarge;
        ak4 titleMedium = this.titleMedium;
        ak4 titleSmall = this.titleSmall;
        ak4 bodyLarge = this.bodyLarge;
        ak4 bodyMedium = this.bodyMedium;
        ak4 bodySmall = this.bodySmall;
        ak4 labelLarge = this.labelLarge;
        ak4 labelMedium = this.labelMedium;
        ak4 labelSmall = this.labelSmall;
        ak4 displayLargeEmphasized = this.displayLargeEmphasized;
        ak4 displayMediumEmphasized = this.displayMediumEmphasized;
        ak4 displaySmallEmphasized = this.displaySmallEmphasized;
        ak4 headlineLargeEmphasized = this.headlineLargeEmphasized;
        ak4 headlineMediumEmphasized = this.headlineMediumEmphasized;
        ak4 headlineSmallEmphasized = this.headlineSmallEmphasized;
        ak4 titleLargeEmphasized = this.titleLargeEmphasized;
        ak4 titleMediumEmphasized = this.titleMediumEmphasized;
        ak4 titleSmallEmphasized = this.titleSmallEmphasized;
        ak4 bodyLargeEmphasized = this.bodyLargeEmphasized;
        ak4 bodyMediumEmphasized = this.bodyMediumEmphasized;
        ak4 bodySmallEmphasized = this.bodySmallEmphasized;
        ak4 labelLargeEmphasized = this.labelLargeEmphasized;
        ak4 labelMediumEmphasized = this.labelMediumEmphasized;
        ak4 labelSmallEmphasized = this.labelSmallEmphasized;
        // The text opens with the class name and the first field label, so displayLarge is
        // appended without a leading comma.
        StringBuilder sb = new StringBuilder("Typography(displayLarge=");
        sb.append(displayLarge);
        sb.append(", displayMedium=");
        sb.append(displayMedium);
        sb.append(", displaySmall=");
        sb.append(displaySmall);
        sb.append(", headlineLarge=");
        sb.append(headlineLarge);
        sb.append(", headlineMedium=");
        sb.append(headlineMedium);
        sb.append(", headlineSmall=");
        sb.append(headlineSmall);
        sb.append(", titleLarge=");
        sb.append(titleLarge);
        sb.append(", titleMedium=");
        sb.append(titleMedium);
        sb.append(", titleSmall=");
        sb.append(titleSmall);
        sb.append(", bodyLarge=");
        sb.append(bodyLarge);
        sb.append(", bodyMedium=");
        sb.append(bodyMedium);
        sb.append(", bodySmall=");
        sb.append(bodySmall);
        sb.append(", labelLarge=");
        sb.append(labelLarge);
        sb.append(", labelMedium=");
        sb.append(labelMedium);
        sb.append(", labelSmall=");
        sb.append(labelSmall);
        sb.append(", displayLargeEmphasized=");
        sb.append(displayLargeEmphasized);
        sb.append(", displayMediumEmphasized=");
        sb.append(displayMediumEmphasized);
        sb.append(", displaySmallEmphasized=");
        sb.append(displaySmallEmphasized);
        sb.append(", headlineLargeEmphasized=");
        sb.append(headlineLargeEmphasized);
        sb.append(", headlineMediumEmphasized=");
        sb.append(headlineMediumEmphasized);
        sb.append(", headlineSmallEmphasized=");
        sb.append(headlineSmallEmphasized);
        sb.append(", titleLargeEmphasized=");
        sb.append(titleLargeEmphasized);
        sb.append(", titleMediumEmphasized=");
        sb.append(titleMediumEmphasized);
        sb.append(", titleSmallEmphasized=");
        sb.append(titleSmallEmphasized);
        sb.append(", bodyLargeEmphasized=");
        sb.append(bodyLargeEmphasized);
        sb.append(", bodyMediumEmphasized=");
        sb.append(bodyMediumEmphasized);
        sb.append(", bodySmallEmphasized=");
        sb.append(bodySmallEmphasized);
        sb.append(", labelLargeEmphasized=");
        sb.append(labelLargeEmphasized);
        sb.append(", labelMediumEmphasized=");
        sb.append(labelMediumEmphasized);
        sb.append(", labelSmallEmphasized=");
        sb.append(labelSmallEmphasized);
        sb.append(")");
        return sb.toString();
    }
}
