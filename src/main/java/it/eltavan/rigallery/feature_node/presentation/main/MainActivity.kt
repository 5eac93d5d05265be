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

class MainActivity : InjectedActivity() {
  /** The NavHost's controller: a deep link or a run reaches a screen through it. */
  lateinit var navController: NavHostController

  init {
    addOnContextAvailableListener {
      if (!injected) {
        injected = true
        generatedComponent() as MainActivity_GeneratedInjector
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      navController = rememberNavController()
      NavHost(navController = navController, startDestination = "albums") {
        composable("albums") { AlbumsScreen() }
        composable("favorites") { FavoriteScreen() }
      }
    }
  }
}
