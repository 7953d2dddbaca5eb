// Stands in for an R8 helper that the app names in AppCompat's package: m checks that a named
// parameter is not null and parses the JSON text.
package androidx.appcompat.graphics.drawable

import org.json.JSONObject

object a {
    @JvmStatic fun m(value: Any?, name: String, json: String): JSONObject {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return JSONObject(json)
    }
}
