// Stands in for ExoPlayer's binary-search seeker inside the AppLovin SDK under its R8 name e.a (ad service,
// not served), with its seek-time converter d.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
