// Stand-in for the measurement service's event query callback binder.
package app.analytics2;

import android.os.IInterface;

public interface EventCallback extends IInterface {
}
