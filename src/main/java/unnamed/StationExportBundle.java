/*
 * Holds several string lists, a wu array, a count, a title and two typed lists so they can travel
 * through an Android Parcel. writeToParcel writes them in one fixed order; reading is supplied by
 * CREATOR, a kf1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StationExportBundle implements Parcelable {
    public static final Parcelable.Creator<StationExportBundle> CREATOR = new kf1((byte) 5);
    public ArrayList names;
    public ArrayList urls;
    public wu[] entries;
    public int count;
    public String title;
    public ArrayList aliases;
    public ArrayList items;
    public ArrayList groups;

    public StationExportBundle() {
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
        parcel.writeStringList(names);
        parcel.writeStringList(urls);
        parcel.writeTypedArray(entries, i);
        parcel.writeInt(count);
        parcel.writeString(title);
        parcel.writeStringList(aliases);
        parcel.writeTypedList(items);
        parcel.writeTypedList(groups);
    }
}
