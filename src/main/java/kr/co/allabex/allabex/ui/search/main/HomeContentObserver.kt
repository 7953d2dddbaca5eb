/*
 * On each new Content it builds three counter animators for the header's three counter views,
 * using preventionToday, preventionAll and fraudAll. It stores the animators on the fragment and
 * then runs each one through SearchFragment.animateText.
 */
package kr.co.allabex.allabex.ui.search.main

import kr.co.allabex.allabex.api.model.Content
import timber.log.Timber

class HomeContentObserver(private val fragment: SearchFragment) : Function1<Content, Unit> {
    override fun invoke(content: Content) {
        Timber.d("home content is changed")
        // All three animators are replaced on every update, so the fragment fields always hold the
        // ones built from the latest Content.
        fragment.counterAnimator =
            SearchFragment.createCounterAnimator(fragment.binding!!.layoutHeader.mainCheat1, content.preventionToday)
        fragment.secondCounterAnimator =
            SearchFragment.createCounterAnimator(fragment.binding!!.layoutHeader.mainCheat2, content.preventionAll)
        fragment.thirdCounterAnimator =
            SearchFragment.createCounterAnimator(fragment.binding!!.layoutHeader.mainCheat3, content.fraudAll)
        // All animators are created before any runs, and each animateText call gets the animator,
        // view and value that belong together.
        SearchFragment.animateText(
            fragment.counterAnimator,
            fragment.binding!!.layoutHeader.mainCheat1,
            content.preventionToday
        )
        SearchFragment.animateText(
            fragment.secondCounterAnimator,
            fragment.binding!!.layoutHeader.mainCheat2,
            content.preventionAll
        )
        SearchFragment.animateText(
            fragment.thirdCounterAnimator,
            fragment.binding!!.layoutHeader.mainCheat3,
            content.fraudAll
        )
    }
}
