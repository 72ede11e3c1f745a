// Stand-in for a dependency-injection Factory.
package factory;

public interface ObjectFactory {
    Object create();
}
