/*
 * Reads current state from one ExoPlayerImpl when fired, so listeners see the values held at
 * dispatch time rather than at creation. As a per-listener event, $r8$classId 3 reports
 * availableCommands and any other value reports playlistMetadata. As an iteration-finished event,
 * it gives the listener the collected flags, wrapped in Player$Events, together with
 * wrappingPlayer.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player$Events;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.common.util.ListenerSet$IterationFinishedEvent;

public final class ExoPlayerImpl$$ExternalSyntheticLambda19 implements ListenerSet$IterationFinishedEvent, ListenerSet$Event {
    public final int $r8$classId;
    public final ExoPlayerImpl f$0;

    public ExoPlayerImpl$$ExternalSyntheticLambda19(ExoPlayerImpl exoPlayerImpl, int classId) {
        this.$r8$classId = classId;
        this.f$0 = exoPlayerImpl;
    }

    @Override

    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        ExoPlayerImpl exoPlayerImpl = this.f$0;
        Player$Listener listener = (Player$Listener) obj;
        switch (i) {
            case 3:
                listener.onAvailableCommandsChanged(exoPlayerImpl.availableCommands);
                return;
            default:
                listener.onPlaylistMetadataChanged(exoPlayerImpl.playlistMetadata);
                return;
        }
    }

    @Override

    public final void invoke(Object listener, FlagSet flagSet) {
        ExoPlayerImpl exoPlayerImpl = this.f$0;
        // getClass() makes a null f$0 fail with a NullPointerException before the listener is
        // reached.
        exoPlayerImpl.getClass();
        ((Player$Listener) listener).onEvents(exoPlayerImpl.wrappingPlayer, new Player$Events(flagSet));
    }
}
