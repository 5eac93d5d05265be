/*
 * Carries one MediaMetadata to two kinds of receiver: as a Consumer it sets it as a
 * PlayerWrapper's playlist metadata, and as a listener event it reports it through
 * onMediaMetadataChanged.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.session.PlayerWrapper;

public final class ExoPlayerImpl$$ExternalSyntheticLambda10 implements ListenerSet$Event, Consumer {
    public final MediaMetadata f$0;

    public ExoPlayerImpl$$ExternalSyntheticLambda10(MediaMetadata mediaMetadata) {
        this.f$0 = mediaMetadata;
    }

    @Override

    public final void accept(Object obj) {
        ((PlayerWrapper) obj).setPlaylistMetadata(this.f$0);
    }

    @Override

    public final void invoke(Object obj) {
        ((Player$Listener) obj).onMediaMetadataChanged(this.f$0);
    }
}
