// Stand-in for R8's merged holder; as media3's stream callback owner it holds the audio output (target).
package app.scheduler.config;

public class ProviderHolder {
    public final Object target;

    public ProviderHolder(Object target) {
        this.target = target;
    }
}
