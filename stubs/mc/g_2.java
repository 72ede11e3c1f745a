// Stand-in for an unidentified library value holder (G).
package mc;

public class g_2 {
    public Object G;
}
