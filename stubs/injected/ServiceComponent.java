// Stand-in for a datatransport Dagger component built from its dependency.
package injected;

public final class ServiceComponent {
    public final ServiceDependency dependency;

    public ServiceComponent(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
