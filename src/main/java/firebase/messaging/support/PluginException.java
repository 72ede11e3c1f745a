package firebase.messaging.support;

/**
 * Carries an error code with the message. getMessage returns the stored message, because none is
 * passed to RuntimeException.
 */
public final class PluginException extends RuntimeException {
  public final String code;
  public final String message;

  public PluginException(String code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }
}
