// Stand-in for appcompat's ActionMode (androidx.appcompat.view.ActionMode), the shape of the platform one.
package actionmode;

/**
 * Appcompat's ActionMode extends no platform class.
 */
public abstract class ActionModeBase extends android.view.ActionMode {
}
