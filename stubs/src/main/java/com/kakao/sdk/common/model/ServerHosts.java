// Stands in for the Kakao SDK's ServerHosts (sign-in service, not served).
package com.kakao.sdk.common.model;

public class ServerHosts {}
