// Stand-in for a dependency-injection module.
package components;

public interface ComponentModule {
}
