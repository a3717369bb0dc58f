/*
 * Final subclass of ImageSupport that declares no members of its own.
 */
package unnamed;

public final class BaseContainer extends ImageSupport {
}
