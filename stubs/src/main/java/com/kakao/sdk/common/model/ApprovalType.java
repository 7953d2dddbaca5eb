// Stands in for the Kakao SDK's ApprovalType (sign-in service, not served).
package com.kakao.sdk.common.model;

public class ApprovalType {}
