/*
 * Builds the request payloads for the article endpoints of AllaBexApi and returns each endpoint's
 * Single. Each method that sends arguments puts them in a request model, serializes it with a new
 * Gson, Base64-encodes the UTF-8 JSON and passes the string to one API call subscribed on the IO
 * scheduler. fetchArticleWrite is the exception: when URIs are given, it turns each one into a
 * cache file, either re-encoded as PNG or copied byte for byte. It then sends those files as
 * multipart parts next to the encoded contents and deletes them once the upload Single terminates.
 * No state is kept between calls.
 */
package kr.co.allabex.allabex.data.repositories

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kr.co.allabex.allabex.App
import kr.co.allabex.allabex.api.AllaBexApi
import kr.co.allabex.allabex.api.model.AdViewRequest
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.ArticleFileRequest
import kr.co.allabex.allabex.api.model.ArticleReadRequest
import kr.co.allabex.allabex.api.model.BbsSearchRequest
import kr.co.allabex.allabex.api.model.CategoryContent
import kr.co.allabex.allabex.api.model.DeleteUidRequest
import kr.co.allabex.allabex.api.model.PageRequest
import kr.co.allabex.allabex.api.model.ReportRequest
import kr.co.allabex.allabex.api.model.ArticleListResult
import kr.co.allabex.allabex.api.model.TypeRequest
import kr.co.allabex.allabex.data.local.prefs.PreferenceManager2
import kr.co.allabex.allabex.utils.DateFormatUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The request string is built eagerly when a method is called, and subscribeOn only moves
 * subscription to the API's Single onto the IO scheduler, leaving the observing thread to the
 * caller.
 */
