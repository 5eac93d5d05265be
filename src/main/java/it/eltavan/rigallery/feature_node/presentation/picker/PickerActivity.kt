/*
 * Lets another app pick one device picture: the activity shows PickerViewModel's media as a grid
 * of square thumbnails and returns the tapped item's Uri as its result.
 */
package it.eltavan.rigallery.feature_node.presentation.picker

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.feature_node.presentation.common.components.MediaImage
import it.eltavan.rigallery.feature_node.presentation.edit.ActivityContextListener

class PickerActivity : InjectedActivity() {
  init {
    // Registered in the constructor so the listener is in place before onCreate dispatches the
    // context-available callback.
    addOnContextAvailableListener(ActivityContextListener(this, 1))
  }

  /** ACTION_PICK: the device's pictures in a grid; a tap returns that picture's Uri as the result's data. */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewModel = ViewModelProvider(this)[PickerViewModel::class.java]
    setContent {
      // Starts as the empty list given to stateIn, so the grid is empty until the repository first
      // emits.
      val media by viewModel.media.collectAsState()
      LazyVerticalGrid(GridCells.Adaptive(100.dp)) {
        // Keying by id keeps each cell with its item when the list changes. A tap sets RESULT_OK
        // with the Uri as the Intent's data and then finishes, so only one pick is returned.
        items(media, key = { it.id }) { medium ->
          MediaImage(medium, Modifier.padding(2.dp).aspectRatio(1f).clickable { setResult(RESULT_OK, Intent().setData(medium.uri)); finish() })
        }
      }
    }
  }
}
