/*
 * Holds the pager's article id, starting page and URL list, which ImagePagerActivity fills from
 * its intent.
 */
package kr.co.allabex.allabex.ui.community.detail.image

import kr.co.allabex.allabex.ui.base.BaseViewModel

class ImagePagerViewModel : BaseViewModel() {
    // Properties
    var articleUid: Int? = null
    var position: Int = 0
    val imageUrls: ArrayList<String> = arrayListOf()

}
