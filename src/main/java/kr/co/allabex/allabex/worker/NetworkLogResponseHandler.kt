package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

class NetworkLogResponseHandler(private val workManager: NetWorkManager) : Consumer<Response<*>> {

    override fun accept(data: Response<*>) {
        val network = workManager.networkRepository
        // A successful response clears all stored statuses. Other responses leave them
        // stored.
        if (data.isSuccessful) network.deleteAllStatus()
    }

}
