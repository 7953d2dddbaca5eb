package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.my.profile.MyGradeViewModel

/**
 * Builds a MyGradeViewModel from a single dependency looked up in the scope, whose type Kotlin
 * infers from the constructor parameter. The params holder goes unread.
 */
class MyGradeViewModelFactory : Function2<Scope, ParametersHolder, MyGradeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyGradeViewModel {
        return MyGradeViewModel(
            scope.get()
        )
    }
    companion object {
        val instance = MyGradeViewModelFactory()
    }
}
