/*
 * Holds the player screen's Compose callbacks as named classes: click and drag handlers that write
 * MutableState owned by the caller, semantics and graphics-layer setters, the top bar, the body,
 * the controls row, the clip dialog, and restart lambdas. The body turns PlayerController's polled
 * states into PlayerContent's input, while the slider, rewind and go-live handlers call back into
 * the same controller, which seeks the service's timeshift. SetDragPosition and SeekOnDragEnd
 * share one MutableState: the first fills it during a drag and the second consumes it at the end.
 * Each restart lambda keeps the arguments of one PlayerControlsKt call and repeats that call when
 * invoked.
 */
@file:Suppress("ClassName")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.galnevia.R

// The player controls' content lambdas and restart lambdas (PlayerControlsKt), under the names it calls.

/** The dialogs' titles (ActionMenuContent's sleep_timer and export_clip texts), the slider's thumb and the title's marquee. */
object et {
    /**
     * Both titles build a fresh ActionMenuContent with a fixed kind on every composition and
     * compose it through g with the current composer and 0 as changed flags.
     */
    @JvmField val q: @Composable () -> Unit = { ActionMenuContent(13).g(currentComposer, 0) }
    @JvmField val s: @Composable () -> Unit = { ActionMenuContent(14).g(currentComposer, 0) }
    /**
     * The body ignores its argument and emits nothing, so this slot draws no content.
     */
    @JvmField val o: @Composable (Any) -> Unit = {}

    /**
     * basicMarquee scrolls a line that is wider than its space instead of clipping it.
     */
    @JvmStatic fun i(modifier: Modifier) = modifier.basicMarquee()
}

/** How far behind live, as −m:ss. */
object vh3 {
    /**
     * Leftover milliseconds are dropped before the split. Example: 125000 ms becomes 125 s, which
     * is 2 minutes and 5 seconds, shown as −2:05. The sign is the Unicode minus character, not a
     * hyphen.
     */
    @JvmStatic fun c(ms: Long): String = (ms / 1000).let { "\u2212%d:%02d".format(it / 60, it % 60) }
}

/** Opens (kinds 20, 22) or closes (21, 23) a dialog. */
class SetDialogShown(private val showDialog: MutableState<Boolean>, private val kind: Byte) : () -> Unit {
    /**
     * Kinds 20 and 22 write true; every other kind, including 21 and 23, writes false.
     */
    override fun invoke() { showDialog.value = kind == 20.toByte() || kind == 22.toByte() }
}

