// Stand-in for datatransport's CctBackendFactory (the "cct" backend).
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.backends.BackendFactory;

public class CctBackendFactory implements BackendFactory {
}
