package com.daltatro.etnamobile.android.managers;

/**
 * The signed-in session: the ticket that each request carries.
 */
public class SessionData {
    private static String ticket;

    public static String getTicket() throws NotFoundException {
        if (ticket == null) {
            throw new NotFoundException();
        }
        return ticket;
    }

    public static void setTicket(String ticket) {
        SessionData.ticket = ticket;
    }

    /** There is no session: sign in first. */
    public static class NotFoundException extends Exception {
        public NotFoundException() {
            super("Not signed in");
        }
    }
}
