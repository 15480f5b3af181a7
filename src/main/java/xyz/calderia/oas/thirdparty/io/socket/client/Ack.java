package xyz.calderia.oas.thirdparty.io.socket.client;

/**
 * Single-method interface, so a lambda can serve as the acknowledgement callback.
 */
public interface Ack {

  /**
   * Executes the ACK with arguments.
   *
   * @param args arguments.
   */
  public void call(Object... args);
}
