/*
 * Builds the CTWorkManager worker by pulling an Android Context, the worker's WorkerParameters and
 * the contact and user repositories out of the Koin scope. These are passed to the constructor in
 * that order.
 */
package kr.co.allabex.allabex.di

import android.content.Context
import androidx.work.WorkerParameters
import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.ContactRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.worker.CTWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CTWorkManagerProvider: Function2<Scope, ParametersHolder, CTWorkManager?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CTWorkManager {
        // WorkerParameters is taken from the scope like the repositories, so this definition can
        // only be resolved where the scope can supply it; otherwise scope.get throws.
        return CTWorkManager(
            scope.get<Context>(), scope.get<WorkerParameters>(),
            scope.get<ContactRepository>(), scope.get<UserRepository>()
        )
    }
}
