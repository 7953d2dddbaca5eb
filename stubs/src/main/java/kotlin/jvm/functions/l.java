// Stands in for R8's name of kotlin.jvm.functions.Function1 (Java: Kotlin may not declare in kotlin.*).
package kotlin.jvm.functions;

public interface l<P1, R> extends Function1<P1, R> {
}
