// Stand-in for appcompat's SupportMenu (a MenuBuilder).
package menu;

public interface MenuModel extends android.view.Menu {
}
