/*
 * Holds every argument of one SelectableItem call so the Compose runtime can re-run it as a
 * Function2 taking a composer and a changed-flags integer. The arguments are forwarded unchanged
 * to RangesKt.SelectableItem.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.adjustment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class SelectableItemLambda implements Function2 {

    /**
     * Comes from the constructor's last int and is passed as SelectableItem's final argument.
     */
    public final int changedFlags;

    /**
     * A boolean passed sixth to SelectableItem, separate from the integer flags.
     */
    public final boolean changed;

    public final boolean enabled;
    public final ImageVector $icon;

    public final String label;
    public final Modifier$Companion $modifier;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final boolean selected;

    public SelectableItemLambda(Modifier$Companion modifier, ImageVector imageVector, String str, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, int i, int i2) {
        this.$modifier = modifier;
        this.$icon = imageVector;
        this.label = str;
        this.enabled = z;
        this.selected = z2;
        this.changed = z3;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // The runtime's integer is only unboxed, which throws if it is not an Integer; the flags
        // sent are always updateChangedFlags(1).
        RangesKt.SelectableItem(this.$modifier, this.$icon, this.label, this.enabled, this.selected, this.changed, this.onClick, this.onLongClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
