// Stands in for ExoPlayer's progressive media source inside the AppLovin SDK under its R8 name h.u (ad
// service, not served), with the factory helper a.b(extractors): an extractor that reads nothing.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l;

public class u {
    public static final class a {
        public static s b(l extractorsFactory) { return new s() {}; }
    }
}
