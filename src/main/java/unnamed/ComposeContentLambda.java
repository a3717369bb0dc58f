/*
 * Holds one of two composable content bodies, picked by a kind that the constructor sets: the
 * (zg2, boolean, h90) form sets 0 and the (im2, aa, boolean) form sets 1. Both bodies get the
 * composer and a changed-flags number through g, test composer.N, and either emit content or call
 * composer.Q. Kind 0 wraps the h90 content with a color; kind 1 draws one vc4.d item per value and
 * may add a centered inner block. The fields are typed Object and cast back by kind.
 */
package unnamed;

public final class ComposeContentLambda implements ta1 {
    public final byte kind;
    public final Object contentState;
    public final Object contentArgs;
    public final boolean selected;

    public ComposeContentLambda(zg2 contentState, boolean selected, h90 contentArgs) {
        kind = 0;
        this.contentState = contentState;
        this.selected = selected;
        this.contentArgs = contentArgs;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        ej4 unit = ej4.a;
        boolean selected = this.selected;
        Object contentState = this.contentState;
        Object contentArgs = this.contentArgs;
        switch (kind) {
            case 0: {
                nb1 composer = (nb1) composerArg;
                int intValue = ((Number) changedArg).intValue();
                zg2 colorScheme = (zg2) contentState;
                // N receives bit 0 of the flags and whether bits 0 and 1 differ from binary 10;
                // for example, flags 2 give N(0, false) and flags 3 give N(1, true). When N
                // returns false, only composer.Q runs.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.W(-864293207);
                    composer.p(false);
                    mv0 provider = nd0.a;
                    // A selected item uses colorScheme.a and any other item uses colorScheme.d.
                    // The color is wrapped in k60 and provided to the g10 content built around
                    // contentArgs.
                    long color = selected ? colorScheme.a : colorScheme.d;
                    ci4.a(provider.a(new k60(color)), cr1.Q(-893579015, new g10((h90) contentArgs, (byte)2), composer), composer, 56);
                    composer.W(-863072055);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                nb1 composer = (nb1) composerArg;
                int intValue = ((Number) changedArg).intValue();
                aa wheelState = (aa) contentArgs;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.W(1866272144);
                    im2 values = (im2) contentState;
                    int count = values.b;
                    int i = 0;
                    rj2 shape;
                    while (true) {
                        shape = rj2.a;
                        if (i >= count) {
                            break;
                        }
                        // When wheelState.a.c() is true and b() is not 1, values are folded modulo
                        // 12, so 13 shows as 1 and 12 as 0; otherwise the raw value is used.
                        int value = wheelState.a.c() && wheelState.a.b() != 1
                                ? values.c(i) % 12
                                : values.c(i);
                        boolean changed = composer.d(i);
                        Object cached = composer.K();
                        // The rb for index i is rebuilt and stored with h0 only when composer.d(i)
                        // reports a change or the slot still holds ka0.a; otherwise the stored
                        // instance is reused.
                        if (changed || cached == ka0.a) {
                            cached = new rb(i, (byte) 5);
                            composer.h0(cached);
                        }
                        vc4.d(wn3.a(shape, false, (fa1) cached), wheelState, value, this.selected, composer, 0);
                        i++;
                    }
                    composer.p(false);
                    // The loop leaves shape as rj2.a, and that shape is reused here. The inner
                    // block appears only when b() is 0 and c() is true; each branch pairs its W
                    // call with p(false).
                    if (wheelState.a.b() == 0 && wheelState.a.c()) {
                        composer.W(2020585964);
                        uj2 modifier = bu3.h(v72.z(shape, iu1.InnerCircle), yw2.Q);
                        sg3 alignment = tg3.a;
                        vc4.a(
                                e5.p(modifier, k60.f, alignment),
                                vc4.b,
                                cr1.Q(-1385767514, new kc4(wheelState, selected), composer),
                                composer,
                                432);
                        composer.p(false);
                        return unit;
                    }
                    composer.W(2021505641);
                    composer.p(false);
                    return unit;
                }
                composer.Q();
                return unit;
            }
        }
    }

    public ComposeContentLambda(im2 contentState, aa contentArgs, boolean selected) {
        kind = 1;
        this.contentState = contentState;
        this.contentArgs = contentArgs;
        this.selected = selected;
    }
}
