/*
 * Builds a BaseCommentViewModel by resolving both of its constructor arguments from the Koin
 * scope. The params holder is never read, so values passed at resolution time have no effect.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.comment.list.BaseCommentViewModel

class BaseCommentViewModelFactory : Function2<Scope, ParametersHolder, BaseCommentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseCommentViewModel {
        return BaseCommentViewModel(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        /**
         * A single shared factory object, which works because invoke keeps no state.
         */
        val instance = BaseCommentViewModelFactory()
    }
}
