/*
 * Shows the verification result stored in the shared ViewModel's completeInfo: an image loaded
 * with Glide, a title text coloured by the confirmed flag, and a subtitle. The values are read
 * once, when the view is created, and are not observed, so a later change to completeInfo does not
 * refresh this screen.
 */
package kr.co.allabex.allabex.ui.certificate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentCertVerifyCompleteBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CertVerifyCompleteFragment : BaseFragment() {

    lateinit var binding: FragmentCertVerifyCompleteBinding
    private val viewModel: CertVerifyViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCertVerifyCompleteBinding.inflate(inflater, container, false)
        observeViewModel(viewModel)

        binding.titleText.setOnClickListener {
            // Tapping the title closes the whole hosting activity, not just this fragment.
            activity?.finish()
        }

        val requestOptions = RequestOptions()
        Glide
            .with(binding.root.context)
            .load(viewModel.completeInfo.value?.mainImgUrl ?: "")
            .apply(requestOptions)
            .into(binding.iconView)

        val dateText = viewModel.completeInfo.value?.titleText ?: ""
        binding.dateText.text = dateText
        // Only confirmed == true uses black_article. Both false and a missing completeInfo (null)
        // fall through to red.
        val dateTextColor = ContextCompat.getColor(binding.root.context,
            when (viewModel.completeInfo.value?.confirmed) {
                true -> R.color.black_article
                else -> R.color.red
            }
        )
        binding.dateText.setTextColor(dateTextColor)
        binding.subtitleText.text = viewModel.completeInfo.value?.mainText ?: ""
        return binding.root
    }


}
