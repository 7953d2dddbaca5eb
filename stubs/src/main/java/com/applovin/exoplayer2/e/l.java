// Stands in for ExoPlayer's extractors factory inside the AppLovin SDK under its R8 name e.l (ad service,
// not served).
package com.applovin.exoplayer2.e;

public interface l {}
