// Stands in for R8's name of kotlin.jvm.functions.Function0 (Java: Kotlin may not declare in kotlin.*).
package kotlin.jvm.functions;

public interface a<R> extends Function0<R> {
}
