package com.zenrovel.sdk.cashbutton.core.entity.base

import com.zenrovel.sdk.cashbutton.R

/**
 * How a screen comes in and goes: value holds the name, the enter animation and the exit
 * animation (0 = none).
 */
enum class ActivityTransitionType(val value: Triple<String, Int, Int>) {
    NONE(Triple("none", 0, 0)),
    SLIDE_LEFT(Triple("slide_left", R.anim.avtcb_tst_slide_from_right, R.anim.avtcb_tst_slide_to_left)),
    SLIDE_RIGHT(Triple("slide_right", R.anim.avtcb_tst_slide_from_left, R.anim.avtcb_tst_slide_to_right));
}
