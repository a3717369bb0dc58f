/*
 * Composable body that builds a footer lambda from footer and modifier and reads the current
 * content colour. It passes both, with the stored overlay, content, shape, colours and elevation,
 * to ActualImageKt.layout. All configuration is fixed at construction; only the composer and the
 * change flags vary per call.
 */
package unnamed;

public final class CardLambda implements SuspendFunction2 {
    public final SuspendFunction2 overlay;
    public final SuspendFunction2 content;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final long tonalElevation;
    public final long localContentColor;
    public final SuspendFunction2 footer;
    public final ComposableLambda modifier;

    public CardLambda(SuspendFunction2 overlay, SuspendFunction2 content, Shape shape, long containerColor, long contentColor, long tonalElevation, long localContentColor, SuspendFunction2 footer, ComposableLambda modifier) {
        this.overlay = overlay;
        this.content = content;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.localContentColor = localContentColor;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2; when
        // it declines, the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The footer content, built with kind 1 under key 1367541877, wraps footer and
            // modifier.
            ComposableLambda footerLambda = Coroutines.composableLambda(1367541877, new CardFooterContent(this.footer, this.modifier, (byte) 1), composer);
            // Content colour read from the composition at call time, passed between containerColor
            // and contentColor.
            long currentColor = CompositionLocals.currentColor(CloseHelper.CONTENT, composer);
            long localContentColor = this.localContentColor;
            ActualImageKt.layout(footerLambda, null, this.overlay, this.content, this.shape, this.containerColor, currentColor, this.contentColor, this.tonalElevation, localContentColor, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