/** A dialog's button that closes it. */
class DialogCancelButton(private val showDialog: MutableState<Boolean>, kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // The label is the platform's own cancel string, and the click only hides the dialog; the
        // kind is not stored.
        TextButton({ showDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
    }
}

/** Nothing: the copyable text acts on a long press. */
class IgnoreClick(kind: Byte) : () -> Unit {
    override fun invoke() {}
}

/** Copies a text to the clipboard and says so. */
class CopyToClipboard(private val clipboard: ClipboardManager, private val text: String, private val context: Context, private val message: String, kind: Byte) : () -> Unit {
    override fun invoke() {
        // The plain text is wrapped in an AnnotatedString with no styling, the type
        // ClipboardManager.setText takes.
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/** The slider's handlers: seek to a position in seconds (kind 0), rewind by seconds (kind 1). */
class SeekOrRewind(private val controller: PlayerController, private val kind: Byte) : (Any) -> Unit {
    /**
     * The value arrives untyped: kind 0 casts it to Float, any other kind to Int, so a value of
     * the wrong type throws ClassCastException. Example: with 60000 ms buffered, seekTo(20f) asks
     * for 60000 − 20000, which is 40 s behind live.
     */
    override fun invoke(value: Any) = if (kind == 0.toByte()) controller.seekTo(value as Float) else controller.rewind(value as Int)
}

class GoLive(private val controller: PlayerController, kind: Byte) : () -> Unit {
    /**
     * goLive sets the distance behind live to 0 and seeks to the window's full length; with no
     * timeshift the controller does nothing.
     */
    override fun invoke() = controller.goLive()
}

class RewindBySeconds(private val onRewind: (Int) -> Unit, private val seconds: Int, kind: Byte) : () -> Unit {
    /**
     * The bound step is passed unchanged on every click, so the shared handler never sees a
     * different amount from this instance.
     */
    override fun invoke() = onRewind(seconds)
}

/** The slider's drag: the dragged position in seconds. */
class SetDragPosition(private val dragPosition: MutableState<Float?>, kind: Byte) : (Float) -> Unit {
    /**
     * Only records the position; no seek happens until SeekOnDragEnd reads and clears it.
     */
    override fun invoke(position: Float) { dragPosition.value = position }
}

/** The end of a drag seeks to where it stopped. */
class SeekOnDragEnd(private val dragPosition: MutableState<Float?>, private val maxSeconds: Float, private val onSeek: (Float) -> Unit) : () -> Unit {
    override fun invoke() {
        // With no recorded drag the end event does nothing, so a repeated end cannot seek twice.
        val position = dragPosition.value ?: return
        dragPosition.value = null
        // The position is clamped to 0..maxSeconds. Example: a drag ending at 130.5 with
        // maxSeconds 120 seeks to 120, and one ending at −3 seeks to 0.
        onSeek(position.coerceIn(0f, maxSeconds))
    }
}

/** Semantics: a description (kinds 8, 9). */
class DescriptionSemantics(private val description: String, kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the text that accessibility services announce for this node.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) { semantics.contentDescription = description }
}

/** The play button's semantics: what a press does and what plays. */
class PlayButtonSemantics(private val action: String, private val state: String, kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // One node carries both texts, so a screen reader reads the action and the current state
        // together for the single button.
        semantics.contentDescription = action
        semantics.stateDescription = state
    }
}

/** The track title is announced as it changes. */
class TrackTitleSemantics(kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Polite mode lets the screen reader finish its current speech before it announces the new
     * title.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) { semantics.liveRegion = LiveRegionMode.Polite }
}

/** The play button's glow follows its scale. */
class GlowScaleLayer(private val scale: State<Float>, kind: Byte) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // Both axes take the same value, so the glow grows uniformly. Because the state is read
        // inside the layer block, a change redraws the layer rather than recomposing.
        layer.scaleX = scale.value
        layer.scaleY = scale.value
    }
}

/** The player's top bar: back and the station's name. */
@OptIn(ExperimentalMaterial3Api::class)
class PlayerTopBar(private val stationName: String?, private val onBack: () -> Unit, kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // A null station name shows as an empty title. The back icon is ActionMenuContent kind 0,
        // and the transparent bar lets the content behind it show through.
        TopAppBar(title = { Text(stationName.orEmpty()) }, navigationIcon = { IconButton(onBack) { ActionMenuContent(0).g(currentComposer, 0) } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent))
    }
}

/** The player's body: what the controller reports of the playback, shown by PlayerContent. */
class PlayerBody(private val controller: PlayerController, private val detail: String?, private val name: String?, private val artworkUrl: String?,
    private val onPlayPause: () -> Unit, kind: Byte) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // remember keyed on the controller keeps one polling flow across recompositions.
        // controller.state() is the value shown until the flow's first emission; after that the
        // flow emits every 500 ms.
        val state = composer.compose { remember(controller) { controller.states() }.collectAsState(controller.state()) }
        // The padding this slot receives is applied to the content, and the latest collected state
        // is passed down.
        PlayerControlsKt.PlayerContent(name, detail, artworkUrl, controller, state.value, onPlayPause, Modifier.padding(padding), composer, 0)
    }
}

