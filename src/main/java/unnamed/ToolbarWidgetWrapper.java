/*
 * Applies a display-options bit mask to a Toolbar. Bit 4 shows the navigation icon and its
 * description, and bits 1 and 2 pick the logo. Bit 8 shows the title and subtitle, and bit 16 adds
 * the custom view. setDisplayOptions touches only the features whose bits changed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidgetWrapper implements ll0 {
    public Toolbar toolbar;
    public int defaultNavigationDescriptionRes;

    public CharSequence title, subtitle;

    public CharSequence navigationDescription;
    public boolean titleSet;
    public Drawable logo, navigationIcon, defaultLogo;
    public Drawable defaultNavigationIcon;

    public s4 actionMenuPresenter;

    public int displayOptions;
    public View customView;

    public Window.Callback windowCallback;
    public boolean menuPrepared;


    public void setDisplayOptions(int newDisplayOptions) {
        Toolbar toolbar = this.toolbar;
        // XOR marks the changed bits. For example, going from 10 to 12 gives 6, so the navigation
        // icon and logo update while the title stays, since bit 8 is set in both.
        int i = displayOptions ^ newDisplayOptions;
        displayOptions = newDisplayOptions;
        if (i != 0) {
            if ((i & 4) != 0) {
                // The description is set before the icon, and only when bit 4 turns on; turning
                // bit 4 off clears the icon but leaves the description.
                if ((newDisplayOptions & 4) != 0) updateNavigationDescription();

                if ((displayOptions & 4) != 0) {
                    Drawable drawable = navigationIcon;
                    // A null navigationIcon falls back to defaultNavigationIcon.
                    if (drawable == null) drawable = defaultNavigationIcon;
                    toolbar.setNavigationIcon(drawable);
                } else toolbar.setNavigationIcon(null);
            }
            if ((i & 3) != 0) updateLogo();

            if ((i & 8) != 0) {
                if ((newDisplayOptions & 8) != 0) {
                    toolbar.setTitle(title);
                    toolbar.setSubtitle(subtitle);
                } else {
                    toolbar.setTitle(null);
                    toolbar.setSubtitle(null);
                }
            }
            if ((i & 16) != 0) {
                View customView = this.customView;
                if (customView != null) {
                    // Nothing happens while customView is null, even if bit 16 changed.
                    if ((newDisplayOptions & 16) != 0) toolbar.addView(customView);
                    else toolbar.removeView(customView);
                }
            }
        }
    }

    public void updateNavigationDescription() {
        if ((displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(navigationDescription))
                toolbar.setNavigationContentDescription(defaultNavigationDescriptionRes);
            else
                toolbar.setNavigationContentDescription(navigationDescription);
        }
    }

    public void updateLogo() {
        Drawable drawable = null;
        // Bit 2 enables a logo, and bit 1 then prefers logo over defaultLogo. Without bit 2 the
        // logo is cleared with null.
        if ((displayOptions & 2) != 0) {
            if ((displayOptions & 1) != 0) {
                Drawable drawable2 = logo;
                drawable = drawable2 != null ? drawable2 : defaultLogo;
            } else {
                drawable = defaultLogo;
            }
        }
        toolbar.setLogo(drawable);
    }
}
