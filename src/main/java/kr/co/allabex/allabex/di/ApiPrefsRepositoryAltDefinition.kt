/*
 * Koin definition that builds a CallLogRepositoryImpl, resolving the API client and
 * PreferenceManager2 from the current scope each time it runs.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.CallLogRepositoryImpl
import org.koin.core.definition.Definition

val ApiPrefsRepositoryAltDefinition: Definition<CallLogRepositoryImpl> = {
    CallLogRepositoryImpl(
        api = get<AllaBexApi>(),
        prefs = get<PreferenceManager2>()
    )
}
