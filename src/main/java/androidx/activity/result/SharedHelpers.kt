/*
 * Stateless static helpers that stand alone: most append to a caller's StringBuilder and return
 * its text or a builder, and the rest build an Intent, a one-entry map, a Koin factory or parcel
 * data.
 */
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel

import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

// Shared helpers for string building, intents, maps and parcels.
object SharedHelpers {
    /**
     * Example: a list of 3 items with stride 31 and offset 7 gives 3*31+7 = 100; an empty list
     * yields offset.
     */
    @JvmStatic
    fun a(list: List<*>, stride: Int, offset: Int): Int =
        list.size * stride + offset

    @JvmStatic
    fun b(activity: Activity?, paramName: String?, context: Activity, cls: Class<*>, flags: Int): Intent {
        // Throws if activity is null, naming paramName in the message; the Intent itself is built
        // from context, not activity.
        Intrinsics.checkNotNullParameter(activity, paramName)
        val intent = Intent(context, cls)
        intent.addFlags(flags)
        return intent
    }

    @JvmStatic
    fun appendUri(prefix: String, uri: Uri?): String =
        StringBuilder(prefix).append(uri).toString()

    @JvmStatic
    fun d(sb: StringBuilder, text: String?, suffix: Char): String {
        // Appends to the caller's builder, so sb keeps the added text after the call.
        sb.append(text)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun e(sb: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
        return sb.toString()
    }

    @JvmStatic
    fun f(sb: StringBuilder, list: List<*>?, suffix: Char): String {
        sb.append(list)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * Example: g("id=", 42, ";") produces a builder holding id=42;.
     */
    @JvmStatic
    fun g(pre: String, number: Long, post: String?): StringBuilder =
        StringBuilder(pre).append(number).append(post)

    @JvmStatic
    fun h(key: String?, value: String?): StringBuilder =
        StringBuilder().append(key).append(value)

    @JvmStatic
    fun i(sb: StringBuilder, key: String?, buffer: StringBuffer, next: String): StringBuilder {
        // sb is not cleared: its whole content, key included, is copied into buffer, and a new
        // builder seeded with next is returned.
        sb.append(key)
        buffer.append(sb.toString())
        return StringBuilder(next)
    }

    /**
     * Returns a mutable single-entry map; a null key or value is accepted.
     */
    @JvmStatic
    fun j(key: String?, value: String?): HashMap<String?, String?> =
        hashMapOf(key to value)

    /**
     * The new factory is handed to module.a before it is returned.
     */
    @JvmStatic
    fun k(
        definition: org.koin.core.definition.BeanDefinition<Any?>,
        module: org.koin.core.module.a
    ): org.koin.core.instance.FactoryInstanceFactory<Any?> =
        org.koin.core.instance.FactoryInstanceFactory<Any?>(definition).also { module.a(it) }

    /**
     * Writes two ints in order, the flag as 1 or 0; a reader must read them back in that order,
     * and a null flag throws NullPointerException.
     */
    @JvmStatic
    fun l(out: Parcel, value: Int, flag: Boolean?): Unit = with(out) {
        writeInt(value)
        writeInt(if (flag!!) 1 else 0)
    }

    @JvmStatic
    fun m(cls: Class<*>, sb: StringBuilder, suffix: String?) {
        // Appends the binary class name, so a nested class appears with a $ separator.
        sb.append(cls.name)
        sb.append(suffix)
    }

    @JvmStatic
    fun n(sb: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        // Same appends as e, but nothing is returned; the text stays in sb.
        sb.append(first)
        sb.append(second)
        sb.append(third)
        sb.append(fourth)
    }
}
