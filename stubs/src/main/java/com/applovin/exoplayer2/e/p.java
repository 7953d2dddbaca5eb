// Stands in for an ExoPlayer seek helper inside the AppLovin SDK under its R8 name e.p (ad service, not
// served): a(timeUs) maps a time to its seek target, here the time itself.
package com.applovin.exoplayer2.e;

public class p {
    public long a(long timeUs) { return timeUs; }
}
