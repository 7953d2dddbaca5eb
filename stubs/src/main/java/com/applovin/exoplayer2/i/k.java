// Stands in for an ExoPlayer subtitle output buffer inside the AppLovin SDK under its R8 name i.k (ad
// service, not served).
package com.applovin.exoplayer2.i;

public class k extends com.applovin.exoplayer2.c.i {}
