// Stand-in for an unidentified library step (l), counted.
package s1;

public class m_2 {
    public int runs;

    public void l() {
        runs++;
    }
}
