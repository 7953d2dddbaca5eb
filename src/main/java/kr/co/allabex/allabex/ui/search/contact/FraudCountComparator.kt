/*
 * Gives the sort order for contact search rows before they are stored.
 */
package kr.co.allabex.allabex.ui.search.contact

import kr.co.allabex.allabex.data.model.ContactSearchModel

// Orders by fraud count, highest first
class FraudCountComparator : Comparator<ContactSearchModel.SearchList> {
    /**
     * Swapped arguments reverse natural order, so counts 5, -1, 3 sort to 5, 3, -1, nulls last.
     */
    override fun compare(o1: ContactSearchModel.SearchList, o2: ContactSearchModel.SearchList): Int {
        return compareValues(o2.fraud_count, o1.fraud_count)
    }
}
