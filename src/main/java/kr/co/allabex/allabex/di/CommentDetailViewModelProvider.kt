/*
 * Koin definition that resolves the user and comment repositories and hands them to a new
 * CommentDetailViewModel.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.comment.detail.CommentDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentDetailViewModelProvider: Function2<Scope, ParametersHolder, CommentDetailViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommentDetailViewModel {
        val userRepository = scope.get<UserRepository>()
        val commentRepository = scope.get<CommentRepository>()
        // The lookups run user first, but the constructor takes the comment repository first;
        // swapping the arguments would not compile, since the two types differ.
        return CommentDetailViewModel(commentRepository, userRepository)
    }
}
