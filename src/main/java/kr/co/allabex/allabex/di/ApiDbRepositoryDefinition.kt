package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.db.AllaBexDB
import kr.co.allabex.allabex.data.repositories.NetworkRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Registers NetworkRepositoryImpl; its db argument is the net-status DAO from AllaBexDB, not the
 * database itself.
 */
val ApiDbRepositoryDefinition: Definition<NetworkRepositoryImpl> = {
    NetworkRepositoryImpl(
        allaBexApi = get<AllaBexApi>(),
        networkStatusDao = get<AllaBexDB>().getNetStatusDao()
    )
}
