// Stand-in for an unidentified library step (l); nothing here depends on what it does.
package s1;

public class m_2 {
    public void l() {
    }
}
