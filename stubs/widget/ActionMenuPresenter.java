// Stand-in for appcompat's ActionMenuPresenter: whether its overflow menu shows.
package widget;

import menu.BaseMenuPresenter;

public class ActionMenuPresenter extends BaseMenuPresenter {
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
