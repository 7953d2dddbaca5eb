// Stands in for an ExoPlayer class inside the AppLovin SDK under its R8 name c.i (ad service, not
// served): a decoder output buffer, with its owner interface a.
package com.applovin.exoplayer2.c;

public class i {
    public interface a {
        void releaseOutputBuffer(i token);
    }
}
