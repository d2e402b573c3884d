package unnamed;

/**
 * Declares no members; all state and behaviour come from ParentSavedState.
 */
public abstract class SavedStateBase extends ParentSavedState {
}
