// Stand-ins for the app-functions library's type metadata: a primitive type, an object type by qualified name, a response, the components.
package unnamed

@Suppress("UNUSED_PARAMETER")
class StringTypeSchema(isNullable: Boolean, description: String, enumValues: Any?, format: Any?, defaultValue: Any?) : AppFunctionDataTypeMetadata()

class ObjectTypeSchema(val qualifiedName: String, val description: String, val isNullable: Boolean) : AppFunctionDataTypeMetadata()

class ResponseDescriptor(val valueType: AppFunctionDataTypeMetadata, val description: String)

class Components {
    @JvmField val entries: Map<String, AppFunctionDataTypeMetadata> = emptyMap()
}
