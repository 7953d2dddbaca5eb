// Stands in for R8's name of kotlin.text.StringsKt (Java: Kotlin may not declare in kotlin.*):
// E0 = replace(s, old, new), every literal occurrence, case-sensitive.
package kotlin.text;

public final class j {
    private j() {
    }

    public static String E0(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
