/*
 * Wraps one float that goes either to a PlayerWrapper or to a player listener. accept uses
 * $r8$classId to choose: 1 sets the playback speed, and any other value sets the volume. invoke
 * ignores $r8$classId and always reports the float as a volume change.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.session.PlayerWrapper;

public final class ExoPlayerImpl$$ExternalSyntheticLambda14 implements ListenerSet$Event, Consumer {
    public final int $r8$classId;
    public final float f$0;

    public ExoPlayerImpl$$ExternalSyntheticLambda14(int classId, float f) {
        this.$r8$classId = classId;
        this.f$0 = f;
    }

    @Override

    public final void accept(Object obj) {
        int i = this.$r8$classId;
        float f = this.f$0;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 1:
                playerWrapper.setPlaybackSpeed(f);
                return;
            default:
                playerWrapper.setVolume(f);
                return;
        }
    }

    @Override

    public final void invoke(Object obj) {
        ((Player$Listener) obj).onVolumeChanged(this.f$0);
    }
}
