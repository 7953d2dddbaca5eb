/*
 * Shows a screenshot scaled to the view width and lets the user pick recognized text boxes by
 * dragging a finger over them. onSizeChanged decodes the file at imgPath, then scales and
 * EXIF-rotates it into resizedBitmap. onDraw paints that bitmap, an outline for each qualifying
 * VisionResult held by the host activity's view model, a fill for touched ones, and the live
 * stroke with its cursor circle. onTouchEvent maps touch points back into box coordinates, marks
 * hit results as touched and writes their joined text to the activity's subtitle. The context must
 * be a CaptureSearchActivity, since init, clearScreen, onDraw and onTouchEvent cast it to one.
 */
package kr.co.allabex.allabex.ui.search.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.media.ExifInterface
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.VisionResult
import kr.co.allabex.allabex.utils.ImageUtils
import timber.log.Timber
import java.io.IOException
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * sourceSize converts bounding-box coordinates to view pixels on both axes: onDraw multiplies by
 * viewWidth and divides by it, and onTouchEvent does the reverse.
 */
class DrawingView(var mContext: Context, val imgPath: String?, mPaint: Paint, val sourceSize: Int) : View(mContext) {
    private val mainPaint: Paint

    /**
     * Last point accepted into gesturePath; moves shorter than touchSlop on both axes leave these
     * unchanged.
     */
    var lastX = 0f
    var lastY = 0f
    var sourceBitmap: Bitmap? = null
    var resizedBitmap: Bitmap? = null
    var bitmapCanvas: Canvas? = null
    var bitmapPaint: Paint? = null
    var brushPaint: Paint? = null
    val gesturePath: Path
    var cursorPath: Path? = null

    var strokePaint: Paint
    var fillPaint: Paint

    /**
     * viewWidth is set in onSizeChanged only when imgPath is non-null, and bitmapWidth only when
     * decoding also succeeds; otherwise both stay 0.
     */
    var bitmapWidth = 0
    var viewWidth = 0
    /**
     * Indices into visionResults picked in the current selection; only clearScreen(true) empties
     * it, so a box cannot be added twice before that.
     */
    private val selectedIndices: ArrayList<Int> = ArrayList()

    // screen이동 체결을 위한 임계치
    private val touchSlop = 4f

    companion object {
        @JvmStatic
        fun isInvalidText(text: String?): Boolean {
            val pattern = Pattern.compile(
                "^[0-9!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?~`]+$"
            )

            val pattern2 = Pattern.compile(
                "(.)*(\\d)(.)*"
            )
            return text == null || !pattern2.matcher(text).matches() || !pattern.matcher(text).matches()
        }
    }

    /**
     * gesturePath is assigned before clearScreen(true), which resets it, creates brushPaint and
     * cursorPath and clears touched flags left in the view model.
     */
    init {
        strokePaint = Paint()
        fillPaint = Paint()
        mainPaint = mPaint
        gesturePath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
        Timber.d("DrawingView init 진입, imgPath : $imgPath")
        clearScreen(true)
        // The activity's panel is shown when an image is given and hidden again on the first
        // ACTION_DOWN.
        if (imgPath != null) {
            val activity = mContext as CaptureSearchActivity?
            activity!!.binding!!.panel.visibility = VISIBLE
        }
    }

