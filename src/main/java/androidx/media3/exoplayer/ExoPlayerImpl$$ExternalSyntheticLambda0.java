/*
 * Acts on whichever interface method is called. As a listener event, invoke switches on
 * $r8$classId: 0 reports a timeline change read from a PlaybackInfo, and any other value reports a
 * media item transition, with f$1 passed as the int argument. As an accessibility command, perform
 * moves a SideSheetBehavior to state f$1 and rejects states 1 and 2.
 */
package androidx.media3.exoplayer;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class ExoPlayerImpl$$ExternalSyntheticLambda0 implements ListenerSet$Event, AccessibilityViewCommand {
    public final int $r8$classId;
    public final Object f$0;
    public final int f$1;

    /**
     * The argument order differs from the field order: value goes to f$1 and target to f$0.
     */
    public ExoPlayerImpl$$ExternalSyntheticLambda0(int value, int classId, Object target) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = value;
    }

    @Override

    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.f$0;
        sideSheetBehavior.getClass();
        int i = this.f$1;
        // States 1 and 2 throw with DRAGGING or SETTLING in the message; every other value
        // continues.
        if (i == 1 || i == 2) {
            throw new IllegalArgumentException("STATE_" + (i == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
        }
        Reference viewRef = sideSheetBehavior.viewRef;
        // With no view reference, or a cleared one, the state is set directly instead of through
        // the settle task.
        if (viewRef == null || viewRef.get() == null) {
            sideSheetBehavior.setStateInternal(i);
            return true;
        }
        View sheetView = (View) sideSheetBehavior.viewRef.get();
        ExoPlayerImplInternal$$ExternalSyntheticLambda1 settleTask = new ExoPlayerImplInternal$$ExternalSyntheticLambda1(i, 4, sideSheetBehavior);
        ViewParent parent = sheetView.getParent();
        // Wait for a pending layout pass before settling, if the view is attached
        if (parent != null && parent.isLayoutRequested()) {
            WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
            // The task is posted only when a layout is pending and the view is attached; in every
            // other case it runs at once below.
            if (sheetView.isAttachedToWindow()) {
                sheetView.post(settleTask);
                return true;
            }
        }
        settleTask.run();
        return true;
    }

    @Override

    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        Player$Listener listener = (Player$Listener) obj;
        switch (i) {
            case 0:
                listener.onTimelineChanged(((PlaybackInfo) this.f$0).timeline, this.f$1);
                return;
            default:
                listener.onMediaItemTransition(this.f$1, (MediaItem) this.f$0);
                return;
        }
    }
}
