/*
 * Handles a click on one banner page. It reads type and bbsid for its position from adapter.a and
 * passes them to LinkRouter.handleClick. The link and title text passed with them were fixed when
 * the page was bound.
 */
package kr.co.allabex.allabex.ui.search.main

import android.content.Context
import android.view.View
import kr.co.allabex.allabex.utils.LinkRouter

class BannerClickListener(
    private val convertView: View,
    private val adapter: BannerPagerAdapter,
    private val position: Int,
    private val linkUrl: String?,
    private val titleText: String?
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val context: Context = convertView.context
        // If adapter.a is null, type and bbsid are both null, and LinkRouter.handleClick is still
        // called with those nulls.
        val type = adapter.a?.get(position)?.type
        val bbsid = adapter.a?.get(position)?.bbsid
        adapter.a?.get(position)?.validateUid()
        LinkRouter.handleClick(
            context,
            type,
            linkUrl,
            bbsid,
            null,
            titleText
        )
    }
}
