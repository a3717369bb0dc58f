/*
 * A TagBase with no name; EMPTY is a shared nameless instance of kind 1.
 */
package unnamed;

public final class EmptyTag extends TagBase {
    public static final EmptyTag EMPTY = new EmptyTag(null, (byte)1);

    public EmptyTag(String name, byte kind) {
        super(name, kind);
    }
}
