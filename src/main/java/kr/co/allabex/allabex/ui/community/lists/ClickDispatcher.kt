/*
 * Routes click handling for many screens through one listener. actionType picks the branch, and
 * target is cast to the type that branch expects, so each pair must be built together. Branches 0
 * and 1 run a keyword search on an article list, while 3 and 5 store the time the entry banner was
 * closed and then dismiss the dialog. The other branches clear inputs, scroll to the top, toggle a
 * section, reload data or advance a step. Any actionType outside 0 to 12 falls to the last branch,
 * which treats target as ScreenToastWorkManager.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.dialog.EditTextDialog
import kr.co.allabex.allabex.ui.main.EnterBannerFullscreenDialog
import kr.co.allabex.allabex.ui.main.EnterBannerViewModel
import kr.co.allabex.allabex.ui.main.PermissionAgreeActivity
import kr.co.allabex.allabex.ui.main.SmallPopupDialogFragment
import kr.co.allabex.allabex.ui.message.room.MsgListFragment
import kr.co.allabex.allabex.ui.my.profile.MyGradeActivity
import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudUrlDetailActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment1
import kr.co.allabex.allabex.ui.search.fraudList.FraudListActivity
import kr.co.allabex.allabex.worker.ScreenToastWorkManager

class ClickDispatcher(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when(actionType) {

            0 -> {
                val activity = target as ArticleListActivity

                // An empty field does nothing, so a blank search never touches the list. The view
                // model is reset before the keyword is stored and fetchArticleList is called, so
                // the fetch sees the new keyword.
                if (activity.binding.layoutSearch.editSearch.text.toString().length > 0) {
                    activity.hideKeyboard()
                    activity.viewModel.resetState()
                    activity.viewModel.searchKeyword = activity.binding.layoutSearch.editSearch.text.toString()
                    activity.viewModel.fetchArticleList()
                }
            }

            1 -> {
                val fragment = target as CommunityFeedFragment

                // Same search flow as branch 0, reading the feed fragment's footer search field
                // instead.
                if (fragment.binding.footerLayout.editSearch.text.toString().length > 0) {
                    fragment.hideKeyboard2()
                    fragment.viewModel.resetState()
                    fragment.viewModel.searchKeyword = fragment.binding.footerLayout.editSearch.text.toString()

                    fragment.viewModel.fetchArticleList()
                }
            }

            2 -> {
                val dialog = target as EditTextDialog

                dialog.dialogBinding.input.text.clear()
            }

            3 -> {
                val dialog = target as EnterBannerFullscreenDialog
                // The cast assumes the dialog's viewModel is an EnterBannerViewModel. The current
                // time is saved against the banner id, which is null when getEnterBannerData
                // returns null, and only then is the dialog dismissed.
                val repository = (dialog.viewModel as EnterBannerViewModel).bannerRepository
                repository.saveBannerDisabledStartTimeMillis(repository.getEnterBannerData()?.bannerId, System.currentTimeMillis())
                dialog.dismiss()
            }

            4 -> {
                val activity = target as PermissionAgreeActivity

                // Toggles the section from its current visibility: the arrow points up while the
                // section is open and down while it is closed.
                val lastFlag = activity.binding.contentLayout.isVisible
                if (lastFlag) {
                    activity.binding.contentLayout.visibility = View.GONE
                    activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_gray_down)
                } else {
                    activity.binding.contentLayout.visibility = View.VISIBLE
                    activity.binding.arrowImage.setImageResource(R.drawable.ic_arrow_gray_up)
                }
            }

            5 -> {
                val dialog = target as SmallPopupDialogFragment
                val repository = (dialog.viewModel as EnterBannerViewModel).bannerRepository

                // Same save-then-dismiss step as branch 3, for the small popup dialog.
                repository.saveBannerDisabledStartTimeMillis(repository.getEnterBannerData()?.bannerId, System.currentTimeMillis())
                dialog.dismiss()
            }

            6 -> {
                val fragment = target as MsgListFragment

                // binding is nullable here, so the scroll is skipped when binding or its
                // recyclerView is null.
                fragment.binding?.recyclerView?.scrollToPosition(0)
            }

            7 -> {
                val activity = target as MyGradeActivity

                activity.loadFirstPage()
            }

            8 -> {
                val activity = target as CryptoSearchActivity

                activity.binding.searchInput.setText("")
            }

            9 -> {
                val activity = target as FraudDetailActivity

                activity.initData()
            }

            10 -> {
                val activity = target as FraudUrlDetailActivity

                // The error mask is hidden before the detail is fetched again.
                activity.binding.includedFooter.errorMask.visibility = View.GONE
                activity.viewModel.loadArticle()
            }

            11 -> {
                val fragment = target as ReleaseScriptFragment1
                // Hiding the keyboard and moving to the second step both happen only when
                // validateAndStore accepts the input text. Otherwise nothing changes.
                if (fragment.viewModel.validateAndStore(fragment.binding.inputEdit.text.toString(), true)) {
                    fragment.hideKeyboard2()
                    fragment.findNavController().navigate(R.id.action_fraud_re_release1_to_fraud_re_release2)
                }
            }

            12 -> {
                val activity = target as FraudListActivity

                // Returns the scroll view to its top-left position.
                activity.binding.scrollView.scrollTo(0, 0)
            }

            else -> {
                // Reached for any actionType other than 0 to 12; the overlay is dismissed before
                // the work is stopped.
                val manager = target as ScreenToastWorkManager
                manager.dismissOverlay()
                manager.stopWork()
            }
        }
    }
}
