/*
 * Koin definition that builds a FraudReg1ViewModel whose only dependency, the FraudRegRepository,
 * is resolved from the scope.
 */
package kr.co.allabex.allabex.di

import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.ui.registration.FraudReg1ViewModel
import org.koin.core.definition.Definition

val FraudReg1ViewModelDefinition: Definition<FraudReg1ViewModel> = {
    FraudReg1ViewModel(
        fraudRegRepository = get<FraudRegRepository>()
    )
}
