/*
 * Saved state that adds an iconified flag on top of ParentSavedState and is restored through
 * SavedStateCreator type 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchSavedState extends ParentSavedState {
    public static final Parcelable.Creator<SearchSavedState> CREATOR = new SavedStateCreator((byte) 1);
    public boolean isIconified;

    public SearchSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the parent's fields, matching writeToParcel, which writes the flag after
        // super; the two orders must stay in step.
        this.isIconified = (Boolean) parcel.readValue(null);
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeValue(this.isIconified);
    }

    /**
     * Wraps a parent state for saving; isIconified stays false until set.
     */
    public SearchSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
