package com.zenrovel.sdk.cashbutton.support;

import android.view.animation.Animation;

/** Animation listener with empty defaults, so callers override only what they need. */
public class AnimationEventCallback implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
