/*
 * Single shared composable body that draws the sheet's DragHandle unless Compose allows skipping.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup;

import androidx.compose.runtime.Composer;

import it.eltavan.rigallery.core.presentation.components.DragHandleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectAlbumSheetLambda implements Function2 {

    public static final SelectAlbumSheetLambda INSTANCE = new SelectAlbumSheetLambda();

    public SelectAlbumSheetLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Flags 2 with a skipping composer jump to the group end; flags 3 give 3 & 3 = 3, so
        // DragHandle is drawn even while skipping.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            DragHandleKt.DragHandle(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
