/*
 * Opens MainActivity under Robolectric on a 900dp square screen, moves to the "search" route and
 * checks the tag chips through the merged Compose semantics trees of every view root under the
 * window's decor view. A click calls the chip node's OnClick action directly and then drains the
 * main looper, so the new query and selection are composed before the next read. Each test gets a
 * fresh activity, so the query starts empty every time.
 */
package it.eltavan.rigallery.feature_node.presentation.search

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import it.eltavan.rigallery.R
import it.eltavan.rigallery.feature_node.presentation.main.MainActivity
import it.eltavan.rigallery.feature_node.presentation.search.components.SearchState
import it.eltavan.rigallery.screenText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The "search" route: a tag chip's click adds "#" + its localized label to the query, with SearchState.TAGS. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h900dp")
class SearchTagsScreenTest {
  /**
   * JUnit builds a new instance for each test, so every test gets its own activity. Idling the
   * looper after navigate lets the route compose before any chip lookup.
   */
  private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    .also { it.navController.navigate("search"); ShadowLooper.idleMainLooper() }

  /** The merged chip node whose label is [label]. */
  private fun chip(label: String): SemanticsNode {
    // Depth-first list of a node and all its descendants. rootSemanticsNode is the merged tree, so
    // a chip's label text sits on the clickable node itself.
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    // A window can hold several Compose roots, so the view hierarchy is searched recursively for
    // every ViewRootForTest.
    fun roots(v: View): List<ViewRootForTest> =
      if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    // single fails on zero or several matches, so a label must belong to exactly one clickable
    // node whose only text is that label.
    return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.single {
      it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(label)
    }
  }

  private fun click(label: String) {
    chip(label).config[SemanticsActions.OnClick].action!!()
    ShadowLooper.idleMainLooper()
  }

  /**
   * A node without the Selected property counts as not selected.
   */
  private fun selected(label: String) = chip(label).config.getOrNull(SemanticsProperties.Selected) == true

  /** The search state and the query, shown above the grid. */
  private fun search() = screenText(activity).take(2)

  @Test
  fun dayTagAddsItsLocalizedTagAndIsSelected() {
    // Built the same way as a chip's label: "#" followed by the localized string.
    val monday = "#" + activity.getString(R.string.tag_monday)
    // Before any click, both the state text and the query are empty.
    assertEquals(listOf("", ""), search())
    assertTrue(!selected(monday))
    click(monday)
    assertEquals(listOf(SearchState.TAGS.name, monday), search())
    assertTrue(selected(monday))
  }

  @Test
  fun metadataAndMonthTagsAddTheirs() {
    val location = "#" + activity.getString(R.string.tag_withlocation)
    val december = "#" + activity.getString(R.string.tag_december)
    click(location)
    click(december)
    // Tags are joined by one space in click order.
    assertEquals(listOf(SearchState.TAGS.name, "$location $december"), search())
    assertTrue(selected(location) && selected(december))
    // A chip that was not clicked stays unselected.
    assertTrue(!selected("#" + activity.getString(R.string.tag_withoutlocation)))
  }

  @Test
  fun selectedChipAddsItsTagAgain() {
    val today = "#" + activity.getString(R.string.tag_today)
    click(today)
    click(today)
    // Clicking a selected chip appends the tag again rather than removing it, and the chip stays
    // selected.
    assertEquals(listOf(SearchState.TAGS.name, "$today $today"), search())
    assertTrue(selected(today))
  }
}
