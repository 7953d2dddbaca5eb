package com.zenrovel.sdk.cashbutton.core.advertise.queue.loader

/** Kinds of full-screen ad an ADQueue can try. */
internal enum class ADLoaderType { INTERSTITIAL_VIDEO, INTERSTITIAL, INTERSTITIAL_NATIVE, INTERSTITIAL_BACKFILL, REWARD_VIDEO }
