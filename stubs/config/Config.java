// Stand-in for an unidentified library type a merged BaseWrapper role builds.
package config;

public interface Config {
}
