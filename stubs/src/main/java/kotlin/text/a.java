// Stands in for R8's name of kotlin.text.Charsets (Java: Kotlin may not declare in kotlin.*): b = UTF-8.
package kotlin.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a {
    public static final Charset b = StandardCharsets.UTF_8;

    private a() {
    }
}
