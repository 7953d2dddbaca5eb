// Stands in for the Kakao SDK's KakaoSdk (sign-in service, not served), under the names the app sets:
// a = application context info, b = server hosts, c = logging on, d = approval type, e = fatal-error
// reporting on; a_2 = the SDK flavour.
package com.kakao.sdk.common;

import com.kakao.sdk.common.model.ApplicationContextInfo;
import com.kakao.sdk.common.model.ApprovalType;
import com.kakao.sdk.common.model.ServerHosts;

public final class KakaoSdk {
    public static ApplicationContextInfo a;
    public static ServerHosts b;
    public static boolean c;
    public static ApprovalType d;
    public static boolean e;

    private KakaoSdk() {}

    public enum a_2 { KOTLIN, RX_KOTLIN }
}
