/*
 * Tracks the radio playback service binding in a Compose MutableState. On connect, a
 * RadioServiceBinder's service is wrapped with the context in a PlayerController and published. On
 * disconnect, the state is reset to null, so observers see no player.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.compose.runtime.MutableState;

import com.galnevia.ui.RadioPlaybackService;

import java.util.Objects;

public final class RadioServiceConnection implements ServiceConnection {
    public final MutableState state;
    public final Context context;

    public RadioServiceConnection(MutableState state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        RadioServiceBinder serviceBinder;
        // Any other binder type, or a null binder, leaves the state unchanged.
        if (binder instanceof RadioServiceBinder) {
            serviceBinder = (RadioServiceBinder) binder;
        } else {
            serviceBinder = null;
        }
        if (serviceBinder != null) {
            RadioPlaybackService service = serviceBinder.service;
            // requireNonNull throws NullPointerException if this connection was built with a null
            // context.
            PlayerController handle = new PlayerController(Objects.requireNonNull(context), service);
            state.setValue(handle);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        state.setValue(null);
    }
}
