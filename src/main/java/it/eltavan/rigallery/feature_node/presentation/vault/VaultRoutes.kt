/*
 * Implements the three vault routes around one VaultViewModel scoped to the activity. The loading
 * route waits for loadVaults, picks a vault, then replaces itself with setup when there are no
 * vaults and with the display otherwise. Setup creates a named vault, waits for it, then returns
 * to or opens the display. The display lists the current vault's media by timestamp; its title
 * menu switches vaults, opens setup, or shows the restore and delete sheets, and deleting the last
 * vault sends the user back to setup.
 */
package it.eltavan.rigallery.feature_node.presentation.vault

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import it.eltavan.rigallery.feature_node.domain.util.OrderType
import it.eltavan.rigallery.feature_node.presentation.util.rememberAppBottomSheetState
import it.eltavan.rigallery.feature_node.presentation.vault.components.DeleteVaultSheet
import it.eltavan.rigallery.feature_node.presentation.vault.components.RestoreVaultSheet
import kotlinx.coroutines.launch

/**
 * Short names for the objects whose members serve below as slot content: labels, icons, texts and
 * the empty-list placeholder.
 */
private typealias Display = `ComposableSingletons$VaultDisplayKt`
private typealias Setup = `ComposableSingletons$VaultSetupKt`

/** The three vault routes share the activity's VaultViewModel, as the app's vault graph shares one. */
@Composable
private fun vaultViewModel(): VaultViewModel = viewModel(LocalActivity.current as ComponentActivity)

/** "vault_loading_screen": the spinner until the vaults are read, then the setup (no vault yet) or the display. */
@Composable
fun AnimatedContentScope.VaultLoadingScreen(entry: NavBackStackEntry, navController: NavController) {
    // Drawn on every composition, so the loading content stays up while the effect below runs.
    `ComposableSingletons$VaultScreenKt`.loading(this, entry)
    val viewModel = vaultViewModel()
    // Keyed on Unit, so vaults are loaded once per visit to this route and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        val vaults = viewModel.loadVaults()
        // Keeps the view model's current vault when it has one and otherwise takes the first: with
        // vaults [A, B] and no current vault, A is passed to setVault along with the setter.
        vaults.firstOrNull()?.let { first -> setVault({ viewModel.setVault(it) }, viewModel.currentVault.value ?: first) }
        // popUpTo with inclusive removes this route, so back from setup or the display skips the
        // spinner.
        navController.navigate(if (vaults.isEmpty()) "vault_setup" else "vault_display") {
            popUpTo("vault_loading_screen") { inclusive = true }
        }
    }
}

/** "vault_setup": names a new vault; an empty name shows the error text instead. */
@Composable
fun VaultSetupScreen(navController: NavController) {
    val viewModel = vaultViewModel()
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    // Plain remember, so the typed name and the error are lost when the route leaves composition
    // or the activity is recreated.
    var error by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Any edit clears the error, so the summary comes back as soon as the user types.
        OutlinedTextField(
            value = name,
            onValueChange = { name = it; error = false },
            label = Setup.nameLabel,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // Exactly one of the error and summary texts is visible at any time.
        AnimatedVisibility(visible = error, content = Setup.securityError)
        AnimatedVisibility(visible = !error, content = Setup.summary)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(onClick = { navController.navigateUp() }, content = Setup.cancelText)
            // A blank name such as "   " only raises the error; otherwise "  Trip " is saved as
            // "Trip".
            Button(onClick = {
                if (name.isBlank()) error = true
                else scope.launch {
                    // join waits for the creation job, so the display is reached only after the
                    // vault exists.
                    viewModel.createVault(name.trim()).join()
                    // Back to the display when it opened the setup ("New vault"), else on to it.
                    if (!navController.popBackStack("vault_display", false))
                        // Removing setup from the stack stops back from the display from reopening
                        // the form.
                        navController.navigate("vault_display") { popUpTo("vault_setup") { inclusive = true } }
                }
            }, content = Setup.getStartedText)
        }
    }
}

