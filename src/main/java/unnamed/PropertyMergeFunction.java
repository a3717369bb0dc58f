/*
 * A single function object whose g method does a different two-argument job for each discriminator
 * value, chosen in one switch. Most cases merge a parent and a child property value by keeping the
 * parent, preferring a non-null value, joining lists or throwing. The rest use the same slot for
 * other work, such as comparing weights, building keyed data, writing style fields or driving a
 * Scroller. Any value not listed, including negative bytes, goes to the default case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PropertyMergeFunction implements ta1 {
    public final byte discriminator;

    // Always builds the variant handled by case 19.
    public PropertyMergeFunction(int unused) {
        this.discriminator = 19;
    }

    /**
     * The byte is stored unchecked; any value outside 0 to 28 selects the default branch.
     */
    public PropertyMergeFunction(byte discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Object g(Object parentValue, Object childValue) {
        byte discriminator = this.discriminator;
        ej4 unit = ej4.a;
        switch (discriminator) {
            case 0: {
                List list = (List) parentValue;
                List list2 = (List) childValue;
                // A null parent counts as an empty list before concatenation.
                return ListMerge.concat(list == null ? Defaults.emptyList : list, list2);
            }
            case 1: {
                List list = (List) parentValue;
                List list2 = (List) childValue;
                // With a parent list, a new ArrayList holds the parent entries followed by the
                // child entries, so neither input changes. With a null parent, the child list
                // itself is returned.
                if (list != null) {
                    ArrayList merged = new ArrayList<>(list);
                    merged.addAll(list2);
                    list2 = merged;
                }
                return list2;
            }
            case 2: {
                // getClass throws on null, so the child must be non-null even though only the
                // parent is returned.
                Float parent = (Float) parentValue;
                ((Float) childValue).getClass();
                return parent;
            }
            case 3: {
                ej4 parent = (ej4) parentValue;
                ej4 child = (ej4) childValue;
                // These properties cannot be merged, so any call throws whatever the values.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 4: {
                ej4 parent = (ej4) parentValue;
                ej4 child = (ej4) childValue;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 5: {
                // Cases 5, 6, 7, 9, 11, 12 and 13 keep the parent value and ignore the child.
                Anchor parent = (Anchor) parentValue;
                Anchor child = (Anchor) childValue;
                return parent;
            }
            case 6: {
                String parent = (String) parentValue;
                String child = (String) childValue;
                return parent;
            }
            case 7: {
                ej4 parent = (ej4) parentValue;
                ej4 child = (ej4) childValue;
                return parent;
            }
            case 8: {
                List list3 = (List) parentValue;
                List list4 = (List) childValue;
                // Uses the same copy-then-append merge as case 1.
                if (list3 != null) {
                    ArrayList merged = new ArrayList<>(list3);
                    merged.addAll(list4);
                    list4 = merged;
                }
                return list4;
            }
            case 9: {
                fr3 parent = (fr3) parentValue;
                fr3 child = (fr3) childValue;
                return parent;
            }
            case 10: {
                String parent = (String) parentValue;
                String child = (String) childValue;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 11: {
                ce0 parent = (ce0) parentValue;
                ce0 child = (ce0) childValue;
                return parent;
            }
            case 12: {
                Action parent = (Action) parentValue;
                Action child = (Action) childValue;
                return parent;
            }
            case 13: {
                Toggle parent = (Toggle) parentValue;
                Toggle child = (Toggle) childValue;
                return parent;
            }
            case 14: {
                // As in case 2, the child is only null-checked and the parent is kept.
                Boolean parent = (Boolean) parentValue;
                ((Boolean) childValue).getClass();
                return parent;
            }
            case 15:
                // Only a pair of nulls is accepted; any non-null argument goes to Assertions.fail.
                if (parentValue != null || childValue != null) {
                    Assertions.fail();
                }
                return null;
            case 16:
                // Prefers the parent and falls back to the child, which may also be null.
                return parentValue == null ? childValue : parentValue;
            case 17: {
                ScoredItem scoredItem = (ScoredItem) parentValue;
                ScoredItem scoredItem2 = (ScoredItem) childValue;
                Float valueOf = Float.valueOf(0.0f);
                Object score = scoredItem.score.values.get(ScoreKeys.WEIGHT);
                // A missing WEIGHT entry counts as 0.0. Weights 0.5 and missing give
                // Float.compare(0.5, 0.0) = 1, which is returned boxed.
                float floatValue = ((Number) (score == null ? valueOf : score)).floatValue();
                Object score2 = scoredItem2.score.values.get(ScoreKeys.WEIGHT);
                return Integer.valueOf(Float.compare(floatValue, ((Number) (score2 != null ? score2 : valueOf)).floatValue()));
            }
            case 18: {
                Sender sender = (Sender) parentValue;
                KeyValue[] keyValueArr = new KeyValue[1];
                SessionSink sessionSink = (SessionSink) childValue;
                // The sender is only null-checked; the result depends on the sink's key alone.
                sender.getClass();
                keyValueArr[0] = new KeyValue("KEY", sessionSink.key);
                DataBuilder dataBuilder = new DataBuilder((byte) 1);
                for (KeyValue keyValue : keyValueArr) {
                    String str = (String) keyValue.key;
                    // The single entry goes under the name KEY; put takes the value first and the
                    // name second.
                    dataBuilder.put(keyValue.value, str);
                }
                lh0 data = new lh0(dataBuilder.values);
                lh0.b(data);
                return data;
            }
            case 19: {
                nb1 composer = (nb1) parentValue;
                ((Integer) childValue).getClass();
                // Records Ids.of(1) against the composer and returns unit. The Integer child is
                // only null-checked.
                Recorder.record(Ids.of(1), composer);
                return unit;
            }
            case 20: {
                ki3 scope = (ki3) parentValue;
                // Returns the value held in the child's d.g and ignores the scope.
                return (ls3) ((ks3) childValue).d.g.getValue();
            }
            // Cases 21 to 23 write the child into a field of the parent and return unit.
            case 21:
                ((Style) parentValue).color = ((or0) childValue).a;
                return unit;
            case 22:
                ((Style) parentValue).shape = (eu3) childValue;
                return unit;
            case 23:
                ((Border) parentValue).width = (od1) childValue;
                return unit;
            // Cases 24 to 27 each forward the Integer child to one Scroller method and return its
            // result.
            case 24:
                return ((Scroller) parentValue).moveTo((Integer) childValue);
            case 25:
                return ((Scroller) parentValue).jumpTo((Integer) childValue);
            case 26:
                return ((Scroller) parentValue).animateTo((Integer) childValue);
            case 27:
                return ((Scroller) parentValue).stepBy((Integer) childValue);
            case 28: {
                ki3 scope = (ki3) parentValue;
                ItemsInfo info = (ItemsInfo) childValue;
                // The second argument is true only when the orientation is bv2.Vertical.
                return CollectionUtils.select(info.offset.get(), ((bv2) info.orientation.getValue()) == bv2.Vertical);
            }
            default: {
                ki3 scope = (ki3) parentValue;
                OffsetLabel labelInfo = (OffsetLabel) childValue;
                // Formats the label text, and a PackedPoint built from labelInfo.packed, with the
                // scope, then combines the two results.
                return CollectionUtils.combine(PropertyFormatter.format(labelInfo.text, PropertyFormatter.TEXT_FORMAT, scope), PropertyFormatter.format(new PackedPoint(labelInfo.packed), PropertyFormatter.SIZE_FORMAT, scope));
            }
        }
    }
}
