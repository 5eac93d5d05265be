/*
 * Keeps the arguments of one of two editor composables so the Compose runtime can call it again as
 * a Function2 of a composer and an integer. classId picks EditorItem or EditApp, and the same
 * fields feed either call.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditorItemLambda implements Function2 {

    /**
     * An ImageVector when classId is 0, otherwise an AndroidImageBitmap; the cast in invoke throws
     * ClassCastException on a mismatch.
     */
    public final Object $image;

    public final String label;

    public final boolean localEnabled;

    public final Function0 localOnClick;

    public final boolean localSelected;
    /**
     * Zero selects EditorItem; every other value selects EditApp.
     */
    public final int classId;

    /**
     * The int changed is not stored; classId comes last.
     */
    public EditorItemLambda(Object image, String label, boolean enabled, boolean selected, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.$image = image;
        this.label = label;
        this.localEnabled = enabled;
        this.localSelected = selected;
        this.localOnClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // classId selects which composable this shared lambda class re-invokes
        switch (this.classId) {
            case 0:
                // Both branches pass updateChangedFlags(1), a constant, so neither call depends on
                // the integer the runtime hands to invoke.
                EditorPagesKt.EditorItem((ImageVector) this.$image, this.label, this.localEnabled, this.localSelected, this.localOnClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EditorPagesKt.EditApp((AndroidImageBitmap) this.$image, this.label, this.localEnabled, this.localSelected, this.localOnClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
