/*
 * Mutable holder for one ToneGenerator reference, null until assigned.
 */
package app.platform;

import android.media.ToneGenerator;

public final class ToneHolder {
    public ToneGenerator tone;
}
