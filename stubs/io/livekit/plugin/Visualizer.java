// Stand-in for the livekit plugin's audio visualizer: b stops it.
package io.livekit.plugin;

public class Visualizer {
    public boolean running = true;

    public static void b(Visualizer visualizer) {
        visualizer.running = false;
    }
}
