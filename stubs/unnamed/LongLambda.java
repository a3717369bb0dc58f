// Stand-in for a Compose name that only a library branch of DatabaseOperation uses (never run by the app).
package unnamed;

public class LongLambda {
    public final int kind;
    public final long value;

    public LongLambda(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }
}
