/*
 * Builds a GradeListViewModel for Koin from the token, grade and user repositories in the calling
 * scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.GradeRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.search.grade.GradeListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GradeListViewModelFactory : Function2<Scope, ParametersHolder, GradeListViewModel> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): GradeListViewModel {
        // GradeRepository is requested by its interface type, so whichever definition the scope
        // binds to that type is the one injected.
        return GradeListViewModel(
            tokenRepository = it.get<TokenRepository>(),
            gradeRepository = it.get<GradeRepository>(),
            userRepository = it.get<UserRepository>()
        )
    }
}
