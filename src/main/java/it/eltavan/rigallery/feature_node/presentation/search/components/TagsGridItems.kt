/*
 * Four composables draw the search screen's tag chips as lazy grid items, so they must be called
 * inside a LazyGridItemScope. Each one builds a label string, draws a FilterChip with a 2dp
 * colored border and a matching icon tint, and on click hands SearchState.TAGS and that same label
 * to the caller's addSearchTag callback. The three enum-specific versions look up labels and
 * colors through exhaustive when blocks, while TagItem asks the TagsType itself. Each chip keeps
 * its own remembered selected flag, which its click handler sets to true and nothing here sets
 * back to false.
 */
package it.eltavan.rigallery.feature_node.presentation.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tag
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import it.eltavan.rigallery.R
import it.eltavan.rigallery.core.enums.DayTagsType
import it.eltavan.rigallery.core.enums.MetadataTagsType
import it.eltavan.rigallery.core.enums.MonthTagsType
import it.eltavan.rigallery.core.enums.TagsType

/**
 * Chip for a location metadata tag; the caller decides what adding the tag does through
 * addSearchTag.
 */
@Composable
fun LazyGridItemScope.MetadataTagItem(
    tagType: MetadataTagsType,
    addSearchTag: (SearchState, String) -> Unit
) {
    // The label is "#" followed by the localized resource text, so with an English resource like
    // "withlocation" the chip shows and sends "#withlocation". The when has no else branch, so
    // adding a MetadataTagsType constant fails compilation until every when in this function
    // covers it.
    val tag = "#" + when(tagType) {
        MetadataTagsType.WITH_LOCATION -> stringResource(R.string.tag_withlocation)
        MetadataTagsType.WITHOUT_LOCATION -> stringResource(R.string.tag_withoutlocation)
    }
    // Selection lives only in this composition's remember slot, so it survives recomposition but
    // not the item leaving composition; the flag only drives the chip's look and is not read back
    // from the search state.
    val selected = remember { mutableStateOf(false) }

    // The border uses the small shape and is drawn before a transparent large-shape background;
    // animateItem comes last so the grid can animate the chip's placement. The colors copy keeps
    // the default chip colors but gives selected chips a surface tint at 50dp elevation and
    // onBackground label and icon colors.
    FilterChip(
        modifier = Modifier.border(
            width = 2.dp,
            color = when(tagType) {
                // This border color must be kept in step with the icon tint below, which repeats
                // the same mapping.
                MetadataTagsType.WITH_LOCATION -> Color.DarkGray
                MetadataTagsType.WITHOUT_LOCATION -> Color.LightGray
            },
            shape = MaterialTheme.shapes.small
        ).background(
            shape = MaterialTheme.shapes.large,
            color = Color.Transparent
        ).animateItem(),
        selected = selected.value,
        onClick = {
            addSearchTag(SearchState.TAGS, tag)
            selected.value = true
        },
        label = {
            Text(tag)
        },
        leadingIcon = {
            Icon(
                imageVector = tagType.icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = when(tagType) {
                    // Same mapping as the border color above; the icon itself comes from
                    // tagType.icon rather than a fixed vector.
                    MetadataTagsType.WITH_LOCATION -> Color.DarkGray
                    MetadataTagsType.WITHOUT_LOCATION -> Color.LightGray
                }
            )
        },
        colors = FilterChipDefaults.filterChipColors()
            .copy(
            selectedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(50.dp),
            disabledSelectedContainerColor = Color.Transparent,
            selectedLabelColor = MaterialTheme.colorScheme.onBackground,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onBackground,
        )
    )
}

/**
 * Chip for a relative-day or weekday tag; apart from the label and color tables it behaves like
 * MetadataTagItem.
 */
