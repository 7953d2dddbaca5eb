package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeMenu (
    @Expose @SerializedName("menu_name") private var menuNameRaw     : String?  = null,
    @Expose @SerializedName("title_top") private var titleTopRaw     : String?  = null,
    @Expose @SerializedName("title_bottom")             var titleBottom    : String?  = null,
    @Expose @SerializedName("bbsid")             var bbsid          : String?  = null,
    @Expose @SerializedName("uid")               var uid            : Int?     = null,
    @Expose @SerializedName("img")               var img            : String?  = null,
    @Expose @SerializedName("type")              var type           : String?  = null
)
{
    /**
     * Never null: a missing menu_name reads as an empty string.
     */
    val menuName: String
        get() = menuNameRaw ?: ""
    /**
     * Never null: a missing title_top also reads as an empty string.
     */
    val titleTop: String
        get() = titleTopRaw ?: ""

    /**
     * Prints the raw nullable values, not the empty-string fallbacks.
     */
    override fun toString(): String {
        return "Menu(menu_name=$menuNameRaw, title_top=$titleTopRaw, title_bottom=$titleBottom, bbsid=$bbsid, uid=$uid, img=$img, type=$type)"
    }
}
