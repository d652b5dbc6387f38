/*
 * Checked exception constructed either with no details or with a message and cause.
 */
package unnamed;

public class ParseException2 extends Exception {
  public ParseException2() {
    super();
  }

  public ParseException2(String message, Throwable cause) {
    super(message, cause);
  }
}
