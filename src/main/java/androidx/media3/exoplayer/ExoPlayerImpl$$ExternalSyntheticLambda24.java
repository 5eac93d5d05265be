/*
 * Wraps one boolean for a PlayerWrapper command or a listener event, with $r8$classId choosing the
 * target. accept maps 2 to play-when-ready, 3 to device mute and any other value to shuffle mode.
 * invoke maps 0 to a shuffle-mode change and any other value to a skip-silence change, so the same
 * selector value means different things in the two methods.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.session.PlayerWrapper;

public final class ExoPlayerImpl$$ExternalSyntheticLambda24 implements ListenerSet$Event, Consumer {
    public final boolean f$0;
    public final int $r8$classId;

    /**
     * The selector comes first and the boolean second, the reverse of the field order.
     */
    public ExoPlayerImpl$$ExternalSyntheticLambda24(int classId, boolean enabled) {
        this.$r8$classId = classId;
        this.f$0 = enabled;
    }

    @Override

    public final void accept(Object obj) {
        int i = this.$r8$classId;
        boolean enabled = this.f$0;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 2:
                playerWrapper.setPlayWhenReady(enabled);
                return;
            case 3:
                playerWrapper.setDeviceMuted(enabled);
                return;
            default:
                playerWrapper.setShuffleModeEnabled(enabled);
                return;
        }
    }

    @Override

    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        boolean enabled = this.f$0;
        switch (i) {
            case 0:
                ((Player$Listener) obj).onShuffleModeEnabledChanged(enabled);
                return;
            default:
                ((Player$Listener) obj).onSkipSilenceEnabledChanged(enabled);
                return;
        }
    }
}
