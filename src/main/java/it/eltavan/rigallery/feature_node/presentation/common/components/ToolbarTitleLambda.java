package it.eltavan.rigallery.feature_node.presentation.common.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.eltavan.rigallery.feature_node.domain.model.Media;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a composable with the arguments captured from its original call.
 */
public final class ToolbarTitleLambda implements Function2 {

    public final int classId;

    public final int changed;

    /**
     * Holds a String date title when classId is 0, otherwise a Modifier; text is likewise a String
     * or a Media.
     */
    public final Object monthYear;

    public final Serializable text;

    /**
     * Argument order differs from field order: i is the changed-flags word, i2 the classId.
     */
    public ToolbarTitleLambda(Object obj, Serializable serializable, int i, int i2) {
        classId = i2;
        this.monthYear = obj;
        this.text = serializable;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int classId = this.classId;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // classId selects which composable this shared lambda class re-invokes
        switch (classId) {
            case 0:
                // OR-ing 1 sets the force bit, so the restarted call recomposes instead of
                // skipping.
                ToolbarTitleKt.TwoLinedDateToolbarTitle((String) this.monthYear, (String) this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolbarTitleKt.VideoDurationHeader((Modifier) this.monthYear, (Media) this.text, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
