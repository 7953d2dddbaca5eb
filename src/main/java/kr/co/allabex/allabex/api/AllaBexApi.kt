/*
 * Declares the Retrofit service the app uses to call its server scripts, with each method bound to
 * one script and HTTP verb. Most methods POST a single url-encoded field named contents whose
 * string the caller builds. Some send a multipart map of parts, and the GETs and several POSTs
 * take no input. Every method returns an RxJava 3 Single, so a request goes out only on
 * subscription and again on each new subscription, and the declared result type selects the model
 * the converter builds. The final group takes its address from the caller, and three of those
 * return the raw HTTP response instead of a model.
 */
package kr.co.allabex.allabex.api

import io.reactivex.rxjava3.core.Single
import kr.co.allabex.allabex.api.model.ApiResult
import kr.co.allabex.allabex.api.model.FraudReReleaseReasonResult
import kr.co.allabex.allabex.api.model.HomeResult
import kr.co.allabex.allabex.api.model.FeedbackListResult
import kr.co.allabex.allabex.api.model.MemberCheckResult
import kr.co.allabex.allabex.api.model.BannerResult
import kr.co.allabex.allabex.api.model.Bank
import kr.co.allabex.allabex.api.model.CategoryContent
import kr.co.allabex.allabex.api.model.CommentResult
import kr.co.allabex.allabex.api.model.CommonResult
import kr.co.allabex.allabex.api.model.MarketInfo
import kr.co.allabex.allabex.api.model.CurrencyContent
import kr.co.allabex.allabex.api.model.Result
import kr.co.allabex.allabex.api.model.ArticleListResult
import kr.co.allabex.allabex.api.model.ResultMessage
import kr.co.allabex.allabex.api.model.SequenceResult
import kr.co.allabex.allabex.api.model.ShareResult
import kr.co.allabex.allabex.api.model.UserProfile
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * 서버 REST API.
 */
