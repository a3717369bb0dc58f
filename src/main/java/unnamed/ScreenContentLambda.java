/*
 * Re-invokes t93.c with the stored arguments and the composer passed to g; the changed-flags
 * argument is read and discarded.
 */
package unnamed;

public final class ScreenContentLambda extends st1 implements ta1 {
    public final boolean expanded;
    public final uj2 modifier;
    public final bz0 palette;
    public final q01 typography;
    public final String title;
    public final h90 content;
    public final int changedFlags;
    public final byte defaultsFlags;

    public ScreenContentLambda(boolean expanded, uj2 modifier, bz0 palette, q01 typography, String title, h90 content, int changedFlags, int defaultsFlags) {
        super(2);
        this.expanded = expanded;
        this.modifier = modifier;
        this.palette = palette;
        this.typography = typography;
        this.title = title;
        this.content = content;
        this.changedFlags = changedFlags;
        // Narrowing to byte keeps only the low eight bits, so 200 is stored as -56.
        this.defaultsFlags = (byte) defaultsFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        nb1 composer = (nb1) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before yw2.I transforms the flags; for example, stored flags 4 become
        // 5.
        int newChangedFlags = yw2.I(changedFlags | 1);
        byte defaultsFlags = this.defaultsFlags;
        t93.c(expanded, modifier, palette, this.typography, title, content, composer, newChangedFlags, defaultsFlags);
        return ej4.a;
    }
}
