/*
 * RouteHost subclass that only forwards its RouteOwner to the superclass constructor.
 */
package unnamed;

public final class StationRouteHost extends RouteHost {
    public StationRouteHost(RouteOwner owner) {
        super(owner);
    }
}
