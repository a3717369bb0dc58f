package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** An activity-result contract by kind: 4 starts an activity for its result, 3 asks for a permission. */
@Suppress("UNCHECKED_CAST", "ClassName")
class e5(@JvmField val kind: Int) : ActivityResultContract<Any, Any>() {
    private val contract = (if (kind == 3) ActivityResultContracts.RequestPermission() else ActivityResultContracts.StartActivityForResult())
        as ActivityResultContract<Any, Any>

    override fun createIntent(context: Context, input: Any): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any = contract.parseResult(resultCode, intent)
}
