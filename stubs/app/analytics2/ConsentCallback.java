// Stand-in for the measurement service's consent callback binder.
package app.analytics2;

import android.os.IInterface;

public interface ConsentCallback extends IInterface {
}
