/*
 * Builds the date-format settings screen from composable values defined beside it. A Scaffold
 * holds the top bar, then the info image, then a three-column grid. The grid previews today's date
 * as a full-width header above one row of three blank square tiles.
 */
package it.eltavan.rigallery.feature_node.presentation.dateformat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.feature_node.presentation.vault.DateFormatTopBar
import java.text.DateFormat
import java.util.Date

/** The "date_format" route: an info image over a preview of a date header above grid tiles. */
@Composable
fun DateFormatContent(navigateUp: () -> Unit) {
    // The Scaffold's padding is applied first so the content clears the top bar; a 16dp margin
    // follows.
    Scaffold(topBar = { DateFormatTopBar(navigateUp) }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            dateFormatInfoImage()
            LazyVerticalGrid(columns = GridCells.Fixed(3), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                // maxLineSpan makes the header take all three columns, so the tiles start on the
                // next row.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // FULL is the longest style the default locale offers and includes the weekday
                    // name. The date is taken again at each composition.
                    Text(text = DateFormat.getDateInstance(DateFormat.FULL).format(Date()), modifier = Modifier.padding(vertical = 8.dp))
                }
                item(content = firstPreviewTile)
                item(content = secondPreviewTile)
                item(content = thirdPreviewTile)
            }
        }
    }
}
