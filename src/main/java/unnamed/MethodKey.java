/*
 * Keys a reflected method by position and method name, and makes the method accessible on
 * construction.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final Method method;
    public final int position;

    public MethodKey(int position, Method method) {
        this.position = position;
        this.method = method;

        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MethodKey) {
                MethodKey reference = (MethodKey) obj;
                // Only the name is compared, so overloads that share a name and a position are
                // equal keys.
                return this.position == reference.position && this.method.getName().equals(reference.method.getName());
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: position 2 adds 62 to the name's hash.
        return this.method.getName().hashCode() + (this.position * 31);
    }
}
