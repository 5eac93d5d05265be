/*
 * Builds a search query from tag chips. Every chip in the grid gets addSearchTag, which records
 * the state the chip sends and appends its tag to a space-separated query; the row above shows
 * both. The two values live only in this composition.
 */
package it.eltavan.rigallery.feature_node.presentation.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.eltavan.rigallery.core.enums.DayTagsType
import it.eltavan.rigallery.core.enums.MetadataTagsType
import it.eltavan.rigallery.core.enums.MonthTagsType
import it.eltavan.rigallery.feature_node.presentation.search.components.MetadataTagItem
import it.eltavan.rigallery.feature_node.presentation.search.components.SearchState
import it.eltavan.rigallery.feature_node.presentation.search.components.TimedDayTagItem
import it.eltavan.rigallery.feature_node.presentation.search.components.TimedMonthTagItem

/**
 * The search tags grid: the metadata, day and month tag chips. A chip's addSearchTag adds its tag
 * to the query shown above the grid, with the search state it sends.
 */
@Composable
fun SearchTagsScreen() {
    // Null until a chip is tapped, so the label above is empty at first; each later tap overwrites
    // the previous state.
    var searchState by remember { mutableStateOf<SearchState?>(null) }
    var query by remember { mutableStateOf("") }
    // Appends without checking for repeats: tapping a, b, then a gives "a b a"; the first tag goes
    // in without a leading space.
    val addSearchTag: (SearchState, String) -> Unit = { state, tag ->
        searchState = state
        query = if (query.isEmpty()) tag else "$query $tag"
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(searchState?.name.orEmpty())
            Text(query)
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(150.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The three tag kinds share one grid in this order, metadata then day then month, with
            // every entry of each enum shown.
            items(MetadataTagsType.entries) { MetadataTagItem(it, addSearchTag) }
            items(DayTagsType.entries) { TimedDayTagItem(it, addSearchTag) }
            items(MonthTagsType.entries) { TimedMonthTagItem(it, addSearchTag) }
        }
    }
}
