// Stand-in for androidx.appfunctions' AppFunctionUriGrant (not served): a URI and the permission flags granted on it.
package androidx.appfunctions;

import android.net.Uri;

public final class AppFunctionUriGrant {
    public final Uri a;
    public final int b;

    public AppFunctionUriGrant(Uri uri, int modeFlags) {
        this.a = uri;
        this.b = modeFlags;
    }
}
