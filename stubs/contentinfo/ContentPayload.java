// Stand-in for androidx.core ContentInfoCompat.
package contentinfo;

public final class ContentPayload {
    public final contentimpl.PlatformContentInfo compat;

    public ContentPayload(contentimpl.PlatformContentInfo compat) {
        this.compat = compat;
    }
}
