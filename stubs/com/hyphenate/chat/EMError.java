// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat), whose native libraries cannot load on the JVM.
package com.hyphenate.chat;

/** Error codes used by the in-memory IM. */
final class EMError {
    static final int GENERAL_ERROR = 1;
    static final int INVALID_PARAM = 2;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_ALREADY_LOGIN = 200;
    static final int GROUP_INVALID_ID = 600;
    static final int GROUP_ALREADY_JOINED = 601;
    static final int GROUP_NOT_JOINED = 602;
    static final int GROUP_PERMISSION_DENIED = 603;
    static final int CONTACT_ADD_FAILED = 221;
    static final int ATTRIBUTE_NOT_FOUND = 5;

    private EMError() {}
}
