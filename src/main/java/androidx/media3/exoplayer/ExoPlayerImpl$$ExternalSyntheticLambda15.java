/*
 * Wraps two ints for either a PlayerWrapper command or a listener event. In accept, $r8$classId 1
 * calls setDeviceVolume with f$0 and f$1, and any other value moves the media item at index f$0 to
 * index f$1. invoke always reports f$0 and f$1 as a surface size.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.session.PlayerWrapper;

public final class ExoPlayerImpl$$ExternalSyntheticLambda15 implements ListenerSet$Event, Consumer {
    public final int f$0;
    public final int $r8$classId;
    public final int f$1;

    /**
     * The selector comes last in the argument list, unlike in the field order.
     */
    public ExoPlayerImpl$$ExternalSyntheticLambda15(int first, int second, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override

    public final void accept(Object obj) {
        int i = this.$r8$classId;
        int first = this.f$0;
        int second = this.f$1;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        switch (i) {
            case 1:
                playerWrapper.setDeviceVolume(first, second);
                return;
            default:
                playerWrapper.moveMediaItem(first, second);
                return;
        }
    }

    @Override

    public final void invoke(Object obj) {
        ((Player$Listener) obj).onSurfaceSizeChanged(this.f$0, this.f$1);
    }
}
