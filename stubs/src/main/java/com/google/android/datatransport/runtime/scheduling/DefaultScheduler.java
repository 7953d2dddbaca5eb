// Stands in for Google's datatransport DefaultScheduler (Firebase transport, not rebuilt here), with R8's
// lambda body a(..): nothing is sent from here, so the event is reported scheduled at once.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    public static void a(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback, EventInternal event) {
        callback.onSchedule(null);
    }
}
