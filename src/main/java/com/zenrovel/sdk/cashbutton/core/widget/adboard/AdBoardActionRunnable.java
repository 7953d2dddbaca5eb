package com.zenrovel.sdk.cashbutton.core.widget.adboard;

import android.content.Intent;
import android.net.Uri;

import com.zenrovel.sdk.cashbutton.core.AppDataStore;
import com.zenrovel.sdk.cashbutton.core.CashIgnoreAction;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kr.co.allabex.allabex.App;

/**
 * Holds no target object. The caseId alone picks one of five static actions.
 */
public final class AdBoardActionRunnable implements Runnable {
    public final int caseId;

    public AdBoardActionRunnable(int i) {
        this.caseId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        switch (i) {
            case 0:
                NativeBannerViewS2S.runDelayedTask();
                break;
            // Cases 1 and 2 are the feed screens' delayed cash refresh after a reward.
            case 1:
                AppDataStore.Cash.INSTANCE.synchronization(CashIgnoreAction.INSTANCE);
                break;
            case 2:
                AppDataStore.Cash.INSTANCE.synchronization(CashIgnoreAction.INSTANCE);
                break;
            case 3:
                AlarmManagerSchedulerBroadcastReceiver.a();
                break;
            // Any caseId above 3 or below 0 lands here. It opens a fixed URL with ACTION_VIEW,
            // started from the application context rather than an activity.
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://service.example/"));
                intent.setFlags(268435456);
                App app = App.instance;
                App.Companion.getInstance().getAppContext().startActivity(intent);
                break;
        }
    }
}
