/*
 * Holds a fragment manager's state (active and added fragments, back stack, primary navigation
 * fragment, saved back stack states, launched fragments) so it can travel through an Android Parcel. writeToParcel writes them in one fixed order; reading is supplied by
 * CREATOR, a kf1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new kf1((byte) 5);
    public ArrayList active;
    public ArrayList added;
    public wu[] backStack;
    public int backStackIndex;
    public String primaryNavActiveWho;
    public ArrayList backStackStateKeys;
    public ArrayList backStackStates;
    public ArrayList launchedFragments;

    public FragmentManagerState() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(
        Parcel parcel,
        int i
    ) {
        // Fields go out in exactly this order, and a Parcel is read back sequentially, so the
        // reading side must consume them in the same sequence.
        parcel.writeStringList(active);
        parcel.writeStringList(added);
        parcel.writeTypedArray(backStack, i);
        parcel.writeInt(backStackIndex);
        parcel.writeString(primaryNavActiveWho);
        parcel.writeStringList(backStackStateKeys);
        parcel.writeTypedList(backStackStates);
        parcel.writeTypedList(launchedFragments);
    }
}
