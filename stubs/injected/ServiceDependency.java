// Stand-in for the dependency datatransport's Dagger service component is built from.
package injected;

public class ServiceDependency {
}
