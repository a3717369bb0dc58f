package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.galnevia.R
import com.galnevia.data.RadioStation

/** The settings rows: item has an icon, a label and an optional second line, a click runs onClick; divider separates rows. */
object Items {
    @JvmStatic fun item(icon: ImageVector, label: String, supporting: String?, onClick: (() -> Unit)?, trailing: Any?, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            ListItem(
                headlineContent = { Text(label) },
                supportingContent = supporting?.let { { Text(it) } },
                leadingContent = { Icon(icon, null) },
                modifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick),
            )
        }

    @JvmStatic fun divider(changed: Int, composer: Composer) = composer.compose { HorizontalDivider() }
}

/** What the settings screen starts: other screens, and the document picker of an import. */
class Host(@JvmField val activity: Activity, @JvmField val importDocument: ActivityResultLauncher<Array<String>>)

/** Kind 9 asks the system to exempt the app from battery optimisation. */
class Opener(private val host: Host, private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        host.activity.startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName)))
    }
}

/** Kind 0 opens the document picker for a backup or a playlist. */
class ImportOpener(private val host: Host, private val kind: Byte) : () -> Unit {
    override fun invoke() = host.importDocument.launch(arrayOf("*/*"))
}

/** Feedback with the app info: kind 1 on the issue page, kind 2 by email. */
class Sender(private val context: Context, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        val info = FeedbackUtils.buildAppInfo(context, null)
        val intent = if (kind.toInt() == 1) FeedbackUtils.createIssueIntent(info)
        else FeedbackUtils.createFeedbackEmailIntent(context.getString(R.string.settings_feedback_email), info)
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** A block that changes state with one value: a switch's new state, or a lazy list's items. */
fun interface MutationBlock : (Any?) -> Unit

/** The candidate picker's items: each candidate a row; picking one hands it to onPick. */
class CandidateItems(private val candidates: List<*>, private val onPick: MutationBlock, private val kind: Byte) : MutationBlock {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(candidates.size) { index ->
            val candidate = candidates[index]
            ListItem(headlineContent = { Text(candidate.toString()) }, modifier = Modifier.clickable { onPick(candidate) })
        }
    }
}

object ButtonContents {
    /** An alarm row's edit button content. */
    @JvmField val itemAction: @Composable () -> Unit = { Icon(androidx.compose.material.icons.Icons.Filled.Edit, stringResource(R.string.edit)) }
}

/** A dropdown's stations. */
class StationChoices(@JvmField val items: List<RadioStation>)

/** A station's menu item text. */
class StationItemText(private val station: RadioStation) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Text(station.name) }
}

/** A menu item's click: kind 1 picks a station (closing the menu, then effects), kind 17 a size (into the selected state value, closing the menu). */
class MenuItemClick(private val action: Any?, private val value: Any?, private val selected: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind.toInt() == 17) {
            (value as MutableState<Any?>).value = action
            selected.value = false
        } else {
            selected.value = false
            (action as? (Any?) -> Unit)?.invoke(value)
        }
    }
}

/** A timeshift buffer size: the seconds kept behind live, at least and at most. */
class TimeshiftSizes(@JvmField val minSeconds: Long, @JvmField val maxSeconds: Long) {
    companion object {
        /** The sizes offered; the playback service's window is the stored maxSeconds (30 minutes until one is chosen). */
        @JvmField val choices = listOf(TimeshiftSizes(300, 900), TimeshiftSizes(900, 1800), TimeshiftSizes(1800, 3600))

        fun stored(context: Context): TimeshiftSizes {
            val maxSeconds = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("timeshift_buffer_size", 1800)
            return choices.firstOrNull { it.maxSeconds == maxSeconds } ?: choices[1]
        }

        fun store(context: Context, size: TimeshiftSizes) =
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putLong("timeshift_buffer_size", size.maxSeconds).apply()
    }
}
