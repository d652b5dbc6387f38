/*
 * Checked exception for decode failures, built from a cause, a message, or nothing.
 */
package unnamed;

public class DecodeException extends Exception {

	public DecodeException(Throwable e) {
		super(e);
	}

	public DecodeException(String error) {
		super(error);
	}

	public DecodeException() {
		super();
	}
}
