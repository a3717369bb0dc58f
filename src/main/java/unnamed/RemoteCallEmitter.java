/*
 * Carries a byte tag, a parent playback state and a slot number, and uses them in two ways. As a
 * result callback it writes the parent's current flag into a SessionBinder at the slot. As a call
 * dispatcher it picks a RemoteService notify method by tag and passes the parent's session id, the
 * call id and the slot.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallEmitter implements CallDispatcher, ResultCallback {
    public final byte kind;
    public final PlaybackState2 parent;
    public final int slot;

    public RemoteCallEmitter(PlaybackState2 parent, int slot, byte kind) {
        this.kind = kind;
        this.parent = parent;
        this.slot = slot;
    }

    @Override
    public void onResult(Object binder) {
        // Every branch does the same thing, so the tag has no effect here; the flag is read when
        // the callback runs, not at construction.
        byte kind = this.kind;
        switch (kind) {
            case 1: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
            case 3: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
            case 5: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
            case 9: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
            case 10: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
            default: {
                boolean valueFlag = this.parent.state.flag;
                ((SessionBinder) binder).setFlag(this.slot, valueFlag);
                return;
            }
        }
    }

    @Override
    public void dispatchCall(RemoteService remoteService, int callId) throws RemoteException {
        int method = this.kind;
        int slotValue = this.slot;
        PlaybackState2 state = this.parent;
        // The session id is read at dispatch time, so it reflects the parent's current value.
        int sessionId = state.sessionId;
        // Tags 0, 2, 4, 6 and 7 map to their own methods, and tags 1, 3, 5 and all others go to
        // notifyDefault; for example, tag 4 with session 12, call 3 and slot 2 calls
        // notifyThird(12, 3, 2).
        if (method == 0) {
            
            remoteService.notifyFirst(sessionId, callId, slotValue);

        } else if (method == 1) {
            
            remoteService.notifyDefault(sessionId, callId, slotValue);

        } else if (method == 2) {

            remoteService.notifySecond(sessionId, callId, slotValue);

        } else if (method == 3) {
       
            remoteService.notifyDefault(sessionId, callId, slotValue);

        } else if (method == 4) {
            
            remoteService.notifyThird(sessionId, callId, slotValue);

        } else if (method == 5) {
        
            remoteService.notifyDefault(sessionId, callId, slotValue);

        } else if (method == 6) {

            remoteService.notifyFourth(sessionId, callId, slotValue);

        } else if (method == 7) {

            remoteService.notifyFifth(sessionId, callId, slotValue);

        } else  {
            remoteService.notifyDefault(sessionId, callId, slotValue);
        } 
    }
}
