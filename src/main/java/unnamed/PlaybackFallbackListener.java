/*
 * Callbacks: a no-argument retry hook and a Uri error hook returning boolean.
 */
package unnamed;

import android.net.Uri;

public interface PlaybackFallbackListener {
    void onRetry();

    boolean onUriError(Uri uri, wh0 errorInfo, boolean recoverable);
}
