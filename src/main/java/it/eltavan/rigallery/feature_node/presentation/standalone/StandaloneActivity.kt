/*
 * Opens a single medium handed over by another app in the viewer, read-only, with the view model
 * feeding its media, albums and vaults into MediaViewScreen.
 */
package it.eltavan.rigallery.feature_node.presentation.standalone

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.feature_node.presentation.edit.ActivityContextListener
import it.eltavan.rigallery.feature_node.presentation.mediaview.MediaViewScreen

class StandaloneActivity : InjectedActivity() {
  init {
    addOnContextAvailableListener(ActivityContextListener(this, 2))
  }

  /** Shows the medium the intent names (ACTION_VIEW's data) in the viewer; it can't be trashed from here. */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewModel = ViewModelProvider(this)[StandaloneViewModel::class.java]
    // Must be set before setContent, because mediaState reads dataList only once, on first access.
    // An intent without data gives an empty list.
    viewModel.dataList = listOfNotNull(intent.data)
    setContent {
      // A null mediaId opens the first page, back finishes the activity, and navigate does nothing
      // here.
      MediaViewScreen(
        mediaState = viewModel.mediaState.collectAsState(), albumsState = viewModel.albums.collectAsState(),
        vaultState = viewModel.vaults.collectAsState(), handler = viewModel.handler, addMedia = { media, vaultId -> viewModel.addMedia(media, vaultId) },
        mediaId = null, isReadOnly = true, navigateUp = ::finish, navigate = {},
      )
    }
  }
}
