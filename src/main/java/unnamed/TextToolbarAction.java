/*
 * Text toolbar actions Cut, Copy, Paste, SelectAll and Autofill, each paired with an icon, a
 * platform string id and a drawable attribute.
 */
package unnamed;

public enum TextToolbarAction {
    Cut(TextToolbarIcons.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(TextToolbarIcons.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(TextToolbarIcons.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(TextToolbarIcons.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    Autofill(TextToolbarIcons.AUTOFILL, android.R.string.autofill, 0);
    
    public final Object icon;

    /**
     * Only the icon is stored; Autofill passes 0 for its drawable attribute.
     */
    private TextToolbarAction(Object obj, int i, int i2) {
        this.icon = obj;
    }
}
