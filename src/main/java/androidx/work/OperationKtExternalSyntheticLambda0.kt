/*
 * Future resolver that, once a completer is attached, queues branch 0 of
 * OperationKtExternalSyntheticLambda1 on the given executor.
 */
package androidx.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.Executor

public class OperationKtExternalSyntheticLambda0(
  val executor: Executor?,
  val clock: SystemClock?,
  val label: String?,
  val block: Function0<*>?,
  val liveData: MutableLiveData<*>?,
) : CallbackToFutureAdapter.Resolver<Any?> {
  public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
    // The !! throws NullPointerException before any work is queued if executor is null.
    executor!!.execute(OperationKtExternalSyntheticLambda1(clock, label, block, liveData, completer, 0))
    return Unit
  }
}
