/*
 * Value key for a composition stack frame, made of a group key and an optional group offset. The
 * SourceInfo constructor argument is dropped, so equality, hashing and the printed form all treat
 * source info as null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StackTraceFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    public StackTraceFrameKey(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StackTraceFrameKey)) return false;
        StackTraceFrameKey key = (StackTraceFrameKey) other;

        if (this.groupKey != key.groupKey) return false;
        // source info is never kept, so both sides compare as null
        if (!Intrinsics.areEqual(null, null)) return false;
        if (!Intrinsics.areEqual(this.groupOffset, key.groupOffset)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the usual multiply-by-31 pattern, with the absent source info and a null offset
        // each adding 0; key 5 with offset 2 gives (5*31 + 0)*31 + 2 = 4807.
        int hash = Integer.hashCode(this.groupKey) * 31;
        int hashCode = 0;
        int combined = (hash + hashCode) * 31;

        Integer offset = this.groupOffset;
        if (offset != null) hashCode = offset.hashCode();
        return combined + hashCode;
    }

    @Override
    public final String toString() {
        // Always prints sourceInfo=null, whatever was passed to the constructor.
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
