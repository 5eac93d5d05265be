/*
 * Shows the ignored-albums list and handles removal through a confirmation dialog. Albums arrive
 * from IgnoredViewModel.blacklistedAlbums. Clicking a row stores that album in toRemove, which
 * opens the dialog; confirming calls removeFromBlacklist and then clears toRemove. The add button
 * only navigates to the setup route.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.presentation.vault.IgnoredNavigationIcon
import it.eltavan.rigallery.injectedViewModel

/** The "ignored" route: the blacklist, a button to the setup, and removal after a confirmation. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IgnoredContent(navigateUp: () -> Unit, navigateToSetup: () -> Unit) {
    val viewModel = injectedViewModel<IgnoredViewModel>()
    // Null until the table's first read, which the screen treats differently from an empty list.
    val albums by viewModel.blacklistedAlbums.collectAsStateWithLifecycle()
    // Non-null exactly while the removal dialog is showing; every way out of the dialog sets it
    // back to null.
    var toRemove by remember { mutableStateOf<IgnoredAlbum?>(null) }
    Scaffold(
        topBar = { TopAppBar(title = ignoredTitle, navigationIcon = { IgnoredNavigationIcon(navigateUp) }) },
        floatingActionButton = { FloatingActionButton(onClick = navigateToSetup, content = addIcon) }
    ) { padding ->
        LazyColumn(contentPadding = padding) {
            item(content = ignoredInfoCard)
            // While albums is null only the info card shows, so the empty message cannot flash
            // before the first read.
            albums?.let { list ->
                if (list.isEmpty()) item(content = noIgnoredAlbumsItem)
                else {
                    item(content = createdHeader)
                    // Keyed by the album id, so each row keeps its identity as the list changes.
                    items(list, key = { it.id }) { album ->
                        Text(
                            text = album.label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { toRemove = album }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
            }
        }
    }
    // The dialog sits outside the Scaffold and appears over it. Confirming starts the removal and
    // closes at once; the list itself changes only through the flow.
    toRemove?.let { album ->
        AlertDialog(
            onDismissRequest = { toRemove = null },
            confirmButton = {
                TextButton(onClick = { viewModel.removeFromBlacklist(album); toRemove = null }, content = confirmText)
            },
            dismissButton = { TextButton(onClick = { toRemove = null }, content = cancelText) },
            title = removeTitle,
            text = { Text(album.label) }
        )
    }
}
