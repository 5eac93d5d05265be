/*
 * Starts one activity of the app from system properties, lets its background work run briefly,
 * then prints the visible texts and saves a PNG of the window. screenText finds every Compose root
 * under the decor view and collects texts and content descriptions from the unmerged semantics
 * tree, node by node, depth first. The key store replacement is installed first and the media
 * folder is registered before the activity is built, so both are in place for its first reads.
 */
package it.eltavan.rigallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.feature_node.presentation.edit.EditActivity
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File

/**
 * The README's start command: runs the app under Robolectric, its host here. -Dopen names an
 * activity (main, edit, picker, standalone) or a route of MainActivity's NavHost; -Duri is the
 * media Uri an edit or standalone start is given; -Dpng where the picture of the screen goes;
 * -Dmedia a folder of images that the stand-in MediaStore provider serves as the device's media.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
  @Test
  fun run() {
    AndroidKeyStoreStandIn.install()
    val open = System.getProperty("open", "main")
    // An unknown value falls back to MainActivity and is later used as a route, for example
    // -Dopen=albums starts MainActivity and navigates to "albums".
    val activityClass = mapOf("main" to MainActivity::class.java, "edit" to EditActivity::class.java,
      "picker" to PickerActivity::class.java, "standalone" to StandaloneActivity::class.java)[open] ?: MainActivity::class.java
    System.getProperty("media")?.let { MediaStoreStandIn(File(it)).register(ApplicationProvider.getApplicationContext()) }
    val intent = Intent(ApplicationProvider.getApplicationContext(), activityClass)
    System.getProperty("uri")?.let { intent.setDataAndType(Uri.parse(it), "image/*") }
    val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
    if (activity is MainActivity && open != "main") activity.navController.navigate(open)
    // The media are read and decoded off the main thread: give them a moment to show.
    repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    println("SCREEN " + screenText(activity).joinToString(" | "))
    val root = activity.window.decorView
    // Sized from the laid-out decor view; native graphics mode lets draw write real pixels into
    // the bitmap.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // Relative paths resolve against the working directory; PNG is lossless, so the quality of 100
    // has no effect on the output.
    val png = File(System.getProperty("png", "target/screen.png"))
    png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("PNG ${png.absolutePath} ${root.width}x${root.height}")
  }
}

/** The texts and content descriptions that the activity's Compose content shows, in order. */
fun screenText(activity: Activity): List<String> {
  // A ViewRootForTest is returned as it is and not searched further; other view groups are
  // searched child by child in index order.
  fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
  }
  fun texts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
      node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + node.children.flatMap(::texts)
  // Runs pending main-looper work first so recent recompositions are applied before the semantics
  // are read.
  ShadowLooper.idleMainLooper()
  return roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
}
