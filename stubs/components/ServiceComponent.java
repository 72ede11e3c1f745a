// Stand-in for the component a dependency-injection factory builds from its inputs.
package components;

import configuration.ConfigSource;
import provision.DependencySupplier;

public final class ServiceComponent {
    public final DependencySupplier[] suppliers;
    public final ComponentModule[] modules;
    public final ConfigSource config;

    public ServiceComponent(DependencySupplier first, DependencySupplier second, DependencySupplier third, DependencySupplier fourth,
            ComponentModule firstModule, ComponentModule secondModule, ConfigSource config) {
        this.suppliers = new DependencySupplier[]{first, second, third, fourth};
        this.modules = new ComponentModule[]{firstModule, secondModule};
        this.config = config;
    }
}
