/*
 * Serializable final subclass of Checks that declares no members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton extends Checks implements Serializable {
}
