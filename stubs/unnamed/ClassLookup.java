// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass as the generated database calls it.
package unnamed;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static ClassRef classOf(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}
