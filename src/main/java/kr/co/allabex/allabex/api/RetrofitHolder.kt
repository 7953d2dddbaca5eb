package kr.co.allabex.allabex.api

import retrofit2.Retrofit

object RetrofitHolder {
    /**
     * Starts null, so every reader must handle the unset case.
     */
    var retrofit: Retrofit? = null
}

// FraudSearchRepositoryImpl's name for the same holder.
typealias RetrofitClient = RetrofitHolder
