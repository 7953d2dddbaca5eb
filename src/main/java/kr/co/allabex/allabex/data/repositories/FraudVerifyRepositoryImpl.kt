/*
 * Builds Base64-encoded Gson requests for the fraud verification flow: closing a verification with
 * the chosen checklist values, fetching its script and uploading an audio file. Each call returns
 * the API Single subscribed on the io scheduler. The upload sends a multipart map whose contents
 * part carries the encoded request, plus one audio part when a regular file is given.
 */
package kr.co.allabex.allabex.data.repositories

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.CheckListItem
import kr.co.allabex.allabex.api.model.FraudCheckRequest
import kr.co.allabex.allabex.api.model.FraudScriptRequest
import kr.co.allabex.allabex.api.model.FraudUploadRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class FraudVerifyRepositoryImpl(
    private val allaBexApi: AllaBexApi
) : FraudVerifyRepository {

    override fun fetchFraudClose(
        fraudUid: Int?,
        checkList: ArrayList<CheckListItem>?
    ): Single<ApiResult> {
        // Joins the values of the checked items with '|'
        val checkedList = StringBuilder()
        // Only items with checkedYes true contribute, and a null list or no checked items yields
        // an empty string; values A (yes), B (no), C (yes) give A|C.
        if (checkList != null) {
            checkList.forEach {
                if (it.checkedYes == true) {
                    // The separator depends on whether the builder is still empty, so a leading
                    // checked item with a null or empty value adds nothing: null then B gives B,
                    // while A, null, C gives A||C.
                    if (checkedList.isEmpty()) {
                        checkedList.append(it.value ?: "")
                    } else {
                        checkedList.append("|").append(it.value ?: "")
                    }
                }
            }
        }

        val request = FraudCheckRequest(fraudUid, checkedList.toString())

        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        return allaBexApi.closeFraudVerification(encodeToString)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchFraudScript(fraudUid: Int?): Single<ApiResult> {
        // Null and -1 both send a request with a null uid.
        val encodeToString = if (fraudUid == null || fraudUid == -1) {
            val request = FraudScriptRequest(null)
            val jsonObject = Gson().toJson(request)
            Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        } else {
            val request = FraudScriptRequest(fraudUid)
            val jsonObject = Gson().toJson(request)
            Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)
        }

        return allaBexApi.getFraudVerificationScript(encodeToString)
            .subscribeOn(Schedulers.io())
    }

    override fun fetchFraudVerifyApp(
        fraudUid: Int?,
        upload_set: String,
        file: File?
    ): Single<ApiResult> {
        val request = FraudUploadRequest(fraudUid, upload_set)
        val jsonObject = Gson().toJson(request)
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)

        val fileBodyMap = HashMap<String, RequestBody>()
        fileBodyMap["contents"] = encodeToString.toRequestBody("text/plain".toMediaType())

        // A null file or a path that is not a regular file leaves only the contents part, and the
        // upload is still sent.
        if (file != null) {
            if (file.isFile) {
                // The key ends the part name and appends the file's own name as the filename
                // parameter.
                val key = "upfile[]\"; filename=\"${file.name}"
                Timber.d("filebody key : $key, file size : ${file.length()}")
                fileBodyMap[key] =
                    file.asRequestBody("audio/*".toMediaType())
            } else {
                Timber.d("this media is not file")
            }
        }

        return allaBexApi.uploadFraudVerificationInApp(fileBodyMap)
            .subscribeOn(Schedulers.io())

    }
}
