// Stand-in for an unidentified library marker interface.
package registry;

public interface RegistryMember {
}
