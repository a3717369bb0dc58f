/*
 * Adds nothing to nd3: all five constructor arguments, including the bound receiver, pass through
 * unchanged.
 */
package unnamed;

/**
 * Базовый класс ссылки на член класса с привязанным получателем.
 */
public abstract class MethodReference extends nd3 {
    public MethodReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