interface AllaBexApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL and keeps the
     * base's own path: with a base ending in /api/, this posts to /api/acme/app/MemberBlock.php,
     * whereas a leading slash would drop the api segment. Because the Single carries the model
     * rather than a Response, the RxJava 3 adapter turns a non-2xx status into an error instead of
     * a value.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberBlock.php")
    fun blockMember(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Retrofit percent-encodes the contents value itself, so callers pass the plain string. An
     * already encoded string would be encoded twice, turning each % into %25.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberBlockFree.php")
    fun freeMemberBlock(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Each form call here sends exactly one field, so anything the script needs has to be packed
     * by the caller into that one contents string.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberAgree.php")
    fun agreeMember(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberToken.php")
    fun getMemberToken(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberExpertSignup.php")
    fun signUpMemberExpert(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberFind.php")
    fun findMember(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/MemberBlockList.php")
    fun listMemberBlocks(): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberInfo.php")
    fun getMemberInfo(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberJoin.php")
    fun joinMember(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberEmail.php")
    fun updateMemberEmail(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberPhone.php")
    fun updateMemberPhone(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Unlike its neighbours, this call parses into MemberCheckResult, so its response shape is not the
     * one the ApiResult calls expect.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberCheck.php")
    fun checkMember(@Field("contents") contents: String): Single<MemberCheckResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberArticle.php")
    fun getMemberArticles(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FeedBack.php")
    fun submitFeedBack(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FeedBackDelete.php")
    fun deleteFeedBack(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Like listMemberBlocks, this posts an empty body, but the converter builds FeedbackListResult
     * rather than ApiResult from the response.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/FeedBackList.php")
    fun listFeedBacks(): Single<FeedbackListResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberDonationGoogle.php")
    fun donateMemberGoogle(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberLoginLog.php")
    fun getMemberLoginLog(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberOauthConnect.php")
    fun connectMemberOauth(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberOut.php")
    fun withdrawMember(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberPw.php")
    fun updateMemberPassword(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/MemberChatCount.php")
    fun getMemberChatCount(): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/MemberExpert.php")
    fun getMemberExpert(): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/MemberBenefit.php")
    fun getMemberBenefit(): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberSingo.php")
    fun reportMember(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Each map entry becomes one part named by its key, with binary transfer encoding and no
     * filename in the disposition. HashMap keeps no fixed order, so the parts may be sent in any
     * order. A null map, a null key or value, or an empty map makes building the request throw,
     * and that exception reaches the subscriber as the Single's error.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/MemberPhoto.php")
    fun uploadMemberPhoto(@PartMap parts: HashMap<String, RequestBody>): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ArticleReadV2.php")
    fun readArticle(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ArticleWrite.php")
    fun writeArticle(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ArticleDelete.php")
    fun deleteArticle(@Field("contents") contents: String): Single<ApiResult>

    /**
     * The converter builds ArticleListResult for this list, unlike listPapersNew and listFraud,
     * which parse into ApiResult.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ArticleListNew.php")
    fun listArticlesNew(@Field("contents") contents: String): Single<ArticleListResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ArticleCaution.php")
    fun cautionArticle(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Posts to the same script as writeArticle, but as a multipart body built from the map, so the
     * data arrives as separate parts instead of one contents field. The map rules noted on
     * uploadMemberPhoto apply.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/ArticleWrite.php")
    fun writeArticleWithFiles(@PartMap parts: HashMap<String, RequestBody>): Single<ApiResult>

    /**
     * Shares CommentWrite.php with writeComment below: this variant sends multipart parts, while
     * the other sends a single url-encoded contents field.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/CommentWrite.php")
    fun uploadComment(@PartMap parts: HashMap<String, RequestBody>): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CommentDelete.php")
    fun deleteComment(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CommentReadDetailV2.php")
    fun readCommentDetail(@Field("contents") contents: String): Single<ApiResult>

    /**
     * The response parses into CommentResult, while readCommentDetail on the neighbouring endpoint
     * parses into ApiResult. Swapping the two types changes what the converter expects.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CommentReadV2.php")
    fun readComment(@Field("contents") contents: String): Single<CommentResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CommentWrite.php")
    fun writeComment(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ContactEnd.php")
    fun endContact(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Among the Contact calls, only this one parses into CommonResult; endContact uses ApiResult.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ContactRequest.php")
    fun requestContact(@Field("contents") contents: String): Single<CommonResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/OnelineWrite.php")
    fun writeOneline(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/OnelineDelete.php")
    fun deleteOneline(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FileDelete.php")
    fun deleteFile(@Field("contents") contents: String): Single<ApiResult>

    /**
     * This parses into ApiResult, whereas the other Fraud calls use ApiResult, Result or
     * ShareResult. Each return type fixes what the converter expects for that endpoint.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudAddressBookSearch.php")
    fun searchFraudAddressBook(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudAutoSearch.php")
    fun searchFraudAuto(@Field("contents") contents: String): Single<ApiResult>

    /**
     * The push variant of searchFraudAuto parses into ShareResult, so the two cannot share one
     * response handler typed to ApiResult.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudAutoSearchPush.php")
    fun searchFraudAutoPush(@Field("contents") contents: String): Single<ShareResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudReadV2.php")
    fun readFraud(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudList.php")
    fun listFraud(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudNotify.php")
    fun notifyFraud(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Targets the same FraudNotify.php script as notifyFraud, sent as multipart parts instead of a
     * contents field.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/FraudNotify.php")
    fun uploadFraudNotify(@PartMap parts: HashMap<String, RequestBody>): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudSearchFeedback.php")
    fun submitFraudSearchFeedback(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Parses into Result, so a handler typed to ApiResult does not fit this call.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudSearchV4.php")
    fun searchFraudV4(@Field("contents") contents: String): Single<Result>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudReReleaseComplete.php")
    fun completeFraudReRelease(@Field("contents") contents: String): Single<ApiResult>

    /**
     * This parses into FraudReReleaseReasonResult, which no other call here uses.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudReReleaseReason.php")
    fun getFraudReReleaseReason(@Field("contents") contents: String): Single<FraudReReleaseReasonResult>

    /**
     * Multipart like uploadMemberPhoto, so the map must be non-empty and hold no null keys or
     * values.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/FraudVerificationInApp.php")
    fun uploadFraudVerificationInApp(@PartMap parts: HashMap<String, RequestBody>): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudVerificationClosed.php")
    fun closeFraudVerification(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/FraudVerificationScript.php")
    fun getFraudVerificationScript(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/GradeList.php")
    fun listGrades(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/GradeWrite.php")
    fun writeGrade(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/GradeDelete.php")
    fun deleteGrade(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/GradeDeleteSelf.php")
    fun deleteSelfGrade(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MyGradeList.php")
    fun listMyGrades(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PaperListNew.php")
    fun listPapersNew(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PaperReadNew.php")
    fun readPaperNew(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PaperWrite.php")
    fun writePaper(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PayedAnsimRegist.php")
    fun registerPayedAnsim(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PayedStatus.php")
    fun getPayedStatus(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/PointList.php")
    fun listPoints(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/SpamList.php")
    fun listSpam(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/SpamListAll.php")
    fun listAllSpam(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/SpamDelete.php")
    fun deleteSpam(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/SmsAuth.php")
    fun authSms(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/ValidityAccount.php")
    fun checkValidityAccount(@Field("contents") contents: String): Single<ApiResult>

    @GET("acme/app/Banner.php")
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    fun getBanners(): Single<BannerResult>

    /**
     * Of the fixed headers, this call sends only User-Agent, unlike getBanners just above.
     */
    @GET("acme/app/ArticleCategory.php")
    @Headers("User-Agent: AcmeAndroid 3.7.3")
    fun listArticleCategories(): Single<CategoryContent>

    @GET("acme/app/_crypto_currency_list.php")
    fun getCryptoCurrencyList(): Single<List<CurrencyContent>>

    /**
     * Follows the same pattern as getCryptoCurrencyList and yields a list of MarketInfo.
     */
    @GET("acme/app/_market_list.php")
    fun getMarketList(): Single<List<MarketInfo>>

    @GET("acme/app/_game_list.php")
    fun getGameList(): Single<List<UserProfile>>

    /**
     * As with listArticleCategories, only User-Agent is fixed here.
     */
    @GET("acme/app/_bank_list.php")
    @Headers("User-Agent: AcmeAndroid 3.7.3")
    fun listBanks(): Single<List<Bank>>

    /**
     * Retrofit's built-in converters cannot turn a response body into String, so this call depends
     * on a converter factory that can, registered on the Retrofit instance.
     */
    @GET("acme/app/_AcmeOfficialPhone.php")
    fun getOfficialPhone(): Single<String>

    /**
     * An argument-less POST like getMemberChatCount, parsed into HomeResult.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/Home.php")
    fun getHome(): Single<HomeResult>

    /**
     * The multipart rules of uploadMemberPhoto apply here too: at least one part, and no null keys
     * or values. The result parses into ResultMessage rather than ApiResult.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @Multipart
    @POST("acme/app/PayedCaptureSearch.php")
    fun searchPayedCapture(@PartMap parts: HashMap<String, RequestBody>): Single<ResultMessage>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @POST("acme/app/PayedAnsim.php")
    fun getPayedAnsim(): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberIdentificationCheck.php")
    fun checkMemberIdentification(@Field("contents") contents: String): Single<ApiResult>

    /**
     * This parses into SequenceResult, not ApiResult, so callers that treat it like
     * checkMemberIdentification read a different shape.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberIdentificationTry.php")
    fun tryMemberIdentification(@Field("contents") contents: String): Single<SequenceResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/MemberFindEmail.php")
    fun findMemberEmail(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/WebtoappScheme.php")
    fun getWebtoappScheme(@Field("contents") contents: String): Single<ApiResult>

    // fraud certificates (FraudCertRepositoryImpl)

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CertGenerate.php")
    fun generateCert(@Field("contents") contents: String): Single<ApiResult>

    /**
     * Nothing here links the cert calls to one another: each is its own request. Any order the
     * scripts require has to be kept by the caller, for instance by chaining the Singles with
     * flatMap.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CertGenerateAlarm.php")
    fun requestCertGenerateAlarm(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CertVerifyStart.php")
    fun startCertVerify(@Field("contents") contents: String): Single<ApiResult>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST("acme/app/CertVerifyComplete.php")
    fun completeCertVerify(@Field("contents") contents: String): Single<ApiResult>

    // dynamic endpoints: the URL is supplied by the caller

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST
    fun submitFormToUrl(
        @Url url: String,
        @Field("contents") contents: String?
    ): Single<ApiResult>

    @Headers("X-AllaBex-ApiKey: ", "X-Agent: ", "Content-Type: text/plain; charset=utf-8")
    @POST
    fun sendTextToUrl(@Url url: String, @Body body: String?): Single<Response<ResponseBody>>

    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST
    fun submitFormToAddress(
        @Url address: String,
        @Field("contents") contents: String?
    ): Single<ApiResult>

    /**
     * Same request shape as sendTextToUrl. Neither User-Agent nor Authorization is fixed on these
     * text calls, so those headers come only from OkHttp or from interceptors.
     */
    @Headers("X-AllaBex-ApiKey: ", "X-Agent: ", "Content-Type: text/plain; charset=utf-8")
    @POST
    fun sendTextToAddress(@Url address: String, @Body body: String?): Single<Response<ResponseBody>>

    /**
     * Identical in form to submitFormToUrl. Because the response type is ApiResult, a non-2xx
     * status arrives as an error, unlike the raw text calls.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST
    fun submitFormToEndpoint(
        @Url endpoint: String,
        @Field("contents") contents: String?
    ): Single<ApiResult>

    /**
     * Each subscription sends the request again, so re-subscribing, for example through retry,
     * posts the same text once more.
     */
    @Headers("X-AllaBex-ApiKey: ", "X-Agent: ", "Content-Type: text/plain; charset=utf-8")
    @POST
    fun sendTextToEndpoint(
        @Url endpoint: String,
        @Body body: String?
    ): Single<Response<ResponseBody>>

    /**
     * The last of the caller-addressed form calls. A relative target is resolved against the base
     * URL, so with a base ending in /api/, x/y.php reaches /api/x/y.php while /x/y.php reaches
     * /x/y.php.
     */
    @Headers("User-Agent: AcmeAndroid 3.7.3", "Authorization: ")
    @FormUrlEncoded
    @POST
    fun submitFormToTarget(
        @Url target: String,
        @Field("contents") contents: String?
    ): Single<ApiResult>
}
