/*
 * Builds the bank list from the bankList array, one BankItemEntity per element in array order.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.banking

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import com.zenrovel.sdk.cashbutton.support.JSONExtension.until
import org.json.JSONObject
import com.zenrovel.sdk.cashbutton.core.entity.network.response.banking.item.BankItemEntity

/** The banks a transfer can go to. */
class ResBankList : EnvelopeSuccess() {
    var bankList: List<BankItemEntity> = emptyList()
        private set

    override fun makeBody(responseValue: String) {
        val value = JSONObject(responseValue)
        // bankCode, bankName and imageUrl read as empty strings when absent, and a missing array
        // leaves bankList empty rather than null.
        bankList = mutableListOf<BankItemEntity>().also { list -> value.optJSONArray("bankList")?.until { o -> list.add(BankItemEntity(o.optString("bankCode"), o.optString("bankName"), o.optString("imageUrl"))) } }
    }
}
