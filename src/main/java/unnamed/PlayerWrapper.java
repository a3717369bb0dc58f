package unnamed;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

/**
 * A ForwardingPlayer whose listeners learn its own available commands: a change in the wrapped
 * player's commands reaches them as this player's getAvailableCommands, so commands a subclass adds
 * stay advertised.
 */
public class PlayerWrapper extends ForwardingPlayer {
    public PlayerWrapper(Player player) {
        super(player);
    }

    @Override
    public void addListener(Player.Listener listener) {
        super.addListener(listener);
        // Registered after the forwarding listener, so its call comes last.
        getWrappedPlayer().addListener(new CommandsListener(this, listener));
    }

    @Override
    public void removeListener(Player.Listener listener) {
        super.removeListener(listener);
        getWrappedPlayer().removeListener(new CommandsListener(this, listener));
    }

    private static final class CommandsListener implements Player.Listener {
        private final PlayerWrapper wrapper;
        private final Player.Listener listener;

        CommandsListener(PlayerWrapper wrapper, Player.Listener listener) {
            this.wrapper = wrapper;
            this.listener = listener;
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            listener.onAvailableCommandsChanged(wrapper.getAvailableCommands());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CommandsListener && ((CommandsListener) other).listener.equals(listener)
                    && ((CommandsListener) other).wrapper == wrapper;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
