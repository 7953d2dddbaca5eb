/*
 * Koin definition that builds a FraudDetailViewModel from six repositories: token, user, fraud
 * search, comment, article and fraud certificate. Each is resolved from the current scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.FraudCertRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.fraudDetail.FraudDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudDetailViewModelProvider: Function2<Scope, ParametersHolder, FraudDetailViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FraudDetailViewModel {
        // All six lookups must succeed before the constructor runs; the first one without a
        // definition makes scope.get throw. The order here must follow the constructor's
        // parameters.
        return FraudDetailViewModel(scope.get<TokenRepository>(), scope.get<UserRepository>(),
            scope.get<FraudSearchRepository>(), scope.get<CommentRepository>(),
            scope.get<ArticleRepository>(), scope.get<FraudCertRepository>())
    }
}
