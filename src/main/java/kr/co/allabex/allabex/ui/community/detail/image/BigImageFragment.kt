/*
 * One page of the image pager in big-image mode. onCreate reads the URL argument, onCreateView
 * inflates and binds the layout, onViewCreated hands the parsed URI to the zoomable image view,
 * and onDestroyView drops the binding.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.FragmentBigImgPagerBinding
import kr.co.allabex.allabex.ui.base.BaseFragment
import timber.log.Timber

class BigImageFragment : BaseFragment() {

    private var _binding: FragmentBigImgPagerBinding? = null
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; ImagePagerAdapter
        // always sets a "url" entry.
        url = requireArguments().getString("url")
        Timber.d("onCreate url : $url")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_big_img_pager, container, false)

        _binding = FragmentBigImgPagerBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to a view hierarchy that has
        // been destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val uri = Uri.parse(this.url)
        // The binding is non-null here because onViewCreated runs after onCreateView and before
        // onDestroyView.
        _binding!!.imageView.showImage(uri)
    }
}
