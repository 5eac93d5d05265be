/*
 * Checks the media viewer in StandaloneActivity, MainActivity and PickerActivity under Robolectric
 * against two 4×3 PNGs in Camera. It covers the app bar, the info sheet, favoriting, paging, view
 * statistics, picking and trashing. media() writes and registers the files before any activity is
 * built, and returns the repository's list, whose ids, labels and URIs the tests navigate to and
 * compare. Screens are read through screenText and the Compose semantics tree, polled with looper
 * idling because media load off the main thread. Each builder stores its controller so the @After
 * step can tear down whichever activity the test opened.
 */
package it.eltavan.rigallery.feature_node.presentation.mediaview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.GalleryApp
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity
import it.eltavan.rigallery.screenText
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaViewTest {
  @get:Rule val folder = TemporaryFolder()
  private val app get() = ApplicationProvider.getApplicationContext<GalleryApp>()
  /**
   * Read again on each access from the application's singleton component, so it is the repository
   * the screens use.
   */
  private val repository get() =
    (app.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`).provideMediaRepositoryProvider.get() as MediaRepository
  /**
   * Null until a test builds an activity. Each builder sets it so that finish can destroy that
   * activity.
   */
  private var controller: ActivityController<out Activity>? = null

  /** Two pictures in Camera, served as the device's media; returns them as the viewer's route lists them. */
  private fun media(): List<Media.UriMedia> {
    // Each picture is 4×3, which the info sheet later reports as its dimensions.
    for (name in listOf("one.png", "two.png")) File(folder.root, "Camera/$name").apply { parentFile!!.mkdirs() }.outputStream()
      .use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    MediaStoreStandIn(folder.root).register(app)
    // Returns the repository's first emission, read after registering so that it holds both
    // pictures.
    return runBlocking { repository.getMedia().first() }
  }

  /**
   * Opens the viewer from outside the app, on one medium's URI with an image type.
   */
  private fun standalone(medium: Media.UriMedia): Activity =
    Robolectric.buildActivity(StandaloneActivity::class.java, Intent(app, StandaloneActivity::class.java).setDataAndType(medium.uri, "image/*"))
      .also { controller = it }.setup().get()

  /**
   * Depth-first search of the view tree for the first view that is a Compose root.
   */
  private fun rootOf(v: View): ViewRootForTest? =
    v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }

  /**
   * Collects every semantics node in pre-order, root first, from the unmerged tree, so texts sit
   * on the nodes that hold them.
   */
  private fun nodes(activity: Activity): List<SemanticsNode> {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    return all(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
  }

  private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

  /** Whether [text] shows on screen: laid out with some height left inside its clipping parents (the sheet's detent). */
  private fun visible(activity: Activity, text: String): Boolean {
    // Runs three frames with layout done by hand, so bounds reflect the latest state before they
    // are read.
    repeat(3) { ShadowLooper.idleMainLooper(16, MILLISECONDS); rootOf(activity.window.decorView)!!.measureAndLayoutForTest() }
    // A laid-out text that the sheet clips away has zero height, which is why height decides
    // rather than presence.
    return nodes(activity).any { text in texts(it) && it.boundsInRoot.height > 0 }
  }

  /** Waits until the screen shows every text (the media are read off the main thread). */
  private fun waitFor(activity: Activity, vararg texts: String, absent: String? = null): List<String> {
    // Waits at most 300 rounds, each a 10 ms sleep plus one 16 ms frame. When absent is null its
    // check never fails, since the shown list holds no null.
    repeat(300) {
      val shown = screenText(activity)
      if (texts.all { it in shown } && absent !in shown) return shown
      Thread.sleep(10)
      ShadowLooper.idleMainLooper(16, MILLISECONDS)
    }
    throw AssertionError("${texts.toList()} (without $absent) not in ${screenText(activity)}")
  }

  /** Runs the [action] of the innermost node that has it and shows [label] as text or description (any node if null). */
  private fun <T : Function<Boolean>> act(activity: Activity, action: SemanticsPropertyKey<AccessibilityAction<T>>, label: String?, run: (T) -> Unit) {
    fun shows(n: SemanticsNode): Boolean = label == null || label in texts(n) ||
      label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || n.children.any(::shows)
    // nodes lists parents before children, so the last match is the deepest one in the latest
    // matching branch. The three frames that follow let the action's effect reach the screen.
    run(nodes(activity).last { action in it.config && shows(it) }.config[action].action!!)
    repeat(3) { ShadowLooper.idleMainLooper(16, MILLISECONDS) }
  }

  private fun click(activity: Activity, label: String) = act(activity, SemanticsActions.OnClick, label) { it() }

  @After
  fun finish() {
    // The ?. chain does nothing when no activity was built.
    controller?.pause()?.stop()?.destroy()
    repeat(5) { ShadowLooper.idleMainLooper(16, MILLISECONDS) }
  }

  @Test
  fun standaloneOpensOnTheImageWithTheAppBar() {
    val medium = media().first { it.label == "two.png" }
    val activity = standalone(medium)
    // The app bar shows the label, the full date and the Go back, Info, Favorite and Cast actions.
    val shown = waitFor(activity, "two.png", medium.fullDate, "Go back", "Info", "Favorite", "Cast")
    assertFalse("one.png" in shown) // only the intent's medium
    assertFalse("Trash" in shown) // opened from outside: read only
  }

  @Test
  fun infoSheetListsTheDetails() {
    val medium = media().first()
    val activity = standalone(medium)
    // The path is in the semantics tree before the sheet opens, so waiting on it proves only that
    // it has loaded, not that it is visible.
    waitFor(activity, "Info", medium.path)
    assertFalse(visible(activity, medium.path)) // the sheet shows only the actions bar
    click(activity, "Info")
    assertTrue(visible(activity, medium.path))
    // The sheet lists the name, a size line built from the 4×3 picture and its byte count, and the
    // album Camera with its 2 media.
    waitFor(activity, medium.label, "4 × 3 · 67 B".replace("67", "${medium.size}"), "Albums", "Camera · 2")
    click(activity, "Go back")
    // Going back from the standalone viewer finishes the activity.
    assertTrue(activity.isFinishing)
  }

  @Test
  fun favoriteFromTheSheetMarksTheMedium() {
    val medium = media().first()
    val activity = standalone(medium)
    waitFor(activity, "Favorite")
    click(activity, "Favorite")
    // The button's label turns to Unfavorite, and the repository's favorites then hold only this
    // medium.
    waitFor(activity, "Unfavorite", absent = "Favorite")
    assertEquals(listOf(medium.id), runBlocking { repository.getFavorites().first() }.map { it.id })
  }

  @Test
  fun pagerPagesToTheNextMedium() {
    // Destructured in the repository's order.
    val (first, second) = media()
    val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get() as MainActivity
    // Opening the viewer by route on the second medium shows it alone, with Trash available since
    // it runs inside the app.
    activity.navController.navigate("media_view_screen?mediaId=${second.id}")
    waitFor(activity, second.label, "Trash", absent = first.label)
    // ScrollToIndex goes to the last node in tree order that carries it, and index 0 is the first
    // medium.
    act(activity, SemanticsActions.ScrollToIndex, null) { it(0) }
    waitFor(activity, first.label, absent = second.label)
  }

  @Test
  fun statisticsListsTheMostViewedMediaFirst() {
    // The one viewed twice has the higher id, so an order by id alone would put it last.
    val (once, twice) = media().sortedBy { it.id }
    val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get() as MainActivity
    // Opens twice two times and once one time. Waiting for each page before the next navigation
    // makes every view show, and so count, in turn.
    for ((medium, other) in listOf(twice to once, once to twice, twice to once)) {
      activity.navController.navigate("media_view_screen?mediaId=${medium.id}")
      waitFor(activity, medium.label, absent = other.label)
    }
    activity.navController.navigate("statistics")
    val shown = waitFor(activity, "Statistics", "Your top 10", "#${once.id}", "#${twice.id}")
    // Keeps only the entries starting with #, in screen order, and the medium with two views comes
    // first.
    assertEquals(listOf("#${twice.id}", "#${once.id}"), shown.filter { it.startsWith("#") })
  }

  @Test
  fun pickerReturnsTheTappedPicture() {
    val medium = media().first { it.label == "two.png" }
    // Started by an ACTION_PICK intent for images.
    val activity = Robolectric.buildActivity(PickerActivity::class.java, Intent(Intent.ACTION_PICK).setType("image/*"))
      .also { controller = it }.setup().get()
    waitFor(activity, "one.png", "two.png")
    // Tapping a picture ends the picker with RESULT_OK and that picture's URI as the result data.
    click(activity, "two.png")
    assertTrue(activity.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals(medium.uri, shadowOf(activity).resultIntent.data)
  }

  @Test
  fun trashTakesTheMediumOutOfTheViewerAndTheAlbums() {
    val (first, second) = media()
    val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get() as MainActivity
    activity.navController.navigate("media_view_screen?mediaId=${second.id}")
    waitFor(activity, second.label, "Trash", absent = first.label)
    // Trashing moves the viewer onto the remaining medium and leaves the single album with a count
    // of 1.
    click(activity, "Trash")
    waitFor(activity, first.label, absent = second.label)
    assertEquals(1L, runBlocking { repository.getAlbums().first() }.single().count)
  }
}
