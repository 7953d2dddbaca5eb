/*
 * Produces tinted point icons and swaps the default point word in text, using the point theme
 * saved in PrefRepository. The icon resource IDs and the name are read once, when the object is
 * first used. Each icon is a three-layer LayerDrawable (fill, stroke, mark) built from scaled
 * bitmaps. These are cached per scale in four maps, split by icon type and by plain versus noti
 * variant. The public getters tint the cached layers and return a mutated copy made from the
 * cache's constant state.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import java.util.regex.Pattern
import kotlin.math.roundToInt

internal object PointThemeHelper {

    private val fillIconResId: Int
    private val strokeIconResId: Int
    private val markIconResId: Int
    private var name: String

    init {
        val theme = PrefRepository.PointTheme
        fillIconResId = theme.fillIconResId
        strokeIconResId = theme.strokeIconResId
        markIconResId = theme.markIconResId
        name = theme.name
    }

    /**
     * Keyed by the scale factor, so each distinct Float value builds its layers once and later
     * calls reuse them; no entry is removed here.
     */
    private val strokeIconDrawableSizeMap = HashMap<Float, LayerDrawable>()
    private val strokeNotiIconDrawableSizeMap = HashMap<Float, LayerDrawable>()
    private val fillIconDrawableSizeMap = HashMap<Float, LayerDrawable>()
    private val fillNotiIconDrawableSizeMap = HashMap<Float, LayerDrawable>()

    private fun getNotiScaleLayerDrawable(context: Context, type: IconType, scale: Float): LayerDrawable? = when (type) {
        IconType.STROKE -> strokeNotiIconDrawableSizeMap.getOrNewNotiDrawable(context, scale)
        IconType.FILL -> fillNotiIconDrawableSizeMap.getOrNewNotiDrawable(context, scale)
    }

    /**
     * The layer order is fixed as fill, stroke, mark, and setColorFilter relies on indexes 0, 1
     * and 2 matching it.
     */
    private fun HashMap<Float, LayerDrawable>.getOrNewNotiDrawable(context: Context, scale: Float): LayerDrawable? {
        if (this[scale] == null) {
            this[scale] = LayerDrawable(
                listOf(fillIconResId, strokeIconResId, markIconResId)
                    .map { resId -> makeNotiScaleDrawable(context, resId, scale) }
                    .toTypedArray<Drawable?>()
            )
        }
        return this[scale]
    }

    private fun HashMap<Float, LayerDrawable>.getOrNewDrawable(context: Context, scale: Float): LayerDrawable? {
        if (this[scale] == null) {
            this[scale] = LayerDrawable(
                listOf(fillIconResId, strokeIconResId, markIconResId)
                    .map { resId -> makeScaleDrawable(context, resId, scale) }
                    .toTypedArray<Drawable?>()
            )
        }
        return this[scale]
    }

    private fun getScaleLayerDrawable(context: Context, type: IconType, scale: Float): LayerDrawable? = when (type) {
        IconType.STROKE -> strokeIconDrawableSizeMap.getOrNewDrawable(context, scale)
        IconType.FILL -> fillIconDrawableSizeMap.getOrNewDrawable(context, scale)
    }

    private fun makeNotiScaleDrawable(context: Context, resId: Int, scale: Float): Drawable? {
        return ContextCompat.getDrawable(context, resId)?.let {
            makeNotiScaleDrawable(context, it, scale)
        }
    }

    private fun makeScaleDrawable(context: Context, resId: Int, scale: Float): Drawable? {
        return ContextCompat.getDrawable(context, resId)?.let {
            makeScaleDrawable(context, it, scale)
        }
    }

    /**
     * Unlike makeScaleDrawable, this throws IllegalArgumentException for a drawable without a
     * positive intrinsic size. A bitmap drawable is scaled from its own bitmap; any other drawable
     * is first rendered at its intrinsic size. Each side is rounded, so a 25 by 20 icon at scale
     * 1.5 becomes 38 by 30.
     */
    private fun makeNotiScaleDrawable(context: Context, drawable: Drawable, scale: Float): BitmapDrawable {
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            throw IllegalArgumentException("Drawable width or height cannot be zero.")
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, (width * scale).roundToInt(), (height * scale).roundToInt(), true))
    }

    /**
     * Same rendering and scaling as makeNotiScaleDrawable, but without the size check.
     */
    private fun makeScaleDrawable(context: Context, drawable: Drawable, scale: Float): BitmapDrawable {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, (width * scale).roundToInt(), (height * scale).roundToInt(), true))
    }

    /**
     * STROKE tints the fill layer with subColor and the outline and mark with color. FILL tints
     * the fill with color, hides the outline by tinting it fully transparent, and tints the mark
     * with subColor.
     */
    private fun LayerDrawable.setColorFilter(type: IconType, color: Int, subColor: Int): LayerDrawable = apply {
        when (type) {
            IconType.STROKE -> {
                (this.getDrawable(0)).setColorFilter(subColor)
                (this.getDrawable(1)).setColorFilter(color)
                (this.getDrawable(2)).setColorFilter(color)
            }
            IconType.FILL -> {
                (this.getDrawable(0)).setColorFilter(color)
                (this.getDrawable(1)).setColorFilter(Color.parseColor("#00000000"))
                (this.getDrawable(2)).setColorFilter(subColor)
            }
        }
    }

    /**
     * SRC_IN keeps each layer's alpha and replaces its pixel colors with the given color. API 29
     * and newer use BlendModeColorFilter; older versions use the deprecated PorterDuff overload.
     */
    private fun Drawable.setColorFilter(color: Int): Drawable = apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_IN))
        } else {
            @Suppress("DEPRECATION")
            this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    fun getNewDrawable(
        context: Context,
        type: IconType,
        color: Int,
        subColor: Int,
        scale: Float = 1f
    ): Drawable? {
        // The tint is set on the cached layers themselves, so the latest call for a given scale
        // and type decides their filters. The result is a separate mutated copy, so the caller's
        // later changes to it do not reach the cache.
        return getScaleLayerDrawable(context, type, scale)?.setColorFilter(type, color, subColor)?.constantState?.newDrawable()?.mutate()
    }

    fun getNewNotiDrawable(
        context: Context,
        type: IconType,
        color: Int,
        subColor: Int,
        scale: Float = 1f
    ): Drawable? {
        return getNotiScaleLayerDrawable(context, type, scale)?.setColorFilter(type, color, subColor)?.constantState?.newDrawable()?.mutate()
    }

    /**
     * Text is returned unchanged when the theme name is "캐시" itself. Otherwise every occurrence is
     * replaced, even inside words: with a theme name of "P", "캐시버튼" becomes "P버튼", which
     * replaceServerText would leave as it is.
     */
    fun replaceName(text: String): String {
        return if (name != "캐시") text.replace("캐시", name) else text
    }

    /** 서버 응답 텍스트의 "캐시"를 모두 포인트 이름으로 변경 */
    fun replaceServerText(text: String): String {
        return if (name != "캐시") {
            // "캐시" (뒤에 '버튼', '박스', '모아') 제외한 문자열과 매칭을 위한 정규표현식
            val pattern = Pattern.compile("캐시(?!버튼|박스|모아)")
            pattern.matcher(text).replaceAll(name)
        } else text
    }

    /**
     * Selects both the cache map and the layer tinting scheme.
     */
    enum class IconType {
        STROKE, FILL
    }

}
