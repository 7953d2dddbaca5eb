/*
 * Creates a CommentModifyViewModel from three dependencies, each resolved separately from the Koin
 * scope.
 */
package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.comment.modify.CommentModifyViewModel

class CommentModifyViewModelFactory : Function2<Scope, ParametersHolder, CommentModifyViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommentModifyViewModel {
        // Each bare scope.get() infers its type from the constructor parameter in the same
        // position, so the call order needs no changes if parameter types change.
        return CommentModifyViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = CommentModifyViewModelFactory()
    }
}
