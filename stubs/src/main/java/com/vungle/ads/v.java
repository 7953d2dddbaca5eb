// Stands in for a Vungle ads SDK ad object under its R8 name v (ad service, not served), with the static
// impression hook a(ad, view): nothing is reported here.
package com.vungle.ads;

import android.view.View;

public class v {
    public static void a(v ad, View view) {}
}
