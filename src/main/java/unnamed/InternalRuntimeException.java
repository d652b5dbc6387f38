/*
 * Unchecked exception that adds nothing but a fixed serialization version id.
 */
package unnamed;

public class InternalRuntimeException extends RuntimeException {

  private static final long serialVersionUID = -785314021592982715L;

}
