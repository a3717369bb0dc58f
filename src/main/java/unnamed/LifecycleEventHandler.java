/*
 * Drives a RecomposeLoop from lifecycle events. Create launches a suspend block in the given
 * scope, start opens the optional pause latch and unpauses the loop, stop pauses it and destroy
 * cancels it. Pause, resume and any-event notices are ignored. The loop's paused flag and waiter
 * are only touched under its stateLock.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class LifecycleEventHandler implements LifecycleListener {
    public final TaskScope scope;
    public final PauseClock callbackHolder;
    public final RecomposeLoop owner;
    public final PausableState stateFlow;

    public LifecycleEventHandler(TaskScope scope, PauseClock callbackHolder, RecomposeLoop owner, PausableState stateFlow) {
        this.scope = scope;
        this.callbackHolder = callbackHolder;
        this.owner = owner;
        this.stateFlow = stateFlow;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        Waiter pendingCallback = null;
        switch (event) {
            case ON_CREATE:
                CommonOps.launch(scope, null, new TaggedSuspendBlock(stateFlow, owner, source, this, null, (byte) 22), 1);
                return;
            case ON_START:
                PauseClock callbacks = callbackHolder;
                if (callbacks != null) {
                    Latch holder = (Latch) callbacks.latch;
                    synchronized (holder.lock) {
                        boolean active;
                        synchronized (holder.lock) {
                            // The lock is reentrant, so this inner block on the same lock does not
                            // wait.
                            active = holder.isOpen;
                        }
                        if (!active) {
                            // Swap the waiting list out before resuming every waiter.
                            ArrayList list = (ArrayList) holder.awaiters;
                            holder.awaiters = (ArrayList) holder.spare;
                            holder.spare = list;
                            holder.isOpen = true;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((Resumable) list.get(i)).resume(Unit.INSTANCE);
                            }
                            list.clear();
                        }
                    }
                }
                RecomposeLoop owner = this.owner;
                synchronized (owner.stateLock) {
                    if (owner.paused) {
                        owner.paused = false;
                        // The waiter is taken only on a real paused-to-running change, so a
                        // repeated start resumes nobody.
                        pendingCallback = owner.takeResumeWaiter();
                    }
                }
                if (pendingCallback != null) {
                    Unit value = Unit.INSTANCE;
                    ((WaiterImpl) pendingCallback).resume(value);
                    return;
                }
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            case ON_STOP:
                RecomposeLoop owner2 = this.owner;
                synchronized (owner2.stateLock) {
                    owner2.paused = true;
                }
                return;
            case ON_DESTROY:
                this.owner.cancel();
                return;
            default:
                Checks.unreachable();
                return;
        }
    }
}
