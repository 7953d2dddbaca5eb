package kr.co.allabex.allabex.ui.base

import android.content.Intent

/**
 * ImagePicker 결과 Intent를 선택적 콜백에 전달하는 래퍼 클래스입니다.
 */
class IntentCallbackWrapper(
    private val callback: ((Intent) -> Unit)?
) : (Intent) -> Unit {
    /**
     * A null callback means the picker result is silently dropped.
     */
    override fun invoke(intent: Intent) {
        callback?.invoke(intent)
    }
}
