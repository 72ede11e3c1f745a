// Stand-in for a Flutter platform-view piece: d(flag) switches its state.
package io.flutter.plugin.platform;

public class u_2 {
    public boolean enabled = true;

    public void d(boolean enabled) {
        this.enabled = enabled;
    }
}
