// Stand-in for a Compose name that only a library branch of DatabaseOperation uses (never run by the app).
package unnamed;

public final class HandleProperties {
    public static final PropertyKey HANDLE_INFO = new PropertyKey();
}
