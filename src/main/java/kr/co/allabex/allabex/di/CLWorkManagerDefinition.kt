/*
 * Koin definition that constructs a CLWorkManager from a Context, WorkerParameters and two
 * repositories, all four resolved by type from the scope, so each must be available there when the
 * definition runs.
 */
package kr.co.allabex.allabex.di

import android.content.Context
import androidx.work.WorkerParameters
import kr.co.allabex.allabex.data.repositories.CLRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.worker.CLWorkManager
import org.koin.core.definition.Definition

val CLWorkManagerDefinition: Definition<CLWorkManager> = {
    CLWorkManager(
        context = get<Context>(),
        params = get<WorkerParameters>(),
        clRepository = get<CLRepository>(),
        userRepository = get<UserRepository>()
    )
}
