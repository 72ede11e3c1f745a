// Stand-in for FirebaseInstallationsApi.
package ea;

public interface e_2 {
}
