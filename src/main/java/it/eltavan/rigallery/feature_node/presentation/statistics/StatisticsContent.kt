/*
 * Shows the statistics route: a top bar with the shared title and a back action, then a two-column
 * grid with a header row and one cell per media id from StatisticsViewModel.
 */
package it.eltavan.rigallery.feature_node.presentation.statistics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.eltavan.rigallery.feature_node.presentation.vault.StatisticsNavigationIcon
import it.eltavan.rigallery.injectedViewModel

/** The "statistics" route: the ids of the ten most viewed media (the events table). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatisticsContent(navigateUp: () -> Unit) {
    val viewModel = injectedViewModel<StatisticsViewModel>()
    // Collection pauses while the lifecycle is below STARTED; until the first list arrives the
    // grid shows only the header.
    val topMediaIds by viewModel.topMediaIds.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$StatisticsScreenKt`.statisticsTitle,
                navigationIcon = { StatisticsNavigationIcon(navigateUp) }
            )
        }
    ) { padding ->
        LazyVerticalGrid(columns = GridCells.Fixed(2), contentPadding = padding, modifier = Modifier.padding(16.dp)) {
            // maxLineSpan is 2 here, so the header takes a whole row and the ids start on the next
            // one: ten ids fill five rows.
            item(span = { GridItemSpan(maxLineSpan) }, content = `ComposableSingletons$StatisticsScreenKt`.topTenHeader)
            // Items have no key, so cells are matched by position when the list reorders.
            items(topMediaIds) { id -> Text(text = "#$id", modifier = Modifier.padding(8.dp)) }
        }
    }
}
