/*
 * Immutable value describing one app function: an id, its parameter list, a response descriptor, a
 * freshly created Components and a description that is always empty. Equality, hashing and the
 * text form cover these five fields. The text form also prints fixed values for
 * enabled-by-default, schema, deprecation and scope.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class AppFunctionMetadata {
    public final String docDescription;
    public final String id;
    public final List parameters;
    public final ResponseDescriptor response;
    public final Components schemaComponents;

    public AppFunctionMetadata(String str, List list, ResponseDescriptor responseDescriptor) {
        Components components = new Components();
        this.id = str;
        this.parameters = list;
        this.response = responseDescriptor;
        this.schemaComponents = components;
        // The description is fixed to the empty string; no constructor argument sets it.
        this.docDescription = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFunctionMetadata)) {
            return false;
        }
        AppFunctionMetadata appFunctionMetadata = (AppFunctionMetadata) obj;
        // Field-by-field equality; the order only decides which mismatch ends the check first.
        if (!this.id.equals(appFunctionMetadata.id) || !this.parameters.equals(appFunctionMetadata.parameters) || !this.response.equals(appFunctionMetadata.response) || !this.schemaComponents.equals(appFunctionMetadata.schemaComponents) || !this.docDescription.equals(appFunctionMetadata.docDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31. The components contribute the
        // hash of their entries through Objects.hashCode, which gives 0 for null, and the trailing
        // Integer.hashCode(0) adds 0.
        int idHash = CodeHelpers.mixBoolean(this.id.hashCode() * 31, 961, true);
        int parametersHash = (this.parameters.hashCode() + idHash) * 31;
        int responseHash = (this.response.hashCode() + parametersHash) * 31;
        int descriptionHash = CodeHelpers.mixString((Objects.hashCode(this.schemaComponents.entries) + responseHash) * 31, 961, this.docDescription);
        return Integer.hashCode(0) + descriptionHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CompileTimeAppFunctionMetadata(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", isEnabledByDefault=true, schema=null, parameters=");
        stringBuilder.append(this.parameters);
        stringBuilder.append(", response=");
        stringBuilder.append(this.response);
        stringBuilder.append(", components=");
        stringBuilder.append(this.schemaComponents);
        stringBuilder.append(", description=");
        return CodeHelpers.concat(stringBuilder, this.docDescription, ", deprecation=null, scope=0)");
    }
}
