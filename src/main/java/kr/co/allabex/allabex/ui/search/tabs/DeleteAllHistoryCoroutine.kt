/*
 * Suspending action that calls clearAll on the view model's fraud search repository.
 */
package kr.co.allabex.allabex.ui.search.tabs

class DeleteAllHistoryCoroutine(private val viewModel: SearchTabsViewModel) {
    suspend operator fun invoke() {
        viewModel.fraudSearchRepository.clearAll()
    }
}
