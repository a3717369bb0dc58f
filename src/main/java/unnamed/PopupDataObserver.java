/*
 * Keeps a list popup in step with its adapter data. A data change re-shows the popup only if it is
 * already showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {
    public final ListPopup popup;

    public PopupDataObserver(ListPopup popup) {
        super();
        this.popup = popup;
    }

    @Override  // android.database.DataSetObserver
    public final void onChanged() {
        ListPopup popup = this.popup;
        if (popup.popupWindow.isShowing()) {
            popup.show();
        }
    }

    @Override  // android.database.DataSetObserver
    public final void onInvalidated() {
        popup.dismiss();
    }
}
