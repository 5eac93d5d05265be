/*
 * Holds the editor's value types: its navigation routes, the tools on its root page, pen settings
 * for markup, cropper visibility and colour adjustments. AdjustmentType turns a slider value into
 * a 4x5 colour matrix. Adjustment pairs a type with the value the user chose and marks the one the
 * detail page edits.
 */
package it.eltavan.rigallery.feature_node.domain.model.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.Draw
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.Serializable
import kotlin.math.cos
import kotlin.math.sin

/** The editor's pages, as routes of its NavHost. */
sealed interface EditorDestination {
  @Serializable data object Editor : EditorDestination
  @Serializable data object Adjust : EditorDestination
  @Serializable data object AdjustDetail : EditorDestination
  @Serializable data object Filters : EditorDestination
  @Serializable data object Transform : EditorDestination
  @Serializable data object Markup : EditorDestination
  @Serializable data object ExternalEditor : EditorDestination
}

/** The tools the editor's root page offers. */
enum class EditorItems(val icon: ImageVector) {
  Adjust(Icons.Outlined.Tune), Transform(Icons.Outlined.Crop), Filters(Icons.Outlined.AutoAwesome), Markup(Icons.Outlined.Draw)
}

enum class DrawMode { Draw, Erase }

/** A pen: the stroke width and opacity it gives the path properties. */
enum class DrawType(val strokeWidth: Float, val alpha: Float) { Stylus(8f, 1f), Highlighter(32f, 0.5f) }

/**
 * The defaults equal the Stylus pen: width 8 and full opacity.
 */
data class PathProperties(val strokeWidth: Float = 8f, val color: Color = Color.Red, val alpha: Float = 1f)

/** The cropper is shown once the Transform page has sent EditorEvent.Crop. */
data class CropState(val showCropper: Boolean = false)

/**
 * A colour adjustment: its value is a fraction shown as a percentage or, with [degrees], an angle;
 * [filter] is the value its one-tap filter sets.
 */
enum class AdjustmentType(val degrees: Boolean, val range: ClosedFloatingPointRange<Float>, val filter: Float) {
  /**
   * Each filter value lies inside its range: 0.25 of -1 to 1 for Brightness, and 90 of -180 to 180
   * degrees for Hue.
   */
  Brightness(false, -1f..1f, 0.25f),
  Hue(true, -180f..180f, 90f);

  /** The 4x5 colour matrix (row-major) of this adjustment at [value]. */
  fun matrix(value: Float): FloatArray = when (this) {
    // Adds value × 255 to the red, green and blue offsets in the fifth column and leaves alpha
    // alone. The filter value 0.25 adds 63.75 to each channel, and -1 subtracts 255, which takes
    // any colour to black.
    Brightness -> (value * 255).let { floatArrayOf(1f, 0f, 0f, 0f, it, 0f, 1f, 0f, 0f, it, 0f, 0f, 1f, 0f, it, 0f, 0f, 0f, 1f, 0f) }
    // Rotates colours around the gray axis. At 0° c is 1 and s is 0, which gives the identity
    // matrix. Each row's first three coefficients sum to 1 at any angle, so grays stay unchanged.
    Hue -> {
      val c = cos(Math.toRadians(value.toDouble())).toFloat()
      val s = sin(Math.toRadians(value.toDouble())).toFloat()
      floatArrayOf(
        .213f + c * .787f - s * .213f, .715f - c * .715f - s * .715f, .072f - c * .072f + s * .928f, 0f, 0f,
        .213f - c * .213f + s * .143f, .715f + c * .285f + s * .140f, .072f - c * .072f - s * .283f, 0f, 0f,
        .213f - c * .213f - s * .787f, .715f - c * .715f + s * .715f, .072f + c * .928f + s * .072f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f)
    }
  }
}

/** An adjustment at its value; the detail page edits the selected one. */
data class Adjustment(val type: AdjustmentType, val value: Float = 0f, val selected: Boolean = false)
