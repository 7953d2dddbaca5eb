/*
 * Immutable record of a number string, an integer type and a long date, plus optional fields; num,
 * ci, type and date have no defaults.
 */
package kr.co.allabex.allabex.data.model

data class CLModel(
        val num: String,
        val nnum: String? = null,
        val duration: Int = 0,
        val ci: String?,
        val type: Int,

        val ict: Boolean? = null,

        val date: Long,

        val paa: String? = null,
        val br: Int? = null,
        val mr: Int? = null
)
