// Stand-in for the app-functions library's loader of generated code: the class named prefix + simple name + suffix, in the type's package.
package unnamed;

public final class ImplLoader {
    private ImplLoader() {
    }

    public static <T> T load(Class<T> type, String prefix, String suffix) {
        String name = type.getPackage().getName() + "." + prefix + type.getSimpleName() + suffix;
        try {
            return type.cast(Class.forName(name, true, type.getClassLoader()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + name, e);
        }
    }
}
