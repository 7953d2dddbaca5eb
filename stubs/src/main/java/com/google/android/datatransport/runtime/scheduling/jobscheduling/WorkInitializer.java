// Stands in for Google's datatransport WorkInitializer (Firebase transport, not rebuilt here), with R8's
// lambda body a(w): nothing is pending, so nothing is rescheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public static Object a(WorkInitializer initializer) { return null; }
}
