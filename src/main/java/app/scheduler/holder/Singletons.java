/*
 * Creates one shared DefaultImpl as INSTANCE in the static initializer.
 */
package app.scheduler.holder;

public class Singletons {
  public static final DefaultImpl INSTANCE;

  static {
    new Singletons();
    INSTANCE = new DefaultImpl();
  }

  public static class DefaultImpl implements a6.b_2 {}

}
