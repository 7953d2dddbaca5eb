package kr.co.allabex.allabex.worker

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

/**
 * 동기화 작업이 정상적으로 완료 되었을 경우 처리
 */
class CTSyncSuccessHandler(private val manager: CTWorkManager) :
    Consumer<Response<*>> {
    /**
     * The sync date is saved only on success, while postSyncIfOneTime runs on both the success and
     * error paths.
     */
    override fun accept(t: Response<*>) {
        manager.contactRepository.saveCTSyncedDate()
        manager.postSyncIfOneTime()
    }
}
