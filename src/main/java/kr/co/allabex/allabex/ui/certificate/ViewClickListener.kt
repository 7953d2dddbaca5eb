/*
 * Routes clicks from many screens through one listener. The integer action chosen at construction
 * selects a branch. That branch casts target to the type it expects and calls into that screen,
 * dialog, view model or worker. Each action must be paired with a target of the matching type, or
 * the click throws ClassCastException. The listener keeps no state beyond its two constructor
 * values.
 */
package kr.co.allabex.allabex.ui.certificate

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import kr.co.allabex.allabex.R
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.dialog.EditTextDialog
import kr.co.allabex.allabex.ui.main.EnterBannerFullscreenDialog
import kr.co.allabex.allabex.ui.main.PermissionAgreeActivity
import kr.co.allabex.allabex.ui.main.SmallPopupDialogFragment
import kr.co.allabex.allabex.ui.my.article.single.MyArticleActivity
import kr.co.allabex.allabex.ui.my.article.tabs.MyArticleListFragment
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptActivity
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment0
import kr.co.allabex.allabex.ui.search.fraudDetail.reRelease.ReleaseScriptFragment3
import kr.co.allabex.allabex.ui.search.main.SearchFragment
import kr.co.allabex.allabex.ui.search.tabs.SearchCallLogsFragment
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsActivity
import kr.co.allabex.allabex.ui.spinner.InstantSpinnerActivity
import kr.co.allabex.allabex.utils.Event
import kr.co.allabex.allabex.utils.FileDownloader
import kr.co.allabex.allabex.utils.LinkRouter
import kr.co.allabex.allabex.utils.PermissionHelper
import kr.co.allabex.allabex.worker.ScreenToastWorkManager
import timber.log.Timber
import java.util.ArrayList

class ViewClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; behavior depends only on target and action.
     */
    override fun onClick(view: View) {
        when(action) {
            ACTION_DOWNLOAD_CERT_IMAGE -> {
                // A bare cast narrows target for the rest of the branch; every branch below starts
                // this way.
                target as CertImageActivity
                // The download starts only when checkPermission returns true; on false, this click
                // does nothing more.
                if (PermissionHelper.checkPermission(1, target, true)) {
                    FileDownloader(target, target.imageUrl, "예시앱_피해등록_확인증.png").start()
                }
            }
            ACTION_COMMUNITY_BTN_SEARCH_CLOSE -> {
                target as CommunityFeedFragment
                target.closeSearch()
                target.viewModel.reload(true)
            }
            ACTION_TEXT_CALLBACK -> {
                target as EditTextDialog
                val context = target.context
                if (target.inputType == "nickname") {
                    // 닉네임: 빈 값, 공백 포함, 10자 초과 불가
                    val nickname = target.dialogBinding.dialogEdit.text.toString()
                    // Checks run in order, and the first failure shows its warning and returns,
                    // leaving the dialog open and the callback uncalled. An empty name fails as
                    // empty, "ab cd" fails on the space, and an 11-character name fails on length.
                    // Exactly 10 characters passes.
                    if (nickname.isEmpty()) {
                        Toast.makeText(context, context.getString(R.string.warn_nickname_empty), Toast.LENGTH_SHORT).show()
                        return
                    } else if (nickname.contains(" ")) {
                        Toast.makeText(context, context.getString(R.string.warn_nickname_space_rule), Toast.LENGTH_SHORT).show()
                        return
                    } else if (nickname.length > 10) {
                        Toast.makeText(context, context.getString(R.string.warn_nickname_length_rule), Toast.LENGTH_SHORT).show()
                        return
                    }
                } else if (target.inputType == "msg") {
                    // 인사말: 줄바꿈 포함, 100자 초과 불가
                    val msg = target.dialogBinding.dialogEdit.text.toString()
                    // An empty greeting is allowed; only a newline, or 101 or more characters, is
                    // rejected.
                    if (msg.contains("\n")) {
                        Toast.makeText(context, context.getString(R.string.warn_greeting_msg_enter_rule), Toast.LENGTH_SHORT).show()
                        return
                    } else if (msg.length > 100) {
                        Toast.makeText(context, context.getString(R.string.warn_greeting_msg_length_rule), Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Any inputType other than "nickname" or "msg" reaches this point without
                // validation; the text is read again here.
                val content = target.dialogBinding.dialogEdit.text.toString()
                // The callback gets the text before the keyboard is hidden and the dialog
                // dismissed; a null textCallback throws here.
                target.textCallback!!.callback.invoke(content)
                // 키보드 닫기
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(target.dialogBinding.dialogEdit.windowToken, 0)
                target.dialog.dismiss()
            }
            ACTION_BANNER_CLOSE_DIALOG -> {
                target as EnterBannerFullscreenDialog
                target.dismiss()
            }
            ACTION_PERMISSION_LAYOUT_TOGGLE -> {
                target as PermissionAgreeActivity
                // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and
                // switches to VISIBLE with the up arrow.
                target.binding!!.apply {
                    if (layoutPermissionCert.visibility == View.VISIBLE) {
                        imgCommentToggle.setImageResource(R.drawable.ic_arrow_gray_down)
                        layoutPermissionCert.visibility = View.GONE
                    } else {
                        imgCommentToggle.setImageResource(R.drawable.ic_arrow_gray_up)
                        layoutPermissionCert.visibility = View.VISIBLE
                    }
                }
            }
            ACTION_SMALL_POPUP_CLOSE_DIALOG -> {
                target as SmallPopupDialogFragment
                target.dismiss()
            }
            ACTION_MY_WRITE_ARTICLE_SHOW_BLANK -> {
                target as MyArticleActivity
                target.viewModel.showListBlankView()
            }
            ACTION_MY_WRITE_ARTICLE_TAB_SHOW_BLANK -> {
                target as MyArticleListFragment
                target.viewModel.showListBlankView()
            }
            ACTION_LIST_SCROLL_UP -> {
                target as FraudAllListActivity
                // Jumps the nested scroll content straight to the top-left, without animation.
                target.binding.nsContent.scrollTo(0, 0)
            }
            ACTION_WRITE_COMPLETE_BTN_GOTO_COMMUNITY -> {
                target as ReleaseScriptFragment0
                LinkRouter.navigate(target.binding!!.root.context, 42062, "suggestion")
            }
            ACTION_PASTE_COPIED_TEXT -> {
                target as ReleaseScriptFragment3
                // The fragment's context must be a ReleaseScriptActivity; the action ends by
                // calling that activity's handleBack.
                target.context.let {
                    it as ReleaseScriptActivity
                    it.handleBack()
                }
            }
            ACTION_OPEN_INSTANT_SPINNER -> {
                target as SearchFragment
                Timber.d("btnInstantMenuClick")
                val context = target.binding!!.root.context
                val intent = Intent(context, InstantSpinnerActivity::class.java)
                val stringArray = target.resources.getStringArray(R.array.spinner_array_instant_search)
                // The entries are sent as an ArrayList under "array" along with a fixed title, and
                // the result returns through the fragment's instantSpinnerLauncher.
                intent.putExtra("array", ArrayList(stringArray.toList()))
                intent.putExtra("title", "간편 조회 기능")
                target.instantSpinnerLauncher.launch(intent)
            }
            ACTION_REFRESH_CALL_LOG -> {
                target as SearchCallLogsFragment
                val model = target.viewModel
                // The call log is un-hidden in the repository first, then Event(false) is posted
                // to loginRequiredEvent.
                model.fraudSearchRepository4.setCallLogHidden(false)
                model.loginRequiredEvent.postValue(Event(false))
            }
            ACTION_SEARCH_ALL_SUBMIT -> {
                target as SearchTabsActivity
                // When logged out, only the login dialog is shown and no search runs; otherwise
                // the header text goes to search unchanged, even when empty.
                if (!target.searchViewModel.tokenRepository.isLoggedIn())
                    target.showLoginRequiredDialog()
                else {
                    val input = target.binding!!.headerLayout.editTextInput.text.toString()
                    target.searchViewModel.search(input)
                }
            }
            else -> {
                // Handles ACTION_STOP_SCREEN_SHOW_TOAST; the overlay is dismissed before the work
                // is stopped.
                target as ScreenToastWorkManager
                target.dismissOverlay()
                target.stopWork()
            }
        }
    }

    companion object {
        /**
         * Codes run from 0 to 14. A new code needs its own branch in onClick, or it falls into the
         * else branch and its target is cast to ScreenToastWorkManager.
         */
        const val ACTION_DOWNLOAD_CERT_IMAGE = 0

        const val ACTION_COMMUNITY_BTN_SEARCH_CLOSE = 1

        const val ACTION_TEXT_CALLBACK = 2

        const val ACTION_BANNER_CLOSE_DIALOG = 3

        const val ACTION_PERMISSION_LAYOUT_TOGGLE = 4

        const val ACTION_SMALL_POPUP_CLOSE_DIALOG = 5

        const val ACTION_MY_WRITE_ARTICLE_SHOW_BLANK = 6

        const val ACTION_MY_WRITE_ARTICLE_TAB_SHOW_BLANK = 7

        const val ACTION_LIST_SCROLL_UP = 8

        const val ACTION_WRITE_COMPLETE_BTN_GOTO_COMMUNITY = 9

        const val ACTION_PASTE_COPIED_TEXT = 10

        const val ACTION_OPEN_INSTANT_SPINNER = 11

        const val ACTION_REFRESH_CALL_LOG = 12

        const val ACTION_SEARCH_ALL_SUBMIT = 13

        const val ACTION_STOP_SCREEN_SHOW_TOAST = 14
    }
}
