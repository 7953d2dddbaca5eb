/*
 * Builds a MsgDetailViewModel from a UserRepository and a MsgRepository fetched from the Koin
 * scope. The params holder is ignored.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.data.repositories.MsgRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.message.detail.MsgDetailViewModel

class MsgDetailViewModelFactory : Function2<Scope, ParametersHolder, MsgDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MsgDetailViewModel {
        val userRepository = scope.get<UserRepository>()
        val msgRepository = scope.get<MsgRepository>()
        // The user repository is resolved first, but the constructor takes the message repository
        // first. The explicit type arguments on each get keep every lookup tied to its type,
        // whatever order the arguments are passed in.
        return MsgDetailViewModel(
            msgRepository,
            userRepository
        )
    }
    companion object {
        val instance = MsgDetailViewModelFactory()
    }
}
