/*
 * Draws a Material 3 modal bottom sheet driven by an AppBottomSheetState, and puts the caller's
 * content in a scrolling, padded column under an optional centered title. The sheet is composed
 * only while the state reports it visible. A dismiss gesture launches a coroutine through
 * hideThenDismiss, so the hide call finishes before the caller's suspend callback runs. The
 * Material sheet itself is bound to the wrapper's inner sheetState property.
 */
package it.eltavan.rigallery.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    sheetState: AppBottomSheetState,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    onDismissRequest: suspend () -> Unit = {},
    dragHandle: (@Composable () -> Unit)? = null,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
) {
    // The scope is remembered, so a hide-then-dismiss coroutine keeps running across
    // recompositions; it is cancelled only when ModalSheet leaves composition.
    val scope = rememberCoroutineScope()
    // While isVisible is false, no ModalBottomSheet is composed at all.
    if (sheetState.isVisible) {
        // ModalBottomSheet's dismiss callback is a plain lambda, so the suspend sequence is
        // launched in the remembered scope. A null dragHandle is passed on as null, which makes
        // the Material sheet draw no handle instead of its default one.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { hideThenDismiss(sheetState, onDismissRequest) }
            },
            modifier = modifier,
            sheetState = sheetState.sheetState,
            shape = shape,
            containerColor = containerColor,
            tonalElevation = tonalElevation,
            dragHandle = dragHandle?.let { { it() } },
        ) {
            // verticalScroll comes before padding, so the 32 dp and 16 dp insets scroll with the
            // content, and navigationBarsPadding sits inside them so the last item clears the
            // navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With a null title the column starts directly with content; otherwise the title
                // is the first child, 16 dp above the content.
                title?.let {
                    val titleStyle = MaterialTheme.typography.titleLarge
                    Text(
                        text = buildAnnotatedString {
                            // Only color, size, font style and letter spacing are copied from
                            // titleLarge into the span; weight and family fall back to the Text's
                            // own style.
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = titleStyle.fontSize,
                                    fontStyle = titleStyle.fontStyle,
                                    letterSpacing = titleStyle.letterSpacing,
                                )
                            ) {
                                append(title)
                            }
                        },
                        modifier = Modifier
                            .padding(24.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                    )
                }
                // Content runs in the column's scope, so the caller's children get the same 16 dp
                // spacing and horizontal centering as the title.
                content()
            }
        }
    }
}
