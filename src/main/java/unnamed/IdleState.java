/*
 * Stateless idle marker; the single shared INSTANCE prints as Idle().
 */
package unnamed;

public final class IdleState extends StreamState {
   public static final IdleState INSTANCE = new IdleState();

   @Override
   public final String toString() {
      return "Idle()";
   }
}
