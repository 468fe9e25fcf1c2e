package com.daltatro.etnamobile.android.managers;

/**
 * What the account's requests need from the session.
 */
public class AccountInfoStoreManager {

    public static String getTicket() throws SessionData.NotFoundException {
        return SessionData.getTicket();
    }
}
