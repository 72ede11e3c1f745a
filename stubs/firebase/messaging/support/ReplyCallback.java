// Stand-in for the Firebase plugins' pigeon reply (a Kotlin (Result) -> Unit): takes a lang.Result.
package firebase.messaging.support;

public interface ReplyCallback {
    void invoke(Object result);
}
