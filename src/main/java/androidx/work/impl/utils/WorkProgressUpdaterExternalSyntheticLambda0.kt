/*
 * Many small callbacks are carried by one function object. The constructor only stores three
 * untyped captures and a classId. invoke casts the captures to whatever its branch expects, so a
 * wrong capture fails with ClassCastException at call time rather than at construction. Branch 0
 * records worker progress in a WorkDatabase. The other branches drive clipboard, sheet, player,
 * permission and vault UI state, several of them by launching a coroutine and returning Unit at
 * once. Return values differ by branch (null, Unit, a Float or a built object), so callers must
 * know which classId they hold.
 */
package androidx.work.impl.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.RoomDatabase
import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.`WorkTagDao_Impl$1`

import com.composables.core.BottomSheetState
import com.composables.core.SheetDetent
import com.github.drarilio.sketch.decode.internal.VideoFrameDecodeHelper
import com.github.drarilio.sketch.request.RequestContext
import com.github.drarilio.sketch.source.DataSource
import com.github.drarilio.zoomimage.subsampling.Tile
import com.github.drarilio.zoomimage.subsampling.TileImage
import com.github.drarilio.zoomimage.subsampling.internal.TileManager
import com.google.android.material.sidesheet.LeftSheetDelegate

import it.eltavan.rigallery.core.presentation.components.`ModalSheetKt$ModalSheet$3$1$1`
import it.eltavan.rigallery.feature_node.domain.model.IgnoredAlbum
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.domain.model.Vault
import it.eltavan.rigallery.feature_node.presentation.common.ChanneledViewModel
import it.eltavan.rigallery.feature_node.presentation.exif.`CopyMediaSheetKt$CopyMediaSheet$1$1$1`
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupState
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredSetupViewModel
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.`IgnoredSetupViewModel$addToIgnored$1`
import it.eltavan.rigallery.feature_node.presentation.ignored.setup.IgnoredType
import it.eltavan.rigallery.feature_node.presentation.mediaview.`MediaViewScreenKt$MediaViewScreen$2$9$1$7$1$1`
import it.eltavan.rigallery.feature_node.presentation.mediaview.components.`BottomBarKt$MediaViewDetails$1$2$1$mediaInfoList$1$1$1`
import it.eltavan.rigallery.feature_node.presentation.mediaview.components.video.`VideoPlayerControllerKt$VideoPlayerController$1$1$7$1$5$1$1`
import it.eltavan.rigallery.feature_node.presentation.settings.`SettingsScreenKt$SettingsScreen$2$4$1$1$2$1$1`
import it.eltavan.rigallery.feature_node.presentation.util.AppBottomSheetState
import it.eltavan.rigallery.feature_node.presentation.util.restartApplication
import it.eltavan.rigallery.feature_node.presentation.vault.VaultViewModel
import it.eltavan.rigallery.feature_node.presentation.vault.`VaultViewModel$setVault$2$4$1`
import it.eltavan.rigallery.feature_node.presentation.vault.utils.BiometricState

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request

import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

