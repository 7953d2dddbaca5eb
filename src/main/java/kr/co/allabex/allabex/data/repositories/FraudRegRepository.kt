/*
 * Declares fraud report submission with many nullable form fields and optional image Uris, list
 * fetches for currencies, markets, banks and user profiles, and stored bank names and a file alert
 * string.
 */
package kr.co.allabex.allabex.data.repositories

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.MarketInfo
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.UserProfile

interface FraudRegRepository {

    fun fetchFraudNotify(
        mbrId: Int?,
        smsMemo: String?,
        amdResp: String?,
        amdName: String?,
        uMobile: String?,
        uEmail: String?,
        cSubmitting: String?,
        amdOdr: String?,
        amdAddrBank: String?,
        cRefunding: String?,
        amdUserId: String?,
        cUploading: String?,
        uRepairing: String?,
        amdTypeId: Int?,
        amdContent: String?,
        amdItem4: String?,
        amdItemNm: String?,
        amdTitle: String?,
        iConCall: String?,
        iCate: String?,
        amdHighline: Int?,
        amdDt: String?,
        amdTime: String?,
        amdItemUrl: String?,
        cCalling: Int?,
        amdUserName: String?,
        amdAmount: String?,
        amdCome: String?,
        imgUrls: ArrayList<Uri>?
    ): Single<ApiResult>

    /**
     * These four list fetches return typed Lists, unlike fetchFraudNotify, which returns
     * ApiResult.
     */
    fun fetchCryptoList(): Single<List<CurrencyContent>>

    fun fetchMarketList(): Single<List<MarketInfo>>

    fun fetchBankList(): Single<List<Bank>>

    fun fetchGameList(): Single<List<UserProfile>>

    /**
     * Accepts null, while loadBankNames returns a non-null String; loadRegNoFileAlert, by
     * contrast, may return null.
     */
    fun saveBankNames(bankList: String?)

    fun loadBankNames(): String

    fun loadRegNoFileAlert(): String?


}
