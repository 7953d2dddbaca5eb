/*
 * Routes touch events to one of several handlers according to kind, casting target to the type
 * that kind expects. The Boolean result tells Android whether the event was consumed. Kinds 0 and
 * 1 delegate to other handlers, kind 2 opens images tapped inside an article WebView without
 * consuming the touch, kind 3 shows a login prompt to logged-out users, and every other value
 * opens search tabs on touch-down.
 */
package com.zenrovel.sdk.cashbutton.core.common.floating

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import com.zenrovel.sdk.cashbutton.ui.cashmore.menu.item.MainMenuListItem

import kr.co.allabex.allabex.ui.community.detail.article.ArticleDetailActivity
import kr.co.allabex.allabex.ui.community.detail.image.BigImageActivity
import kr.co.allabex.allabex.ui.search.grade.GradeListActivity
import kr.co.allabex.allabex.ui.search.main.SearchFragment

import timber.log.Timber

/**
 * [View.OnTouchListener] that dispatches touch events to the handler selected by [kind].
 */
class FloatingTouchListener(
    val target: Any,
    val kind: Int
) : View.OnTouchListener {
    /**
     * The event parameter is nullable. Kind 2 dereferences it with !!, while kinds 3 and above use
     * a safe call, so a null event in those branches returns false.
     */
    override fun onTouch(view: View, event: MotionEvent?): Boolean = when (kind) {
        0 -> FloatingViewHolder.onButtonTouch(target as FloatingViewHolder, view, event)
        1 -> MainMenuListItem.onItemTouch(target as MainMenuListItem, view, event)
        2 -> {
            val activity = target as ArticleDetailActivity
            Timber.d("event action : " + event!!.action)
            if (event.action == MotionEvent.ACTION_UP) {
                // The touched view must be a WebView for kind 2. Its hitTestResult describes the
                // element under the most recent touch.
                val hitTestResult = (view as WebView).hitTestResult
                Timber.d("getExtra = " + hitTestResult.extra + "\t\t Type=" + hitTestResult.type)
                // Tapping an image in the article opens it in the full-size viewer
                if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
                    val extra = hitTestResult.extra
                    // For IMAGE_TYPE the extra holds the image URL. A null or empty extra skips
                    // the launch.
                    if (!extra.isNullOrEmpty()) {
                        val context = activity.binding!!.root.context
                        val intent = Intent(context, BigImageActivity::class.java)
                        intent.putExtra("url", extra)
                        activity.binding!!.root.context.startActivity(intent)
                    }
                }
            }
            // The branch returns false even after starting BigImageActivity, so the WebView still
            // receives the touch and handles it normally.
            false
        }
        3 -> {
            val activity = target as GradeListActivity
            // A touch-down from a logged-out user opens the login prompt and consumes the event
            if (event?.action == MotionEvent.ACTION_DOWN && !activity.viewModel.tokenRepository.isLoggedIn()) {
                activity.showLoginRequiredDialog()
                true
            } else {
                false
            }
        }
        else -> {
            val fragment = target as SearchFragment
            // This branch does not check login. Every touch-down opens search tabs and is
            // consumed, while other actions return false.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                fragment.openSearchTabs()
                true
            } else {
                false
            }
        }
    }
}
