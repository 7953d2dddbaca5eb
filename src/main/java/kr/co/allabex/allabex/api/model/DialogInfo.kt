/*
 * Holds a dialog's title, body, image URL and button label from JSON. Three shorter read-only
 * properties return those same fields.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialogInfo(
        @Expose
        @SerializedName("title_text")
        val titleText: String?,
        @Expose
        @SerializedName("main_text")
        val mainText: String?,
        @Expose
        @SerializedName("main_img_url")
        val mainImgUrl: String?,
        @Expose
        @SerializedName("btn_text")
        val btnText: String?
) {
    /**
     * These getters only forward to the constructor fields and store nothing. mainText has no
     * alias.
     */
    val title: String? get() = titleText
    val imageUrl: String? get() = mainImgUrl
    val buttonText: String? get() = btnText
}
