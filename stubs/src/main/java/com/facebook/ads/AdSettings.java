// Stands in for Meta Audience Network's AdSettings (ad service, not served): test devices are only kept.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    private AdSettings() {}

    public static void addTestDevice(String deviceIdHash) { testDevices.add(deviceIdHash); }
}
