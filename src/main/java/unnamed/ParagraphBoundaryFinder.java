/*
 * Finds the paragraph after or before an offset in the text from Y0(), a paragraph being a run of
 * non-newline characters. U0 scans forward and a1 scans backward. Each returns null when no
 * paragraph lies in that direction, and otherwise returns X0 of the start and end.
 */
package unnamed;

public final class ParagraphBoundaryFinder extends y2 {
    public static ParagraphBoundaryFinder instance;

    /**
     * Newlines at the offset are skipped first. In "ab\n\ncd", offset 2 moves to 4, the end scan
     * stops at length 6, and the result is X0(4, 6).
     */
    @Override
    public final int[] U0(int offset) {
        int length = Y0().length();
        if (length <= 0 || offset >= length) {
            return null;
        }
        if (offset < 0) {
            offset = 0;
        }
        while (offset < length) {
            if (Y0().charAt(offset) != '\n') {
                break;
            }
            if (Y0().charAt(offset) == '\n' || offset != 0 && Y0().charAt(offset - 1) != '\n') {
                offset++;
            } else {
                break;
            }
        }
        if (offset >= length) {
            return null;
        }
        int end = offset + 1;
        while (end < length && !isParagraphEnd(end)) {
            end++;
        }
        return X0(offset, end);
    }

    /**
     * Clamps the offset to the length, skips newlines just before it, then moves start back to the
     * first character after a newline. In "ab\n\ncd", offset 4 backs up to 2, start reaches 0, and
     * the result is X0(0, 2).
     */
    @Override
    public final int[] a1(int offset) {
        int length = Y0().length();
        if (length <= 0 || offset <= 0) {
            return null;
        }
        if (offset > length) {
            offset = length;
        }
        while (offset > 0) {
            if (Y0().charAt(offset - 1) == '\n' && !isParagraphEnd(offset)) {
                offset--;
            } else {
                break;
            }
        }
        if (offset <= 0) {
            return null;
        }
        int start = offset - 1;
        while (start > 0) {
            if (Y0().charAt(start) == '\n' || start != 0 && Y0().charAt(start - 1) != '\n') {
                start--;
            } else {
                break;
            }
        }
        return X0(start, offset);
    }

    // A paragraph ends after a non-newline character that is followed by a newline or the end of the text.
    public final boolean isParagraphEnd(int index) {
        if (index <= 0 || Y0().charAt(index - 1) == '\n') {
            return false;
        }
        return index == Y0().length() || Y0().charAt(index) == '\n';
    }
}
