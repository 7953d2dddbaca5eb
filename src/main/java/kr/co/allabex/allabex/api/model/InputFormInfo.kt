/*
 * Holds one input field's uid, title and hint as parsed by Gson. Every property has a null
 * default, so it can be built with no arguments.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InputFormInfo(
        @SerializedName("uid") @Expose
        val uid: Int? = null,
        @SerializedName("title") @Expose
        val title: String? = null,
        @SerializedName("hint") @Expose
        val hint: String? = null
)
