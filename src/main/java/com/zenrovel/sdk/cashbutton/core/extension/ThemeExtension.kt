/*
 * Extension functions that build two-color point icons through PointThemeHelper and put them on
 * ImageView and TextView, or turn them into notification bitmaps. Color arguments are @ColorRes
 * IDs, resolved to ARGB with ContextCompat.getColor before reaching the helper. Setters do nothing
 * when the helper returns no drawable. The bitmap getters fall back to a bundled coin image when
 * the helper returns null or the bitmap conversion throws. The fallback image depends on the theme
 * name stored in PrefRepository.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.PointThemeHelper
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import kotlin.math.roundToInt

/** getter **/

fun String.getInAppPointName(): String {
    return PointThemeHelper.replaceName(this)
}

fun String.getInAppPointServerText(): String {
    return PointThemeHelper.replaceServerText(this)
}

fun Context.getFillPointIconDrawable(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f): Drawable? {
    // The colors must be resource IDs, not packed ARGB ints; ContextCompat.getColor throws
    // Resources.NotFoundException for an ID that does not resolve.
    return PointThemeHelper.getNewDrawable(this, PointThemeHelper.IconType.FILL, ContextCompat.getColor(this, startColor), ContextCompat.getColor(this, endColor), scale)
}

fun ImageView.getFillPointIconDrawable(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f): Drawable? {
    return PointThemeHelper.getNewDrawable(this.context, PointThemeHelper.IconType.FILL, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale)
}

/**
 * The default endColor lets stroke callers pass a single color resource.
 */
fun ImageView.getStrokePointIconDrawable(@ColorRes startColor: Int, @ColorRes endColor: Int = R.color.avt_theme_00000000, scale: Float = 1.0f): Drawable? {
    return PointThemeHelper.getNewDrawable(this.context, PointThemeHelper.IconType.STROKE, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale)
}

/** setter **/

fun ImageView.setFillPointIcon(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f) = this.setPointIcon(PointThemeHelper.IconType.FILL, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale)
/**
 * Each one-line setter only resolves the resource IDs and picks FILL or STROKE; the private
 * setPointIcon overloads do the work.
 */
fun ImageView.setStrokePointIcon(@ColorRes startColor: Int, @ColorRes endColor: Int = R.color.avt_theme_00000000, scale: Float = 1.0f) = this.setPointIcon(PointThemeHelper.IconType.STROKE, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale)
fun TextView.setFillPointIcon(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f, isStart: Boolean = false) = this.setPointIcon(PointThemeHelper.IconType.FILL, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale, isStart)
fun TextView.setStrokePointIcon(@ColorRes startColor: Int, @ColorRes endColor: Int = R.color.avt_theme_00000000, scale: Float = 1.0f, isStart: Boolean = false) = this.setPointIcon(PointThemeHelper.IconType.STROKE, ContextCompat.getColor(this.context, startColor), ContextCompat.getColor(this.context, endColor), scale, isStart)

/**
 * Returns null, and leaves the current image in place, when the helper yields no drawable;
 * otherwise returns Unit after setImageDrawable.
 */
private fun ImageView.setPointIcon(type: PointThemeHelper.IconType, startColor: Int, endColor: Int, scale: Float): Unit? {
    return PointThemeHelper.getNewDrawable(this.context, type, startColor, endColor, scale)?.let { drawable -> this.setImageDrawable(drawable) }
}

private fun TextView.setPointIcon(type: PointThemeHelper.IconType, startColor: Int, endColor: Int, scale: Float, isStart: Boolean = false): Unit? {
    // isStart chooses the left slot, otherwise the right slot. The other three slots are always
    // passed null, so this also removes any compound drawable already on the view.
    return PointThemeHelper.getNewDrawable(this.context, type, startColor, endColor, scale)?.let { drawable ->
        if (isStart) this.compoundDrawablesWithIntrinsicBoundStart(drawable) else this.compoundDrawablesWithIntrinsicBoundEnd(drawable)
    }
}

/** get NotiDrawable Bitmap를 구한다!! **/

@Throws(IllegalArgumentException::class)
fun Context.getFillPointIconBitmap(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f): Bitmap? {
    // toBitmap renders the drawable at its intrinsic size. The wrappers below catch the
    // IllegalArgumentException that this conversion can raise.
    return PointThemeHelper.getNewNotiDrawable(this, PointThemeHelper.IconType.FILL, ContextCompat.getColor(this, startColor), ContextCompat.getColor(this, endColor), scale)?.toBitmap()
}

