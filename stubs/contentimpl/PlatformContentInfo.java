// Stand-in for androidx.core ContentInfoCompat.Compat31Impl: the platform ContentInfo.
package contentimpl;

import android.view.ContentInfo;

public final class PlatformContentInfo {
    public final ContentInfo wrapped;

    public PlatformContentInfo(ContentInfo wrapped) {
        this.wrapped = wrapped;
    }
}
