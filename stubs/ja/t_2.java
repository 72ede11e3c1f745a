// Stand-in for a Firebase helper that names the app a request is made for.
package ja;

public final class t_2 {
    public static String f(z8.f_2 app) {
        return app.name;
    }
}
