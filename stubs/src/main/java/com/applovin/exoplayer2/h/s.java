// Stands in for ExoPlayer's progressive media extractor inside the AppLovin SDK under its R8 name h.s (ad
// service, not served), with its factory a.
package com.applovin.exoplayer2.h;

public interface s {
    interface a {
        s createProgressiveMediaExtractor();
    }
}
