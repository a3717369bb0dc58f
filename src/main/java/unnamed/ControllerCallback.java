/*
 * Callback that receives controller events through onEvent, on top of the base callback.
 */
package unnamed;

public interface ControllerCallback extends BaseCallback {

     void onEvent(ControllerEvent result);
}
