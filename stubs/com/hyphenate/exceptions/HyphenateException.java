// Stand-in for the Hyphenate IM SDK (com.hyphenate.exceptions), whose native libraries cannot load on the JVM.
package com.hyphenate.exceptions;

/** Failure of a blocking IM call. */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public HyphenateException(String description) {
        this(1, description);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
