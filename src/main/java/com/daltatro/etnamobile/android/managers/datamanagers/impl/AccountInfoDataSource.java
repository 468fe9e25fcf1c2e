package com.daltatro.etnamobile.android.managers.datamanagers.impl;

import com.daltatro.etnamobile.android.entities.AccountBalance;
import com.daltatro.etnamobile.android.entities.AccountBalance.AccountField;
import com.daltatro.etnamobile.android.entities.AccountInfo;
import com.daltatro.etnamobile.android.entities.enums.TraderAccountFieldType;
import com.daltatro.etnamobile.android.entities.responses.AccountInfoResponse;
import com.daltatro.etnamobile.android.entities.responses.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Defines the structure of the data source for the data. */
public class AccountInfoDataSource {

    // Sections
    /** The section. */
    private List<AccountField> section = new ArrayList<>();

    /** The unsorted. */
    private List<AccountField> unsorted = new ArrayList<>();

    // Fields
    /** The full name. */
    AccountField fullName;

    /** The account type. */
    AccountField accountType;

    /** The account number. */
    AccountField accountNumber;

    /**
     * Update.
     *
     * @param response
     *            the response
     */
    public void update(final Response response) {
	// The cast assumes an AccountInfoResponse, and any other Response type throws
	// ClassCastException.
	AccountInfo detailedAccountInfo = ((AccountInfoResponse) response).getResult();

	// Each update uses a new parent, and the three fields are inner-class instances bound to it.
	AccountBalance parent = new AccountBalance();

	fullName = createFullName(parent, detailedAccountInfo);
	accountType = createAccountType(parent, detailedAccountInfo);
	accountNumber = createAccountNumber(parent, detailedAccountInfo);

	// unsorted is a flat list holding full name, account type and account number in that order.
	unsorted = new ArrayList<AccountField>(Arrays.asList(fullName, accountType, accountNumber));

	// section() reads the three fields, so it must run after they are assigned above.
	section = section();
    }

    /**
     * Creates the full name.
     *
     * @param parent
     *            the parent
     * @param detailedInfo
     *            the detailed info
     * @return the account field
     */
    private AccountField createFullName(final AccountBalance parent,
	    AccountInfo detailedInfo) {
	AccountField field = parent.new AccountField();
	field.setName(TraderAccountFieldType.fullname);
	field.setValue(detailedInfo.getFullName());
	return field;
    }

    /**
     * Creates the account type.
     *
     * @param parent
     *            the parent
     * @param detailedInfo
     *            the detailed info
     * @return the account field
     */
    private AccountField createAccountType(final AccountBalance parent,
	    AccountInfo detailedInfo) {
	AccountField field = parent.new AccountField();
	field.setName(TraderAccountFieldType.accountType);
	field.setValue(detailedInfo.getAccountType());
	return field;
    }

    /**
     * Creates the account number.
     *
     * @param parent
     *            the parent
     * @param detailedInfo
     *            the detailed info
     * @return the account field
     */
    private AccountField createAccountNumber(final AccountBalance parent,
	    AccountInfo detailedInfo) {
	AccountField field = parent.new AccountField();
	field.setName(TraderAccountFieldType.accountNumber);
	field.setValue(detailedInfo.getAccountNumber());
	return field;
    }

    /**
     * Section.
     *
     * @return the array list
     */
    private ArrayList<AccountField> section() {
	// The full-name field acts as the group header, with account type and account number as its
	// expandable children.
	fullName.setExpandables(Arrays.asList(accountType, accountNumber));
	final ArrayList<AccountField> section = new ArrayList<AccountField>();
	// Index 0 is a null placeholder, so the section always has size 2 and consumers must tolerate
	// a null entry.
	section.add(null);
	section.add(fullName);
	return section;
    }

    /**
     * Gets the section.
     *
     * @return the section
     */
    public List<AccountField> getSection() {
	// Before the first update this is an empty list. Each update replaces it with a new list
	// rather than changing this one.
	return section;
    }

    /**
     * Gets the unsorted.
     *
     * @return the unsorted
     */
    public List<AccountField> getUnsorted() {
	return unsorted;
    }

}
