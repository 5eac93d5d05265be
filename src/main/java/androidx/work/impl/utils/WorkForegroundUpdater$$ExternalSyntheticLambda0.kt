/*
 * Bundles nineteen no-argument actions behind one invokable class. Each instance holds four
 * untyped captured values and an integer selector, and invoke casts the captures to the types its
 * branch expects before running that branch. Selector 0 moves running work into the foreground; 1
 * and 2 forward an image result to its target; 3 and 4 build log messages; 6 starts casting a URL;
 * nine others only launch a coroutine block in a captured scope. Any selector outside 0 to 18
 * falls into the final branch, which closes a vault view. Instances share no state, and a capture
 * of the wrong type makes its cast throw ClassCastException.
 */
package androidx.work.impl.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent
import com.github.drarilio.sketch.Image
import com.github.drarilio.sketch.Sketch
import com.github.drarilio.sketch.request.ImageRequest
import com.github.drarilio.sketch.request.ImageResult
import com.github.drarilio.sketch.target.AsyncImageTarget
import com.github.drarilio.zoomimage.subsampling.SubsamplingImage
import com.github.drarilio.zoomimage.subsampling.internal.TileManager
import com.samsung.multiscreen.VideoPlayer

import io.ktor.http.generationalId

import ir.ehsannarmani.compose_charts.`LineChartKt$LineChart$12$2$1$1$2$1`

import it.eltavan.rigallery.core.extensions.cast.CastDeviceState
import it.eltavan.rigallery.core.extensions.cast.CastMediaType
import it.eltavan.rigallery.core.extensions.cast.CastViewModel
import it.eltavan.rigallery.core.extensions.cast.CastMediaRouterCallback
import it.eltavan.rigallery.core.extensions.cast.CastPrepareCastPlayer
import it.eltavan.rigallery.core.extensions.cast.CastVideoPlayerListener
import it.eltavan.rigallery.core.extensions.cast.ChromeCastDevice
import it.eltavan.rigallery.core.extensions.cast.Device
import it.eltavan.rigallery.core.extensions.cast.SamsungDevice
import it.eltavan.rigallery.core.presentation.components.SelectionSheetLambda1
import it.eltavan.rigallery.core.presentation.components.SelectionSheetLambda2
import it.eltavan.rigallery.feature_node.data.repository.MediaRepositoryImpl
import it.eltavan.rigallery.feature_node.data.repository.MediaRepositoryCreateVaultLambda
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.MediaState
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.domain.model.VaultState
import it.eltavan.rigallery.feature_node.domain.use_case.MediaHandleUseCase
import it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel
import it.eltavan.rigallery.feature_node.presentation.edit.EditActivity
import it.eltavan.rigallery.feature_node.presentation.edit.EditActivityLambda
import it.eltavan.rigallery.feature_node.presentation.exif.AddAlbumSheetLambda
import it.eltavan.rigallery.feature_node.presentation.exif.MetadataEditSheetLambda
import it.eltavan.rigallery.feature_node.presentation.mediaview.MediaViewScreenLambda
import it.eltavan.rigallery.feature_node.presentation.search.components.SearchHistoryGridLambda1
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import it.eltavan.rigallery.feature_node.presentation.vault.VaultDisplayLambda

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

/**
 * Several no-argument lambdas merged into one class; `$r8$classId` selects the body that runs.
 */
