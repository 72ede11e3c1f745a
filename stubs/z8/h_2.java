// Stand-in for FirebaseOptions: a the application id, b the API key.
package z8;

public final class h_2 {
    public final String a;
    public final String b;

    public h_2(String applicationId, String apiKey) {
        this.a = applicationId;
        this.b = apiKey;
    }
}
