/*
 * Koin definition that builds a FraudAllListViewModel from the article, fraud search and token
 * repositories, each looked up in the scope at resolution time.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.ui.search.fraudAllList.FraudAllListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudAllListViewModelProvider: Function2<Scope, ParametersHolder, FraudAllListViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FraudAllListViewModel {
        // If any of the three repositories is not defined in the scope, scope.get throws and no
        // view model is created.
        return FraudAllListViewModel(
            scope.get<ArticleRepository>(),
            scope.get<FraudSearchRepository>(),
            scope.get<TokenRepository>()
        )
    }
}