class `WorkForegroundUpdater$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val `$r8$classId`: Int
) : () -> Any? {

    /**
     * Returns null for selector 0, whatever the `m` helper returns for selectors 3 and 4, and Unit
     * for every other selector.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Selectors are matched exactly; a negative value or anything above 18 reaches the else
        // branch.
        return when (`$r8$classId`) {
            0 -> {
                // Moves the running work into the foreground and posts its notification.
                val updater = `f$0` as WorkForegroundUpdater
                // For this selector the captures are, in order, the updater, the work id, the
                // foreground info and a context.
                val uuid = `f$1` as UUID
                val info = `f$2` as ForegroundInfo
                val context = `f$3` as Context
                // The string form of the UUID is the key for both the DAO lookup and the
                // processor's work maps.
                val workSpecId = uuid.toString()
                val workSpec: WorkSpec? = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                // Work that is missing from the DAO, or whose state passes `_isFinished`, cannot
                // be moved to the foreground, so the call fails before touching the processor.
                if (workSpec == null || `Level$EnumUnboxingLocalUtility`._isFinished(workSpec.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val foregroundProcessor = updater.mForegroundProcessor
                // Holding the processor lock keeps the enqueued map, the foreground map and the
                // wake lock field consistent with each other while the work moves between them.
                synchronized(foregroundProcessor.mLock) {
                    Logger.LogcatLogger.get().info(Processor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                    // Removing rather than reading means a second call for the same id finds
                    // nothing here and skips the service start; the notify intent below is still
                    // sent.
                    val workerWrapper: WorkerWrapper? = foregroundProcessor.mEnqueuedWorkMap.remove(workSpecId)
                    if (workerWrapper != null) {
                        // A wake lock is created and acquired only when none is held, so several
                        // foreground works share one lock.
                        if (foregroundProcessor.mForegroundLock == null) {
                            val newWakeLock = WakeLocks.newWakeLock(foregroundProcessor.mAppContext, "ProcessorForegroundLck")
                            foregroundProcessor.mForegroundLock = newWakeLock
                            newWakeLock.acquire()
                        }
                        foregroundProcessor.mForegroundWorkMap.put(workSpecId, workerWrapper)
                        // The start intent takes its generational id from the wrapper's own
                        // WorkSpec, not from the one read from the DAO above.
                        val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(
                            foregroundProcessor.mAppContext,
                            generationalId(workerWrapper.workSpec),
                            info
                        )
                        // This starts the service as a foreground service, so the platform expects
                        // it to call startForeground soon after.
                        foregroundProcessor.mAppContext.startForegroundService(startIntent)
                    }
                }
                // The notify intent is keyed by the DAO's WorkSpec, so its id and generation
                // describe the stored row.
                val id: WorkGenerationalId = generationalId(workSpec)
                // The notify intent reuses the foreground info's id, type and notification, so the
                // service can post or update that notification for this work.
                val notifyIntent = Intent(context, SystemForegroundService::class.java)
                notifyIntent.action = "ACTION_NOTIFY"
                notifyIntent.putExtra("KEY_NOTIFICATION_ID", info.mNotificationId)
                notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.mForegroundServiceType)
                notifyIntent.putExtra("KEY_NOTIFICATION", info.mNotification)
                notifyIntent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                notifyIntent.putExtra("KEY_GENERATION", id.generation)
                // Sent outside the lock and whether or not a wrapper was found, so the
                // notification is updated even for work already in the foreground.
                context.startService(notifyIntent)
                null
            }
            1 -> {
                val error = `f$3` as ImageResult.Error
                val target = `f$0` as AsyncImageTarget
                val request = `f$2` as ImageRequest
                // Arguments are passed as target, Sketch, request, error, with null as the fourth
                // value.
                target.onError(`f$1` as Sketch, request, error, null)
                Unit
            }
            2 -> {
                val success = `f$3` as ImageResult.Success
                // The image is read from the success result and handed over beside it.
                val image: Image = success.image
                (`f$0` as AsyncImageTarget).onSuccess(`f$1` as Sketch, `f$2` as ImageRequest, success, image)
                Unit
            }
            3 -> {
                val builder = StringBuilder("SubsamplingState. resetTileDecoder:")
                val failedBuilder = builder.append(`f$1` as String).append(". failed. ")
                // Expects a failed Result; a successful one has no exception, and the !! then
                // throws NullPointerException.
                val error = (`f$2` as Result<*>).exceptionOrNull()!!
                val messageBuilder = failedBuilder.append(error.message).append(". '")
                // Whatever `m` returns for the image, the builder and the quote character becomes
                // this branch's result.
                `Level$EnumUnboxingLocalUtility`.m(`f$3` as SubsamplingImage, messageBuilder, '\'')
            }
            4 -> {
                // With f$0 "k", a true flag and an inactive scope the text is "TileManager.
                // updateTileSnapshotList:k. end. running=true, active=false. '" before `m`
                // receives it.
                val builder = StringBuilder("TileManager. updateTileSnapshotList:")
                    .append(`f$0` as String).append(". end. running=").append((`f$1` as Ref.BooleanRef).element)
                    .append(", active=").append((`f$2` as CoroutineScope).isActive).append(". '")
                `Level$EnumUnboxingLocalUtility`.m((`f$3` as TileManager).subsamplingImage, builder, '\'')
            }
            5 -> {
                val list = `f$2` as SnapshotStateList<*>
                val list1 = `f$3` as SnapshotStateList<*>
                val animatable = `f$1` as Animatable<*, *>
                // The trailing null fills the block's last constructor parameter; the block then
                // runs in the captured scope with the animatable and both lists.
                val block = `LineChartKt$LineChart$12$2$1$1$2$1`(animatable, list, list1, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            6 -> {
                val urlToPlay = `f$0` as String
                // An empty URL skips all device and playback work, and the branch still returns
                // Unit.
                if (urlToPlay.length > 0) {
                    val objectRef = `f$1` as Ref.ObjectRef<*>
                    // The view model is read through the ObjectRef when the action runs, so it
                    // picks up whatever the ref holds at that moment.
                    val castViewModel = objectRef.element as CastViewModel
                    val device = `f$2` as Device
                    // The chosen device is stored and marked as connecting, then device search
                    // stops and a router callback for this view model is removed.
                    castViewModel.currentDevice = device
                    castViewModel.deviceState = CastDeviceState.CONNECTING
                    castViewModel.search.stop()
                    castViewModel.mediaRouter.removeCallback(CastMediaRouterCallback(castViewModel))
                    // A `SamsungDevice` gets a new video player with a message listener; a
                    // `ChromeCastDevice` has its route selected; other device types get neither.
                    if (device is SamsungDevice) {
                        castViewModel.videoPlayer = device.service.createVideoPlayer("RiCast")
                        val videoPlayer: VideoPlayer? = castViewModel.videoPlayer
                        videoPlayer?.addOnMessageListener(CastVideoPlayerListener(castViewModel))
                    } else if (device is ChromeCastDevice) {
                        device.route.select(true)
                    }
                    // The ref is read again here, so the URL and media type are stored on the
                    // object the ref holds now.
                    val castViewModel2 = objectRef.element as CastViewModel
                    val type = `f$3` as CastMediaType
                    castViewModel2.urlToPlay = urlToPlay
                    castViewModel2.mediaType = type
                    // Branches on the stored current device; if it is neither type, the URL and
                    // type are stored but nothing plays.
                    val device2 = castViewModel2.currentDevice
                    if (device2 is SamsungDevice) {
                        val samsungDevice = castViewModel2.currentDevice as SamsungDevice
                        castViewModel2.videoPlayer = samsungDevice.service.createVideoPlayer("RiCast")
                        val videoPlayer2: VideoPlayer? = castViewModel2.videoPlayer
                        videoPlayer2?.addOnMessageListener(CastVideoPlayerListener(castViewModel2))
                        val videoPlayer3: VideoPlayer? = castViewModel2.videoPlayer
                        // Playback starts only if the player is not null, using the parsed stored
                        // URL and a callback built from the view model.
                        videoPlayer3?.playContent(
                            Uri.parse(castViewModel2.urlToPlay),
                            "AndroidCast",
                            Uri.parse(""),
                            CastPrepareCastPlayer(castViewModel2)
                        )
                    } else if (device2 is ChromeCastDevice) {
                        val chromeCastDevice = castViewModel2.currentDevice as ChromeCastDevice
                        chromeCastDevice.route.select(true)
                    }
                }
                Unit
            }
            7 -> {
                val list = `f$2` as SnapshotStateList<*>
                val state = `f$3` as MutableState<*>
                val mediaHandleUseCase = `f$1` as MediaHandleUseCase
                val block = SelectionSheetLambda1(mediaHandleUseCase, list, state, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            8 -> {
                val launcher = `f$2` as ManagedActivityResultLauncher<*, *>
                val list = `f$3` as SnapshotStateList<*>
                val mediaHandleUseCase = `f$1` as MediaHandleUseCase
                val block = SelectionSheetLambda2(mediaHandleUseCase, launcher, list, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            9 -> {
                // The callback is handed to the repository block, which receives the vault
                // together with it.
                val onVaultCreated = `f$3` as `WorkProgressUpdater$$ExternalSyntheticLambda0`
                val repository = `f$1` as MediaRepositoryImpl
                val vault = `f$2` as Vault
                val block = MediaRepositoryCreateVaultLambda(repository, vault, onVaultCreated, null)
                (`f$0` as CoroutineScope).launch(Dispatchers.IO, block = block)
                Unit
            }
            10 -> {
                val state = `f$1` as MutableState<*>
                val activity = `f$3` as EditActivity
                val launcher = `f$2` as ManagedActivityResultLauncher<*, *>
                val block = EditActivityLambda(state, launcher, activity, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            11 -> {
                val function = `f$2` as Function1<*, *>
                val state = `f$3` as MutableState<*>
                val sheetState = `f$1` as AppBottomSheetState
                val block = AddAlbumSheetLambda(sheetState, function, state, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            12 -> {
                val media = `f$2` as Media
                val resolver = `f$3` as ContentResolver
                val launcher = `f$1` as ManagedActivityResultLauncher<*, *>
                val block = MetadataEditSheetLambda(launcher, media, resolver, null)
                (`f$0` as CoroutineScope).launch(Dispatchers.Main, block = block)
                Unit
            }
            13 -> {
                val selected = `f$2` as SnapshotStateList<*>
                // With nothing selected, all media of the current state is used
                val mediaList: List<*> = if (selected.isEmpty()) ((`f$3` as MutableState<*>).value as MediaState<*>).media else selected
                (`f$0` as Function3<Any?, Any?, Any?, Any?>).invoke(`f$1` as ActivityResultLauncher<*>, mediaList, false)
                Unit
            }
            14 -> {
                val sheetState = `f$1` as BottomSheetState
                val detent = `f$2` as SheetDetent
                val function = `f$3` as Function0<*>
                val block = MediaViewScreenLambda(sheetState, detent, function, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            15 -> {
                val state = `f$3` as MutableState<Boolean>
                // The flag is flipped before the callback runs, so the callback sees the new
                // value.
                state.value = !state.value
                // With f$1 "tag" and f$2 "x" the query is "#tag:x", passed with false as the
                // second argument.
                val query = "#" + (`f$1` as String) + ":" + (`f$2` as String)
                (`f$0` as SearchHistoryGridLambda1).invoke(query, false)
                Unit
            }
            16 -> {
                val state = `f$3` as MutableState<Boolean>
                state.value = !state.value
                // Builds the same "#key:value" query as the branch above but calls a plain
                // two-argument function.
                val query = "#" + (`f$1` as String) + ":" + (`f$2` as String)
                (`f$0` as Function2<Any?, Any?, Any?>).invoke(query, false)
                Unit
            }
            17 -> {
                val state = `f$3` as MutableState<Boolean>
                state.value = !state.value
                // Same toggle and query as selector 15, again through the
                // `SearchHistoryGridLambda1` callback.
                val query = "#" + (`f$1` as String) + ":" + (`f$2` as String)
                (`f$0` as SearchHistoryGridLambda1).invoke(query, false)
                Unit
            }
            18 -> {
                val state = `f$2` as MutableState<*>
                val state1 = `f$3` as MutableState<*>
                val sheetState = `f$1` as AppBottomSheetState
                // Both states and the sheet state go to the block, which runs in the captured
                // scope.
                val block = VaultDisplayLambda(sheetState, state, state1, null)
                (`f$0` as CoroutineScope).launch(block = block)
                Unit
            }
            else -> {
                // For this branch f$0 holds the vault state, f$1 a no-argument callback, f$2 the
                // view model and f$3 a visibility flag.
                val state = `f$3` as MutableState<Boolean>
                val isShown = state.value
                val function = `f$1` as Function0<*>
                // While the flag is true it is cleared first, and then either the callback runs or
                // the view model navigates up.
                if (isShown) {
                    state.value = false
                    // An empty vault list runs the callback instead of navigating up; with at
                    // least one vault the view model navigates up.
                    if (((`f$0` as MutableState<*>).value as VaultState).vaults.isEmpty()) {
                        function.invoke()
                    } else {
                        (`f$2` as ChanneledViewModel).navigateUp()
                    }
                } else {
                    // When the flag is already false only the callback runs, and the flag stays
                    // unchanged.
                    function.invoke()
                }
                Unit
            }
        }
    }
}
