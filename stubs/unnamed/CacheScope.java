// Stand-in for a Compose name that only a library branch of DatabaseOperation uses (never run by the app).
package unnamed;

public class CacheScope {
    public Params params = new Params();

    public Object onDraw(DrawBlock block) {
        return block;
    }

    public static class Params {
        public long getSize() {
            return 0L;
        }
    }
}
