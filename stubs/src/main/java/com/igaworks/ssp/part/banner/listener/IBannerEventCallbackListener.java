// Stands in for the AdPopcorn SSP ad SDK's banner listener (ad service, not served).
package com.igaworks.ssp.part.banner.listener;

import com.igaworks.ssp.SSPErrorCode;

public interface IBannerEventCallbackListener {
    void OnBannerAdReceiveSuccess();
    void OnBannerAdReceiveFailed(SSPErrorCode code);
    void OnBannerAdClicked();
}
