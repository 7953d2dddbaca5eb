package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult5

/**
 * Success handler that ignores the ApiResult5 response entirely.
 */
internal object ValidityCheckConsumer : Consumer<ApiResult5> {

    override fun accept(it: ApiResult5) {
    }
}
