// Stand-in for Play services' UnsupportedApiCallException.
package errors;

public class ApiUnavailableException extends UnsupportedOperationException {
}
