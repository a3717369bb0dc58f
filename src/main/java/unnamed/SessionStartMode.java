/*
 * Three modes, each fixing two flags: START_COMMAND sets both, RESUME only startsService,
 * IN_SESSION only restartsOnResume.
 */
package unnamed;

public enum SessionStartMode {
    START_COMMAND(true, true),
    RESUME(true, false),
    IN_SESSION(false, true);

    public final boolean startsService;
    public final boolean restartsOnResume;

    SessionStartMode(boolean startsService, boolean restartsOnResume) {
        this.startsService = startsService;
        this.restartsOnResume = restartsOnResume;
    }
}
