// Stand-in for appcompat's MenuBuilder: a menu that can be closed.
package menu;

public class MenuBuilder {
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Only sets a flag; appcompat's close also tells each of the menu's presenters that the
        // menu closed.
        closed = true;
    }
}
