// Stand-in for a dependency-injection Provider.
package provision;

public interface DependencySupplier {
}