// Shared lambda class: classId selects which body runs on the three captured values.
class WorkProgressUpdaterExternalSyntheticLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val classId: Int
) : () -> Any? {
  /**
   * classIds 16 to 20 share one body, and every value not matched, negatives included, runs the
   * vault branch at the end.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? {
    return when (classId) {
      0 -> {
        // Branch 0 expects a WorkProgressUpdater, the work's UUID and the progress Data, and
        // returns null after writing.
        val updater = first as WorkProgressUpdater
        val id = second as UUID
        // The UUID's string form is the key the WorkSpec is looked up by and the progress row is
        // stored under.
        val workSpecId: String = id.toString()
        val data = third as Data
        Logger.LogcatLogger
            .get()
            .debug(
                WorkProgressUpdater.TAG,
                String.format("Updating progress for %s (%s)", id, data)
            )
        val workDatabase: WorkDatabase = updater.mWorkDatabase
        // The outer transaction groups the state check and the insert. If anything throws,
        // setTransactionSuccessful is skipped, so ending it in finally discards the changes.
        workDatabase.beginTransaction()
        try {
          val workSpec: WorkSpec? = workDatabase.workSpecDao()
              .getWorkSpec(workSpecId)
          // The throw happens inside the try, so the catch below logs it before it reaches the
          // caller.
          if (workSpec == null) {
            throw IllegalStateException(
                "Calls to setProgressAsync() must complete before a ListenableWorker"
                        + " signals completion of work by returning an instance of "
                        + "Result."
            )
          }
          // 2 is the RUNNING state
          if (workSpec.state == 2) {
            // Only this state gets a progress row. Any other state just logs a warning and still
            // commits the outer transaction with nothing written.
            val progress: WorkProgress = WorkProgress(workSpecId, data)
            val progressDao: Request.Builder = workDatabase.workProgressDao()
            // The DAO's url and method fields are cast to the database and to the inserter. The
            // insert then runs in its own begin/success/end block nested inside the outer
            // transaction.
            val database: RoomDatabase = progressDao.url as WorkDatabase_Impl
            // This check runs before beginTransaction, so a disallowed calling context fails
            // before any insert.
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
              (progressDao.method as `WorkTagDao_Impl$1`).insert(progress)
              database.setTransactionSuccessful()
            } finally {
              // Ending in finally keeps begin and end paired even when insert throws.
              database.internalEndTransaction()
            }
          } else {
            Logger.LogcatLogger
                .get()
                .warning(
                    WorkProgressUpdater.TAG,
                    String.format(
                        "Ignoring setProgressAsync(...). WorkSpec (%s) is not in a " +
                                "RUNNING state.",
                        workSpecId
                    )
                )
          }
          workDatabase.setTransactionSuccessful()
        } catch (throwable: Throwable) {
          Logger.LogcatLogger
              .get()
              .error(WorkProgressUpdater.TAG, "Error updating Worker progress", throwable)
          // The error is rethrown after logging, so failures still reach the caller.
          throw throwable
        } finally {
          workDatabase.internalEndTransaction()
        }
        null
      }
      1 -> {
        val context = first as RequestContext
        // Returns a new helper built from the context's sketch and request, the data source, and
        // the string capture.
        VideoFrameDecodeHelper(context.sketch, context.request, second as DataSource, third as String)
      }
      2 -> {
        // Builds a cancel message from the tile image, the tile and the TileManager's subsampling
        // image, closed with a quote; the branch returns whatever m returns.
        val builder = StringBuilder("TileManager. loadTile. canceled. image=")
            .append(first as TileImage).append(", ").append(second as Tile).append(". '")
        `Level$EnumUnboxingLocalUtility`.m((third as TileManager).subsamplingImage, builder, '\'')
      }
      3 -> {
        // Copies the string as plain text with an empty label before showing the prepared Toast.
        val clip = ClipData.newPlainText("", AnnotatedString(second as String))
        (first as ClipboardManager).setPrimaryClip(clip)
        (third as Toast).show()
        Unit
      }
      4 -> {
        // The sheet coroutine gets the sheet state and the callback; invoke returns Unit without
        // waiting for it.
        val sheetState = second as AppBottomSheetState
        val callback = third as (Any?) -> Unit
        (first as CoroutineScope).launch(
            block = `ModalSheetKt$ModalSheet$3$1$1`(sheetState, callback, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
      // The flag is set first, then the app restarts and the view model navigates to the timeline
      // screen.
      5 -> {
        (first as Ref.BooleanRef).element = true
        (second as Context).restartApplication()
        (third as ChanneledViewModel).navigate("timeline_screen")
        Unit
      }
      // Resets both boolean states and sets the float state back to 0.
      6 -> {
        (first as MutableState<Boolean>).value = false
        (second as MutableState<Boolean>).value = false
        (third as MutableFloatState).floatValue = 0f
        Unit
      }
      // The ref must already hold a CancellationSignal, or the cast fails after the observer has
      // been unregistered.
      7 -> {
        (first as ContentResolver).unregisterContentObserver(second as ContentObserver)
        ((third as Ref.ObjectRef<*>).element as CancellationSignal).cancel()
        Unit
      }
      8 -> {
        // Launches the copy sheet's coroutine with the sheet and float states and returns at once.
        val sheetState = second as AppBottomSheetState
        val floatState = third as MutableFloatState
        (first as CoroutineScope).launch(
            block = `CopyMediaSheetKt$CopyMediaSheet$1$1$1`(sheetState, floatState, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
      9 -> {
        val state = third as State<IgnoredSetupState>
        // A SELECTION type reuses the chosen album's id. Any other type gets a new id from the
        // high 64 bits of a random UUID.
        val id: Long = if (state.value.type is IgnoredType.SELECTION) {
          (state.value.type as IgnoredType.SELECTION).selectedAlbum!!.id
        } else {
          UUID.randomUUID().mostSignificantBits
        }
        val label = state.value.label
        val location = state.value.location
        // Only a REGEX type carries a pattern; for every other type regex stays null.
        val regex: String? = if (state.value.type is IgnoredType.REGEX) {
          (state.value.type as IgnoredType.REGEX).regex
        } else {
          null
        }
        val matchedLabels = state.value.matchedAlbums.map { it.label }
        // When no albums matched, the list falls back to the single selected album's label, so
        // this path expects a SELECTION type.
        val albumLabels = if (matchedLabels.isEmpty()) {
          listOf((state.value.type as IgnoredType.SELECTION).selectedAlbum!!.label)
        } else {
          matchedLabels
        }
        val album = IgnoredAlbum(id, label, regex, location, albumLabels)
        val model = first as IgnoredSetupViewModel
        // The save runs in the view model's scope, and the second capture is called right after
        // launching, without waiting for the save.
        model.viewModelScope.launch(
            block = `IgnoredSetupViewModel$addToIgnored$1`(model, album, null)
                    as suspend CoroutineScope.() -> Unit
        )
        (second as () -> Any?).invoke()
        Unit
      }
      10 -> {
        val floatState = third as MutableFloatState
        // When the flag is set, the stored value is returned unchanged. Otherwise an offset
        // strictly between 0 and 1 replaces it: offset 0.4 stores and returns 0.4, while offset 0
        // or 1 keeps and returns the previous value.
        if ((second as State<Boolean>).value) {
          floatState.floatValue
        } else {
          val offset = (first as BottomSheetState).offset
          if (offset > 0f && offset < 1f) {
            floatState.floatValue = offset
          }
          floatState.floatValue
        }
      }
      11 -> {
        // Maps the offset from [start, 1] onto [0, 1]. With start 0.5, offset 0.75 gives 0.25 /
        // 0.5 = 0.5, and offset 0.4 clamps to 0. A cleared flag always yields 0.
        if ((second as State<Boolean>).value) {
          val offset = (first as BottomSheetState).offset
          val start = (third as State<Number>).value.toFloat()
          ((offset - start) / (1f - start)).coerceIn(0f, 1f)
        } else {
          0f
        }
      }
      12 -> {
        // Starts the sheet coroutine toward the given detent and returns before it finishes.
        val sheetState = second as BottomSheetState
        val detent = third as SheetDetent
        (first as CoroutineScope).launch(
            block = `MediaViewScreenKt$MediaViewScreen$2$9$1$7$1$1`(sheetState, detent, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
      13 -> {
        // The details coroutine starts only when getReadUriOnly returns false for this media;
        // otherwise the branch does nothing.
        if (!LeftSheetDelegate.getReadUriOnly(first as Media)) {
          val sheetState = third as AppBottomSheetState
          (second as CoroutineScope).launch(
              block = `BottomBarKt$MediaViewDetails$1$2$1$mediaInfoList$1$1$1`(sheetState, null)
                      as suspend CoroutineScope.() -> Unit
          )
        }
        Unit
      }
      14 -> {
        val muted = second as MutableState<Boolean>
        val player = first as ExoPlayer
        val savedVolume = third as MutableFloatState
        // Toggles mute while remembering the volume. At volume 0.8, the first call saves 0.8, sets
        // the volume to 0 and marks muted. The next call restores 0.8 and clears muted.
        if (muted.value) {
          player.volume = savedVolume.floatValue
          muted.value = false
        } else {
          savedVolume.floatValue = player.volume
          player.volume = 0f
          muted.value = true
        }
        Unit
      }
      15 -> {
        val player = second as ExoPlayer
        // Launches the controller coroutine with the player and float state without waiting for
        // it.
        val floatState = third as MutableFloatState
        (first as CoroutineScope).launch(
            block = `VideoPlayerControllerKt$VideoPlayerController$1$1$7$1$5$1$1`(player, floatState, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
      // Five classIds share this body. It flips the boolean, then calls the callback with the
      // string and false, whatever the new value is.
      16, 17, 18, 19, 20 -> {
        val state = third as MutableState<Boolean>
        state.value = !state.value
        (first as (String, Boolean) -> Any?).invoke(second as String, false)
        Unit
      }
      21 -> {
        val state = third as MutableState<Boolean>
        // Starts the settings sheet coroutine with the sheet and boolean states and returns Unit
        // at once.
        val sheetState = second as SheetState
        (first as CoroutineScope).launch(
            block = `SettingsScreenKt$SettingsScreen$2$4$1$1$2$1$1`(sheetState, state, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
      // Re-reads both permissions: all-files storage access goes into the second state and media
      // management for the context into the third.
      22 -> {
        (second as MutableState<Boolean>).value = Environment.isExternalStorageManager()
        (third as MutableState<Boolean>).value = MediaStore.canManageMedia(first as Context)
        Unit
      }
      // Both flags are cleared before authenticate starts.
      23 -> {
        (second as MutableState<Boolean>).value = false
        (third as MutableState<Boolean>).value = false
        (first as BiometricState).authenticate()
        Unit
      }
      else -> {
        // Every unmatched classId lands here. The current vault is set synchronously, then the
        // callback's coroutine starts on Dispatchers.Main.immediate, which may run it at once when
        // already on the main thread.
        val model = first as VaultViewModel
        model.currentVault.value = second as Vault
        model.viewModelScope.launch(
            Dispatchers.Main.immediate,
            block = `VaultViewModel$setVault$2$4$1`(third as () -> Unit, null)
                    as suspend CoroutineScope.() -> Unit
        )
        Unit
      }
    }
  }
}
