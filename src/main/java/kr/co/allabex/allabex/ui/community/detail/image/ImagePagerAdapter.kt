/*
 * Builds one pager fragment per URL. useBigImage chooses between BigImageFragment and
 * ImagePageFragment, and either one gets its URL under the "url" argument. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other pages stop at
 * STARTED.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ImagePagerAdapter(
    fm: FragmentManager,
    private val imageUrls: ArrayList<String>,
    private val useBigImage: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = imageUrls.size

    /**
     * FragmentPagerAdapter calls this only for positions that have no fragment yet and reuses the
     * fragments it already has.
     */
    override fun getItem(position: Int): Fragment {
        if (useBigImage) {
            return BigImageFragment().apply {
                arguments = Bundle().apply {
                    putString("url", imageUrls[position])
                }
            }
        } else {
            return ImagePageFragment().apply {
                arguments = Bundle().apply {
                    putString("url", imageUrls[position])
                }
            }
        }
    }
}
