// Stand-in for the TFLite-in-Play-services init options.
package options;

public final class InitOptions {
    public Object settings;
}
