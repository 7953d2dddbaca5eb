package kr.co.allabex.allabex.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kr.co.allabex.allabex.ui.message.room.MsgRoomViewModel

/**
 * Constructs a MsgRoomViewModel from two dependencies, each resolved from the scope through type
 * inference on the constructor's parameters. Resolution throws if either definition is missing.
 */
class MsgRoomViewModelFactory : Function2<Scope, ParametersHolder, MsgRoomViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MsgRoomViewModel {
        return MsgRoomViewModel(
            scope.get(),
            scope.get()
        )
    }
    companion object {
        val instance = MsgRoomViewModelFactory()
    }
}
