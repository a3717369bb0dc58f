package unnamed;

import android.os.RemoteException;

public interface RemoteResultCallback {
    /**
     * Implementations may throw RemoteException while delivering the result.
     */
    void notifyResult(RemoteController result, int resultCode) throws RemoteException;
}
