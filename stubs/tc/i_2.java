// Stand-in for kotlin.NoWhenBranchMatchedException under its renamed name.
package tc;

public class i_2 extends kotlin.NoWhenBranchMatchedException {
}
