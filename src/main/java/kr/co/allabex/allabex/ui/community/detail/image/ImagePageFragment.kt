/*
 * Shows a single image whose address comes from the "url" argument. onCreate reads the argument,
 * onCreateView inflates the layout and builds the binding by hand, and onViewCreated loads the
 * image into it with Glide. The binding is non-null only between onCreateView and onDestroyView,
 * and onViewCreated relies on that order.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.databinding.ImageOnlyBinding
import kr.co.allabex.allabex.ui.base.BaseFragment

import timber.log.Timber

/**
 * 이미지 한장만 보여주는 뷰페이저
 */
class ImagePageFragment : BaseFragment() {
    private var imageUrl: String? = null
    private var binding: ImageOnlyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle; a missing "url"
        // key leaves imageUrl null.
        imageUrl = requireArguments().getString("url")

        Timber.d("onCreate url : $imageUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_img_pager, container, false)

        // The binding is assembled manually, so the layout root must be a RelativeLayout (the cast
        // below fails otherwise) and must contain pager_image_normal, or an exception naming that
        // resource is thrown.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.pager_image_normal)
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(R.id.pager_image_normal)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = ImageOnlyBinding(
            view as RelativeLayout,
            imageView
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same drawable is shown while loading and when loading fails.
        val options =
            RequestOptions().placeholder(R.drawable.i_thumb_camera_default).error(
                R.drawable.i_thumb_camera_default
            )

        Glide.with(binding!!.root.context)
            .load(imageUrl)
            .apply(options)
            .into(binding!!.image)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
