/*
 * Holds composable lambdas that StatisticsContent uses: the top bar's two-line title, a back arrow
 * icon and the full-width header of the top-ten grid. Because they are vals on an object, the same
 * lambda instances are reused on every composition and are not rebuilt.
 */
package it.eltavan.rigallery.feature_node.presentation.statistics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.feature_node.presentation.common.components.TwoLinedDateToolbarTitle

// Shared composable lambdas used by the statistics screen.
object `ComposableSingletons$StatisticsScreenKt` {

    @JvmField
    val statisticsTitle: @Composable () -> Unit = {
        TwoLinedDateToolbarTitle(
            "Statistics",
            "----"
        )
    }

    /**
     * The description comes from a string resource, so screen readers announce it in the current
     * locale.
     */
    @JvmField
    val statisticsBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_cd)
        )
    }

    /**
     * The LazyGridItemScope receiver means this can only run as a lazy grid item's content.
     */
    @JvmField
    val topTenHeader: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = "Your top 10",
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
