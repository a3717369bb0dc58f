// Stands for the obfuscated two-argument function type ud1 (g is its call); composable content gets (composer, changed).
package unnamed;

public interface ud1 {
    Object g(Object first, Object second);
}
