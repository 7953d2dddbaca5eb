/*
 * Two comment kinds, each with a fixed integer code: COMMENT is 1 and ONELINE is 2.
 */
package kr.co.allabex.allabex.api.model

enum class CommentType constructor(val value: Int) {

    COMMENT(1),
    ONELINE(2);


    companion object
}
