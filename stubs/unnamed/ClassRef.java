// Stand-in for a Kotlin KClass as the generated database names it: the Java class it refers to.
package unnamed;

public final class ClassRef {
    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
