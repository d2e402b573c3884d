/*
 * Round-trips saved view state through a real Parcel and checks what SavedStateCreator rebuilds,
 * along with one static flag of FitSystemWindowsCompat.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    private static Parcel written(ParentSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to 0 lets the creator read from where writing began.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void searchStateSurvivesParcel() {
        Bundle superState = new Bundle();
        superState.putString("query", "bex");
        SearchSavedState state = new SearchSavedState(superState);
        state.isIconified = true;
        // The cast shows SearchSavedState uses SavedStateCreator; both createFromParcel overloads
        // must restore the flag and the nested Bundle.
        SavedStateCreator creator = (SavedStateCreator) SearchSavedState.CREATOR;
        for (Object read : new Object[]{creator.createFromParcel(written(state)), creator.createFromParcel(written(state), getClass().getClassLoader())}) {
            assertTrue(((SearchSavedState) read).isIconified);
            assertEquals("bex", ((Bundle) ((SearchSavedState) read).superState).getString("query"));
        }
    }

    @Test
    public void emptyCreatorRefusesSuperState() {
        assertSame(ParentSavedState.EMPTY, ParentSavedState.CREATOR.createFromParcel(written(ParentSavedState.EMPTY)));
        // A parcel that carries a Bundle as super state makes the base CREATOR throw.
        assertThrows(IllegalStateException.class, () -> ParentSavedState.CREATOR.createFromParcel(written(new SearchSavedState(new Bundle()))));
    }

    @Test
    public void fitSystemWindowsCompatLoads() {
        // Reading the flag loads the class; the assertion expects the test SDK to be at least 27.
        assertTrue(FitSystemWindowsCompat.isApi27OrLater);
    }
}
