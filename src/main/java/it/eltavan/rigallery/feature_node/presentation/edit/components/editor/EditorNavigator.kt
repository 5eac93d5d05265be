/*
 * Turns a tool tapped in EditorSelector into navigation: each listed EditorItems value pushes its
 * matching EditorDestination onto the given NavHostController.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorDestination
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorItems

/**
 * Root editor page. It turns the item picked in EditorSelector into navigation to that item's
 * page.
 */
@Composable
internal fun EditorNavigator(
    navController: NavHostController,
    isSupportingPanel: Boolean,
) {
    // An item with no branch below does nothing when picked. A new page needs both a route in
    // EditorNavGraph and a branch here.
    EditorSelector(
        isSupportingPanel = isSupportingPanel,
    ) { item ->
        // Opens the editor page that belongs to the chosen item
        when (item) {
            // Each navigate pushes a new back-stack entry above this root page, so going back
            // returns to the tool list.
            EditorItems.Adjust -> navController.navigate(EditorDestination.Adjust)
            EditorItems.Transform -> navController.navigate(EditorDestination.Transform)
            EditorItems.Filters -> navController.navigate(EditorDestination.Filters)
            EditorItems.Markup -> navController.navigate(EditorDestination.Markup)
            else -> Unit
        }
    }
}
