/*
 * Exercises EditActivity under Robolectric with a 40×20 grey PNG opened by URI. It covers the
 * selector, navigation to each editor page, cropping, markup strokes and erasing, slider labels
 * and the list of external editors, reading the EditViewModel's current image and the saved file.
 * The activity is built lazily on first use, so a test can swap uri before anything touches
 * activity, viewModel or root. Actions go through the innermost Compose semantics node that shows
 * a label, and idle runs frames and layout by hand after each step until navigation settles. The
 * @After step tears the activity down before the next test.
 */
package it.eltavan.rigallery.feature_node.presentation.edit

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.GalleryApp
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorDestination
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorItems
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.screenText
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditActivityTest {
  /**
   * Created per test instance, so each test edits its own grey 40×20 picture. Save writes back
   * into this file when the activity was opened on it.
   */
  private val file = File.createTempFile("edit", ".png").apply {
    outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }
  /**
   * Mutable because the activity reads it only when controller is first evaluated; any change
   * after that is not seen.
   */
  private var uri = Uri.fromFile(file)
  private val controller by lazy { Robolectric.buildActivity(EditActivity::class.java,
    Intent(ApplicationProvider.getApplicationContext(), EditActivity::class.java).setDataAndType(uri, "image/*")).setup() }
  private val activity by lazy { controller.get() }
  private val repository get() = (ApplicationProvider.getApplicationContext<GalleryApp>().generatedComponent()
    as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`).provideMediaRepositoryProvider.get() as MediaRepository
  /**
   * ViewModelProvider returns the activity's existing EditViewModel, so this reads the same state
   * the screens change.
   */
  private val viewModel get() = ViewModelProvider(activity)[EditViewModel::class.java]

  /**
   * Depth-first search of the view tree for the first view that is a Compose root.
   */
  private fun rootOf(v: View): ViewRootForTest? =
    v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
  private val root get() = rootOf(activity.window.decorView)!!

  /** Lets the page settle: until the page transition ends, with the Compose view's layout run here (nothing draws under Robolectric). */
  private fun idle() {
    // Runs at least three 16 ms frames, then keeps going while more than one non-graph back-stack
    // entry is visible, as during a page transition. The cap of 100 frames stops a stuck
    // transition from looping forever.
    var frames = 0
    do {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
      root.measureAndLayoutForTest()
    } while ((++frames < 3 || activity.navController.visibleEntries.value.count { it.destination !is NavGraph } > 1) && frames < 100)
  }

  /** Runs the [action] of the innermost node that has it and shows [label] (any node if null). */
  private fun <T : Function<Boolean>> act(action: SemanticsPropertyKey<AccessibilityAction<T>>, label: String?, run: (T) -> Unit) {
    // A node shows label if it or any of its descendants carries that exact text.
    fun shows(n: SemanticsNode): Boolean = label == null || n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || n.children.any(::shows)
    // Children are tried before the node, so the deepest node that has the action and whose
    // subtree shows the label is chosen.
    fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::find) ?: n.takeIf { action in n.config && shows(n) }
    run(find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[action].action!!)
    idle()
  }

  /** Ends the activity and lets its last frames run, so that no frame stays pending for the next test's Compose content. */
  @After
  fun finish() {
    // Goes through pause, stop and destroy in order, then drains a few frames.
    controller.pause().stop().destroy()
    repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
  }

  private fun click(label: String) = act(SemanticsActions.OnClick, label) { it() }

  /**
   * Settles both before and after navigating, so no transition is running when the test acts.
   */
  private fun open(destination: EditorDestination) {
    idle()
    activity.navController.navigate(destination)
    idle()
  }

  @Test
  fun opensOnTheImageAndShowsTheSelector() {
    // The start page holds only the Save button and the four editor items, in this order.
    assertEquals(listOf("Save", "Adjust", "Transform", "Filters", "Markup"), screenText(activity))
    assertEquals(40, viewModel.currentImage!!.width)
  }

  @Test
  fun eachEditorItemNavigatesToItsPage() {
    val pages = mapOf(EditorItems.Adjust to EditorDestination.Adjust::class, EditorItems.Transform to EditorDestination.Transform::class,
      EditorItems.Filters to EditorDestination.Filters::class, EditorItems.Markup to EditorDestination.Markup::class)
    // Each item's button is labelled with its enum name. Popping back returns to the selector
    // before the next click.
    for (item in EditorItems.entries) {
      click(item.name)
      assertTrue(item.name, activity.navController.currentDestination!!.hasRoute(pages.getValue(item)))
      activity.navController.popBackStack()
      idle()
    }
  }

  @Test
  fun transformCropsAndSaveWritesTheCroppedGalleryPicture() {
    val media = createTempDirectory().toFile()
    val picture = file.copyTo(File(media, "Camera/edit.png"))
    MediaStoreStandIn(media).register(ApplicationProvider.getApplicationContext())
    // Must run before viewModel is first read below, because that read builds the activity with
    // the current uri. The URI comes from the repository rather than the file.
    uri = runBlocking { repository.getMedia().first() }.single().uri // as the viewer and other apps hand it
    // startCropping on its own leaves the image at its full 40 pixel width.
    viewModel.startCropping()
    assertEquals(40, viewModel.currentImage!!.width) // no cropping before the Crop event
    open(EditorDestination.Transform)
    click("Crop")
    // Crop turns the 40×20 image into a 20×20 one.
    assertEquals(listOf(20, 20), viewModel.currentImage!!.let { listOf(it.width, it.height) })
    click("Save")
    val saved = BitmapFactory.Options()
    // Save writes over the gallery file in Camera, whose width is now 20.
    assertEquals(20, BitmapFactory.decodeFile(picture.path, saved).width)
    assertEquals("image/png", saved.outMimeType) // a PNG stays PNG
  }

  @Test
  fun markupDragDrawsInTheChosenColourAndEraseTakesItBack() {
    open(EditorDestination.Markup)
    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
    val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    // The swatch is picked by its position among clickable nodes with no children, so reordering
    // the colour row changes which colour this is.
    all.filter { SemanticsActions.OnClick in it.config && it.children.isEmpty() }[2].config[SemanticsActions.OnClick].action!!() // the blue swatch
    idle()
    // The picture is fitted and centred above Save: a drag from [from] to [to] (parts of the width) along its middle row.
    val y = all.first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }.boundsInRoot.top / 2
    fun drag(from: Float, to: Float) {
      val t = SystemClock.uptimeMillis()
      // Each event is stamped 10 ms after the previous one and placed a tenth further between the
      // two width fractions, all on row y.
      fun send(action: Int, i: Int) = root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, (from + (to - from) * i / 10) * root.view.width, y, 0))
      send(MotionEvent.ACTION_DOWN, 0)
      (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
      send(MotionEvent.ACTION_UP, 10)
      idle()
    }
    // Draws a stroke across most of the width, then switches to Erase and drags over its left
    // part, which takes the stroke back there only.
    drag(0.1f, 0.9f)
    click("Erase")
    drag(0.1f, 0.4f)
    click("Save")
    val saved = BitmapFactory.decodeFile(file.path)
    // Pixel (8, 10) lies in the erased stretch, (30, 10) on the remaining stroke and (30, 1) off
    // the middle row, so only the middle one is blue.
    assertEquals(listOf(Color.GRAY, Color.BLUE, Color.GRAY), listOf(saved.getPixel(8, 10), saved.getPixel(30, 10), saved.getPixel(30, 1)))
  }

  @Test
  fun adjustmentSliderIsLabelledByPercentLabelFormatter() {
    open(EditorDestination.Adjust)
    click("Brightness")
    // Acts on any node with SetProgress, passing value straight to the slider as its new value.
    fun slide(value: Float) = act(SemanticsActions.SetProgress, null) { it(value) }
    slide(0.25f)
    assertTrue(screenText(activity).contains("25"))
    // Color.GRAY has a red channel of 136. A brightness of 0.25 adds a quarter of 255, giving
    // about 199.75, checked to within 1.
    assertEquals(136 + 0.25 * 255, Color.red(viewModel.currentImage!!.getPixel(0, 0)).toDouble(), 1.0)
    click("Hue")
    slide(12.6f)
    // Hue 12.6 is shown rounded to 13 degrees.
    assertTrue(screenText(activity).contains("13°"))
  }

  @Test
  fun externalEditorListsAnAppRegisteredForActionEdit() {
    val app = ComponentName("org.example.paint", "org.example.paint.Edit")
    // Registers an activity that accepts ACTION_EDIT on images in the default category, so a query
    // for image editors finds it.
    shadowOf(activity.packageManager).addActivityIfNotPresent(app)
    shadowOf(activity.packageManager).addIntentFilterForActivity(app,
      IntentFilter(Intent.ACTION_EDIT).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
    open(EditorDestination.ExternalEditor)
    // The page lists the app by its class name next to Save.
    assertEquals(listOf("Save", "org.example.paint.Edit"), screenText(activity)) // this app's own editor is left out
  }
}
