// Stand-in for media3's RtspMessageUtil.RtspAuthUserInfo: the user name and password from an rtsp:// URI.
package h9;

public final class c_2 {
    public final String username;
    public final String password;

    public c_2(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
