/*
 * Holds a start flag, a pending ResumeHandle and one Holder reached by two fields.
 */
package unnamed;

public final class LinkedState {
    public boolean outputStarted;
    public ResumeHandle pending;
    public final Holder primary = new Holder((byte) 16);
    public final Holder secondary = primary;
}
