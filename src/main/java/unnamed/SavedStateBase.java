package unnamed;

/**
 * Declares no members; all state and behaviour come from SavedStateRoot.
 */
public abstract class SavedStateBase extends SavedStateRoot {
}