/** "vault_display": the current vault's media, its count and order; the menu switches, creates, restores or deletes vaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VaultDisplayScreen(navController: NavController) {
    val viewModel = vaultViewModel()
    val vault by viewModel.currentVault.collectAsStateWithLifecycle()
    val vaults by viewModel.vaults.collectAsStateWithLifecycle()
    // Kept as State rather than delegated because SelectedCountText takes the State itself.
    val media = viewModel.mediaState.collectAsStateWithLifecycle()
    // Local to this visit and reset on return; the order button flips it between Descending and
    // Ascending.
    var orderType by remember { mutableStateOf<OrderType>(OrderType.Descending) }
    var menu by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Two independent sheet states, so the restore and delete sheets each track their own
    // visibility.
    val deleteSheet = rememberAppBottomSheetState()
    val restoreSheet = rememberAppBottomSheetState()
    // OpenMultipleDocuments returns the chosen Uris, or an empty list when the picker is
    // cancelled, and either goes to addMedia.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        viewModel.addMedia(uris)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.clickable { menu = true },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Empty when no vault is current, for example right after the last one is
                        // deleted.
                        Text(text = vault?.name.orEmpty())
                        // The arrow appears only when there is another vault to switch to.
                        AnimatedVisibility(visible = vaults.size > 1, content = Display.dropDownIcon)
                        SelectedCountText(media)
                    }
                    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                        // Every vault gets an entry, the current one included; the menu closes
                        // before the switch runs in a coroutine.
                        vaults.forEach { item ->
                            DropdownMenuItem(text = { Text(item.name) }, onClick = {
                                menu = false
                                scope.launch { setVault({ viewModel.setVault(it) }, item) }
                            })
                        }
                        // Opens setup on top of this route; after saving, setup pops back here.
                        DropdownMenuItem(text = Display.newVaultText, leadingIcon = Display.newVaultIcon, onClick = {
                            menu = false
                            navController.navigate("vault_setup")
                        })
                        // Restore and delete each close the menu and then show their sheet through
                        // showSheet in this screen's scope.
                        DropdownMenuItem(text = Display.decryptVaultText, leadingIcon = Display.decryptVaultIcon, onClick = {
                            menu = false
                            scope.launch { showSheet(restoreSheet) }
                        })
                        DropdownMenuItem(text = Display.deleteVaultText, leadingIcon = Display.deleteVaultIcon, onClick = {
                            menu = false
                            scope.launch { showSheet(deleteSheet) }
                        })
                    }
                },
                navigationIcon = { VaultDisplayNavigationIcon { navController.navigateUp() } },
                actions = {
                    IconButton(onClick = {
                        orderType = if (orderType == OrderType.Descending) OrderType.Ascending else OrderType.Descending
                    }) { OrderTypeIcon(orderType) }
                }
            )
        },
        floatingActionButton = { VaultDisplayFab(picker) }
    ) { padding ->
        val sorted = media.value.sortedBy { it.timestamp }.let { if (orderType == OrderType.Descending) it.reversed() else it }
        // sortedBy is stable and ascending by timestamp, and Descending reverses that: timestamps
        // [3, 1, 2] show as 3, 2, 1, and items with equal timestamps swap their relative order.
        LazyColumn(contentPadding = padding) {
            // The placeholder is an extra item placed ahead of the empty media list.
            if (sorted.isEmpty()) item { Display.emptyMedia() }
            // Keys must be unique among the sorted items, since LazyColumn rejects duplicate ids.
            items(sorted, key = { it.id }) { Text(text = it.label, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) }
        }
    }
    // The sheets exist only while a vault is current, since both act on it.
    vault?.let { current ->
        RestoreVaultSheet(restoreSheet, current) { viewModel.restoreVault(current) }
        DeleteVaultSheet(deleteSheet, current) {
            scope.launch {
                // Waits for the deletion to finish so the check below sees the view model's
                // updated current vault.
                viewModel.deleteVault(current).join()
                if (viewModel.currentVault.value == null)
                    // Only when no vault remains current does it go to setup, removing the display
                    // so back does not return to it.
                    navController.navigate("vault_setup") { popUpTo("vault_display") { inclusive = true } }
            }
        }
    }
}
