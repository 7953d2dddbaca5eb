/*
 * Holds three Boolean validity flags. They have no value, and emit nothing to observers, until
 * something sets them.
 */
package kr.co.allabex.allabex.ui.community.write.arrest

import androidx.lifecycle.MutableLiveData
import kr.co.allabex.allabex.ui.base.BaseViewModel

class CatchWrite1ViewModel : BaseViewModel() {

    val titleValid = MutableLiveData<Boolean>()
    val nameValid = MutableLiveData<Boolean>()
    val phoneValid = MutableLiveData<Boolean>()

}
