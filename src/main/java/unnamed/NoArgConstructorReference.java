/*
 * Acts as a reference to ComposeState's no-argument constructor: the shared INSTANCE describes it,
 * and each get() builds a new ComposeState.
 */
package unnamed;

public final class NoArgConstructorReference extends FunctionReferenceBase implements ObjectSupplier {
    public static final NoArgConstructorReference INSTANCE = new NoArgConstructorReference(0, ComposeState.class, "<init>", "<init>()V", 0);

    public NoArgConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object get() {
        return new ComposeState();
    }
}
