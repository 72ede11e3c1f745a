/*
 * Holds one ub.e_2 value in a final field that only the constructor sets.
 */
package app.media;

public final class ConfigHolder
{
    public final ub.e_2 config;

    public ConfigHolder(ub.e_2 fontConfig)
    {
        this.config = fontConfig;
    }
}
