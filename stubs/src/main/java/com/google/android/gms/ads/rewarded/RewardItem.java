// Stands in for Google Mobile Ads' RewardItem (ad service, not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
