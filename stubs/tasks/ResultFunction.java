// Stand-in for a kotlin Continuation resumed with a Result.
package tasks;

public interface ResultFunction {
    void invoke(lang.Result result);
}
