/*
 * Creates a ContactSearchViewModel whose single dependency, FraudSearchRepository, is fetched from
 * the Koin scope on every invoke.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.ui.search.contact.ContactSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactSearchViewModelFactory : Function2<Scope, ParametersHolder, ContactSearchViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): ContactSearchViewModel {
        // The constructor parameter is named repository, so this is where the fraud-search
        // repository is bound to it.
        return ContactSearchViewModel(
            repository = it.get<FraudSearchRepository>()
        )
    }
}
