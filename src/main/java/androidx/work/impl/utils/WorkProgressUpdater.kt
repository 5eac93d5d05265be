/*
 * Holds the WorkDatabase and task executor as JVM fields, plus a prefixed log tag; branch 0 of
 * WorkProgressUpdaterExternalSyntheticLambda0 reads the database and tag when writing progress.
 */
package androidx.work.impl.utils

import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

class WorkProgressUpdater(
    workDatabase: WorkDatabase,
    taskExecutor: WorkManagerTaskExecutor
) {
    @JvmField
    val mWorkDatabase: WorkDatabase

    @JvmField
    val mTaskExecutor: WorkManagerTaskExecutor

    init {
        mWorkDatabase = workDatabase
        mTaskExecutor = taskExecutor
    }

    companion object {
        @JvmField
        val TAG: String = Logger.LogcatLogger.tagWithPrefix("WorkProgressUpdater")
    }
}
