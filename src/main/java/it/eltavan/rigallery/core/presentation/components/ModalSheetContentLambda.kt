/*
 * Small composables for gallery grids and bottom sheets: a selection checkbox and a favorite heart
 * shown inside animated-visibility scopes, option lists, segmented single-choice rows, an
 * all-categories grid entry, and styled and support sheet bodies. State arrives through Compose
 * holders (State, MutableState, MutableIntState) owned by the callers. The segmented rows write
 * the user's choice straight back into those holders. The other functions only read state or hand
 * clicks to callbacks. Sheet bodies pass their rows to OptionLayout, one call per list.
 */
package it.eltavan.rigallery.core.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.ImageSearch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.R
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredType
import it.eltavan.rigallery.ui.theme.Shapes
import kotlin.reflect.KClass

@Composable
fun AnimatedVisibilityScope.SelectionCheckBox(
    checked: MutableState<Boolean>,
    onCheck: () -> Unit,
) {
    // Reading checked.value here makes the box recompose when the caller's state changes; a tap
    // only calls onCheck and leaves the state update to the caller.
    CheckBox(Modifier.size(20.dp), checked.value, onCheck)
}

@Composable
fun AnimatedVisibilityScope.FavoriteIndicator(
    size: State<Dp>,
    scale: State<Float>,
) {
    // The outer padding follows the animated size and the scale follows the animated factor, so
    // the heart moves and shrinks with them; for example, a size of 40 dp gives 20 dp of padding
    // before the fixed 8 dp inset around the 16 dp icon.
    Image(
        imageVector = Icons.Filled.Favorite,
        contentDescription = null,
        modifier = Modifier
            .padding(size.value / 2)
            .scale(scale.value)
            .padding(8.dp)
            .size(16.dp),
        colorFilter = ColorFilter.tint(Color.Red),
    )
}

@Composable
fun ColumnScope.OptionSheetContent(
    headerContent: (@Composable ColumnScope.() -> Unit)?,
    optionList: Array<out List<OptionItem>>,
) {
    // The header is invoked with this ColumnScope as its receiver, so it lays out in the caller's
    // column; then each list in optionList becomes its own OptionLayout, in array order.
    headerContent?.invoke(this)
    optionList.forEach { list ->
        OptionLayout(Modifier.fillMaxWidth(), list)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceSegmentedButtonRowScope.SegmentedButtons(
    options: Map<String, Int>,
    selected: MutableIntState,
) {
    // options[key] looks up the same map the entry came from, so it equals value, and two labels
    // mapped to the same int both show as selected. itemShape(index, size) gives each button the
    // shape for its position in the row.
    options.entries.forEachIndexed { index, (key, value) ->
        SegmentedButton(
            selected = selected.intValue == options[key],
            onClick = { selected.intValue = value },
            shape = SegmentedButtonDefaults.itemShape(index, options.size),
            label = { Text(text = key) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceSegmentedButtonRowScope.IgnoredTypeButtons(
    types: Map<String, KClass<out IgnoredType>>,
    type: MutableState<IgnoredType>,
    newType: (KClass<out IgnoredType>) -> IgnoredType,
) {
    // A button counts as selected when the current type is an instance of its class, so subclasses
    // match too. A click stores a new instance from newType, which must handle every class in the
    // map.
    types.entries.forEachIndexed { index, (key, kClass) ->
        SegmentedButton(
            selected = kClass.isInstance(type.value),
            onClick = { type.value = newType(kClass) },
            shape = SegmentedButtonDefaults.itemShape(index, types.size),
            label = { Text(text = key) }
        )
    }
}

@Composable
fun LazyGridItemScope.AllCategoriesItem(
    categories: MutableState<List<*>>,
    onCategoryClick: (String?) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The counter shows how many entries categories holds, and a click passes null to
        // onCategoryClick, which is the value this entry uses to mean all categories.
        LibrarySmallItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCategoryClick(null) },
            title = "All Categories",
            icon = Icons.Filled.ImageSearch,
            contentColor = MaterialTheme.colorScheme.primary,
            useIndicator = true,
            indicatorCounter = categories.value.size,
        )
    }
}

@Composable
fun ColumnScope.StyledSheetContent(
    content: @Composable () -> Unit,
) {
    // background comes before padding, so the extraLarge-shaped surface also covers the 16 dp
    // inset around the children.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceContainerLow, Shapes.extraLarge)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This replaces any inherited LocalTextStyle with the default style tinted onSurface
        // rather than merging with it, so Text children without their own color read against the
        // container.
        CompositionLocalProvider(
            LocalTextStyle provides TextStyle.Default.copy(color = MaterialTheme.colorScheme.onSurface)
        ) {
            content()
        }
    }
}

@Composable
fun ColumnScope.SupportSheetContent(
    isOpen: MutableState<Boolean>,
    options: List<OptionItem>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val titleStyle = MaterialTheme.typography.titleLarge
        // Color and the titleLarge style are also set on the Text. Span attributes win for the
        // text they cover, and the Text style supplies the rest, such as weight.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = titleStyle.fontSize,
                        fontStyle = titleStyle.fontStyle,
                        letterSpacing = titleStyle.letterSpacing,
                    )
                ) {
                    append(stringResource(R.string.support_the_project))
                }
            },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )

        // The option list is only re-read when the open state changes
        val optionList = remember(isOpen.value) { options }
        // OptionLayout gets the remembered list, so a new options list that arrives while
        // isOpen.value stays the same is not shown until that value changes.
        OptionLayout(Modifier.fillMaxWidth(), optionList)
    }
}