/** The row under the play button: rewind 5 s while the timeshift runs, the sleep timer, and clips. */
class ControlsRowContent(private val sleepRemainingMs: Long?, private val controller: PlayerController, private val context: Context, private val timeshiftAvailable: Boolean,
    private val clipEnabled: Boolean, private val stationName: String, private val bufferedMs: Long) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
        // The 5 s chip appears only while the timeshift is available. Example: at 0 ms behind live
        // with 3000 ms buffered, a press clamps the new distance to 3000.
        if (timeshiftAvailable) composer.compose { Box(Modifier.clickable { controller.rewind(5) }) { ActionMenuContent(11).g(currentComposer, 0) } }
        PlayerControlsKt.SleepTimerButton(sleepRemainingMs, controller, context, composer, 0)
        // The sleep timer button above it always shows; the clip button shows only when clips are
        // enabled.
        if (clipEnabled) PlayerControlsKt.ClipButton(stationName, bufferedMs, controller, context, composer, 0)
    }
}

/** The clip dialog: one row per length; a pick saves the clip and says where it went. */
class ClipDialogOrPlayerScreenRestart private constructor(private val kind: Int, private val args: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * invoke reads the arguments back by array index, so the positions packed here must match the
     * casts there.
     */
    constructor(durations: List<Int>, controller: PlayerController, context: Context, stationName: String, showDialog: MutableState<Boolean>, saving: MutableState<Boolean>) :
        this(0, arrayOf(durations, controller, context, stationName, showDialog, saving))

    constructor(stationName: String?, stationDetail: String?, artworkUrl: String?, controller: PlayerController, onBack: () -> Unit, onPlayPause: () -> Unit, changed: Int) :
        this(1, arrayOf(stationName, stationDetail, artworkUrl, controller, onBack, onPlayPause, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 1 repeats the PlayerScreen call. The saved changed value gets its lowest bit set
        // and then goes through ChangedFlags.update.
        if (kind == 1) {
            return PlayerControlsKt.PlayerScreen(args[0] as String?, args[1] as String?, args[2] as String?, args[3] as PlayerController, args[4] as () -> Unit,
                args[5] as () -> Unit, composer, ChangedFlags.update(args[6] as Int or 1))
        }
        val controller = args[1] as PlayerController
        val context = args[2] as Context
        val showDialog = args[4] as MutableState<Boolean>
        val saving = args[5] as MutableState<Boolean>
        composer.compose {
            Column {
                for (minutes in args[0] as List<Int>) {
                    Text(stringResource(R.string.clip_minutes, minutes), Modifier.fillMaxWidth().clickable {
                        // The dialog closes and saving turns on before the clip is requested.
                        // saving turns off through the completion callback, or at once when
                        // saveClip returns null. Only a non-null clip shows the toast with its
                        // name.
                        showDialog.value = false
                        saving.value = true
                        val clip = controller.saveClip(minutes) { saving.value = false }
                        if (clip == null) saving.value = false
                        else Toast.makeText(context, context.getString(R.string.clip_saved, clip.name), Toast.LENGTH_SHORT).show()
                    }.padding(vertical = 12.dp))
                }
            }
        }
    }
}

// Restart lambdas: each composes its function again with the arguments it was called with.

class ArtworkOrLiveBadgeRestart private constructor(private val kind: Int, private val artworkUrl: Any?, private val live: Boolean, private val modifier: Any?, private val changed: Int) : (Composer, Int) -> Unit {
    constructor(artworkUrl: String?, live: Boolean, changed: Int, kind: Byte) : this(kind.toInt(), artworkUrl, live, null, changed)
    /**
     * This constructor always uses kind 2 with no artwork URL; the byte constructor gives kinds 0
     * and 1.
     */
    constructor(live: Boolean, modifier: Modifier?, changed: Int) : this(2, null, live, modifier, changed)

    override fun invoke(composer: Composer, ignored: Int) {
        // The Int the composer passes is ignored; the saved changed value, with its lowest bit
        // set, is used instead.
        val flags = ChangedFlags.update(changed or 1)
        // Any kind other than 0 or 1 goes to LiveBadge.
        when (kind) {
            0 -> PlayerControlsKt.ArtworkHeader(artworkUrl as String?, live, composer, flags)
            1 -> PlayerControlsKt.ArtworkCard(artworkUrl as String?, live, composer, flags)
            else -> PlayerControlsKt.LiveBadge(live, modifier as Modifier?, composer, flags)
        }
    }
}

class ControlChipRestart(private val icon: ImageVector, private val label: String, private val active: Boolean, private val onClick: () -> Unit, private val modifier: Modifier?,
    private val enabled: Boolean, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    /**
     * defaults is passed as saved; only changed goes through ChangedFlags.update.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        PlayerControlsKt.ControlChip(icon, label, active, onClick, modifier, enabled, composer, ChangedFlags.update(changed or 1), defaults)
}

class PlayerContentRestart(private val stationName: String?, private val stationDetail: String?, private val artworkUrl: String?, private val controller: PlayerController,
    private val state: PlayerUiState, private val onPlayPause: () -> Unit, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        PlayerControlsKt.PlayerContent(stationName, stationDetail, artworkUrl, controller, state, onPlayPause, modifier, composer, ChangedFlags.update(changed or 1))
}

class PlayPauseButtonRestart(private val state: PlaybackStatus, private val onClick: () -> Unit, private val size: Float, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = PlayerControlsKt.PlayPauseButton(state, onClick, size, composer, ChangedFlags.update(changed or 1))
}

class PlayerControlsRestart(private val state: PlaybackStatus, private val onPlayPause: () -> Unit, private val buttonSize: Float, private val timeshiftAvailable: Boolean,
    private val bufferedMs: Long, private val behindLiveMs: Long, private val live: Boolean, private val clipEnabled: Boolean, private val stationName: String,
    private val sleepRemainingMs: Long?, private val controller: PlayerController, private val context: Context, private val compact: Boolean,
    private val changed: Int, private val changed1: Int) : (Composer, Int) -> Unit {
    /**
     * Only the first flags word gets its lowest bit set; the second goes through update unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) = PlayerControlsKt.PlayerControls(state, onPlayPause, buttonSize, timeshiftAvailable, bufferedMs,
        behindLiveMs, live, clipEnabled, stationName, sleepRemainingMs, controller, context, compact, composer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1))
}

class ControlsRowRestart(private val content: (RowScope, Composer, Int) -> Unit, private val changed: Int, kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The row content lambda is stored as given and handed back on every restart.
     */
    override fun invoke(composer: Composer, ignored: Int) = PlayerControlsKt.ControlsRow(content, composer, ChangedFlags.update(changed or 1))
}

/** StatusDot (kind 14) and SegmentDivider (kind 15). */
class StatusDotOrSegmentDividerRestart(private val changed: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Kind 14 is StatusDot and every other kind is SegmentDivider. Unlike the other restarts,
     * these calls pass the flags before the composer.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        if (kind == 14.toByte()) PlayerControlsKt.StatusDot(ChangedFlags.update(changed or 1), composer)
        else PlayerControlsKt.SegmentDivider(ChangedFlags.update(changed or 1), composer)
}

class SegmentButtonRestart(private val text: String, private val selected: Boolean, private val description: String, private val onClick: () -> Unit, private val modifier: Modifier,
    private val enabled: Boolean, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        PlayerControlsKt.SegmentButton(text, selected, description, onClick, modifier, enabled, composer, ChangedFlags.update(changed or 1), defaults)
}

class RewindBarRestart(private val live: Boolean, private val onRewind: (Any) -> Unit, private val onGoLive: () -> Unit, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * onRewind stays typed as (Any) -> Unit, the shape SeekOrRewind provides.
     */
    override fun invoke(composer: Composer, ignored: Int) = PlayerControlsKt.RewindBar(live, onRewind, onGoLive, modifier, composer, ChangedFlags.update(changed or 1))
}

class TimeshiftSliderRestart(private val live: Boolean, private val bufferedMs: Long, private val behindLiveMs: Long, private val onSeek: (Any) -> Unit, private val onRewind: (Any) -> Unit,
    private val onGoLive: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        PlayerControlsKt.TimeshiftSlider(live, bufferedMs, behindLiveMs, onSeek, onRewind, onGoLive, composer, ChangedFlags.update(changed or 1))
}

class TrackTitleRestart(private val title: String, private val changed: Int, kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = PlayerControlsKt.TrackTitle(title, composer, ChangedFlags.update(changed or 1))
}
