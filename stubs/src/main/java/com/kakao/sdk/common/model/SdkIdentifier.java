// Stands in for the Kakao SDK's SdkIdentifier (sign-in service, not served).
package com.kakao.sdk.common.model;

public class SdkIdentifier {
    public SdkIdentifier(int flags) {}
}
