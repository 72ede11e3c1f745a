// Stand-in for kotlinx.serialization's Json: its configuration (a).
package json;

public class Json {
    public final Object a;

    public Json(Object configuration) {
        this.a = configuration;
    }
}
