// Stands in for R8's name of kotlinx.coroutines' Dispatchers (on the class path): b = IO.
package kotlinx.coroutines

object s0 {
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}
