/*
 * Read-only holder of the account holder's full name, account type and account number, each
 * exposed through a getter and never set in this class.
 */
package com.daltatro.etnamobile.android.entities;

/**
 * The account holder's details.
 */
public class AccountInfo {
    private String FullName;
    private String AccountType;
    private String AccountNumber;

    public String getFullName() {
        return FullName;
    }

    public String getAccountType() {
        return AccountType;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }
}
