/*
 * Builds the editor's tool panels: a root list of tools, pages for crop, markup, adjustments and
 * filters, and a list of outside editing apps. Every list goes through SupportiveLazyLayout, which
 * lays items out as a row under the image or as a column in a side panel. The pages hold no
 * editing state themselves. They read the values passed in and send each choice back through
 * callbacks, and the adjust pages also navigate.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.scale
import androidx.navigation.NavHostController
import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.util.RememberPreferenceDelegate
import it.eltavan.rigallery.feature_node.domain.model.editor.Adjustment
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawMode
import it.eltavan.rigallery.feature_node.domain.model.editor.DrawType
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorDestination
import it.eltavan.rigallery.feature_node.domain.model.editor.EditorItems
import it.eltavan.rigallery.feature_node.domain.model.editor.PathProperties

/** A row of items in the bottom panel, a column in the side panel. */
@Composable
internal fun SupportiveLazyLayout(
  modifier: Modifier = Modifier,
  isSupportingPanel: Boolean,
  padding: PaddingValues = PaddingValues(8.dp),
  content: LazyListScope.() -> Unit,
) {
  // Both branches use 8dp spacing along the main axis and the same padding, so switching panels
  // changes only the direction.
  if (isSupportingPanel) LazyColumn(modifier, contentPadding = padding, verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
  else LazyRow(modifier, contentPadding = padding, horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)
}

/**
 * An icon tile whose title underneath labels it, so the icon itself gets no content description.
 */
@Composable
internal fun EditorItem(imageVector: ImageVector, title: String, enabled: Boolean, selected: Boolean, onItemClick: () -> Unit) {
  EditorTile(title, enabled, selected, onItemClick) { Icon(imageVector, contentDescription = null) }
}

/**
 * The same tile with an app's image at 32dp in place of the icon.
 */
@Composable
internal fun EditApp(image: ImageBitmap, title: String, enabled: Boolean, selected: Boolean, onItemClick: () -> Unit) {
  EditorTile(title, enabled, selected, onItemClick) { Image(image, contentDescription = null, Modifier.size(32.dp)) }
}

/**
 * Shared tile body, drawn as a circle with a light grey fill when selected.
 */
@Composable
private fun EditorTile(title: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit) {
  // clip comes before background and clickable so the fill and the ripple are circular. Padding
  // after clickable keeps the margin inside the touch target.
  Column(
    Modifier.clip(CircleShape).background(if (selected) Color.LightGray else Color.Transparent)
      .clickable(enabled = enabled, onClick = onClick).padding(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    icon()
    Text(title)
  }
}

/** The editor's root page: one item per tool. */
@Composable
internal fun EditorSelector(isSupportingPanel: Boolean, onItemClick: (EditorItems) -> Unit) {
  SupportiveLazyLayout(isSupportingPanel = isSupportingPanel) {
    // Titles are the enum constants' names, not string resources. Every tool is enabled and none
    // is shown as selected.
    items(EditorItems.entries) { item -> EditorItem(item.icon, item.name, enabled = true, selected = false) { onItemClick(item) } }
  }
}

@Composable
internal fun CropperSection(isSupportingPanel: Boolean, onClick: () -> Unit) {
  SupportiveLazyLayout(isSupportingPanel = isSupportingPanel) {
    // A single crop tile; its action is whatever onClick does.
    item { EditorItem(Icons.Outlined.Crop, stringResource(R.string.crop), enabled = true, selected = false, onItemClick = onClick) }
  }
}

/** Draw mode and pen; a pen sets its stroke width and opacity in the path properties, a swatch its colour. */
@Composable
internal fun MarkupSelector(
  drawMode: DrawMode,
  setDrawMode: (DrawMode) -> Unit,
  drawType: DrawType,
  setDrawType: (DrawType) -> Unit,
  isSupportingPanel: Boolean,
  currentPathProperty: PathProperties,
  setCurrentPathProperty: (PathProperties) -> Unit,
) {
  Column(Modifier.padding(8.dp)) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // The arguments are selected, onClick and label; the chip for the current mode shows as
      // selected.
      DrawMode.entries.forEach { FilterChip(drawMode == it, { setDrawMode(it) }, { Text(it.name) }) }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      DrawType.entries.forEach {
        FilterChip(drawType == it, {
          setDrawType(it)
          // Picking a pen resets stroke width and opacity to that pen's own values but keeps the
          // chosen colour.
          setCurrentPathProperty(currentPathProperty.copy(strokeWidth = it.strokeWidth, alpha = it.alpha))
        }, { Text(it.name) })
      }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // A fixed palette: a swatch changes only the colour, and no swatch is drawn as chosen.
      listOf(Color.Red, Color.Yellow, Color.Blue, Color.White, Color.Black).forEach { color ->
        Box(Modifier.size(32.dp).clip(CircleShape).background(color).clickable { setCurrentPathProperty(currentPathProperty.copy(color = color)) })
      }
    }
  }
}

