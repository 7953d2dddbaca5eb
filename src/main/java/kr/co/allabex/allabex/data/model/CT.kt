/*
 * Wraps a single number string for Room.
 */
package kr.co.allabex.allabex.data.model

import androidx.room.Ignore

data class CT(
    val num: String
) {
    /**
     * Room skips this field, and being outside the constructor it is left out of equals, hashCode
     * and copy.
     */
    @Ignore
    var uid: Int? = null
}
