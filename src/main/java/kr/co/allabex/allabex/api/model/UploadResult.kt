/*
 * Holds the server's answer for one uploaded attachment: whether the file was allowed, where it
 * was stored, its size and dimensions, and the image-analysis results. Gson fills all eleven
 * private fields from their JSON keys. Outside code can read only the three vision fields through
 * getters, while the rest are used only by equality, hashing and the text form.
 */
package kr.co.allabex.allabex.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 첨부파일 분석 처리 결과정보
 * @property fileAllowBool Boolean?
 * @property msg String?
 * @property upPath String?
 * @property upName String?
 * @property upSize Int?
 * @property extensions String?
 * @property width Int?
 * @property height Int?
 * @property visionResult List<VisionResult>?
 */
class UploadResult {
    @Expose @SerializedName("file_allow_bool") private var fileAllowBool: Boolean? = null
    @Expose @SerializedName("msg") private var msg: String? = null
    @Expose @SerializedName("up_path") private var upPath: String? = null
    @Expose @SerializedName("up_name") private var upName: String? = null
    @Expose @SerializedName("up_size") private var upSize: Int? = null
    @Expose @SerializedName("extensions") private var extensions: String? = null
    @Expose @SerializedName("width") private var width: Int? = null
    @Expose @SerializedName("height") private var height: Int? = null
    /**
     * This list is nullable and may also arrive empty, so readers of getVisionResult must handle
     * both cases.
     */
    @Expose @SerializedName("vision_result") private var visionResult: List<VisionResult>? = null
    @Expose @SerializedName("vision_top_msg") private var visionTopMsg: String? = null
    /**
     * A second result list, typed as KeywordFraudResult and filled from its own key, kept separate
     * from visionResult and read through its own getter.
     */
    @Expose @SerializedName("vision_only_number_result_array") private var visionOnlyNumberResultArray: List<KeywordFraudResult>? = null

    fun getVisionResult(): List<VisionResult>? {
        return visionResult
    }

    fun getVisionTopMsg(): String? {
        return visionTopMsg
    }

    fun getVisionOnlyNumberResultArray(): List<KeywordFraudResult>? {
        return visionOnlyNumberResultArray
    }

    /**
     * The three lists are compared with List equality, which matches element by element in order,
     * so the same results in a different order make two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadResult) return false

        if (fileAllowBool != other.fileAllowBool) return false
        if (msg != other.msg) return false
        if (upPath != other.upPath) return false
        if (upName != other.upName) return false
        if (upSize != other.upSize) return false
        if (extensions != other.extensions) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (visionResult != other.visionResult) return false
        if (visionTopMsg != other.visionTopMsg) return false
        if (visionOnlyNumberResultArray != other.visionOnlyNumberResultArray) return false

        return true
    }

    /**
     * Uses the same field order as equals. A null list adds 0 while an empty list adds 1, the List
     * hash of no elements, so null and empty lists hash differently.
     */
    override fun hashCode(): Int {
        var result = fileAllowBool?.hashCode() ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (upPath?.hashCode() ?: 0)
        result = 31 * result + (upName?.hashCode() ?: 0)
        result = 31 * result + (upSize ?: 0)
        result = 31 * result + (extensions?.hashCode() ?: 0)
        result = 31 * result + (width ?: 0)
        result = 31 * result + (height ?: 0)
        result = 31 * result + (visionResult?.hashCode() ?: 0)
        result = 31 * result + (visionTopMsg?.hashCode() ?: 0)
        result = 31 * result + (visionOnlyNumberResultArray?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the lists through each element's toString, so large analysis results produce long
     * strings.
     */
    override fun toString(): String {
        return "Content(file_allow_bool=$fileAllowBool, msg=$msg, up_path=$upPath, up_name=$upName, up_size=$upSize, extensions=$extensions, width=$width, height=$height, vision_result=$visionResult, vision_top_msg=$visionTopMsg, vision_only_number_result_array=$visionOnlyNumberResultArray)"
    }
}
