/*
 * Hosts the app's Compose navigation graph. onCreate sets the content to a NavHost that starts at
 * albums and has one destination per screen, with moves back and forward passed in as lambdas over
 * navController. A listener registered at construction runs the injection check once, when the
 * activity's context first becomes available.
 */
package it.eltavan.rigallery.feature_node.presentation.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumsScreen
import it.eltavan.rigallery.feature_node.presentation.favorites.FavoriteScreen
import it.eltavan.rigallery.feature_node.presentation.common.MediaViewModel
import it.eltavan.rigallery.feature_node.presentation.mediaview.MediaViewScreen
import it.eltavan.rigallery.injectedViewModel
import androidx.compose.runtime.collectAsState
import it.eltavan.rigallery.feature_node.presentation.search.SearchTagsScreen
import it.eltavan.rigallery.feature_node.presentation.dateformat.DateFormatContent
import it.eltavan.rigallery.feature_node.presentation.ignored.IgnoredContent
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupContent
import it.eltavan.rigallery.feature_node.presentation.statistics.StatisticsContent
import it.eltavan.rigallery.feature_node.presentation.vault.VaultDisplayScreen
import it.eltavan.rigallery.feature_node.presentation.vault.VaultLoadingScreen
import it.eltavan.rigallery.feature_node.presentation.vault.VaultSetupScreen

class MainActivity : InjectedActivity() {
  /** The NavHost's controller: a deep link or a run reaches a screen through it. */
  lateinit var navController: NavHostController

  /**
   * Registered in init, so the listener is in place before onCreate runs.
   */
  init {
    addOnContextAvailableListener {
      // The injected flag keeps the body to a single run even if the listener fires more than
      // once.
      if (!injected) {
        injected = true
        // Only the cast's check matters: it throws ClassCastException unless the generated
        // component implements MainActivity_GeneratedInjector.
        generatedComponent() as MainActivity_GeneratedInjector
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      // Assigned inside setContent, so navController can be read only after the first composition;
      // an earlier read throws UninitializedPropertyAccessException.
      navController = rememberNavController()
      NavHost(navController = navController, startDestination = "albums") {
        composable("albums") { AlbumsScreen() }
        composable("favorites") { FavoriteScreen() }
        composable("search") { SearchTagsScreen() }
        // The list screen gets a back action and a move forward to the setup route; the setup
        // route returns here with navigateUp.
        composable("ignored") { IgnoredContent({ navController.navigateUp() }, { navController.navigate("ignored_setup") }) }
        composable("ignored_setup") { IgnoredSetupContent { navController.navigateUp() } }
        composable("statistics") { StatisticsContent { navController.navigateUp() } }
        composable("date_format") { DateFormatContent { navController.navigateUp() } }
        // mediaId is an optional query argument; a missing or non-numeric value becomes null.
        composable("media_view_screen?mediaId={mediaId}") { entry ->
          val viewModel = injectedViewModel<MediaViewModel>()
          MediaViewScreen(viewModel.mediaState.collectAsState(), viewModel.albums.collectAsState(), viewModel.vaults.collectAsState(),
            viewModel.handler, viewModel::addMedia, entry.arguments?.getString("mediaId")?.toLongOrNull(), false,
            { navController.navigateUp() }, { navController.navigate(it) })
        }
        // VaultLoadingScreen receives the back stack entry itself, along with the controller.
        composable("vault_loading_screen") { VaultLoadingScreen(it, navController) }
        composable("vault_setup") { VaultSetupScreen(navController) }
        composable("vault_display") { VaultDisplayScreen(navController) }
      }
    }
  }
}
