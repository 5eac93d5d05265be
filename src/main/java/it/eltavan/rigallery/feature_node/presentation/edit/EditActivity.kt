/*
 * Hosts the image editor: the ViewModel holds the picture and its edits, and setContent draws the
 * current image above a save button and a NavHost of editor pages. The intent's data Uri is handed
 * to the ViewModel on creation. The Compose tree then reads the ViewModel's snapshot state and
 * passes its handlers and setters into EditorNavGraph. While the Markup route is on top, the
 * picture is replaced by a painter that reports drawn paths back to the ViewModel.
 */
package it.eltavan.rigallery.feature_node.presentation.edit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import it.eltavan.rigallery.InjectedActivity
import it.eltavan.rigallery.R
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorDestination
import it.eltavan.rigallery.feature_node.presentation.edit.components.editor.EditorNavGraph
import it.eltavan.rigallery.feature_node.presentation.edit.components.editor.MarkupPainter

class EditActivity : InjectedActivity() {
  /** The editor pages' controller. */
  lateinit var navController: NavHostController

  init {
    // Added in init so it is registered before super.onCreate dispatches context availability.
    addOnContextAvailableListener(ActivityContextListener(this, 0))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // ViewModelProvider returns the same instance after a configuration change, so the edits
    // survive recreation.
    val viewModel = ViewModelProvider(this)[EditViewModel::class.java]
    // Without a data Uri nothing is loaded, so the content below draws nothing.
    intent.data?.let { viewModel.loadImage(it, contentResolver) }
    setContent {
      // navController is lateinit and assigned during composition, so reading it before setContent
      // composes throws.
      navController = rememberNavController()
      // Nothing composes until an image exists. currentImage is snapshot state, so this block
      // reruns once it is set.
      val image = viewModel.currentImage ?: return@setContent
      // Read here, so that a change makes a new graph builder and the pages get the new values.
      val adjustments = viewModel.adjustments
      val drawMode = viewModel.drawMode
      val drawType = viewModel.drawType
      val pathProperties = viewModel.pathProperties
      // A null back-stack entry, which occurs before the graph is set, counts as not Markup.
      val markup = navController.currentBackStackEntryAsState().value?.destination?.hasRoute<EditorDestination.Markup>() == true
      Column(Modifier.fillMaxSize()) {
        if (markup) MarkupPainter(Modifier.weight(1f).fillMaxWidth(), image, pathProperties, viewModel::addPath)
        else Image(image.asImageBitmap(), contentDescription = null, modifier = Modifier.weight(1f).fillMaxWidth())
        TextButton(onClick = { viewModel.saveImage() }) { Text(stringResource(R.string.save)) }
        // The uri!! passed below holds because currentImage is only ever set after uri.
        NavHost(navController = navController, startDestination = EditorDestination.Editor) {
          EditorNavGraph(
            isSupportingPanel = false,
            navController = navController,
            adjustments = adjustments,
            onAdjustmentSelected = viewModel::selectAdjustment,
            onAdjustSelected = viewModel::selectAdjustment,
            onAdjustmentChange = viewModel::onEvent,
            bitmap = image,
            onFilterChange = viewModel::applyFilter,
            startCropping = viewModel::startCropping,
            drawMode = drawMode,
            setDrawMode = { viewModel.drawMode = it },
            drawType = drawType,
            setDrawType = { viewModel.drawType = it },
            currentPathProperty = pathProperties,
            setCurrentPathProperty = { viewModel.pathProperties = it },
            uri = viewModel.uri!!,
          )
        }
      }
    }
  }
}
