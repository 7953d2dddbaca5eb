/*
 * Abstract builder: subclasses supply build and getPosition, and b's size defaults to
 * getPosition() + 1.
 */
package kotlinx.serialization.internal

@PublishedApi
internal abstract class PrimitiveArrayBuilder<Array> {
    internal abstract fun build(): Array

    internal abstract fun b(size: Int = getPosition() + 1)

    internal abstract fun getPosition(): Int
}
