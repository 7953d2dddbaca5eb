// Stands in for an ExoPlayer subtitle decoder inside the AppLovin SDK under its R8 name d (ad service, not
// served): a(buffer) takes a used buffer back.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k buffer) {}
}
