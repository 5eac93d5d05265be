/*
 * Serves three unrelated callbacks through one object that holds an int and two references.
 * execute schedules work for a transport context with the int raised by one. invoke reports a
 * position discontinuity through both listener overloads. run turns a legacy
 * MediaDescriptionCompat into a MediaItem with MediaMetadata and asks the session to add it for
 * the calling controller. It then attaches a completion listener that runs directly on the
 * completing thread and carries the int as a further argument.
 */
package androidx.media3.exoplayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem$ClippingConfiguration$Builder;
import androidx.media3.common.MediaItem$ClippingProperties;
import androidx.media3.common.MediaItem$LiveConfiguration;
import androidx.media3.common.MediaItem$LiveConfiguration$Builder;
import androidx.media3.common.MediaItem$RequestMetadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MediaMetadata$Builder;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.Player$PositionInfo;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.common.util.Log;
import androidx.media3.session.LegacyConversions;
import androidx.media3.session.MediaSession$ControllerInfo;
import androidx.media3.session.MediaSessionLegacyStub;
import androidx.media3.session.MediaSessionLegacyStub$SessionTask;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import com.caverock.androidsvg.SVG;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Itr;
import com.google.common.collect.RegularImmutableList;
import com.google.common.util.concurrent.DirectExecutor;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jmdns.impl.JmDNSImpl$1;

public final class ExoPlayerImpl$$ExternalSyntheticLambda5 implements ListenerSet$Event, MediaSessionLegacyStub$SessionTask, SynchronizationGuard$CriticalSection {
    public final Object f$1;
    public final Object f$2;
    public final int f$0;

    /**
     * The argument order differs from the field order: value goes to f$0, first to f$1 and second
     * to f$2.
     */
    public ExoPlayerImpl$$ExternalSyntheticLambda5(int value, Object first, Object second) {
        this.f$1 = first;
        this.f$2 = second;
        this.f$0 = value;
    }

    public ExoPlayerImpl$$ExternalSyntheticLambda5(int value, Player$PositionInfo positionInfo, Player$PositionInfo newPositionInfo) {
        this.f$0 = value;
        this.f$1 = positionInfo;
        this.f$2 = newPositionInfo;
    }

    @Override

    public final Object execute() {
        int i = this.f$0;
        Uploader uploader = (Uploader) this.f$1;
        // This path needs f$1 to be an Uploader and f$2 an AutoValue_TransportContext, or the
        // casts throw; schedule receives f$0 + 1, for example 2 when f$0 is 1, and false.
        uploader.workScheduler.schedule((AutoValue_TransportContext) this.f$2, i + 1, false);
        return null;
    }

    @Override

    public final void invoke(Object obj) {
        int i = this.f$0;
        Player$Listener listener = (Player$Listener) obj;
        // Both overloads are called, one-argument first, so a listener that overrides either one
        // receives the event.
        listener.onPositionDiscontinuity(i);
        listener.onPositionDiscontinuity(i, (Player$PositionInfo) this.f$1, (Player$PositionInfo) this.f$2);
    }

    @Override

