/*
 * Modifier element that creates and updates hover-icon nodes with the default icon and descendants
 * not overridden. It holds no state of its own, so every instance equals every other and all share
 * one hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PointerHoverIconElement extends NodeElement {
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof PointerHoverIconElement) {
            HoverIcon icon = HoverIcons.defaultIcon;

            if (icon.equals(icon)) return true;
        }

        return false;
    }

    @Override
    public final ModifierNode create() {
        return new PointerHoverIconNode(HoverIcons.defaultIcon, null);
    }

    @Override
    public final void update(ModifierNode node) {
        HoverIconNode iconNode = (PointerHoverIconNode) node;
        HoverIcon icon = HoverIcons.defaultIcon;

        if (!Intrinsics.areEqual(iconNode.icon, icon)) {
            iconNode.icon = icon;
            // A node not under the pointer just stores the new icon; the icon is applied only
            // while the node is hovered.
            if (iconNode.hovered) iconNode.applyIcon();
        }
    }

    @Override
    public final int hashCode() {
        return (HoverIcons.defaultIcon.hashCode() * 31) + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + HoverIcons.defaultIcon + ", overrideDescendants=false)";
    }
}
