// Stand-in for the app-functions library's AppFunctionData, its builder and AppFunctionContext: values by key under a type's qualified name.
package unnamed

import android.content.Context

class FunctionData(@JvmField val qualifiedName: String, @JvmField val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as String?
}

class FunctionDataBuilder(private val qualifiedName: String) {
    private val values = LinkedHashMap<String, Any?>()

    fun putString(key: String, value: String?): FunctionDataBuilder = apply { values[key] = value }

    fun build(): FunctionData = FunctionData(qualifiedName, LinkedHashMap(values))
}

/** What a function call runs with: the service's context. */
class FunctionDataContext(val context: Context)
