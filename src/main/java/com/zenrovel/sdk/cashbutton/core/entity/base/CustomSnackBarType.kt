package com.zenrovel.sdk.cashbutton.core.entity.base

import com.google.android.material.snackbar.Snackbar

/** Snackbar lengths the SDK shows its messages with. */
enum class CustomSnackBarType(val duration: Int) {
    LENGTH_SHORT(Snackbar.LENGTH_SHORT),
    LENGTH_LONG(Snackbar.LENGTH_LONG)
}
