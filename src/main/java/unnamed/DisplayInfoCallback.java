/*
 * Listens for telephony display-info changes and pushes a level to its owner. Override network
 * types 3, 4 and 5 give level 10, and any other type gives 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
   public final SignalOwner owner;

   public DisplayInfoCallback(SignalOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
      boolean is5g;
      switch(telephonyDisplayInfo.getOverrideNetworkType()) {
         case 3:
         case 4:
         case 5:
            is5g = true;
            break;
         default:
            is5g = false;
      }

      // setLevel is called on every change, even when the level stays the same.
      this.owner.setLevel(is5g ? 10 : 5);
   }
}
