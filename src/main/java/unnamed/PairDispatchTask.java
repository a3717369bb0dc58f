/*
 * A Runnable that passes a Pair's first value, as an Integer, and its second value, as a zf2, to
 * the object in holder.b.j cast to bj0; kind 0 calls z and any other kind calls P.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final byte kind;
    public final lg2 holder;
    public final Pair arguments;

    public PairDispatchTask(lg2 holder, Pair arguments, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Pair arguments = this.arguments;
        lg2 holder = this.holder;
        switch (kind) {
            case 0:
                ((bj0) holder.b.j).z((Integer) arguments.first, (zf2) arguments.second);
                return;
            default:
                ((bj0) holder.b.j).P((Integer) arguments.first, (zf2) arguments.second);
                return;
        }
    }
}
