/*
 * Shows the enter banner as a full-screen dialog, built from the banner data held by the view
 * model's bannerRepository. onCreateView loads the banner image and background color and makes the
 * image clickable. onStart sizes and dims the window and wires the two close buttons. A banner
 * click opens its link in DialogWebViewActivity and dismisses. The day-limit close button also
 * stores the banner id with the current time before dismissing.
 */
package kr.co.allabex.allabex.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.webview.DialogWebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterBannerFullscreenDialog : DialogFragment() {
    /**
     * Resolved through Koin on first access; the public viewModel getter returns this same
     * instance.
     */
    private val viewModelLazy: Lazy<EnterBannerViewModel> = viewModel()
    val viewModel: EnterBannerViewModel get() = viewModelLazy.value

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 스타일 설정
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        Instate: Bundle?
    ): View? {

        val view: View? =
            inflater.inflate(R.layout.layout_fullscreen_popup, container, false)

        val options = RequestOptions()
            .fitCenter() // FitCenter는 이미지 비율을 유지하면서 레이아웃에 맞게 크기 조절

        // Glide로 이미지 로드
        view?.findViewById<ImageView>(R.id.fullscreenImage)?.apply{

            val url = this@EnterBannerFullscreenDialog
            Glide.with(url).load(viewModelLazy.value.bannerRepository.getEnterBannerData()?.img)
                .apply(options)
                .into(this);
            // A null or unparsable bgColor is skipped, so the background stays unchanged instead
            // of throwing.
            viewModelLazy.value.bannerRepository.getEnterBannerData()?.bgColor
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                ?.let { setBackgroundColor(it) }
            setOnClickListener {
                onClickEnterBanner()
            }
        }

        return view
    }

    private fun onClickEnterBanner() {

        // Only the ltype values listed below react. Any other value, or missing banner data,
        // leaves the click with no effect and the dialog open.
        when(viewModelLazy.value.bannerRepository.getEnterBannerData()?.ltype){
            "web","inbound_item" -> {
                val intent = Intent(context, DialogWebViewActivity::class.java)
                intent.putExtra("link", viewModelLazy.value.bannerRepository.getEnterBannerData()?.link)
                startActivity((intent))
                dismiss()

            }
            "web_item" -> {
                val intent = Intent(context, DialogWebViewActivity::class.java)
                intent.putExtra("link", viewModelLazy.value.bannerRepository.getEnterBannerData()?.link)
                startActivity((intent))
                dismiss()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 다이얼로그의 크기를 설정하여 가로로 꽉 채우기
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, // 화면의 가로 크기와 일치
                WindowManager.LayoutParams.MATCH_PARENT  // 화면의 세로 크기와 일치
            )

            setFlags(0x00000002, 0x00000002) // FLAG_DIM_BEHIND 추가
            setDimAmount(0.5f)  // 어두운 정도 (0.0 ~ 1.0)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 닫기 버튼 초기화
        val closeButton = view?.findViewById<TextView?>(R.id.closeButton)
        // 닫기 버튼 클릭 리스너 설정
        closeButton?.setOnClickListener {

            dismiss()
        }
        // 닫기 버튼 초기화
        val closeButtonFullscreen = view?.findViewById<TextView?>(R.id.closeButtonDayLimit)
        // 닫기 버튼 클릭 리스너 설정
        closeButtonFullscreen?.setOnClickListener {
            // Stores the banner id with the current time in milliseconds as the disabled start
            // time. A null id is passed when there is no banner data.
            viewModelLazy.value.bannerRepository.saveBannerDisabledStartTimeMillis(viewModelLazy.value.bannerRepository.getEnterBannerData()?.bannerId, System.currentTimeMillis())

            dismiss()
        }
    }
}
