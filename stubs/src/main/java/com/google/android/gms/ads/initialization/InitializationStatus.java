// Stands in for Google Mobile Ads' InitializationStatus (ad service, not served): adapter name -> state.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
