package it.eltavan.rigallery.feature_node.presentation.edit;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity;
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity_GeneratedInjector;
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity;
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity_GeneratedInjector;

/**
 * Shared listener for three activities. classId 0 needs an EditActivity, 1 a PickerActivity, any
 * other value a StandaloneActivity; otherwise the cast throws ClassCastException.
 */
public final class ActivityContextListener implements OnContextAvailableListener {

    public final ComponentActivity activity;
    public final int classId;

    public ActivityContextListener(ComponentActivity obj, int i) {
        classId = i;
        activity = obj;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Injects the activity once; the injector interfaces declare no members, so only the component is resolved
        switch (classId) {
            case 0:
                EditActivity this$0 = (EditActivity) activity;
                if (!this$0.injected) {
                    // The flag is set before the component lookup, so a failing cast still leaves
                    // the activity marked injected and later calls skip it.
                    this$0.injected = true;
                    ((EditActivity_GeneratedInjector) this$0.generatedComponent()).getClass();
                }
                break;
            case 1:
                PickerActivity this$02 = (PickerActivity) activity;
                if (!this$02.injected) {
                    this$02.injected = true;
                    ((PickerActivity_GeneratedInjector) this$02.generatedComponent()).getClass();
                }
                break;
            default:
                StandaloneActivity this$03 = (StandaloneActivity) activity;
                if (!this$03.injected) {
                    this$03.injected = true;
                    ((StandaloneActivity_GeneratedInjector) this$03.generatedComponent()).getClass();
                }
                break;
        }
    }
}
