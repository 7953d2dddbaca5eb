/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function compare equal as observers.
 */
package kr.co.allabex.allabex.ui.search.push

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter)
        function == other.getFunctionDelegate()
    else false
    override fun hashCode(): Int = function.hashCode()
}
