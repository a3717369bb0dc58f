/*
 * Presents a menu as a list whose adapter is refreshed by g() and i() once it exists, and routes
 * item clicks back into the menu through q with this presenter. Opening a sub-menu that has
 * visible items builds a yg2 helper holding a new presenter and adapter, shows the window built
 * with z8, and then tells this presenter's callback. Close events go to callback when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements sh2, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public wg2 menu;
    public a12 adapter;
    public ExpandedMenuView menuView;
    public rh2 callback;

    public MenuPopupPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Close notifications are passed straight to callback; with no callback they are dropped.
     */
    @Override
    public final void a(wg2 menu, boolean allMenusAreClosing) {
        rh2 callback = this.callback;
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }

    /**
     * c, f and k return false for every input.
     */
    @Override
    public final boolean c(bh2 item) {
        return false;
    }

    @Override
    public final boolean f(bh2 item) {
        return false;
    }

    @Override
    public final void g() {
        a12 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the menu and refreshes the adapter only if one already exists; i never creates an
     * adapter.
     */
    @Override
    public final void i(Context context, wg2 menu) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menu;
        a12 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean j(s24 subMenu) {
        // Returns false without building or showing anything when the sub-menu has no visible
        // items.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        yg2 helper = new yg2();
        helper.k = subMenu;
        z8 builder = new z8(subMenu.a);
        // The child presenter's callback is the helper, so its events go to the helper rather than
        // to this presenter's callback.
        helper.m = new MenuPopupPresenter(builder.getContext());
        helper.m.callback = helper;
        subMenu.b(helper.m, subMenu.a);
        MenuPopupPresenter presenter = helper.m;
        a12 adapter = presenter.adapter;
        if (adapter == null) {
            adapter = new a12(presenter);
            presenter.adapter = adapter;
        }
        v8 params = builder.a;
        params.k = adapter;
        params.l = helper;
        View headerView = subMenu.o;
        // A header view, when present, is used instead of setting params.c and the title.
        if (headerView != null) {
            params.e = headerView;
        } else {
            params.c = subMenu.n;
            builder.setTitle(subMenu.m);
        }
        params.j = helper;
        helper.l = builder.create();
        helper.l.setOnDismissListener(helper);
        WindowManager.LayoutParams attrs = helper.l.getWindow().getAttributes();
        attrs.type = 1003;
        attrs.flags |= 131072;
        helper.l.show();
        // The parent callback hears of the sub-menu only after the window is shown.
        rh2 callback = this.callback;
        if (callback != null) {
            callback.l(subMenu);
        }
        return true;
    }

    @Override
    public final boolean k() {
        return false;
    }

    /**
     * Maps the clicked position to an item through the adapter, so both adapter and menu must be
     * set before clicks arrive.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.menu.q(this.adapter.getItem(position), this, 0);
    }

    @Override
    public final void e(rh2 callback) {
        throw null;
    }
}
