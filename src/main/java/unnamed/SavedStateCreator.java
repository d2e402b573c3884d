/*
 * Parcel creator shared by two saved-state types and chosen by type: 0 restores
 * ParentSavedState.EMPTY, and any other value restores a SearchSavedState. The one- and
 * two-argument createFromParcel differ only in the class loader passed on.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final byte type;

    public SavedStateCreator(byte type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // The empty state carries no parent state, so a non-null parcelable here means the
                // parcel doesn't match and it is rejected rather than dropped.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return ParentSavedState.EMPTY;
            default:
                return new SearchSavedState(parcel, null);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                // newArray follows the same type choice, so arrays match the objects created.
                return new ParentSavedState[i];
            default:
                return new SearchSavedState[i];
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return ParentSavedState.EMPTY;
            default:
                return new SearchSavedState(parcel, classLoader);
        }
    }
}
