package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galnevia.ui.MainActivity

/** Results of the screens MainActivity starts (kinds 0 and 1): a confirmed change reloads the list. */
class MainActivityResultCallback(@JvmField val activity: MainActivity, @JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.playbackState?.resume()
    }
}
