/*
 * Holds an ad's title, url and integer type; all are mutable and start unset.
 */
package kr.co.allabex.allabex.ui.ads

class AdInfo {
    var title: String? = null
    var url: String? = null
    var type: Int = 0
}