class ArticleRepositoryImpl(
   val allaBexApi: AllaBexApi,
   preferenceUtil: PreferenceManager2
) : ArticleRepository {
   override fun fetchArticleList(
      bbsid: String,
      nIdx: String?,
      cid: Int,
      date: String?,
   ): Single<ArticleListResult> {
      Timber.d("fetchArticleList, bbsid : $bbsid, bbsid_list: $nIdx, page : $cid")
      // bbsid is only sent when no bbsid list is given
      val request = BbsSearchRequest(
         if (nIdx.isNullOrEmpty()) bbsid else null,
         nIdx, cid, date
      )
      // Gson's default settings leave null fields out of the JSON, so the bbsid null chosen above
      // drops that key rather than sending null; Base64.DEFAULT also wraps long output into lines
      // ending in newlines.
      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.listArticlesNew(encodedRequest).subscribeOn(Schedulers.io())
   }

   override fun fetchArticleCategory(): Single<CategoryContent> {
      return allaBexApi.listArticleCategories().subscribeOn(Schedulers.io())
   }

   override fun fetchArticleCautionDetail(
      intUid: Int?, reportType: Int,
   ): Single<ApiResult> {
      // Argument order follows AdViewRequest's constructor: reportType first, then intUid.
      val request = AdViewRequest(
         reportType, intUid
      )
      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.cautionArticle(encodedRequest).subscribeOn(Schedulers.io())
   }

   override fun fetchArticleDelete(intUid: Int?): Single<ApiResult> {
      val request = DeleteUidRequest(
         intUid
      )
      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.deleteArticle(encodedRequest).subscribeOn(Schedulers.io())
   }

   override fun fetchArticleDetail(intUid: String?, authKey: Int): Single<ApiResult> {
      val request = ArticleReadRequest(
         intUid, authKey
      )
      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.readArticle(encodedRequest).subscribeOn(Schedulers.io())
   }

   override fun fetchMemberArticle(intUid: String?, categoryid: Int): Single<ApiResult> {
      val request = TypeRequest(
         intUid,
         categoryid
      )

      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.getMemberArticles(encodedRequest).subscribeOn(Schedulers.io())
   }

   override fun fetchSpamListAll(page: Int): Single<ApiResult> {
      val request = PageRequest(
         page
      )
      val requestJson = Gson().toJson(request)

      val encodedRequest =
         android.util.Base64.encodeToString(
            requestJson.toByteArray(Charsets.UTF_8),
            android.util.Base64.DEFAULT
         )

      return allaBexApi.listAllSpam(encodedRequest)
         .subscribeOn(Schedulers.io())
   }

   override fun fetchArticleWrite(
      intUid: String?,
      categoryUid: Int?,
      name: String?,
      nIdx: String?,
      bbsSid: String?,
      categoryUidList: ArrayList<Int>?,
      imageCount: Int?,
      currentOs: String?,
      name2: String?,
      name3: String?,
      name4: String?,
      name5: String?,
      name6: String?,
      name7: String?,
      list: ArrayList<Uri>?,
      isFromFilePicker: Boolean?
   ): Single<ApiResult> {
      // Only -1 is mapped to null here: -1 becomes null, while 5 stays 5 and null stays null.
      val intUid2 = if (categoryUid == null || categoryUid != -1) {
         categoryUid
      } else {
         null
      }
      // Likewise a count of 0 becomes null, so a post without images sends no count field.
      val imageCount2 = if (imageCount == null || imageCount != 0) {
         imageCount
      } else {
         null
      }
      // Ids are joined with a comma after every element, so [3, 7] gives "3,7," and a null or
      // empty list leaves the field null.
      var categoryUidListString: String? = null
      if (categoryUidList != null && categoryUidList.size > 0) {
         val builder = StringBuilder("")
         for (num in categoryUidList) {
            builder.append(num.toString())
            builder.append(",")
         }
         categoryUidListString = builder.toString()
      }

      // ReportRequest takes these positionally, so reordering the parameters silently shifts
      // values into other JSON fields.
      val request = ReportRequest(
         intUid, intUid2, name, nIdx,
         bbsSid, categoryUidListString, imageCount2, currentOs, name2, name3,
         name4, name5, name6, name7
      )

      // json string
      val requestJson = Gson().toJson(request)

      // base64
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      val listSize = list?.size ?: 0

      // Without URIs the plain encoded endpoint is used; otherwise the same Base64 string travels
      // as the text/plain "contents" part of a multipart request.
      return if (list == null || listSize <= 0) {
         allaBexApi.writeArticle(encodedRequest).subscribeOn(Schedulers.io())

      } else {
         val requestMap: HashMap<String, RequestBody> = HashMap()

         requestMap["contents"] =
            encodedRequest.toRequestBody("text/plain".toMediaType())

         Timber.d("isFromFilePicker : $isFromFilePicker")

         // Every cache file created below is collected here so that doFinally can delete it after
         // the upload.
         var fileList = ArrayList<File>()
         // Picker images are decoded, downscaled and re-encoded as PNG; URIs from other sources
         // are copied unchanged.
         if (isFromFilePicker == true) {
            val context = App.getInstance().appContext
            for (uri in list) {
               // Uri를 사용하여 이미지를 ContentResolver를 통해 열기
               val inputStream = context.contentResolver.openInputStream(uri)

               // 이미지를 BitmapFactory.Options 객체로 읽어들여서 이미지 크기 계산
               val options = BitmapFactory.Options().apply {
                  // With this flag the decode fills only outWidth and outHeight and allocates no
                  // bitmap.
                  inJustDecodeBounds = true
               }
               inputStream?.use { BitmapFactory.decodeStream(it, null, options) }

               // 크기를 축소할 비율 계산
               val maxFileSize = 5 * 1024 * 1024 // 5MB
               // For 5,242,880 bytes the square root is about 2289.7, so 2289 pixels is the
               // threshold per side.
               val imageMaxDimension =
                  kotlin.math.sqrt(maxFileSize.toDouble()).toInt() // 이미지의 최대 너비 또는 높이 계산
               var scale = 1
               // Scale doubles only while both halved sides stay at or above 2289: for 8000x6000,
               // scale 1 gives 4000 and 3000, so scale becomes 2; then 2000 falls below and the
               // loop stops at 2.
               while (options.outWidth / scale / 2 >= imageMaxDimension &&
                  options.outHeight / scale / 2 >= imageMaxDimension
               ) {
                  scale *= 2
               }

               // 이미지를 다시 읽어들여서 크기를 축소
               val adjustedInputStream = context.contentResolver.openInputStream(uri)
               val options2 = BitmapFactory.Options().apply {
                  inSampleSize = scale
               }
               // inSampleSize 2 decodes roughly half width and half height; bitmap is null if the
               // stream cannot be opened or decoded, leaving the buffer empty.
               val bitmap = adjustedInputStream?.use { BitmapFactory.decodeStream(it, null, options2) }

               // 이미지를 압축하여 파일 크기 조절
               val outputStream = ByteArrayOutputStream()
               var quality = 100
               bitmap?.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
               // Each pass clears the buffer and encodes again 10 lower, so there are at most ten
               // extra passes (100 down to 0) before the loop ends regardless of size.
               while (outputStream.toByteArray().size > maxFileSize && quality > 0) {
                  outputStream.reset()
                  quality -= 10 // 압축 품질 줄이기
                  bitmap?.compress(
                     Bitmap.CompressFormat.PNG,
                     quality,
                     outputStream
                  )
               }

               // 압축된 이미지를 파일로 저장
               val tempFile = File(context.cacheDir, "${uri.lastPathSegment}_compressed.png")
               val fileOutputStream = FileOutputStream(tempFile)
               fileOutputStream.write(outputStream.toByteArray())
               fileOutputStream.flush()
               fileOutputStream.close()

               fileList.add(tempFile)
            }

            // Indexes name the parts image_0.png, image_1.png and so on, in list order.
            for ((index, uri) in fileList.withIndex()) {
               if (uri.isFile) {
                  // The embedded quotes end the part name after upfile[] and append a filename
                  // once the key is placed inside a quoted form-data name.
                  val key = "upfile[]\"; filename=\"image_$index.png"

                  Timber.d("filebody key : $key, file size : ${uri.length()}")
                  requestMap[key] =
                     uri.asRequestBody("image/*".toMediaType())
               } else {
                  Timber.d("$index is not file")
               }
            }
         }
         else {
            list.forEachIndexed { index, uri ->
               val inputStream =
                  App.getInstance().appContext.contentResolver.openInputStream(uri)
               // A URI whose stream cannot be opened yields no file and no part, yet later URIs
               // keep their own index, so numbering can have gaps.
               inputStream?.use { input ->
                  val file = File.createTempFile(
                     DateFormatUtils.toCompactString(Date(System.currentTimeMillis())), null,
                     App.getInstance().appContext.cacheDir
                  )
                  fileList.add(file)

                  FileOutputStream(file).use { output ->
                     input.copyTo(output)
                  }

                  if (file.isFile) {
                     val key = "upfile[]\"; filename=\"image_$index.png"

                     Timber.d("filebody key : $key, file size : ${file.length()}")
                     requestMap[key] =
                        file.asRequestBody("image/*".toMediaType())
                  } else {
                     Timber.d("$index is not file")
                  }
               }
            }
         }

         // doFinally runs on success, error or disposal, removing the temporary files in every
         // case.
         allaBexApi.writeArticleWithFiles(requestMap).subscribeOn(Schedulers.io())
            .doFinally { fileList.forEach { it.delete() } }
      }
   }

   override fun fetchFileDelete(
      fileUidList: ArrayList<Int>?,
      authKey: Int?,
      intUid: Int?
   ): Single<ApiResult> {
      var strUids = ""
      // Ids are joined without a trailing comma, so [4, 9] gives "4,9", while a null or empty list
      // leaves an empty string.
      fileUidList?.takeIf { it.isNotEmpty() }?.let {
         strUids += it[0].toString()
         for (index in 1 ..< it.size) {
            strUids += "," + it[index]
         }
      }

      // Only the id string is filled; the other two request fields are null.
      val request = ArticleFileRequest(
         null, strUids, null
      )
      val requestJson = Gson().toJson(request)
      val encodedRequest =
         Base64.encodeToString(requestJson.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

      return allaBexApi.deleteFile(encodedRequest).subscribeOn(Schedulers.io())
   }
}
