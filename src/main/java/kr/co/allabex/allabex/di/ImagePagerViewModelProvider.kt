/*
 * Koin definition that returns a new ImagePagerViewModel on each resolution, with no dependencies
 * taken from the scope.
 */
package kr.co.allabex.allabex.di

import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.ui.community.detail.image.ImagePagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImagePagerViewModelProvider: Function2<Scope, ParametersHolder, ImagePagerViewModel?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ImagePagerViewModel {
        return ImagePagerViewModel()
    }
}
