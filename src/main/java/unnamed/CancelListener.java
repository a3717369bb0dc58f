package unnamed;

import android.os.CancellationSignal;

import kotlinx.coroutines.Job;

/** Kind 0: a caller's cancel of one app-function call cancels that call's job. */
public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final Job job;
    public final byte kind;

    public CancelListener(Job job, byte kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public final void onCancel() {
        job.cancel(null);
    }
}
