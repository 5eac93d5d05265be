/*
 * Captures the two arguments and the changed flags of a toolbar composable so the Compose runtime
 * can call it again as a Function2 of a composer and an integer. At call time, classId decides
 * whether TwoLinedDateToolbarTitle or VideoDurationHeader runs.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.eltavan.rigallery.feature_node.domain.model.Media;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarTitleLambda implements Function2 {

    /**
     * Zero selects TwoLinedDateToolbarTitle; every other value selects VideoDurationHeader.
     */
    public final int classId;

    public final int changed;

    /**
     * A String when classId is 0, otherwise a Modifier; a mismatch throws ClassCastException only
     * when invoke runs.
     */
    public final Object monthYear;

    /**
     * A String when classId is 0, otherwise a Media.
     */
    public final Serializable text;

    /**
     * Argument order differs from field order: changed (the changed-flags word) comes before classId.
     */
    public ToolbarTitleLambda(Object monthYear, Serializable text, int changed, int classId) {
        this.classId = classId;
        this.monthYear = monthYear;
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // classId selects which composable this shared lambda class re-invokes
        switch (this.classId) {
            case 0:
                // OR-ing in 1 before updateChangedFlags turns, for example, stored flags 4 into 5.
                ToolbarTitleKt.TwoLinedDateToolbarTitle((String) this.monthYear, (String) this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ToolbarTitleKt.VideoDurationHeader((Modifier) this.monthYear, (Media) this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
