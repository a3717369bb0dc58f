// Stand-ins for the app-functions library's type metadata: a primitive type, an object type by qualified name, a response, the components.
package unnamed

@Suppress("UNUSED_PARAMETER")
class StringTypeSchema(isNullable: Boolean, description: String, enumValues: Any?, format: Any?, defaultValue: Any?) : un()

class ObjectTypeSchema(val qualifiedName: String, val description: String, val isNullable: Boolean) : un()

class ResponseDescriptor(val valueType: un, val description: String)

class Components {
    @JvmField val entries: Map<String, un> = emptyMap()
}
