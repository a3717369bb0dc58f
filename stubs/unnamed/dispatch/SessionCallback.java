// Stand-in for the activity-result callback that SessionEventDispatcher's accept2 kinds implement (androidx.activity's ActivityResultCallback).
package unnamed.dispatch;

import androidx.activity.result.ActivityResultCallback;

public interface SessionCallback extends ActivityResultCallback {
    void accept2(Object o);

    @Override
    default void onActivityResult(Object result) {
        accept2(result);
    }
}
