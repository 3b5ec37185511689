/*
 * Login state and the user and session identifiers the sync sends.
 */
package com.evrovan.safeline.framework.account;

public interface AccountService {

    boolean isLoggedIn();

    /**
     * The user the sync sends: the uid.
     */
    String getLoginId();

    /**
     * The session the sync sends: the token.
     */
    String getSessionId();
}
