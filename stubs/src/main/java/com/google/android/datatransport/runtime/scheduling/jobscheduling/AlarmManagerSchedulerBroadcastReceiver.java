// Stands in for Google's datatransport AlarmManagerSchedulerBroadcastReceiver (Firebase transport, not
// rebuilt here), with R8's empty lambda a().
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static void a() {}

    @Override
    public void onReceive(Context context, Intent intent) {}
}
