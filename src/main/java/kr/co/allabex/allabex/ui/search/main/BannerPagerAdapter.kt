/*
 * Looping pager adapter for home banners: c inflates a banner item view, and a binds one banner
 * into it. Binding loads the image with Glide and paints the background from the banner's color
 * string. It decodes the Base64 link and title as UTF-8 text, then installs a BannerClickListener
 * with those decoded values on the item's root view.
 */
package kr.co.allabex.allabex.ui.search.main

import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.api.model.BannerResult
import timber.log.Timber

class BannerPagerAdapter(list: ArrayList<BannerResult.HomeBanner>) :
    LoopingPagerAdapter<BannerResult.HomeBanner>(
        list
    ) {
    override fun a(listPosition: Int, convertView: View) {
        val requestManager: RequestManager = Glide.with(convertView.context)
        val imageUrl = a?.get(listPosition)?.img
        requestManager.load(imageUrl).into(convertView.findViewById<ImageView>(R.id.img_banner))

        val layout: LinearLayout = convertView.findViewById(R.id.layout_banner)

        // The bg string has to be a color that Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB.
        layout.setBackgroundColor(Color.parseColor(a?.get(listPosition)?.bg))

        // A missing link stays null. A link whose Base64 decode throws is logged and also becomes
        // null. For example, "aGk=" decodes to "hi".
        val linkUrl = a?.get(listPosition)?.link?.let { linkBase64 ->
            try {
                val decodedBytes = Base64.decode(linkBase64, Base64.DEFAULT)
                String(decodedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        // Unlike the link, a title that fails to decode falls back to an empty string, while a
        // missing title is still null.
        val titleText = a?.get(listPosition)?.title?.let { titleBase64 ->
            try {
                val decodedBytes = Base64.decode(titleBase64, Base64.DEFAULT)
                String(decodedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }
        // A new listener is created on every bind, so it always carries the position, link and
        // title of the latest bind for this view.
        convertView.rootView.setOnClickListener(
            BannerClickListener(
                convertView,
                this,
                listPosition,
                linkUrl,
                titleText
            )
        )
    }

    /**
     * attachToRoot is false, so the view is returned without being added to container.
     */
    override fun c(container: ViewGroup): View {
        return LayoutInflater.from(container.context)
            .inflate(R.layout.item_main_banner, container, false)
    }
}
