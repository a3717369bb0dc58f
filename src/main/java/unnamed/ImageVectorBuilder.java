/*
 * Single-use builder that collects paths into a stack of groups and produces an lo1 image with the
 * given sizes, tint and mirroring. The constructor pushes the root group, and addPath appends to
 * whichever group is on top. build folds every remaining group into its parent before wrapping the
 * root. After build, isConsumed sends any further call into the or1.c guard.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {

    public final String name;
    public final float defaultWidth, defaultHeight, viewportWidth, viewportHeight;

    public final long tintColor;

    public final int tintBlendMode;

    public final boolean autoMirror;

    public boolean isConsumed;
    public final ArrayList groupStack;
    public final jo1 rootGroup;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth,
                                float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror,
                                int defaultsMask) {
        // Set bits in defaultsMask select the default value for the matching parameter.
        if ((defaultsMask & 32) != 0) {
            tintColor = jj2.d(0.0f, 0.0f, 0.0f, 0.0f, s90.u);
        }
        if ((defaultsMask & 1) != 0) {
            name = "";
        }
        if ((defaultsMask & 64) != 0) {
            tintBlendMode = 5;
        }
        if ((defaultsMask & 128) != 0) {
            autoMirror = false;
        }
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        ArrayList stack = new ArrayList();
        this.groupStack = stack;
        // The root stays at the bottom of the stack, so a top element always exists for addPath,
        // and the fold loop stops at it.
        jo1 group = new jo1(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = group;
        stack.add(group);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, p34 fill) {
        if (builder.isConsumed) or1.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        ArrayList stack = builder.groupStack;
        jo1 group = (jo1) stack.get(stack.size() - 1);
        group.j.add(new mv4("", pathData, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    public final lo1 build() {
        if (isConsumed) or1.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        // Close any groups still open, folding each one into its parent.
        while (groupStack.size() > 1) {
            if (isConsumed) or1.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            jo1 group = (jo1) groupStack.remove(groupStack.size() - 1);
            jo1 parent = (jo1) groupStack.get(groupStack.size() - 1);
            // Copying the popped group's fields into an iv4 under its parent keeps the nesting,
            // with the innermost group folded first.
            parent.j.add(new iv4(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j));
        }
        jo1 root = rootGroup;
        iv4 rootVector = new iv4(root.a, root.b, root.c, root.d, root.e, root.f, root.g, root.h, root.i, root.j);
        lo1 image = new lo1(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, rootVector, tintColor, tintBlendMode, autoMirror);
        isConsumed = true;
        return image;
    }
}
