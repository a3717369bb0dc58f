/*
 * Links a t05 value to an os1 node: b() creates a node holding the value, and c() passes a later
 * value to an existing node, calling e1() only when ku1.l finds it different.
 */
package unnamed;

/**
 * NodeElement — элемент модификатора, передающий значение t05 в узел os1.
 * При изменении значения узел обновляется без пересоздания.
 */
final class NodeElement extends fp2 {
    public final t05 source;

    public NodeElement(t05 source) {
        this.source = source;
    }

    @Override
    public final ap2 b() {
        os1 node = new os1();
        node.A = this.source;
        return node;
    }

    @Override
    public final void c(ap2 element) {
        os1 node = (os1) element;
        t05 current = node.A;
        t05 updated = this.source;
        // Equal values leave the node untouched, so e1() runs only on a real change.
        if (ku1.l(updated, current)) {
            return;
        }
        node.A = updated;
        node.e1();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeElement)) {
            return false;
        }
        // equals and hashCode both depend on source alone.
        return ku1.l(((NodeElement) obj).source, this.source);
    }

    public final int hashCode() {
        return this.source.hashCode();
    }
}
