/*
 * Turns drags over a displayed bitmap into Paths in the bitmap's own pixel space. Each finished
 * stroke goes to the caller together with the current path properties. Every touch point is mapped
 * from view space to picture space. A fresh Path is started when a drag begins, extended on each
 * move, and reported when the drag ends.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties

/**
 * The picture to draw on: a drag over it becomes a [Path] in the picture's pixels, which goes to [addPath] with
 * [currentPathProperty] when the drag ends.
 */
@Composable
internal fun MarkupPainter(
  modifier: Modifier = Modifier,
  currentImage: Bitmap,
  currentPathProperty: PathProperties,
  addPath: (Path, PathProperties) -> Unit,
) {
  // Keying pointerInput on the image and the properties restarts the gesture handler when either
  // one changes, so onDragEnd never reports properties older than the current ones.
  Image(currentImage.asImageBitmap(), contentDescription = null, modifier = modifier.pointerInput(currentImage, currentPathProperty) {
    // The Image fits the picture and centres it: a point of this view in the picture's pixels.
    fun Offset.inPicture(): Offset {
      // Example: a 1000×800 view showing a 2000×1000 picture gives scale min(0.5, 0.8) = 0.5. The
      // picture is drawn at 1000×500 with a 150 px band above and below it, so the touch (500,
      // 400) maps to ((500 − 0) / 0.5, (400 − 150) / 0.5) = (1000, 500), the picture's centre.
      val scale = minOf(size.width / currentImage.width.toFloat(), size.height / currentImage.height.toFloat())
      return Offset((x - (size.width - currentImage.width * scale) / 2) / scale, (y - (size.height - currentImage.height * scale) / 2) / scale)
    }
    // The Path is replaced at each drag start rather than reset, so a Path already handed to
    // addPath is never extended by a later stroke.
    var path = Path()
    detectDragGestures(
      onDragStart = { start -> path = Path().apply { start.inPicture().let { moveTo(it.x, it.y) } } },
      onDragEnd = { addPath(path, currentPathProperty) },
    ) { change, _ -> change.position.inPicture().let { path.lineTo(it.x, it.y) } }
  })
}
