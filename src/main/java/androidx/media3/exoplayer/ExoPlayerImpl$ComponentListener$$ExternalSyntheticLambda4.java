/*
 * Delivers a VideoSize to one of two receivers, chosen by $r8$classId, which each constructor
 * fixes. With 0, invoke reports the size through onVideoSizeChanged. With 1, it updates a
 * MediaMetricsListener: if there is a pending video format whose height is -1, the format is
 * rebuilt with the new width and height and stored back as the pending video format.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Format;
import androidx.media3.common.Format$Builder;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.common.base.Splitter;

public final class ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda4 implements ListenerSet$Event {
    public final int $r8$classId;
    public final VideoSize f$0;

    public ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda4(VideoSize videoSize) {
        this.$r8$classId = 0;
        this.f$0 = videoSize;
    }

    public ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda4(AnalyticsListener$EventTime eventTime, VideoSize videoSize) {
        this.$r8$classId = 1;
        this.f$0 = videoSize;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((Player$Listener) obj).onVideoSizeChanged(this.f$0);
                return;
            default:
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) obj;
                Splitter splitter = mediaMetricsListener.pendingVideoFormat;
                VideoSize videoSize = this.f$0;
                // Nothing changes when no video format is pending.
                if (splitter != null) {
                    Format format = (Format) splitter.trimmer;
                    // Fill in the size of a pending video format that has none yet
                    if (format.height == -1) {
                        Format$Builder buildUpon = format.buildUpon();
                        buildUpon.width = videoSize.width;
                        buildUpon.height = videoSize.height;
                        // A new Splitter replaces the old one, keeping its limit and strategy but
                        // holding the rebuilt format; a format whose height is already known is
                        // left as it is.
                        mediaMetricsListener.pendingVideoFormat = new Splitter(splitter.limit, 9, new Format(buildUpon), (String) splitter.strategy);
                    }
                }
                int width = videoSize.width;
                return;
        }
    }
}
