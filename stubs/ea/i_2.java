// Stand-in for Firebase's InstallationTokenResult: a() is the token.
package ea;

public final class i_2 {
    public final String token;

    public i_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
