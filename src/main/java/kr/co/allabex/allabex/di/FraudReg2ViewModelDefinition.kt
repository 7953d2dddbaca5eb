/*
 * Koin definition that builds a FraudReg2ViewModel whose only dependency, the FraudRegRepository,
 * is resolved from the scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.ui.registration.FraudReg2ViewModel
import org.koin.core.definition.Definition

val FraudReg2ViewModelDefinition: Definition<FraudReg2ViewModel> = {
    FraudReg2ViewModel(
        fraudRegRepository = get<FraudRegRepository>()
    )
}