fun Context.getFillPointMarkIconBitmap(@ColorRes startColor: Int, @ColorRes endColor: Int, scale: Float = 1.0f): Bitmap {
    // A null drawable and a failed conversion both end in the same fallback coin, scaled by the
    // same factor as the requested icon.
    return try {
        this.getFillPointIconBitmap(startColor, endColor, scale) ?: this.getBlueCoinBitmap(scale)
    } catch (e: IllegalArgumentException) {
        this.getBlueCoinBitmap(scale)
    }
}

fun Context.getFillPointInspectIconBitmap(@ColorRes startColor: Int, @ColorRes endColor: Int): Bitmap {
    return try {
        // Uses the default scale of 1, and the fallback coin is unscaled too.
        this.getFillPointIconBitmap(startColor, endColor) ?: this.getGrayCoinBitmap()
    } catch (e: IllegalArgumentException) {
        this.getGrayCoinBitmap()
    }
}

fun Context.getFillPointButtonIconBitmap(@ColorRes startColor: Int, @ColorRes endColor: Int): Bitmap {
    return try {
        // Same fallback pattern as the inspect icon, but with the button coin resources.
        this.getFillPointIconBitmap(startColor, endColor) ?: this.getWhiteCoinBitmap()
    } catch (e: IllegalArgumentException) {
        this.getWhiteCoinBitmap()
    }
}

private fun Context.createScaledBitmap(resourceId: Int, scale: Float): Bitmap {
    // Decodes at the resource's density-adjusted size. The scale is then applied to each side and
    // rounded, for example a 48x48 source at scale 1.5 becomes 72x72. The true argument turns on
    // filtering for smoother resampling.
    val original = BitmapFactory.decodeResource(this.resources, resourceId)
    val scaled = Bitmap.createScaledBitmap(
        original,
        (original.width * scale).roundToInt(),
        (original.height * scale).roundToInt(),
        true
    )
    return scaled
}

private fun Context.getBlueCoinBitmap(scale: Float): Bitmap {
    // The theme name is read fresh on every call and compared by exact string equality. Any other
    // value, including null, selects the _c resource.
    val theme = PrefRepository.PointTheme.getName()
    val resId = if (theme == "포인트") {
        R.drawable.avtcb_noti_mark_coin_p
    } else if (theme == "마일리지") {
        R.drawable.avtcb_noti_mark_coin_m
    } else {
        R.drawable.avtcb_noti_mark_coin_c
    }
    return this.createScaledBitmap(resId, scale)
}

private fun Context.getGrayCoinBitmap(): Bitmap {
    val theme = PrefRepository.PointTheme.getName()
    val resId = if (theme == "포인트") {
        R.drawable.avtcb_noti_inspect_coin_p
    } else if (theme == "마일리지") {
        R.drawable.avtcb_noti_inspect_coin_m
    } else {
        R.drawable.avtcb_noti_inspect_coin_c
    }
    // This fallback and the white-coin one always pass 1f, so only the mark coin follows the
    // caller's scale.
    return this.createScaledBitmap(resId, 1f)
}

private fun Context.getWhiteCoinBitmap(): Bitmap {
    val theme = PrefRepository.PointTheme.getName()
    val resId = if (theme == "포인트") {
        R.drawable.avtcb_noti_button_coin_p
    } else if (theme == "마일리지") {
        R.drawable.avtcb_noti_button_coin_m
    } else {
        R.drawable.avtcb_noti_button_coin_c
    }
    return this.createScaledBitmap(resId, 1f)
}

/** TextView Drawable Extension **/

private fun TextView.compoundDrawablesWithIntrinsicBoundStart(drawable: Drawable? = null) {
    // setCompoundDrawablesWithIntrinsicBounds places drawables at absolute left and right, so in
    // right-to-left layouts this "start" icon still sits on the left.
    this.compoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

private fun TextView.compoundDrawablesWithIntrinsicBoundEnd(drawable: Drawable? = null) {
    this.compoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

private fun TextView.compoundDrawablesWithIntrinsicBounds(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    // The start and end parameters map directly to the platform's left and right arguments. Each
    // drawable's bounds are set from its intrinsic size.
    this.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}