@Composable
fun LazyGridItemScope.TimedDayTagItem(
    tagType: DayTagsType,
    addSearchTag: (SearchState, String) -> Unit
) {
    // For example, FRIDAY gives "#" plus the tag_friday resource, and that exact string is what
    // addSearchTag receives.
    val tag = "#" + when(tagType) {
        DayTagsType.TODAY -> stringResource(R.string.tag_today)
        DayTagsType.YESTERDAY -> stringResource(R.string.tag_yesterday)
        DayTagsType.MONDAY -> stringResource(R.string.tag_monday)
        DayTagsType.TUESDAY -> stringResource(R.string.tag_tuesday)
        DayTagsType.WEDNESDAY -> stringResource(R.string.tag_wednesday)
        DayTagsType.THURSDAY -> stringResource(R.string.tag_thursday)
        DayTagsType.FRIDAY -> stringResource(R.string.tag_friday)
        DayTagsType.SATURDAY -> stringResource(R.string.tag_saturday)
        DayTagsType.SUNDAY -> stringResource(R.string.tag_sunday)
    }
    // Same per-item selection flag as above, set to true on click and kept only while the item
    // stays composed.
    val selected = remember { mutableStateOf(false) }
    FilterChip(
        modifier = Modifier.border(
            width = 2.dp,
            color = when(tagType) {
                // Each day constant gets its own border color here, and the tint table below
                // repeats it entry for entry.
                DayTagsType.TODAY -> Color.Blue
                DayTagsType.YESTERDAY -> Color.Black
                DayTagsType.MONDAY -> Color.Magenta
                DayTagsType.TUESDAY -> Color.Gray
                DayTagsType.WEDNESDAY -> Color.Green
                DayTagsType.THURSDAY -> Color.DarkGray
                DayTagsType.FRIDAY -> Color.Yellow
                DayTagsType.SATURDAY -> Color.Cyan
                DayTagsType.SUNDAY -> Color.Red
            },
            shape = MaterialTheme.shapes.small
        ).background(
            shape = MaterialTheme.shapes.large,
            color = Color.Transparent
        ).animateItem(),
        selected = selected.value,
        onClick = {
            addSearchTag(SearchState.TAGS, tag)
            selected.value = true
        },
        label = {
            Text(tag)
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Tag,
                contentDescription = when(tagType) {
                    // The accessibility description uses fixed English words, while the visible
                    // label comes from string resources.
                    DayTagsType.TODAY -> "Today"
                    DayTagsType.YESTERDAY -> "Yesterday"
                    DayTagsType.MONDAY -> "Monday"
                    DayTagsType.TUESDAY -> "Tuesday"
                    DayTagsType.WEDNESDAY -> "Wednesday"
                    DayTagsType.THURSDAY -> "Thursday"
                    DayTagsType.FRIDAY -> "Friday"
                    DayTagsType.SATURDAY -> "Saturday"
                    DayTagsType.SUNDAY -> "Sunday"
                },
                modifier = Modifier.size(18.dp),
                tint = when(tagType) {
                    // Must match the border table above so the border and icon share one color per
                    // day.
                    DayTagsType.TODAY -> Color.Blue
                    DayTagsType.YESTERDAY -> Color.Black
                    DayTagsType.MONDAY -> Color.Magenta
                    DayTagsType.TUESDAY -> Color.Gray
                    DayTagsType.WEDNESDAY -> Color.Green
                    DayTagsType.THURSDAY -> Color.DarkGray
                    DayTagsType.FRIDAY -> Color.Yellow
                    DayTagsType.SATURDAY -> Color.Cyan
                    DayTagsType.SUNDAY -> Color.Red
                }
            )
        },
        colors = FilterChipDefaults.filterChipColors()
            .copy(
            selectedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(50.dp),
            disabledSelectedContainerColor = Color.Transparent,
            selectedLabelColor = MaterialTheme.colorScheme.onBackground,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onBackground,
        )
    )
}

/**
 * Chip for a month tag; it follows the same label, color and click pattern as the day chip.
 */
