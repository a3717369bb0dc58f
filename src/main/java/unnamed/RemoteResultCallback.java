/*
 * Single-method callback that reports a controller callback with an integer result code;
 * implementations may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import unnamed.dispatch.ControllerCallback;

public interface RemoteResultCallback {
    void notifyResult(ControllerCallback result, int resultCode) throws RemoteException;
}
