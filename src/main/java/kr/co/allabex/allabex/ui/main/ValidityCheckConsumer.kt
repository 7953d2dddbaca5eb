package kr.co.allabex.allabex.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.ApiResult

/**
 * Success handler that ignores the ApiResult response entirely.
 */
internal object ValidityCheckConsumer : Consumer<ApiResult> {

    override fun accept(it: ApiResult) {
    }
}
