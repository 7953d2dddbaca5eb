// Stands in for Firebase Crashlytics' internal Utils (crash-reporting service, not served), with R8's
// helper b(source, task): passes a finished task's result or failure on to the completion source.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Utils {
    private Utils() {}

    public static Object b(TaskCompletionSource<Object> source, Task<Object> task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
