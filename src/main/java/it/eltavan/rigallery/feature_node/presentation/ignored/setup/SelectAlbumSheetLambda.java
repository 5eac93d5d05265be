package it.eltavan.rigallery.feature_node.presentation.ignored.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.google.android.material.sidesheet.LeftSheetDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless content for the sheet's drag handle, shared through INSTANCE.
 */
public final class SelectAlbumSheetLambda implements Function2 {

    public static final SelectAlbumSheetLambda INSTANCE = new SelectAlbumSheetLambda();

    public SelectAlbumSheetLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws the handle unless the low bits say nothing changed and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            LeftSheetDelegate.DragHandle(composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
