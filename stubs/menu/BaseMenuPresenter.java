// Stand-in for appcompat's BaseMenuPresenter: the menu it presents and its callback.
package menu;

public class BaseMenuPresenter {
    public MenuBuilder menu;
    public PresenterCallback callback;
}
