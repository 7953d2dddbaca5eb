// Stands in for a Vungle ads SDK internal under its R8 name e (ad service, not served): its impression
// listener b.
package com.vungle.ads.internal;

import android.view.View;

public class e {
    public interface b {
        void onImpression(View view);
    }
}
