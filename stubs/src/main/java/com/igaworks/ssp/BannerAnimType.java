// Stands in for the AdPopcorn SSP ad SDK's BannerAnimType (ad service, not served).
package com.igaworks.ssp;

public enum BannerAnimType {
    NONE,
    FADE_IN;
}
