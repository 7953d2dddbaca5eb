/*
 * Retrofit GET call whose full URL is given on each call, with the body delivered through an
 * RxJava Single of String.
 */
package kr.co.allabex.allabex.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface RawPageApi {
    @Headers("Referer: ")
    @GET
    fun fetchPage(@Url url: String): Single<String>
}

// FraudSearchRepositoryImpl's name for the same interface.
typealias OtherApi = RawPageApi
