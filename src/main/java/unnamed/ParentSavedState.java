/*
 * Carries a parent view's saved state through a parcel: writeToParcel writes superState as a
 * nested parcelable, and the parcel constructor reads it back. EMPTY and null stand for each other
 * on the two sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of saved view state: it keeps the super state, and EMPTY stands for none.
 */
public abstract class ParentSavedState implements Parcelable {
    public static final ParentSavedState EMPTY = new ParentSavedState() {
    };
    /**
     * SavedStateTest shows this creator returns EMPTY for a parcel with no super state and throws
     * IllegalStateException when the parcel holds one.
     */
    public static final Parcelable.Creator<ParentSavedState> CREATOR = new SavedStateCreator((byte) 0);
    public final Parcelable superState;

    ParentSavedState() {
        this.superState = null;
    }

    public ParentSavedState(Parcelable superState) {
        // EMPTY passed in is stored as null, so a state built on an empty parent writes null.
        this.superState = superState != EMPTY ? superState : null;
    }

    public ParentSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable superState = parcel.readParcelable(classLoader);
        // The reverse mapping: null read back becomes EMPTY, so superState is never null after
        // unparceling.
        this.superState = superState != null ? superState : EMPTY;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