@Composable
fun LazyGridItemScope.TimedMonthTagItem(
    tagType: MonthTagsType,
    addSearchTag: (SearchState, String) -> Unit
) {
    // For example, MARCH yields "#" plus the tag_march resource text, which is both displayed and
    // passed to addSearchTag.
    val tag = "#"+when(tagType) {
        MonthTagsType.JANUARY -> stringResource(R.string.tag_january)
        MonthTagsType.FEBRUARY -> stringResource(R.string.tag_february)
        MonthTagsType.MARCH -> stringResource(R.string.tag_march)
        MonthTagsType.APRIL -> stringResource(R.string.tag_april)
        MonthTagsType.MAY -> stringResource(R.string.tag_may)
        MonthTagsType.JUNE -> stringResource(R.string.tag_june)
        MonthTagsType.JULY -> stringResource(R.string.tag_july)
        MonthTagsType.AUGUST -> stringResource(R.string.tag_august)
        MonthTagsType.SEPTEMBER -> stringResource(R.string.tag_september)
        MonthTagsType.OCTOBER -> stringResource(R.string.tag_october)
        MonthTagsType.NOVEMBER -> stringResource(R.string.tag_november)
        MonthTagsType.DECEMBER -> stringResource(R.string.tag_december)
    }
    // Per-item selection flag, set to true by the click handler and otherwise untouched here.
    val selected = remember { mutableStateOf(false) }
    FilterChip(
        modifier = Modifier.border(
            width = 2.dp,
            color = when(tagType) {
                // Colors repeat across months: JANUARY and NOVEMBER are both Black, and SEPTEMBER
                // and DECEMBER are both LightGray, so the border color alone does not identify a
                // month.
                MonthTagsType.JANUARY -> Color.Black
                MonthTagsType.FEBRUARY -> Color.Blue
                MonthTagsType.MARCH -> Color.Green
                MonthTagsType.APRIL -> Color.Gray
                MonthTagsType.MAY -> Color.Yellow
                MonthTagsType.JUNE -> Color.Red
                MonthTagsType.JULY -> Color.Cyan
                MonthTagsType.AUGUST -> Color.Magenta
                MonthTagsType.SEPTEMBER -> Color.LightGray
                MonthTagsType.OCTOBER -> Color.DarkGray
                MonthTagsType.NOVEMBER -> Color.Black
                MonthTagsType.DECEMBER -> Color.LightGray
            },
            shape = MaterialTheme.shapes.small
        ).background(
            shape = MaterialTheme.shapes.large,
            color = Color.Transparent
        ).animateItem(),
        selected = selected.value,
        onClick = {
            addSearchTag(
                SearchState.TAGS,
                tag
            )
            selected.value = true
        },
        label = {
            Text(tag)
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Tag,
                contentDescription = when(tagType) {
                    // Fixed English descriptions for screen readers, separate from the localized
                    // label.
                    MonthTagsType.JANUARY -> "January"
                    MonthTagsType.FEBRUARY -> "February"
                    MonthTagsType.MARCH -> "March"
                    MonthTagsType.APRIL -> "April"
                    MonthTagsType.MAY -> "May"
                    MonthTagsType.JUNE -> "June"
                    MonthTagsType.JULY -> "July"
                    MonthTagsType.AUGUST -> "August"
                    MonthTagsType.SEPTEMBER -> "September"
                    MonthTagsType.OCTOBER -> "October"
                    MonthTagsType.NOVEMBER -> "November"
                    MonthTagsType.DECEMBER -> "December"
                },
                modifier = Modifier.size(18.dp),
                tint = when(tagType) {
                    // Mirrors the border table entry for entry, including the repeated Black and
                    // LightGray pairs.
                    MonthTagsType.JANUARY -> Color.Black
                    MonthTagsType.FEBRUARY -> Color.Blue
                    MonthTagsType.MARCH -> Color.Green
                    MonthTagsType.APRIL -> Color.Gray
                    MonthTagsType.MAY -> Color.Yellow
                    MonthTagsType.JUNE -> Color.Red
                    MonthTagsType.JULY -> Color.Cyan
                    MonthTagsType.AUGUST -> Color.Magenta
                    MonthTagsType.SEPTEMBER -> Color.LightGray
                    MonthTagsType.OCTOBER -> Color.DarkGray
                    MonthTagsType.NOVEMBER -> Color.Black
                    MonthTagsType.DECEMBER -> Color.LightGray
                }
            )
        },
        colors = FilterChipDefaults.filterChipColors()
            .copy(
            selectedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(50.dp),
            disabledSelectedContainerColor = Color.Transparent,
            selectedLabelColor = MaterialTheme.colorScheme.onBackground,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onBackground,
        )
    )
}

/**
 * General tag chip that takes its label, color and icon from the TagsType's own getTag, getColor
 * and getIcon instead of a local when table.
 */
@Composable
fun LazyGridItemScope.TagItem(
    tagType: TagsType,
    addSearchTag: (SearchState, String) -> Unit
) {
    // No "#" is added here, so whatever getTag returns is shown and sent to addSearchTag
    // unchanged.
    val tag = tagType.getTag()
    // Like the other chips, this flag starts false, becomes true on the first click, and resets
    // only if the item leaves composition.
    val selected = remember { mutableStateOf(false) }
    // getColor is called twice, once for the border and once for the icon tint, so both always
    // show the same color.
    FilterChip(
        modifier = Modifier.border(
            width = 2.dp,
            color = tagType.getColor(),
            shape = MaterialTheme.shapes.small
        ).background(
            shape = MaterialTheme.shapes.large,
            color = Color.Transparent
        ).animateItem(),
        selected = selected.value,
        onClick = {
            addSearchTag(SearchState.TAGS, tag)
            selected.value = true
        },
        label = {
            Text(tag)
        },
        leadingIcon = {
            Icon(
                imageVector = tagType.getIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = tagType.getColor()
            )
        },
        colors = FilterChipDefaults.filterChipColors()
            .copy(
            selectedContainerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(50.dp),
            disabledSelectedContainerColor = Color.Transparent,
            selectedLabelColor = MaterialTheme.colorScheme.onBackground,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onBackground,
        )
    )
}
