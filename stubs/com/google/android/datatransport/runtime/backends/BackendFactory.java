// Stand-in for datatransport's BackendFactory: what a backend registered in the manifest is.
package com.google.android.datatransport.runtime.backends;

/**
 * Empty here; datatransport's BackendFactory declares create, which builds the TransportBackend.
 */
public interface BackendFactory {
}
