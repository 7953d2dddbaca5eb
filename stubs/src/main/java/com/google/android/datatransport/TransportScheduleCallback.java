// Stands in for Google's datatransport TransportScheduleCallback (Firebase transport, not rebuilt here).
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
