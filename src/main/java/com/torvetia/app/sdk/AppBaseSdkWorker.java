/*
 * Runs a subclass's WorkManager job only when SessionValidator accepts the input value
 * "worker_session_id". If it is rejected, the work fails with no output data.
 */
package com.torvetia.app.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/*
 * Base worker that checks the session id before doing the SDK work
 */
abstract class AppBaseSdkWorker extends Worker {

    AppBaseSdkWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        String inputSessionID = getInputData().getString("worker_session_id");
        boolean validSession = SessionValidator.isValidSession(inputSessionID);
        if(false == validSession) {
            return Result.failure();
        }

        return doSdkWork();
    }

    /**
     * Called only after the session check passes, and its Result is returned to WorkManager
     * unchanged.
     */
    protected abstract Result doSdkWork();
}