/** The Adjust page: picking an adjustment opens its detail page. */
@Composable
internal fun AdjustSelector(
  adjustments: List<Adjustment>,
  onAdjustSelected: (Adjustment) -> Unit,
  navController: NavHostController,
  isSupportingPanel: Boolean,
) {
  SupportiveLazyLayout(isSupportingPanel = isSupportingPanel) {
    items(adjustments) {
      EditorItem(Icons.Outlined.Tune, it.type.name, enabled = true, selected = it.selected) {
        // Selecting before navigating means AdjustDetail opens with a slider for this adjustment.
        onAdjustSelected(it)
        navController.navigate(EditorDestination.AdjustDetail)
      }
    }
  }
}

/** The adjustments to switch between, and a slider for the selected one. */
@Composable
internal fun AdjustDetail(
  adjustments: List<Adjustment>,
  onAdjustSelected: (Adjustment) -> Unit,
  onAdjustmentChange: (EditorEvent) -> Unit,
  isSupportingPanel: Boolean,
) {
  Column(Modifier.padding(8.dp)) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Tapping a chip only moves the selection; the page stays open.
      adjustments.forEach { FilterChip(it.selected, { onAdjustSelected(it) }, { Text(it.type.name) }) }
    }
    // With one adjustment selected, one slider shows; with none selected, only the chips show.
    adjustments.filter { it.selected }.forEach { adjustment ->
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Every drag step sends an Adjust event, and EditViewModel re-renders the whole image for
        // each one.
        Slider(
          value = adjustment.value,
          onValueChange = { onAdjustmentChange(EditorEvent.Adjust(adjustment.type, it)) },
          modifier = Modifier.weight(1f),
          valueRange = adjustment.type.range
        )
        Text(PercentLabelFormatter(adjustment.type.degrees)(adjustment.value), Modifier.padding(start = 8.dp))
      }
    }
  }
}

/** One-tap filters, each shown on a thumbnail of the picture. */
@Composable
internal fun FiltersSelector(
  modifier: Modifier = Modifier,
  bitmap: Bitmap,
  isSupportingPanel: Boolean,
  filters: List<Adjustment>,
  onClick: (Adjustment) -> Unit,
) {
  // Scales to 64 pixels wide and keeps the aspect ratio by integer division, so 4000x3000 gives
  // 64x48. remember is keyed on the bitmap, so it rescales only when a new one arrives.
  val thumbnail = remember(bitmap) { bitmap.scale(64, 64 * bitmap.height / bitmap.width).asImageBitmap() }
  SupportiveLazyLayout(modifier, isSupportingPanel) {
    items(filters) { filter ->
      Column(Modifier.clickable { onClick(filter) }.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each preview applies the filter's matrix at its preset value to the thumbnail through a
        // Compose colour filter, leaving the real image untouched.
        Image(thumbnail, null, colorFilter = ColorFilter.colorMatrix(ColorMatrix(filter.type.matrix(filter.type.filter))))
        Text(filter.type.name)
      }
    }
  }
}

/** The apps (other than this one) that answer ACTION_EDIT for the picture. */
@Composable
internal fun AnimatedVisibilityScope.ExternalEditor(uri: Uri, isSupportingPanel: Boolean) {
  val context = LocalContext.current
  // Queried once per Uri and kept across recompositions.
  val editApps = remember(uri) {
    // Flags 0 adds no extra match filtering; this app's own activities are then removed from the
    // results.
    context.packageManager.queryIntentActivities(Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/*"), 0)
      .filter { it.activityInfo.packageName != context.packageName }
  }
  ExternalEditorContent(isSupportingPanel, PaddingValues(8.dp), editApps, context, remember { RememberPreferenceDelegate() }, uri)
}
