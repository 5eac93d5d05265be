/*
 * Wraps one int for three kinds of receiver, with $r8$classId picking the action. accept drives a
 * PlayerWrapper: 3 lowers the device volume, 4 raises it, 5 sets the repeat mode, and any other
 * value sets the device volume. invoke reports to listeners: 0 a repeat mode change, 1 an audio
 * session id change, and any other value updates a MediaMetricsListener's discontinuity fields.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.Player$PositionInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.session.PlayerWrapper;

public final class ExoPlayerImpl$$ExternalSyntheticLambda17 implements ListenerSet$Event, Consumer {
    public final int $r8$classId;
    public final int f$0;

    public ExoPlayerImpl$$ExternalSyntheticLambda17(int value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = value;
    }

    /**
     * Fixes $r8$classId at 2, so invoke takes its default branch and treats the receiver as a
     * MediaMetricsListener; only the int is kept.
     */
    public ExoPlayerImpl$$ExternalSyntheticLambda17(AnalyticsListener$EventTime eventTime, int value, Player$PositionInfo positionInfo, Player$PositionInfo newPositionInfo) {
        this.$r8$classId = 2;
        this.f$0 = value;
    }

    @Override

    public final void accept(Object obj) {
        int i = this.$r8$classId;
        int value = this.f$0;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 3:
                playerWrapper.decreaseDeviceVolume(value);
                return;
            case 4:
                playerWrapper.increaseDeviceVolume(value);
                return;
            case 5:
                playerWrapper.setRepeatMode(value);
                return;
            default:
                playerWrapper.setDeviceVolume(value);
                return;
        }
    }

    @Override

    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        int value = this.f$0;
        switch (i) {
            case 0:
                ((Player$Listener) obj).onRepeatModeChanged(value);
                return;
            case 1:
                ((Player$Listener) obj).onAudioSessionIdChanged(value);
                return;
            default:
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) obj;
                // Only value 1 sets isSeeking, and this branch never resets it to false;
                // discontinuityReason is overwritten for every value.
                if (value == 1) {
                    mediaMetricsListener.isSeeking = true;
                }
                mediaMetricsListener.discontinuityReason = value;
                return;
        }
    }
}
