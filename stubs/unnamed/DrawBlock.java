// Stand-in for a Compose name that only a library branch of DatabaseOperation uses (never run by the app).
package unnamed;

public class DrawBlock {
    public final float radius;
    public final OutlineData outline;
    public final LongLambda color;

    public DrawBlock(float radius, OutlineData outline, LongLambda color) {
        this.radius = radius;
        this.outline = outline;
        this.color = color;
    }
}
