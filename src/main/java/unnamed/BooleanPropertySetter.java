/*
 * Forwards one stored boolean to a listener method picked by a stored byte code. In accept, codes
 * 3 and 4 go to loading and skip-silence changes, and all other codes go to shuffle-mode changes.
 * In onResult, code 1 goes to playing changes and all other codes go to loading changes, so the
 * same code selects different methods in the two paths.
 */
package unnamed;

public final class BooleanPropertySetter implements ResultCallback, ListenerAction {
    public final byte kind;
    public final boolean enabled;

    public BooleanPropertySetter(byte kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public void accept(Object player) {
        byte kind = this.kind;
        boolean flag = this.enabled;
        switch(kind) {
            case 3: {
                ((PlayerListener)player).onLoadingChanged(flag);
                return;
            }
            case 4: {
                ((PlayerListener)player).onSkipSilenceChanged(flag);
                return;
            }
            default: {
                ((PlayerListener)player).onShuffleModeChanged(flag);
            }
        }
    }

    @Override
    public void onResult(Object result) {
        byte kind = this.kind;
        boolean flag = this.enabled;
        SessionCallback callback = (SessionCallback)result;
        switch (kind) {
            case 0: {
                callback.onLoadingChanged(flag);
                return;
            }
            case 1: {
                callback.onPlayingChanged(flag);
                return;
            }
            default: {
                callback.onLoadingChanged(flag);
            }
        }
    }
}
