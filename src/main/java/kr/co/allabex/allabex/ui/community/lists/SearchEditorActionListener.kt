/*
 * Runs keyboard search and done actions for four screens, chosen by kind: 0 for the article list,
 * 1 for the community feed fragment, 2 for the crypto search screen, and any other value for the
 * spinner screen. target is cast to the screen for that kind, so a mismatched pair throws
 * ClassCastException.
 */
package kr.co.allabex.allabex.ui.community.lists

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kr.co.allabex.allabex.ui.community.main.CommunityFeedFragment
import kr.co.allabex.allabex.ui.search.crypto.CryptoSearchActivity
import kr.co.allabex.allabex.ui.spinner.FraudRegSpinnerActivity

class SearchEditorActionListener(val target: Any?, val kind: Int)
    : TextView.OnEditorActionListener {

    private val SEARCH_ARTICLE_LIST = 0
    private val SEARCH_FRAGMENT_COMM= 1
    private val SEARCH_CRYPTO= 2
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when(kind) {
            SEARCH_ARTICLE_LIST -> {
                val activity = target as ArticleListActivity
                // Only the search action is consumed; other actions fall through to return false.
                // An empty box consumes the action without searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (activity.binding.layoutSearch.editSearch.text.toString().isNotEmpty()) {
                    activity?.hideKeyboard()
                    // resetState clears searchKeyword, so the keyword is set after it and before
                    // fetching page 1.
                    activity?.viewModel?.resetState()
                    activity?.viewModel?.searchKeyword = v?.text.toString()
                    activity?.viewModel?.fetchArticleList()
                    }
                    return true
                }
            }
            SEARCH_FRAGMENT_COMM -> {
                val activity = target as CommunityFeedFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (activity.binding.footerLayout.editSearch.text.toString().isNotEmpty()) {
                        activity?.hideKeyboard2()

                        activity?.viewModel?.resetState()
                        activity?.viewModel?.searchKeyword = v?.text.toString()
                        activity?.viewModel?.fetchArticleList()
                    }
                    return true
                }
            }
            SEARCH_CRYPTO -> {
                val activity = target as CryptoSearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    activity?.search()
                }
                // This branch and the spinner branch return true for every action, even ones that
                // trigger nothing.
                return true
            }
            else -> {
                val activity = target as FraudRegSpinnerActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity?.finish()
                }
                return true
            }
        }
        return false
    }
}
