/*
 * Runs the one-time injection step of one of three activities once that activity's context becomes
 * available. classId selects the activity type: 0 for EditActivity, 1 for PickerActivity and any
 * other value for StandaloneActivity. The activity passed in must be of that type, or the cast
 * throws ClassCastException. Each branch checks and sets the activity's injected flag before
 * asking for its generated component.
 */
package it.eltavan.rigallery.feature_node.presentation.edit;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity;
import it.eltavan.rigallery.feature_node.presentation.picker.PickerActivity_GeneratedInjector;
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity;
import it.eltavan.rigallery.feature_node.presentation.standalone.StandaloneActivity_GeneratedInjector;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final ComponentActivity activity;
    /**
     * Must match the runtime type of activity as the switch in onContextAvailable expects.
     */
    public final int classId;

    public ActivityContextListener(ComponentActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // Injects the activity once; the injector interfaces declare no members, so only the component is resolved
        switch (classId) {
            case 0:
                EditActivity editActivity = (EditActivity) activity;
                if (!editActivity.injected) {
                    // The flag is set before the component is fetched, so if this callback fires
                    // again for the same activity the branch is skipped.
                    editActivity.injected = true;
                    ((EditActivity_GeneratedInjector) editActivity.generatedComponent()).getClass();
                }
                break;
            case 1:
                PickerActivity pickerActivity = (PickerActivity) activity;
                if (!pickerActivity.injected) {
                    pickerActivity.injected = true;
                    ((PickerActivity_GeneratedInjector) pickerActivity.generatedComponent()).getClass();
                }
                break;
            default:
                // Reached by any classId other than 0 or 1, including negative values.
                StandaloneActivity standaloneActivity = (StandaloneActivity) activity;
                if (!standaloneActivity.injected) {
                    standaloneActivity.injected = true;
                    ((StandaloneActivity_GeneratedInjector) standaloneActivity.generatedComponent()).getClass();
                }
                break;
        }
    }
}
