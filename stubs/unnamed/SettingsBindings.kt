// Binds the Compose names the settings content calls to material3's Switch, IconButton, DropdownMenuItem and foundation's LazyColumn (Java cannot call them: inline, mangled or value-class ones), and holds the icons the content builds once.
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object Switches {
    @JvmStatic fun draw(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: SwitchColors, composer: Composer, changed: Int, default: Int) =
        composer.compose { Switch(checked, onCheckedChange, modifier ?: Modifier, colors = colors) }
}

object Colors {
    /** The switch colours: checked thumb and track, unchecked thumb and track, unchecked border (packed colours). */
    @JvmStatic fun pick(checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long, border: Long, composer: Composer): SwitchColors =
        composer.compose {
            SwitchDefaults.colors(
                checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
                uncheckedThumbColor = Color(uncheckedThumb.toULong()), uncheckedTrackColor = Color(uncheckedTrack.toULong()),
                uncheckedBorderColor = Color(border.toULong()),
            )
        }
}

object Buttons {
    @JvmStatic fun draw(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: @Composable () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { IconButton(onClick, modifier ?: Modifier, content = content) }
}

object Effects {
    @JvmStatic fun menuItem(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, composer: Composer, changed: Int) =
        composer.compose { DropdownMenuItem(text, onClick, modifier ?: Modifier) }
}

object Dialogs {
    @JvmField var bugReport: ImageVector? = null

    /** A lazy column of modifier whose items content adds. */
    @JvmStatic fun show(changed: Int, default: Int, state: Any?, contentPadding: Any?, arrangement: Any?, alignment: Any?, content: MutationBlock, composer: Composer, flingBehavior: Any?, modifier: Modifier, reverse: Any?, userScroll: Boolean) =
        composer.compose { LazyColumn(modifier) { content(this) } }
}

/** PathFillType.NonZero. */
object Tints {
    @JvmField val defaultFillType = 0
}

object FeedbackIcons { @JvmField var feedback: ImageVector? = null }
object UploadIcons { @JvmField var fileUpload: ImageVector? = null }
object DownloadIcons { @JvmField var fileDownload: ImageVector? = null }
object RestoreIcons { @JvmField var restore: ImageVector? = null }
