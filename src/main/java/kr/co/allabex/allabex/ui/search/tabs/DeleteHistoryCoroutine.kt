/*
 * Suspending action that deletes its keyword from the view model's fraud search repository.
 */
package kr.co.allabex.allabex.ui.search.tabs

class DeleteHistoryCoroutine(private val viewModel: SearchTabsViewModel, private val keyword: String) {
    suspend operator fun invoke() {
        viewModel.fraudSearchRepository.delete(keyword)
    }
}
