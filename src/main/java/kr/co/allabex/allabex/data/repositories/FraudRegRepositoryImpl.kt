/*
 * Builds and sends fraud reports to the remote API and keeps a few report-related strings in
 * preferences. Lookup lists come straight from the API. A report is serialized with Gson and
 * Base64-encoded. It goes out either as one encoded string or, when images are attached, as a
 * multipart map. That map's contents part holds the same string, and its other parts are temporary
 * copies of each image in the cache directory, deleted once the upload Single ends. The alert key
 * read here is written by HomeRepositoryImpl.saveRegNoFileAlert.
 */
package kr.co.allabex.allabex.data.repositories

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.Date
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudNotifyRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.utils.DateFormatUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class FraudRegRepositoryImpl(
    private val allaBexApi: AllaBexApi,
    private val prefUtils: PreferenceManager2
) : FraudRegRepository {
    /**
     * The four list fetches return the API Single unchanged, with no scheduler set, so the
     * subscriber picks the thread.
     */
    override fun fetchGameList() = allaBexApi.getGameList()

    override fun fetchMarketList() = allaBexApi.getMarketList()

    override fun fetchCryptoList() = allaBexApi.getCryptoCurrencyList()

    override fun fetchBankList() = allaBexApi.listBanks()

    override fun fetchFraudNotify(
        kind: Int?,
        memberUid: String?,
        reporter: String?,
        reporterPhone: String?,
        targetName: String?,
        targetPhone: String?,
        targetEmail: String?,
        targetAct1: String?,
        targetAct2: String?,
        targetBankName: String?,
        transferDate: String?,
        transferAmount: String?,
        targetUrl: String?,
        title: Int?,
        contents: String?,
        category: String?,
        evidence: String?,
        address: String?,
        location: String?,
        status: String?,
        advertiseBoard: Int?,
        advertiseMedia: String?,
        comment: String?,
        fraudUid: String?,
        writeFlag: Int?,
        etc1: String?,
        etc2: String?,
        etc3: String?,
        uris: ArrayList<Uri>?
    ): Single<ApiResult> {
        // Arguments are passed by position, so their order must match the request class's
        // constructor; swapping two same-typed strings would still compile.
        val request = FraudNotifyRequest(
            kind,
            memberUid,
            reporter,
            reporterPhone,
            targetName,
            targetPhone,
            targetEmail,
            targetAct1,
            targetAct2,
            targetBankName,
            transferDate,
            transferAmount,
            targetUrl,
            title,
            contents,
            category,
            evidence,
            address,
            location,
            status,
            advertiseBoard,
            advertiseMedia,
            comment,
            fraudUid,
            writeFlag,
            etc1,
            etc2,
            etc3
        )
        val jsonObject = Gson().toJson(request)
        // Base64.DEFAULT wraps long output into lines and ends it with a newline; both branches
        // below send this exact string.
        val encodeToString = Base64.encodeToString(jsonObject.toByteArray(), Base64.DEFAULT)

        Timber.d("fraudNotify contents : $encodeToString")

        // A null or empty list takes the plain-text endpoint; any attachment switches to the
        // multipart upload.
        if (!uris.isNullOrEmpty()) {
            val fileBodyMap = HashMap<String, RequestBody>()
            fileBodyMap["contents"] = encodeToString.toRequestBody("text/plain".toMediaType())
            // Each temp file is recorded as soon as it is created so the doFinally below can
            // delete it after the upload.
            val tempFiles = ArrayList<File>()
            uris.forEachIndexed { i, uri ->
                try {
                    // A uri that cannot be opened throws FileNotFoundException and is only logged,
                    // so the report still goes out; if every uri fails, the map holds just the
                    // contents part.
                    val fs = App.instance.appContext.contentResolver.openInputStream(uri)
                    if (fs != null) {
                        fs.use { ifs ->
                            val file = File.createTempFile(
                                DateFormatUtils.toCompactString(Date(System.currentTimeMillis())),
                                null,
                                App.instance.appContext.cacheDir
                            )
                            tempFiles.add(file)
                            file.outputStream().use { ofs ->
                                ifs.copyTo(ofs, DEFAULT_BUFFER_SIZE)
                            }
                            if (file.isFile) {
                                // The key ends the part name after upfile[] and adds a filename
                                // parameter; the index keeps keys distinct, e.g. the third uri
                                // yields image_2.png, so no entry overwrites another.
                                val key = "upfile[]\"; filename=\"image_${i}.png"
                                Timber.d(
                                    "filebody key : $key, file size : ${file.length()}"
                                )
                                fileBodyMap[key] =
                                    file.asRequestBody("image/*".toMediaType())
                            } else {
                                Timber.d("$i is not file")
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    Timber.e(e)
                }
            }
            // The upload runs on the io scheduler, and doFinally removes the copies whether it
            // succeeds, fails or is disposed.
            return allaBexApi.uploadFraudNotify(fileBodyMap)
                .subscribeOn(Schedulers.io())
                .doFinally { tempFiles.forEach { it.delete() } }
        } else {
            // This branch sets no scheduler, unlike the upload branch.
            return allaBexApi.notifyFraud(encodeToString)
        }
    }

    override fun saveBankNames(bankNames: String?) {
        // Null is stored as an empty string, which loadBankNames then returns as is.
        prefUtils.writeString("bankNames", bankNames ?: "")
    }

    override fun loadBankNames(): String {
        return prefUtils.readString("bankNames")
    }

    override fun loadRegNoFileAlert(): String? {
        // An empty stored value, including the empty string that saveRegNoFileAlert writes for a
        // null message, comes back as null.
        return prefUtils.readString("fraudRegNoFileAlert")
            .ifEmpty { null }
    }
}
