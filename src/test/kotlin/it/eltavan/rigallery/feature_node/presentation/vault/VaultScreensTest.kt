/*
 * Drives MainActivity's vault screens under Robolectric, with the in-memory keystore installed
 * before each test. Vault work finishes asynchronously, so await polls a condition up to 100
 * times. Each round advances the main looper 500 ms of virtual time and sleeps 20 ms of real time,
 * and the call fails with "timed out" after about 2 s real and 50 s virtual. Elements are found by
 * their text in the unmerged semantics trees of the activity window and of the latest showing
 * dialog. The action is then taken from the nearest ancestor that holds it. The tests check the
 * route, VaultViewModel state, screen text and the document-picker intent.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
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
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.screenText
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.keystore.AndroidKeyStoreStandIn
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VaultScreensTest {
  @Before
  fun keystore() = AndroidKeyStoreStandIn.install()

  /**
   * idleFor moves the virtual clock forward, so delayed tasks run as well as queued ones.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

  /**
   * Returns the first non-null result. The real sleep gives background threads time to finish.
   */
  private fun <T : Any> await(what: () -> T?): T {
    repeat(100) { idle(); what()?.let { return it }; Thread.sleep(20) }
    error("timed out")
  }

  /**
   * Returns the job itself once it has completed.
   */
  private fun Job.await() = await { takeIf { it.isCompleted } }

  /**
   * Waits until the current destination's route equals route, then returns it.
   */
  private fun MainActivity.route(route: String) = await { navController.currentDestination?.route?.takeIf { it == route } }

  /**
   * Walks the unmerged tree level by level from the root and stops when a level has no children.
   * Because the tree is unmerged, a text node and its clickable parent are separate nodes, which
   * is why act climbs to an ancestor.
   */
  private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
      level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** The node showing text (in the activity or its latest dialog), then its nearest ancestor with the action. */
  private fun <T> MainActivity.act(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>) = await {
    // The dialog's nodes come after the window's and deeper levels come later, so lastOrNull
    // prefers the dialog and then the deepest node showing the text.
    listOfNotNull(window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::nodes)
      .lastOrNull { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
  }.let { node -> generateSequence(node) { it.parent }.first { action in it.config }.config[action] }

  /**
   * Throws if the found OnClick action has no lambda.
   */
  private fun MainActivity.click(text: String) { act(text, SemanticsActions.OnClick).action!!(); idle() }

  @Test
  fun setupRefusesAnEmptyNameThenCreatesTheVault() {
    // The test waits for vault_setup after the loading screen, with no vault created first.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.navController.navigate("vault_loading_screen")
    activity.route("vault_setup")
    activity.click("Get started")
    // Submitting an empty name shows this error and keeps the route at vault_setup.
    await { "The name can't be empty".takeIf { it in screenText(activity) } }
    assertEquals("vault_setup", activity.navController.currentDestination?.route)
    // Finds the node showing "Vault name", climbs to the ancestor with SetText, and types the
    // name.
    activity.act("Vault name", SemanticsActions.SetText).action!!(AnnotatedString("Private"))
    activity.click("Get started")
    activity.route("vault_display")
    val viewModel = ViewModelProvider(activity)[VaultViewModel::class.java]
    // ifEmpty(null) keeps polling until the view model's vault list has at least one entry.
    assertEquals(listOf("Private"), await { viewModel.vaults.value.ifEmpty { null } }.map { it.name })
    assertTrue("Private" in screenText(activity))
  }

  @Test
  fun displayShowsTheVaultsMediaCount() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val viewModel = ViewModelProvider(activity)[VaultViewModel::class.java]
    // The vault is created before navigating, and this test then waits for vault_display instead
    // of vault_setup.
    viewModel.createVault("Trip").await()
    activity.navController.navigate("vault_loading_screen")
    activity.route("vault_display")
    // A new vault shows its name, a count of 0 and "No media".
    assertTrue(screenText(activity).containsAll(listOf("Trip", "0", "No media")))
    // The files hold 32 bytes valued 0 to 31; they are not decodable images.
    val pictures = (1..2).map { File(activity.cacheDir, "$it.jpg").apply { writeBytes(ByteArray(32) { i -> i.toByte() }) } }
    // The add button (the lowest clickable node) opens the document picker for images and videos.
    nodes(activity.window.decorView).filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.bottom }
      .config[SemanticsActions.OnClick].action!!()
    idle()
    // The add click must have started an activity for a result; this takes its intent.
    val picker = shadowOf(activity).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
    assertEquals(listOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList())
    val chosen = pictures.map(Uri::fromFile)
    // Both URIs are returned in ClipData with an empty data field, as a multi-select picker
    // delivers them.
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent()
      .apply { clipData = ClipData.newRawUri(null, chosen[0]).apply { addItem(ClipData.Item(chosen[1])) } })
    // Waits until the media count shows 2.
    await { screenText(activity).takeIf { "2" in it } }
    assertTrue(screenText(activity).containsAll(listOf("Trip", "1.jpg", "2.jpg")))
  }
}
