/*
 * Base for commands drawn onto a uc1. The two int arguments are narrowed to bytes, so 300 becomes
 * 44.
 */
package unnamed;

public abstract class DrawCommand {
    public final byte argumentA, argumentB;

    public DrawCommand(int argumentA, int argumentB) {
        this.argumentA = (byte) argumentA;
        this.argumentB = (byte) argumentB;
    }

    public abstract void draw(uc1 canvas);
}
