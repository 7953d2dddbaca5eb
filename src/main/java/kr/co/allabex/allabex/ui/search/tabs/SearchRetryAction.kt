/*
 * Repeats the last search from page 1, reusing the search view model's stored keyword (null
 * becomes empty), category and mode.
 */
package kr.co.allabex.allabex.ui.search.tabs

class SearchRetryAction(
        private val activity: SearchTabsActivity
) : Function0<Unit> {
    override fun invoke() {
        val searchViewModel = activity.searchViewModel
        val keyword = searchViewModel.keyword
        searchViewModel.search(keyword ?: "", searchViewModel.category, searchViewModel.searchMode, 1)
    }
}
