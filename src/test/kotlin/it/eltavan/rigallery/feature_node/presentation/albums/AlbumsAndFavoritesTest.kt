/*
 * Drives MainActivity under Robolectric against pictures written into a temporary folder and
 * served as the device's media, then checks what the Compose screens show and what the repository
 * and the pinned-album DAO hold. Screen text is read with screenText and polled by waitFor,
 * because media load off the main thread. Actions are fired through Compose semantics rather than
 * touch. The media source must be registered before the activity is built, and files written later
 * only show once a content change is notified.
 */
package it.eltavan.rigallery.feature_node.presentation.albums

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.GalleryApp
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import it.eltavan.rigallery.feature_node.domain.model.PinnedAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.screenText
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumsAndFavoritesTest {
  @get:Rule val folder = TemporaryFolder()
  private val app get() = ApplicationProvider.getApplicationContext<GalleryApp>()
  /**
   * Casts the application's component to its implementation class, so the tests call the same
   * singleton providers the screens use.
   */
  private val graph get() = app.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`

  /**
   * Writes a 4×3 PNG under the temporary folder and creates its directory first; the directory
   * name becomes the album name, as Camera/one.png ends up in Camera.
   */
  private fun png(path: String) = File(folder.root, path).apply {
    parentFile!!.mkdirs()
    outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  /** Waits until the screen shows every text (the media are read off the main thread). */
  private fun waitFor(activity: Activity, vararg texts: String, absent: String? = null): List<String> {
    // Waits at most 300 rounds, each a 10 ms sleep plus a main-looper drain, before the failure
    // lists what was on screen. When absent is left null, its check always passes, since the shown
    // list holds no null.
    repeat(300) {
      val shown = screenText(activity)
      if (texts.all { it in shown } && absent !in shown) return shown
      Thread.sleep(10)
      ShadowLooper.idleMainLooper()
    }
    throw AssertionError("${texts.toList()} (without $absent) not in ${screenText(activity)}")
  }

  private fun longClick(activity: Activity, label: String) {
    // Children are searched before the node itself, so the deepest node that has a long-click
    // action and a direct child whose text is exactly label wins.
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
      ?: node.takeIf { n -> SemanticsActions.OnLongClick in n.config && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true } }
    // The casts expect the Compose root to be the first child of the content view's first child.
    val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnLongClick].action!!()
  }

  @Test
  fun albumsShowLoadingThenEmptyThenTwoFoldersAndPinUnpin() {
    // The latch holds every query until it is counted down, so the first frame can only show the
    // loading text. Without it, the empty result could already be on screen before the check.
    val gate = CountDownLatch(1)
    object : MediaStoreStandIn(folder.root) {
      override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        gate.await().let { super.query(uri, projection, selection, args, sortOrder) }
    }.register(app)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue("Loading…" in screenText(activity))
    gate.countDown()
    waitFor(activity, "No albums found", absent = "Loading…")

    // Writes one picture in Camera and two in Screenshots. The change notice on the external files
    // URI is what makes the albums reload.
    png("Camera/one.png"); png("Screenshots/two.png"); png("Screenshots/three.png")
    app.contentResolver.notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null)
    val shown = waitFor(activity, "Camera", "Screenshots", absent = "No albums found")
    // Each album's count is the text right after its label, so Camera reads 1 and Screenshots
    // reads 2.
    assertEquals("1", shown[shown.indexOf("Camera") + 1])
    assertEquals("2", shown[shown.indexOf("Screenshots") + 1])

    val pinned = (graph.provideDatabaseProvider.get() as InternalDatabase).pinnedDao
    // The album id comes from the repository's first emission, to compare with the row the pin
    // stores.
    val camera = runBlocking { (graph.provideMediaRepositoryProvider.get() as MediaRepository).getAlbums().first() }.first { it.label == "Camera" }
    // A long click toggles the pin. The first adds a Pinned section listing Camera ahead of
    // Screenshots, plus one DAO row. The second removes both.
    longClick(activity, "Camera")
    val afterPin = waitFor(activity, "Pinned")
    assertTrue(afterPin.indexOf("Camera") < afterPin.indexOf("Screenshots"))
    assertEquals(listOf(PinnedAlbum(camera.id)), runBlocking { pinned.getPinnedAlbums().first() })
    longClick(activity, "Camera")
    waitFor(activity, "Camera", absent = "Pinned")
    assertEquals(emptyList<PinnedAlbum>(), runBlocking { pinned.getPinnedAlbums().first() })
  }

  @Test
  fun favoritesShowEmptyThenTheMediumMadeFavorite() {
    // Two pictures in one album make a single album entry, whose cover becomes the medium made
    // favorite.
    png("Camera/one.png"); png("Camera/two.png")
    MediaStoreStandIn(folder.root).register(app)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.navController.navigate("favorites")
    // Before any favorite exists, the page shows its title and the empty message.
    waitFor(activity, "Favorites", "No favorites yet")
    val medium = runBlocking { (graph.provideMediaRepositoryProvider.get() as MediaRepository).getAlbums().first() }.single().cover
    runBlocking { (graph.provideMediaHandleUseCaseProvider.get() as MediaHandleUseCase).toggleFavorite(listOf(medium)) }
    val shown = waitFor(activity, medium.label, absent = "No favorites yet")
    // Only the toggled medium is listed, so the other picture's name must not appear.
    assertFalse((if (medium.label == "one.png") "two.png" else "one.png") in shown)
  }
}
