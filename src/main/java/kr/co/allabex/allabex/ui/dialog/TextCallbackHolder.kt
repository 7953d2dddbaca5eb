/*
 * Holds a single string callback so it can be stored as an object.
 */
package kr.co.allabex.allabex.ui.dialog

class TextCallbackHolder(val callback : (String)->Unit)
