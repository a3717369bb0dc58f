/*
 * Wraps a Class so it can serve as a JClassOwner whose equality and hash follow the wrapped class,
 * making two references to one class interchangeable as map keys.
 */
package unnamed;

public final class ClassReference implements JClassOwner {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other JClassOwner type is never equal, even over the same class.
        if (other instanceof ClassReference) {
            Class otherClass = ((ClassReference) other).jClass;
            if (jClass.equals(otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
