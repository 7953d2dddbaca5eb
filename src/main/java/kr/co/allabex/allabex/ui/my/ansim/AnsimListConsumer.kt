/*
 * Posts a fetched monitoring list to ansimItemsView with postValue, so it may run off the main
 * thread; a null value posts nothing.
 */
package kr.co.allabex.allabex.ui.my.ansim

import io.reactivex.rxjava3.functions.Consumer
import kr.co.allabex.allabex.api.model.MonitoringInfo

class AnsimListConsumer(private val model: AnsimListViewModel): Consumer<Any> {
    override fun accept(t: Any?) {

        (t as List<MonitoringInfo>?)?.let {
            model.ansimItemsView.postValue(it)
        }
    }
}
