/*
 * Builds the FraudAutoSearchWorkManager worker. It resolves the Android Context and
 * WorkerParameters, then four repositories for fraud search, fraud registration, users and
 * settings. All six go, in that order, to the worker's constructor.
 */
package kr.co.allabex.allabex.di

import android.content.Context
import androidx.work.WorkerParameters
import kotlin.jvm.functions.Function2
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import kr.co.allabex.allabex.worker.FraudAutoSearchWorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FraudAutoSearchWorkManagerProvider: Function2<Scope, ParametersHolder, FraudAutoSearchWorkManager?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FraudAutoSearchWorkManager {
        // Context and WorkerParameters come first and match the constructor's first two
        // parameters; the scope must be able to supply WorkerParameters, or this lookup throws
        // before any repository is resolved.
        val context = scope.get<Context>()
        val workerParameters = scope.get<WorkerParameters>()

        val fraudSearchRepository = scope.get<FraudSearchRepository>()
        val fraudRegRepository = scope.get<FraudRegRepository>()
        val userRepository = scope.get<UserRepository>()
        val settingsRepository = scope.get<SettingsRepository>()
        // Arguments are positional; the repository order here, search then registration then user
        // then settings, must match the constructor.
        return FraudAutoSearchWorkManager(context, workerParameters, fraudSearchRepository,
            fraudRegRepository, userRepository, settingsRepository)
    }
}
