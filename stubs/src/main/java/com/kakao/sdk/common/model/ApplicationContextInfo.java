// Stands in for the Kakao SDK's ApplicationContextInfo (sign-in service, not served): the app key and scheme.
package com.kakao.sdk.common.model;

import android.content.Context;
import com.kakao.sdk.common.KakaoSdk;

public final class ApplicationContextInfo {
    public final String appKey;
    public final String customScheme;

    public ApplicationContextInfo(Context context, String appKey, String customScheme, KakaoSdk.a_2 type, SdkIdentifier sdkIdentifier) {
        this.appKey = appKey;
        this.customScheme = customScheme;
    }
}
