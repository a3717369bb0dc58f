/*
 * Menu item click listener that sends the stored RemoteAction's PendingIntent through
 * PendingIntents.send on each click.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    public final RemoteAction remoteAction;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PendingIntents.send(this.remoteAction.getActionIntent());
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
