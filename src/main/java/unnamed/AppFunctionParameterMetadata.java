/*
 * Immutable value describing one function parameter, with value-based equality and text. It holds
 * a name, whether the parameter is required, a un data type and a description.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppFunctionParameterMetadata {
    public final String description;

    public final String name;
    public final boolean isRequired;

    public final AppFunctionDataTypeMetadata dataType;

    public AppFunctionParameterMetadata(String name, boolean isRequired, AppFunctionDataTypeMetadata dataType, String description) {
        this.name = name;
        this.isRequired = isRequired;
        this.dataType = dataType;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Requires the exact class, so null or an object of any other type is unequal.
        Class<?> first = obj != null ? obj.getClass() : null;
        if (!AppFunctionParameterMetadata.class.equals(first)) return false;

        AppFunctionParameterMetadata metadata = (AppFunctionParameterMetadata) obj;
        return Intrinsics.areEqual(name, metadata.name) && isRequired == metadata.isRequired && dataType.equals(metadata.dataType)
                && Intrinsics.areEqual(description, metadata.description);
    }

    @Override
    public final int hashCode() {
        // All four fields feed the hash, so equal instances hash alike; name, dataType and
        // description must be non-null here.
        return description.hashCode() + ((dataType.hashCode() + CodeHelpers.mixBoolean(name.hashCode() * 31, 31, isRequired)) * 31);
    }

    @Override
    public final String toString() {
        return "AppFunctionParameterMetadata(name=" + name + ", isRequired=" + isRequired + ", dataType=" + dataType + ",description=" + description + ")";
    }
}
