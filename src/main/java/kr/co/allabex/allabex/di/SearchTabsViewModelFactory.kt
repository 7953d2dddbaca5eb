package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.search.tabs.SearchTabsViewModel

/**
 * Creates a SearchTabsViewModel from three dependencies, each fetched from the scope.
 */
class SearchTabsViewModelFactory : Function2<Scope, ParametersHolder, SearchTabsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchTabsViewModel {
        // Each scope.get() resolves whatever type the constructor declares at that position, so
        // the lookups change along with any change to the parameter list.
        return SearchTabsViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = SearchTabsViewModelFactory()
    }
}
