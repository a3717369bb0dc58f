/*
 * Builds a dark Material 3 colour scheme from the palette and applies it to the composable content
 * it wraps. swatch turns each packed Long from ColorPalette into a Compose Color. colors is built
 * once, at file level, and is shared by every call of GalneViaTheme.
 */
package com.galnevia.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import unnamed.ColorPalette
import unnamed.zc2

/** A packed colour of the palette as a Compose Color. */
private fun swatch(packed: Long) = Color(packed.toULong())

/** The palette's swatches 1-20 are the dark Material scheme's roles, in the scheme's order. */
private val colors = darkColorScheme(
    primary = swatch(ColorPalette.colorSwatch01),
    onPrimary = swatch(ColorPalette.colorSwatch02),
    primaryContainer = swatch(ColorPalette.colorSwatch03),
    onPrimaryContainer = swatch(ColorPalette.colorSwatch04),
    secondary = swatch(ColorPalette.colorSwatch05),
    onSecondary = swatch(ColorPalette.colorSwatch06),
    secondaryContainer = swatch(ColorPalette.colorSwatch07),
    onSecondaryContainer = swatch(ColorPalette.colorSwatch08),
    tertiary = swatch(ColorPalette.colorSwatch09),
    onTertiary = swatch(ColorPalette.colorSwatch10),
    tertiaryContainer = swatch(ColorPalette.colorSwatch11),
    onTertiaryContainer = swatch(ColorPalette.colorSwatch12),
    error = swatch(ColorPalette.colorSwatch13),
    onError = swatch(ColorPalette.colorSwatch14),
    errorContainer = swatch(ColorPalette.colorSwatch15),
    onErrorContainer = swatch(ColorPalette.colorSwatch16),
    background = swatch(ColorPalette.colorSwatch17),
    onBackground = swatch(ColorPalette.colorSwatch18),
    surface = swatch(ColorPalette.colorSwatch17),
    onSurface = swatch(ColorPalette.colorSwatch18),
    surfaceVariant = swatch(ColorPalette.colorSwatch19),
    onSurfaceVariant = swatch(ColorPalette.colorSwatch20),
)

/**
 * Content inside gets the shared colors through MaterialTheme.colorScheme.
 */
@Composable
fun GalneViaTheme(content: @Composable () -> Unit) {
    // zc2.Provide runs inside MaterialTheme, so the content it receives sees this scheme.
    MaterialTheme(colorScheme = colors) { zc2.Provide(content) }
}
