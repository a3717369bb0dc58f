/*
 * Forwards a fixed set of captured values to the shared handler in ComposableLambdas whenever it
 * is applied as a MutationBlock. The constructor stores a context, a ResolveInfo, a flag, a label
 * and a raw long. At call time apply boxes the flag and wraps the long in a PackedPoint.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import kotlin.Unit;

public final class ResolveInfoSaver implements MutationBlock {
    public final ResolveInfo resolveInfo;
    public final Context context;
    public final String label;
    public final boolean selected;
    public final long packedValue;

    public ResolveInfoSaver(final Context context, final ResolveInfo resolveInfo, final boolean selected, final String label, final long packedValue) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.selected = selected;
        this.label = label;
        this.packedValue = packedValue;
    }

    @Override
    public final Object apply(final Object o) {
        // The argument must be a Writer or null; anything else throws ClassCastException before
        // the handler runs.
        final Writer writer = (Writer) o;
        final ResolveInfoHandler handler = ComposableLambdas.resolveInfoHandler;
        final Context context = this.context;
        final ResolveInfo resolveInfo = this.resolveInfo;
        final Boolean selected = this.selected;
        final String label = this.label;
        final PackedPoint point = new PackedPoint(this.packedValue);
        handler.handle(context, resolveInfo, selected, label, point);
        return Unit.INSTANCE;
    }
}
