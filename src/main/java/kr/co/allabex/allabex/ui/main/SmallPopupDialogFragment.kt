/*
 * Shows the enter banner in a small popup dialog, using the same banner data and click handling as
 * the full-screen banner dialog. onCreateView loads the banner image and background color. onStart
 * sizes the window from the margin and max-height dimensions and wires the close buttons. A banner
 * click with a listed link type opens DialogWebViewActivity and dismisses. The day-limit close
 * button records the banner id with the current time before dismissing.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmallPopupDialogFragment : DialogFragment() {
    /**
     * Resolved through Koin on first access; the public getter and every private use read this
     * same instance.
     */
    private val viewModelLazy: Lazy<EnterBannerViewModel> = viewModel()
    val viewModel: EnterBannerViewModel get() = viewModelLazy.value

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 스타일 설정
        setStyle(STYLE_NORMAL, R.style.SmallDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        Instate: Bundle?
    ): View? {

        val view: View? =
            inflater.inflate(R.layout.layout_small_popup, container, false)

        val options = RequestOptions()
            .fitCenter() // FitCenter는 이미지 비율을 유지하면서 레이아웃에 맞게 크기 조절

        // Glide로 이미지 로드
        view?.findViewById<ImageView>(R.id.fullscreenImage)?.apply {

            val url = this@SmallPopupDialogFragment
            Glide.with(url).load(viewModelLazy.value.bannerRepository.getEnterBannerData()?.img)
                .apply(options)
                .into(this);
            viewModelLazy.value.bannerRepository.getEnterBannerData()?.bgColor?.let {
                setBackgroundColor(Color.parseColor(it))
            }
            setOnClickListener {
                onClickEnterBanner()
            }
        }

        return view
    }

    private fun onClickEnterBanner() {

        // Only these ltype values react; any other value, or null banner data, leaves the dialog
        // open and does nothing.
        when (viewModelLazy.value.bannerRepository.getEnterBannerData()?.ltype) {
            "web", "inbound_item" -> {
                val intent = Intent(context, DialogWebViewActivity::class.java)
                intent.putExtra(
                    "link",
                    viewModelLazy.value.bannerRepository.getEnterBannerData()?.link
                )
                startActivity((intent))
                dismiss()

            }

            "web_item" -> {
                val intent = Intent(context, DialogWebViewActivity::class.java)
                intent.putExtra(
                    "link",
                    viewModelLazy.value.bannerRepository.getEnterBannerData()?.link
                )
                startActivity((intent))
                dismiss()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is resized only when this margin is positive; otherwise the window attributes
        // are left untouched.
        val marginSize =
            getResources().getDimensionPixelSize(R.dimen.dialog_custom_popup_margin)

        // Adjust dialog size for custom popup layout.
        if (marginSize > 0) {
            val window = this.dialog?.window
            if (window != null) {
                val params = window.attributes
                val metrics = resources.displayMetrics

                // Example: a 1080x2400 screen with a 40px margin gives width 1000 and available
                // height 2320. With a max height of 1200, the height becomes 1200.
                val width = metrics.widthPixels - 2 * marginSize
                // Limit popup height to the smaller of the available screen height and the max height.
                val maxHeight = resources.getDimensionPixelSize(
                    R.dimen.dialog_custom_popup_max_height
                )
                val availableHeight = metrics.heightPixels - 2 * marginSize
                val height =
                    if (availableHeight > maxHeight) maxHeight else availableHeight

                params.width = width
                params.height = height
                // Assigning the attributes back is what applies the new size; editing params alone
                // does not update the window.
                window.attributes = params
            }
        }

        // A missing close button id leaves that button without a listener instead of failing.
        val closeButton = view?.findViewById<TextView?>(R.id.closeButton)
        closeButton?.setOnClickListener {

            dismiss()
        }
        val closeButtonSmall = view?.findViewById<TextView?>(R.id.closeButtonDayLimit)
        closeButtonSmall?.setOnClickListener {
            // Stores the banner id with the current time in milliseconds as the disabled start
            // time, then dismisses. With no banner data, the id passed is null.
            viewModelLazy.value.bannerRepository.saveBannerDisabledStartTimeMillis(
                viewModelLazy.value.bannerRepository.getEnterBannerData()?.bannerId,
                System.currentTimeMillis()
            )

            dismiss()
        }
    }
}
