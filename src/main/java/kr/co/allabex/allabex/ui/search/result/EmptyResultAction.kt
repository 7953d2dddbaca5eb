/*
 * Holds one shared lambda that does nothing when invoked.
 */
package kr.co.allabex.allabex.ui.search.result

val EmptyResultAction: () -> Unit = {}