    public final void run(MediaSession$ControllerInfo controllerInfo) {
        MediaSessionLegacyStub mediaSessionLegacyStub = (MediaSessionLegacyStub) this.f$1;
        mediaSessionLegacyStub.getClass();
        MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) this.f$2;
        // A description without a media id is rejected with a warning and nothing is added;
        // TextUtils.isEmpty treats null and "" the same.
        if (TextUtils.isEmpty(mediaDescriptionCompat.mMediaId)) {
            Log.w("MediaSessionLegacyStub", "onAddQueueItem(): Media ID shouldn't be empty");
            return;
        }
        int clinit = LegacyConversions.$r8$clinit;
        // Clipping and live settings come from fresh builders, so the new item has default values
        // for both.
        MediaItem$ClippingConfiguration$Builder clippingBuilder = new MediaItem$ClippingConfiguration$Builder();
        ImmutableList$Itr emptyIterator = ImmutableList.EMPTY_ITR;
        RegularImmutableList emptyImmutableList = RegularImmutableList.EMPTY;
        List emptyList = Collections.EMPTY_LIST;
        MediaItem$LiveConfiguration$Builder liveBuilder = new MediaItem$LiveConfiguration$Builder();
        MediaItem$RequestMetadata emptyRequestMetadata = MediaItem$RequestMetadata.EMPTY;
        String mediaId = mediaDescriptionCompat.mMediaId;
        String itemId = mediaId == null ? "" : mediaId;
        // The request metadata is built from this object with only the description's media URI
        // set.
        SVG requestMetadataBuilder = new SVG(8);
        requestMetadataBuilder.rootElement = mediaDescriptionCompat.mMediaUri;
        MediaItem$RequestMetadata requestMetadata = new MediaItem$RequestMetadata(requestMetadataBuilder);
        // Subtitle, description and artwork URI are copied straight across; the title is decided
        // further down.
        MediaMetadata$Builder metadataBuilder = new MediaMetadata$Builder();
        metadataBuilder.subtitle = mediaDescriptionCompat.mSubtitle;
        metadataBuilder.description = mediaDescriptionCompat.mDescription;
        metadataBuilder.artworkUri = mediaDescriptionCompat.mIconUri;
        Bundle extras = null;
        metadataBuilder.userRating = LegacyConversions.convertToRating(null);
        int folderType = 0;
        Bitmap icon = mediaDescriptionCompat.mIcon;
        // An icon bitmap is PNG-encoded into artworkData; if an IOException occurs the data stays
        // null, but artworkDataType is still set to 3.
        if (icon != null) {
            byte[] artworkData;
            try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
                icon.compress(Bitmap.CompressFormat.PNG, 0, stream);
                artworkData = stream.toByteArray();
            } catch (IOException e) {
                Log.w("LegacyConversions", "Failed to convert iconBitmap to artworkData", e);
                artworkData = null;
            }
            Integer artworkDataType = 3;
            // clone gives the builder its own copy of the encoded bytes.
            metadataBuilder.artworkData = artworkData == null ? null : (byte[]) artworkData.clone();
            metadataBuilder.artworkDataType = artworkDataType;
        }
        Bundle descriptionExtras = mediaDescriptionCompat.mExtras;
        if (descriptionExtras != null) {
            // Extras are copied into a new Bundle, so the key removals below leave the
            // description's own extras unchanged.
            extras = new Bundle(descriptionExtras);
        }
        // A folder type of 1 to 6 is carried over as the same number, while 0 or any other value
        // leaves folderType at 0; the key is removed in every case so it does not reach
        // metadataBuilder.extras.
        if (extras != null && extras.containsKey("android.media.extra.BT_FOLDER_TYPE")) {
            long btFolderType = extras.getLong("android.media.extra.BT_FOLDER_TYPE");
            if (btFolderType != 0L) {
                if (btFolderType == 1L) {
                    folderType = 1;
                } else if (btFolderType == 2L) {
                    folderType = 2;
                } else if (btFolderType == 3L) {
                    folderType = 3;
                } else if (btFolderType == 4L) {
                    folderType = 4;
                } else if (btFolderType == 5L) {
                    folderType = 5;
                } else if (btFolderType == 6L) {
                    folderType = 6;
                }
            }
            metadataBuilder.folderType = folderType;
            extras.remove("android.media.extra.BT_FOLDER_TYPE");
        }
        // Items added this way are always marked as not browsable and, further down, as playable.
        metadataBuilder.isBrowsable = Boolean.FALSE;
        if (extras != null && extras.containsKey("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT")) {
            // The stored long is narrowed to int, and the key is removed so it does not stay in
            // extras.
            metadataBuilder.mediaType = (int) extras.getLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
            extras.remove("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT");
        }
        if (extras != null && extras.containsKey("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST")) {
            ArrayList<String> actionIds = extras.getStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST");
            // A key that is present but holds no string list makes getClass() throw a
            // NullPointerException here; unlike the other handled keys, this one is not removed,
            // so the list also stays in extras.
            actionIds.getClass();
            metadataBuilder.supportedCommands = ImmutableList.copyOf(ImmutableList.copyOf(actionIds));
        }
        CharSequence title = mediaDescriptionCompat.mTitle;
        // When the extras carry a separate title, it becomes title and the description's own title
        // becomes displayTitle; otherwise the description's title is used as title.
        if (extras != null && extras.containsKey("androidx.media3.mediadescriptioncompat.title")) {
            metadataBuilder.title = extras.getCharSequence("androidx.media3.mediadescriptioncompat.title");
            metadataBuilder.displayTitle = title;
            extras.remove("androidx.media3.mediadescriptioncompat.title");
        } else {
            metadataBuilder.title = title;
        }
        // Extras are attached only if anything is left after the handled keys were removed; an
        // emptied Bundle is dropped.
        if (extras != null && !extras.isEmpty()) {
            metadataBuilder.extras = extras;
        }
        metadataBuilder.isPlayable = Boolean.TRUE;
        MediaMetadata mediaMetadata = new MediaMetadata(metadataBuilder);
        RegularImmutableList mediaItems = ImmutableList.of(new MediaItem(itemId, new MediaItem$ClippingProperties(clippingBuilder), null,
                new MediaItem$LiveConfiguration(liveBuilder), mediaMetadata, requestMetadata));
        // The add runs through sessionImpl on behalf of this controller and returns a future
        // holding the result.
        ListenableFuture onAddMediaItemsOnHandler = mediaSessionLegacyStub.sessionImpl.onAddMediaItemsOnHandler(controllerInfo, mediaItems);
        // Splitter here bundles the stub, the controller and f$0 for use when the future
        // completes.
        Splitter splitter = new Splitter(mediaSessionLegacyStub, controllerInfo, this.f$0);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // DirectExecutor runs the listener on whichever thread completes the future, without
        // handing it to another thread.
        onAddMediaItemsOnHandler.addListener(new JmDNSImpl$1(1, onAddMediaItemsOnHandler, splitter), directExecutor);
    }
}
