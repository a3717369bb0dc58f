/*
 * Looks up the protobuf ExtensionRegistry class by name once, at class load. The constant is null
 * when that class is absent, so readers must check it.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class extensionRegistry;
        try {
            extensionRegistry = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch(ClassNotFoundException ignored) {
            extensionRegistry = null;
        }
        extensionRegistryClass = extensionRegistry;
    }
}
