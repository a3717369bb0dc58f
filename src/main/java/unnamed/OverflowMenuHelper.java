/*
 * Popup helper used by a MenuBarPresenter in two modes chosen by constructor: kind 0 for a
 * submenu, kind 1 for the root menu. Both pass the presenter's popup callback to the base and to
 * any popup already built. dismiss clears the presenter's matching popup field before the base
 * dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galnevia.R;

public final class OverflowMenuHelper extends PopupHelperBase {
    public final byte kind;
    public final MenuBarPresenter presenter;

    public OverflowMenuHelper(MenuBarPresenter presenter, Context context, SubMenuModel menu, View view) {
        super(context, menu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.presenter = presenter;
        // When flag bit 0x20 is clear, the popup anchors to the overflow button, or to the menu
        // view if there is no button.
        if ((menu.item.flags & 0x20) != 32) {
            View anchor = presenter.overflowButton;
            this.anchorView = anchor == null ? (View) presenter.menuView : anchor;
        }
        MenuCallback callback = presenter.popupCallback;
        this.presenterCallback = callback;
        PopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public OverflowMenuHelper(MenuBarPresenter presenter, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.presenter = presenter;
        this.dropDownGravity = 8388613;
        MenuCallback callback = presenter.popupCallback;
        this.presenterCallback = callback;
        PopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        byte kind = this.kind;
        MenuBarPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                presenter.submenuPopup = null;
                super.dismiss();
                return;
            default:
                MenuModel menu = presenter.rootMenu;
                if (menu != null) {
                    // The root menu is closed with true before the popup goes away.
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.dismiss();
                return;
        }
    }
}
