/*
 * Holds the station list's and editor's shared colours and small Compose pieces: a play or stop
 * button, a podcast icon, a clip helper and a playing dot. The editor colours are packed
 * Color.value bits kept as Long. playingIndicator turns such a Long back into a colour with
 * Color(color.toULong()), and treats 0 as the theme's primary colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galnevia.R

/** The text colours of the rows: the theme's onSurface and onSurfaceVariant. */
object Palette {
    @JvmField val primaryText = ColorPalette.colorSwatch18
    @JvmField val secondaryText = ColorPalette.colorSwatch20

    // The station editor's card, icon circle and report links.
    @JvmField val cardBorder = Color(0xFF938F99).value.toLong()
    @JvmField val cardContainer = Color(0xFF2B2930).value.toLong()
    @JvmField val iconBackground = Color(0xFF4A4458).value.toLong()
    @JvmField val linkText = Color(0xFFA8C7FA).value.toLong()
}

object Shared {
    /** The row's play button: play while stopped, stop while playing. */
    @JvmStatic fun playButton(flags: Int, action: Action, composer: Composer, modifier: Modifier?, playing: Boolean) = composer.compose {
        // A null modifier falls back to the empty Modifier. Each tap runs the caller's action,
        // which decides what play or stop means.
        IconButton(onClick = { action.invoke() }, modifier = modifier ?: Modifier) {
            Icon(
                if (playing) Icons.Filled.Close else Icons.Filled.PlayArrow,
                stringResource(if (playing) R.string.pause else R.string.play),
            )
        }
    }

    /**
     * The content description is null, so accessibility services skip the icon as decorative.
     */
    @JvmStatic fun podcastIcon(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
        Icon(Icons.Filled.List, null, modifier ?: Modifier)
    }
}

object UiFunctions {
    /**
     * Returns a new modifier with the shape's clip appended, and leaves modifier itself as it is.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** A dot in the accent colour beside the station that plays. */
    @JvmStatic fun playingIndicator(modifier: Modifier?, color: Long, width: Float, height: Float, composer: Composer, changed: Int) = composer.compose {
        // A colour of 0L means none was given, so the theme's primary is used. Any other value is
        // read back as packed Color bits.
        val dot = if (color != 0L) Color(color.toULong()) else MaterialTheme.colorScheme.primary
        Box((modifier ?: Modifier).size(8.dp).background(dot, CircleShape))
    }
}
