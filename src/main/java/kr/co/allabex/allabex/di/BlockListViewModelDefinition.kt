/*
 * Koin definition that creates a BlockListViewModel, with its repository resolved from the scope
 * as UserRepository.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.ui.my.block.BlockListViewModel
import org.koin.core.definition.Definition

val BlockListViewModelDefinition: Definition<BlockListViewModel> = {
    BlockListViewModel(
        repository = get<UserRepository>()
    )
}
