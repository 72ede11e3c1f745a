// Stand-in for an unidentified library owner type (the kind-27 role holds it beside a fresh state holder).
package registry;

public interface RegistrySource {
}
