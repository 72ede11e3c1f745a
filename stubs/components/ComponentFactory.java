// Stand-in for a dependency-injection factory's inputs: four suppliers, two modules and a config.
package components;

public final class ComponentFactory {
    public Object firstSupplier;
    public Object secondSupplier;
    public Object thirdSupplier;
    public Object fourthSupplier;
    public Object firstModule;
    public Object secondModule;
    public Object config;
}