    /**
     * With clearBox true, every VisionResult's touched flag and selectedIndices are reset so the
     * selection starts over; with false only the stroke state is rebuilt. In both cases
     * gesturePath is emptied and a fresh cursorPath and blue 4px brushPaint are created, so the
     * cursor circle disappears on the next draw.
     */
    fun clearScreen(clearBox: Boolean) {
        Timber.d("clearScreen 진입, clearBox : $clearBox")
        if (clearBox) {
            val activity = mContext as CaptureSearchActivity?
            if (activity!!.viewModel.visionResults != null && !activity.viewModel.visionResults!!.isEmpty()) {
                activity.viewModel.visionResults?.forEach {
                    it.touched = false
                }
            }
            selectedIndices.clear()
        }
        gesturePath.reset()
        bitmapPaint = Paint(Paint.DITHER_FLAG)
        brushPaint = Paint()
        cursorPath = Path()
        brushPaint!!.isAntiAlias = true
        brushPaint!!.color = Color.BLUE
        brushPaint!!.style = Paint.Style.STROKE
        brushPaint!!.strokeJoin = Paint.Join.MITER
        brushPaint!!.strokeWidth = 4f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        Timber.d("onDraw 호출")

        // resizedBitmap exists only after onSizeChanged decoded imgPath, so nothing is drawn
        // before that or when decoding failed.
        if (resizedBitmap == null) {
            Timber.d("resizedBitmap null")
            return
        }

        // 캔버스에 이미지 그리기 (전체)
        canvas.drawBitmap(resizedBitmap!!, 0f, 0f, bitmapPaint)

        // 캔버스에 사각형 그리기
        val activity = mContext as CaptureSearchActivity?

        if (activity!!.viewModel.visionResults != null) {
            // Index 0 of visionResults is never outlined; the loop starts at 1, as does the hit
            // test in onTouchEvent.
            for (i in 1 until activity.viewModel.visionResults!!.size) {
                val textAnnotation = activity.viewModel.visionResults!![i]
                if (!isInvalidText(textAnnotation.description)) {
                    strokePaint.color = ContextCompat.getColor(mContext, R.color.capture_accent)
                    strokePaint.strokeWidth = 2f //선굵기
                    strokePaint.style = Paint.Style.STROKE //채우기 스타일

                    // Vertices 0 and 2 serve as opposite corners, scaled by viewWidth / sourceSize
                    // and 0 when any part is missing; for example coordX 540 with viewWidth 1080
                    // and sourceSize 1440 gives 540 * 1080 / 1440 = 405. Y also uses viewWidth,
                    // matching the aspect-preserving scale in onSizeChanged.
                    val startOfPolyCoordX = textAnnotation.boundingPoly?.vertices?.get(0)?.coordX?.times(viewWidth)?.div(sourceSize) ?: viewWidth * 0 / sourceSize
                    val startOfPolyCoordY = textAnnotation.boundingPoly?.vertices?.get(0)?.coordY?.times(viewWidth)?.div(sourceSize) ?: viewWidth * 0 / sourceSize
                    val endOfPolyCoordX = textAnnotation.boundingPoly?.vertices?.get(2)?.coordX?.times(viewWidth)?.div(sourceSize) ?: viewWidth * 0 / sourceSize
                    val endOfPolyCoordY = textAnnotation.boundingPoly?.vertices?.get(2)?.coordY?.times(viewWidth)?.div(sourceSize) ?: viewWidth * 0 / sourceSize

                    canvas.drawRect(
                        startOfPolyCoordX.toFloat(),
                        endOfPolyCoordY.toFloat(),
                        endOfPolyCoordX.toFloat(),
                        startOfPolyCoordY.toFloat(),
                        strokePaint
                    )

                    // true 표시된 경우 fillRect
                    if (textAnnotation.touched == true) {
                        fillPaint.color = ContextCompat.getColor(mContext, R.color.capture_dim_accent)
                        fillPaint.style = Paint.Style.FILL //채우기 스타일

                        canvas.drawRect(
                            startOfPolyCoordX.toFloat(),
                            endOfPolyCoordY.toFloat(),
                            endOfPolyCoordX.toFloat(),
                            startOfPolyCoordY.toFloat(),
                            fillPaint
                        )
                    }
                }
            }
        }
        // The stroke and cursor circle are drawn last so they sit above the image and the boxes.
        canvas.drawPath(gesturePath, mainPaint)
        canvas.drawPath(cursorPath!!, brushPaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Timber.d("onSizedChanged 호출")

        // Without imgPath viewWidth stays 0, so onTouchEvent's mapping divides by zero and no box
        // can be hit.
        if (imgPath == null) {
            Timber.d("imgPath null")
            return
        } else {
            // A mutable ARGB_8888 copy of the decoded file; decodeFile returns null for an
            // unreadable file, leaving resizedBitmap as it was.
            sourceBitmap = BitmapFactory.decodeFile(imgPath)?.copy(Bitmap.Config.ARGB_8888, true)
            viewWidth = width

            if (sourceBitmap != null) {
                bitmapWidth = sourceBitmap!!.width
                Timber.d("bitmap width :" + bitmapWidth + ", height : " + sourceBitmap!!.height + ", scaledWidth : " + viewWidth + ", scaledHeight : " + height)
                // Scales to the view width keeping the aspect ratio: a 1440x2560 file in a
                // 1080-wide view becomes 1080 x (2560 * 1080 / 1440) = 1080x1920.
                val defaultBitmap = Bitmap.createScaledBitmap(
                    sourceBitmap!!,
                    viewWidth, //width
                    sourceBitmap!!.height * viewWidth / bitmapWidth, //height
                    true
                )
                var exifOrientation = 0
                // EXIF is read while holding the lock of ImageUtils.BitmapRotator; a read failure
                // is only logged and leaves the orientation at 0.
                synchronized(ImageUtils.BitmapRotator) {
                    Timber.d("getExifOrientation filepath : $imgPath")
                    var exif: ExifInterface? = null
                    try {
                        exif = ExifInterface(imgPath!!)
                    } catch (e: IOException) {
                        Timber.e(e)
                    }

                    if (exif != null) {
                        val orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED
                        )
                        // Only the three plain rotations are mapped; mirrored or undefined
                        // orientations give 0, so the bitmap is not rotated.
                        exifOrientation = when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> {
                                90
                            }
                            ExifInterface.ORIENTATION_ROTATE_180 -> {
                                180
                            }
                            ExifInterface.ORIENTATION_ROTATE_270 -> {
                                270
                            }
                            else -> {
                                0
                            }
                        }
                    }
                }
                // Rotation is applied after scaling, so the scaled size is computed from the
                // unrotated file.
                resizedBitmap = ImageUtils.BitmapRotator.rotateBitmap(defaultBitmap, exifOrientation)
            }
            // bitmapCanvas draws into resizedBitmap itself, so anything drawn on it stays in the
            // displayed image.
            resizedBitmap?.let { bitmapCanvas = Canvas(it) }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // view scale 사이즈로 들어오는 x,y 값을 이미지 크기로 보정 (박스 선택 판정에 사용)
        val scaledX = x.times(sourceSize).div(viewWidth)
        val scaledY = y.times(sourceSize).div(viewWidth)
        var selectedWord: VisionResult? = null
        val activity = mContext as CaptureSearchActivity?
        when (event.action) {
            // A new gesture hides the panel and result views and starts a fresh path; earlier
            // selections stay marked.
            MotionEvent.ACTION_DOWN -> {
                activity!!.binding!!.panel.visibility = GONE
                Timber.d("touch_start 진입")
                gesturePath.reset()
                gesturePath.moveTo(x, y)
                lastX = x
                lastY = y
                activity.setResultViewsVisible(false)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                // Accepted moves add a quadratic segment with the last point as control and the
                // midpoint as end, which smooths the stroke, and move the 30px cursor circle to
                // the new point.
                if (dx >= touchSlop || dy >= touchSlop) {
                    gesturePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                    cursorPath!!.reset()
                    cursorPath!!.addCircle(lastX, lastY, 30F, Path.Direction.CW)
                }

                // The hit test runs on every move, even below touchSlop, against box coordinates
                // in source space.
                if (activity!!.viewModel.visionResults != null) {
                    for (i in 1 until activity.viewModel.visionResults!!.size) {
                        val result = activity.viewModel.visionResults!![i]
                        if (!isInvalidText(result.description)) {
                            var startX = result.boundingPoly?.vertices?.get(0)?.coordX ?: 0
                            var startY = result.boundingPoly?.vertices?.get(0)?.coordY ?: 0
                            var endX = result.boundingPoly?.vertices?.get(2)?.coordX ?: 0
                            var endY = result.boundingPoly?.vertices?.get(2)?.coordY ?: 0
                            // Corners are swapped so start <= end on each axis whatever order
                            // vertices 0 and 2 came in; points on an edge are not hits because the
                            // comparisons are strict.
                            if (startX > endX) {
                                val temp = startX
                                startX = endX
                                endX = temp
                            }
                            if (startY > endY) {
                                val temp = startY
                                startY = endY
                                endY = temp
                            }
                            if (startX < scaledX && endX > scaledX && startY < scaledY && endY > scaledY) {
                                // The first box containing the point ends the loop; it is added
                                // and marked touched only if not already in selectedIndices, so
                                // one event selects at most one box.
                                if (selectedIndices.contains(i)) {
                                    break
                                }
                                selectedIndices.add(i)
                                result.touched = true
                                Timber.d("선택된 박스 : " + result.description)
                                selectedWord = result
                                break
                            }
                        }
                    }
                }

                // The subtitle is rebuilt only when a new box was picked, from every touched
                // result in list order, each preceded by a space; picking "010" then "1234" yields
                // " 010 1234".
                if (selectedWord != null) {
                    val sb = StringBuilder()

                    activity.viewModel.visionResults?.forEach {
                        if (it.touched == true) {
                            sb.append(" ").append(it.description)
                        }
                    }
                    Timber.d("선택 텍스트 : $sb")
                    activity.binding!!.subtitleText.text = sb.toString()
                }
                invalidate()
            }
            // clearScreen(false) keeps the touched flags, so finished strokes leave their boxes
            // filled; result views are shown when at least one result is touched.
            MotionEvent.ACTION_UP -> {
                Timber.d("touch_up 진입, list size : " + (mContext as CaptureSearchActivity).viewModel.visionResults?.size)

                clearScreen(false)
                cursorPath!!.reset()
                gesturePath.reset()
                bitmapCanvas?.drawPath(gesturePath, mainPaint)
                gesturePath.reset()

                if (activity!!.viewModel.visionResults != null && activity.viewModel.visionResults!!.any { it.touched == true }) {
                    activity.setResultViewsVisible(true)
                }
                clearScreen(false)
                invalidate()
            }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true
    }
}
