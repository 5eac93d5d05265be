/*
 * Runnable holding five untyped slots that runs one of two tasks chosen by classId. Branch 0 runs
 * a block inside an optional trace section and reports the outcome both to LiveData and to a
 * future's completer. Any other id runs an asynchronous command and attaches a listener built from
 * the remaining slots.
 */
package androidx.work

import android.os.Trace

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.media3.session.ConnectedControllersManager
import androidx.tracing.TraceApi29Impl
import androidx.work.impl.SchedulersExternalSyntheticLambda1

import com.google.common.util.concurrent.DirectExecutor

import io.ktor.http.QueryKt

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Dispatcher

public class OperationKtExternalSyntheticLambda1(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val classId: Int,
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  public override fun run() {
    when (classId) {
      0 -> {
        val label = second as String
        val block = third as Function0<*>
        val liveData = fourth as MutableLiveData<Any?>
        val completer = fifth as CallbackToFutureAdapter.Completer<Any?>
        // The flag is read once, so begin and end sections stay paired even if tracing is toggled
        // during the run.
        val enabled = TraceApi29Impl.isEnabled()
        try {
          if (enabled) {
            Trace.beginSection(QueryKt.truncatedTraceSectionLabel(label))
          }
          try {
            block.invoke()
            val success = SystemClock.SUCCESS
            liveData.postValue(success)
            completer.set(success)
          } catch (e: Throwable) {
            liveData.postValue(Operation.State.FAILURE(e))
            completer.setException(e)
          }
        } finally {
          // The section is closed in finally, after the outcome has been reported.
          if (enabled) {
            Trace.endSection()
          }
        }
        return
      }
      else -> {
        // In this branch first is the dispatcher, and the other slots go to the listener as
        // nullable values.
        val dispatcher = first as Dispatcher
        (second as ConnectedControllersManager.AsyncCommand).run()
          .addListener(
            SchedulersExternalSyntheticLambda1(
              dispatcher,
              third as AtomicBoolean?,
              fourth as ConnectedControllersManager.ConnectedControllerRecord?,
              fifth as AtomicBoolean?,
              2,
            ),
            DirectExecutor.INSTANCE,
          )
        // DirectExecutor runs the listener on whichever thread completes the command's future.
        return
      }
    }
  }
}
