/*
 * Koin definition that builds an ApiPrefsRepositoryImpl, resolving the API client and
 * PreferenceManager2 from the current scope each time it runs.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.data.repositories.ApiPrefsRepositoryImpl
import org.koin.core.definition.Definition

val ApiPrefsRepositoryDefinition: Definition<ApiPrefsRepositoryImpl> = {
    ApiPrefsRepositoryImpl(
        api = get<AllaBexApi>(),
        prefs = get<PreferenceManager2>()
    )
}
