/*
 * Koin definition that creates a SpamListViewModel with the UserRepository resolved from the
 * current scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.spam.SpamListViewModel
import org.koin.core.definition.Definition

val SpamListViewModelDefinition: Definition<SpamListViewModel> = {
    SpamListViewModel(
        userRepository = get<UserRepository>()
    )
}
