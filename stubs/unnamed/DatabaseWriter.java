// Kotlin's Function1 under the name ListIndexAction implements (a lazy list's content-type lambda).
package unnamed;

public interface DatabaseWriter extends kotlin.jvm.functions.Function1<Object, Object> {
}
