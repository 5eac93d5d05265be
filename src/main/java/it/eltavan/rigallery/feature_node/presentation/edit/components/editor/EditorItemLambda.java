package it.eltavan.rigallery.feature_node.presentation.edit.components.editor;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;

/**
 * Restart lambda shared by two composables. With classId 0, $image must be an ImageVector for
 * EditorItem. Any other value needs an AndroidImageBitmap for EditApp.
 */
public final class EditorItemLambda implements Function2 {

    public final Object $image;

    public final String label;

    public final boolean localEnabled;

    public final Function0 localOnClick;

    public final boolean localSelected;
    public final int classId;

    /**
     * The int i is not stored; classId comes from i2.
     */
    public EditorItemLambda(Object obj, String str, boolean z, boolean z2, Function0 function0, int i, int i2) {
        classId = i2;
        this.$image = obj;
        this.label = str;
        this.localEnabled = z;
        this.localSelected = z2;
        this.localOnClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int classId = this.classId;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // classId selects which composable this shared lambda class re-invokes
        switch (classId) {
            case 0:
                // Only the force bit is passed, so the restarted call recomposes whatever the
                // argument changes.
                DurationKt.EditorItem((ImageVector) this.$image, this.label, this.localEnabled, this.localSelected, this.localOnClick, composer2, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ExceptionsKt.EditApp((AndroidImageBitmap) this.$image, this.label, this.localEnabled, this.localSelected, this.localOnClick, composer2, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
