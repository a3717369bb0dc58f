/*
 * Adds nothing to BoundaryBase beyond passing the given owner to its constructor.
 */
package unnamed;

public final class BoundWrapper extends BoundaryBase {
    public BoundWrapper(BoundaryOwner boundaryOwner) {
        super(boundaryOwner);
    }
}
