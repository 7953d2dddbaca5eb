/*
 * Orders monitoring entries by ansimType, passing both values to u.i; both arguments are cast to
 * MonitoringInfo, so other element types throw ClassCastException.
 */
package kr.co.allabex.allabex.ui.my.ansim

import com.android.billingclient.api.u
import kr.co.allabex.allabex.api.model.MonitoringInfo

class AnsimItemComparator<T> : Comparator<Any> {
    override fun compare(file1: Any, file2: Any): Int {
        val firstImage = file1 as MonitoringInfo
        val secondImage = file2 as MonitoringInfo

        return u.i(firstImage.ansimType, secondImage.ansimType)
    }
}
