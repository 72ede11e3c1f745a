// Stand-in for kotlin's NoWhenBranchMatchedException.
package flow;

public class UnreachableException extends RuntimeException {
}
