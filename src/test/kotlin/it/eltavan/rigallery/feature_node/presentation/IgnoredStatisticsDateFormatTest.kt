/*
 * Drives MainActivity under Robolectric through the ignored-albums setup, the albums route and the
 * date-format route, then checks the repository and database. Helpers find semantics nodes by text
 * in the activity window and in any showing dialog. They click or type into the nearest ancestor
 * that has the matching action, then run the main looper. await repeats a read until it returns a
 * non-null value and fails after 100 rounds. media writes small PNG files into a temporary folder
 * and registers MediaStoreStandIn over it, so the repository sees those files as the device's
 * media.
 */
package it.eltavan.rigallery.feature_node.presentation

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import it.eltavan.rigallery.`DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
import it.eltavan.rigallery.GalleryApp
import it.eltavan.rigallery.feature_node.data.data_source.InternalDatabase
import android.net.Uri
import it.eltavan.rigallery.feature_node.domain.model.Album
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.repository.MediaRepository
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupViewModel
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredType
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.screenText
import it.eltavan.rigallery.stubs.MediaStoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.DateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IgnoredStatisticsDateFormatTest {
  /**
   * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so one test's media
   * never reach another.
   */
  @get:Rule val folder = TemporaryFolder()
  private val app get() = ApplicationProvider.getApplicationContext<GalleryApp>()
  private val graph get() = app.generatedComponent() as `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl`
  private val database get() = graph.provideDatabaseProvider.get() as InternalDatabase
  private val repository get() = graph.provideMediaRepositoryProvider.get() as MediaRepository

  /** Image files under the stand-in MediaStore's folder, one per path. */
  private fun media(vararg paths: String) {
    // Each path becomes a 4x3 PNG after its missing folders are created; the folder, for example
    // Camera in Camera/one.png, is the album label the tests later look for.
    for (path in paths) File(folder.root, path).apply { parentFile!!.mkdirs() }.outputStream()
      .use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(CompressFormat.PNG, 100, it) }
    MediaStoreStandIn(folder.root).register(app)
  }

  /**
   * Navigates and then runs the looper, so the route has been composed before the test reads it.
   */
  private fun start(route: String) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
    it.navController.navigate(route)
    idle()
  }

  /**
   * Advances the main looper's clock by 500 ms and runs every task that falls due in that window.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

  private fun <T : Any> await(what: () -> T?): T {
    // Each round runs the looper, tries the read and sleeps 20 ms; the first non-null value
    // returns from await itself, and after 100 misses the test fails with "timed out".
    repeat(100) { idle(); what()?.let { return it }; Thread.sleep(20) }
    error("timed out")
  }

  private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
      level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The node showing text, in the activity or in the dialog it shows, and its nearest ancestor with action. */
  private fun MainActivity.node(text: String) = await {
    // A dialog counts only while it is showing; lastOrNull takes the last match in this order, so
    // a node in the dialog wins over one in the activity with the same text, and a deeper node
    // wins over a shallower one.
    listOfNotNull(window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::nodes)
      .lastOrNull { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
  }

  private fun MainActivity.click(text: String) {
    // Climbs from the text node through its parents to the first one with OnClick, since the text
    // usually sits inside the clickable element; first throws if no ancestor has it.
    generateSequence(node(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    idle()
  }

  private fun MainActivity.type(label: String, value: String) {
    // Climbs from the label node to the nearest ancestor that accepts SetText, which is the text
    // field the label belongs to.
    generateSequence(node(label)) { it.parent }.first { SemanticsActions.SetText in it.config }
      .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    idle()
  }

  @Test
  fun ignoreARegexRuleThroughTheSetupThenRemoveIt() {
    val activity = start("ignored")
    // With no rules, the ignored route shows its empty message.
    activity.node("No ignored albums")
    activity.navController.navigate("ignored_setup")
    activity.click("Get started")
    activity.type("Label", "Screens")
    activity.click("Regex")
    activity.type("Regular expression", "Screen.*")
    activity.click("Continue")
    activity.click("Timeline")
    activity.click("Apply")
    await { activity.navController.currentDestination?.route?.takeIf { it == "ignored" } }
    activity.node("Screens")
    assertTrue("Created" in screenText(activity))
    // The stored rule's id is the regex's hashCode as a Long, and choosing Timeline stored type 1.
    assertEquals(listOf(IgnoredAlbum("Screen.*".hashCode().toLong(), "Screens", "Screen.*", 1)),
      runBlocking { database.blacklistDao.getBlacklistedAlbums().first() })
    activity.click("Screens")
    activity.click("Confirm")
    activity.node("No ignored albums")
    assertEquals(emptyList<IgnoredAlbum>(), runBlocking { database.blacklistDao.getBlacklistedAlbums().first() })
  }

  @Test
  fun aRuleOnAnAlbumHidesItFromTheAlbumsRouteUntilItIsRemoved() {
    media("Camera/one.png", "Screens/two.png")
    val activity = start("ignored_setup")
    activity.click("Get started")
    activity.type("Label", "No screens")
    activity.click("Add album")
    activity.click("Screens")
    activity.click("Continue")
    activity.click("Albums")
    activity.click("Apply")
    // The rule with the Albums location must take the user to the albums route, where Camera is
    // listed and Screens is not.
    await { screenText(activity).takeIf { activity.navController.currentDestination?.route == "albums" && "Camera" in it && "Screens" !in it } }
    activity.navController.navigate("ignored")
    activity.click("No screens")
    activity.click("Confirm")
    // The ignored route was opened on top of albums, so going back returns there, and Screens
    // shows again now that the rule is gone.
    activity.click("Go back")
    activity.node("Screens")
  }

  @Test
  fun rulesHideTheChosenOrMatchingAlbumsWhereTheirLocationSays() {
    media("Camera/a.png", "Screens/b.png", "Screenshots/c.png", "Downloads/d.png", "Old Screens/e.png")
    // withIgnored = true lists every album, so the rules below can name albums by their real ids.
    val ids = runBlocking { repository.getAlbums(withIgnored = true).first() }.associate { it.label to it.id }
    runBlocking {
      database.blacklistDao.addBlacklistedAlbum(IgnoredAlbum(ids.getValue("Camera"), "Timeline", null, 1))
      database.blacklistDao.addBlacklistedAlbum(IgnoredAlbum(1, "Albums", "Screen.*", 0))
      database.blacklistDao.addBlacklistedAlbum(IgnoredAlbum(ids.getValue("Downloads"), "Both", null, 2))
    }
    // Type 0 hides albums from getAlbums only, type 1 hides them from getMedia only, and type 2
    // from both. Here getAlbums drops Screens and Screenshots by regex and Downloads by "Both",
    // keeping Camera and Old Screens, which the pattern does not match.
    assertEquals(listOf("Camera", "Old Screens"), runBlocking { repository.getAlbums().first() }.map { it.label }.sorted())
    // getMedia drops Camera (type 1) and Downloads (type 2), leaving the three albums that only
    // the type-0 regex rule touches.
    assertEquals(listOf("Old Screens", "Screens", "Screenshots"), runBlocking { repository.getMedia().first() }.map { it.albumLabel }.sorted())
  }

  @Test
  fun aRuleIsCompleteOnlyWithALabelAndAnAlbumOrAValidRegex() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val viewModel = ViewModelProvider(activity)[IgnoredSetupViewModel::class.java]
    val cover = Media.UriMedia(label = "a.png", uri = Uri.EMPTY, path = "", relativePath = "", albumID = 0, albumLabel = "",
      timestamp = 0, fullDate = "", mimeType = "image/png", favorite = 0, trashed = 0, size = 0)
    val albums = listOf("Screenshots", "Camera", "Screen recordings").mapIndexed { i, label -> Album(i + 1L, label, cover, 1) }
    // A blank label, a selection without an album, the invalid regex "(" and an empty regex each
    // return null.
    assertNull(viewModel.ignoredAlbum(" ", IgnoredType.SELECTION(albums[1]), 0, albums))
    assertNull(viewModel.ignoredAlbum("Cam", IgnoredType.SELECTION(), 0, albums))
    assertNull(viewModel.ignoredAlbum("Bad", IgnoredType.REGEX("("), 0, albums))
    assertNull(viewModel.ignoredAlbum("Empty", IgnoredType.REGEX(), 0, albums))
    // A selection rule takes the chosen album's id, 2 for Camera at index 1 because ids start at
    // 1, together with the given type and a list holding just that album's label.
    assertEquals(IgnoredAlbum(2, "Cam", null, 2, listOf("Camera")), viewModel.ignoredAlbum("Cam", IgnoredType.SELECTION(albums[1]), 2, albums))
    // A regex rule takes the pattern's hashCode as its id and lists the labels the pattern
    // matches, here two of the three albums.
    assertEquals(IgnoredAlbum("Screen.*".hashCode().toLong(), "S", "Screen.*", 0, listOf("Screenshots", "Screen recordings")),
      viewModel.ignoredAlbum("S", IgnoredType.REGEX("Screen.*"), 0, albums))
  }

  @Test
  fun dateFormatShowsItsTitleAndTilesAndGoesBack() {
    val activity = start("date_format")
    // The header shows today's date in the default locale's FULL format, so the test formats the
    // current date the same way to find it.
    val date = activity.node(DateFormat.getDateInstance(DateFormat.FULL).format(Date()))
    assertTrue("Date format" in screenText(activity))
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    // The first tile sits under the date header, in the theme's surfaceContainerHigh.
    assertEquals(0xFFECE6F0.toInt(), bitmap.getPixel(date.boundsInWindow.left.toInt() + 8, date.boundsInWindow.bottom.toInt() + 16))
    activity.click("Go back")
    // albums is the destination under date_format, so going back ends there.
    assertEquals("albums", activity.navController.currentDestination?.route)
  }
}
