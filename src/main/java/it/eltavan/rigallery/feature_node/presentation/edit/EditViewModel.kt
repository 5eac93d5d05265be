/*
 * Keeps an image under edit as plain bitmaps alongside Compose snapshot state, and re-renders the
 * shown image after each change. Crops and markup rewrite the base bitmap. Colour adjustments stay
 * as values that update folds into one ColorMatrix, so the base is never colour-shifted and
 * adjustments stay changeable. loadImage must run first; without a base, the edit methods return
 * early. The unmarked bitmap is cropped in step with the base so erase strokes line up.
 */
package it.eltavan.rigallery.feature_node.presentation.edit

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import it.eltavan.rigallery.feature_node.domain.model.editor.Adjustment
import it.eltavan.rigallery.feature_node.domain.model.editor.AdjustmentType
import it.eltavan.rigallery.feature_node.domain.model.editor.CropState
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawType
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.edit.components.editor.EditorEvent

class EditViewModel(private val repository: MediaRepository, private val mediaHandleUseCase: MediaHandleUseCase) : ViewModel() {
  /** The picture as cropped and drawn on; [currentImage] is it with the adjustments applied. */
  private var base: Bitmap? = null
  /** [base] without the markup: what Erase brings back. */
  private var unmarked: Bitmap? = null
  var uri: Uri? = null
    private set
  var currentImage by mutableStateOf<Bitmap?>(null)
    private set
  /**
   * One entry per AdjustmentType in enum order, which is also the order update applies them in.
   */
  var adjustments by mutableStateOf(AdjustmentType.entries.map { Adjustment(it) })
    private set
  var cropState by mutableStateOf(CropState())
    private set
  var drawMode by mutableStateOf(DrawMode.Draw)
  var drawType by mutableStateOf(DrawType.Stylus)
  var pathProperties by mutableStateOf(PathProperties())

  /** Loads the picture once; a second call with the same Uri (the activity made again) keeps the edits. */
  fun loadImage(uri: Uri, contentResolver: ContentResolver) {
    // A different Uri replaces both bitmaps but keeps the current adjustments.
    if (this.uri == uri) return
    this.uri = uri
    base = contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
    // Sharing one bitmap works because addPath draws into a copy and cropping makes new bitmaps,
    // so markup never reaches unmarked.
    unmarked = base
    update()
  }

  fun onEvent(event: EditorEvent) {
    when (event) {
      EditorEvent.Crop -> cropState = CropState(showCropper = true)
      is EditorEvent.Adjust -> {
        // Only the matching type changes, and its selected flag is kept.
        adjustments = adjustments.map { if (it.type == event.type) it.copy(value = event.value) else it }
        update()
      }
    }
  }

  fun selectAdjustment(adjustment: Adjustment) {
    // Leaves exactly the matching type selected; AdjustDetail shows a slider only for selected
    // adjustments.
    adjustments = adjustments.map { it.copy(selected = it.type == adjustment.type) }
  }

  fun applyFilter(adjustment: Adjustment) = onEvent(EditorEvent.Adjust(adjustment.type, adjustment.type.filter))

  /** Crops to the cropper's rectangle, the centred square; nothing happens before EditorEvent.Crop shows the cropper. */
  fun startCropping() {
    val image = base ?: return
    if (!cropState.showCropper) return
    // Example: a 4000x3000 image gives side 3000 and offsets 500 and 0, which is the centred
    // square.
    val side = minOf(image.width, image.height)
    base = Bitmap.createBitmap(image, (image.width - side) / 2, (image.height - side) / 2, side, side)
    // unmarked always has base's size, so base's dimensions give the same square here.
    unmarked = Bitmap.createBitmap(unmarked!!, (image.width - side) / 2, (image.height - side) / 2, side, side)
    // Hides the cropper again, so another call crops nothing until Crop is sent.
    cropState = CropState()
    update()
  }

  /** Draws a markup path onto the picture; in Erase mode the path brings back the picture without markup. */
  fun addPath(path: Path, properties: PathProperties) {
    // Works on a copy so the stroke never lands on a bitmap shared with unmarked. Without a base
    // the stroke is dropped.
    val image = base?.copy(Bitmap.Config.ARGB_8888, true) ?: return
    Canvas(image).drawPath(path.asAndroidPath(), Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
      strokeWidth = properties.strokeWidth
      color = properties.color.copy(alpha = properties.alpha).toArgb()
      if (drawMode == DrawMode.Erase) {
        // In Erase mode the shader replaces the colour with unmarked's pixels at the same spots,
        // drawn fully opaque, which restores the picture under the markup.
        alpha = 255
        shader = BitmapShader(unmarked!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
      }
    })
    base = image
    update()
  }

  /**
   * Saves the adjusted image, not base. It needs a loaded image, since both values are asserted
   * non-null.
   */
  fun saveImage(): Boolean = mediaHandleUseCase.saveImage(currentImage!!, uri!!)

  private fun update() {
    val image = base ?: return
    // postConcat makes each later matrix act after the earlier ones, as if the adjustments ran one
    // after another in list order.
    val matrix = ColorMatrix().apply { adjustments.forEach { postConcat(ColorMatrix(it.type.matrix(it.value))) } }
    // A fresh bitmap each time gives a new reference, so the state change recomposes everything
    // that reads it.
    currentImage = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also {
      Canvas(it).drawBitmap(image, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
    }
  }
}
