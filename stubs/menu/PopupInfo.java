// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo.
package menu;

public final class PopupInfo {
    public MenuModel menu;
}
