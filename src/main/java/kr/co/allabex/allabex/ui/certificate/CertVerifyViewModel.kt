/*
 * Holds the state that the certificate verification consumers share: parsed results are published
 * through the LiveData fields, and the start response's input forms accumulate in itemList.
 */
package kr.co.allabex.allabex.ui.certificate

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import kr.co.allabex.allabex.api.model.CertVerifyStartContent
import kr.co.allabex.allabex.api.model.InputFormInfo
import kr.co.allabex.allabex.api.model.ResultInfo
import kr.co.allabex.allabex.data.repositories.FraudCertRepository
import kr.co.allabex.allabex.ui.base.BaseViewModel
import java.util.ArrayList

class CertVerifyViewModel(val fraudCertRepository: FraudCertRepository) : BaseViewModel() {
    var certToken: String? = null

    val startInfo = MutableLiveData<CertVerifyStartContent>()

    val completeInfo = MutableLiveData<ResultInfo>()

    // 파라미터 입력리스트
    val itemList = ArrayList<InputFormInfo>()

    val message = MutableLiveData<String>()

    /**
     * One Gson instance, used by both response consumers to parse the decoded content.
     */
    val gson = Gson()
}
