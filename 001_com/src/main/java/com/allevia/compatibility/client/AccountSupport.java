package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds two parallel reference arrays of Account objects: the accounts and the user accounts, each
 * backed by its own array of keys.
 */
public class AccountSupport implements Serializable
{
	// =============================================================================================================================
	// Member Variables
	// =============================================================================================================================
	/**
	 * The accounts and user accounts references
	 */
	private AccountArraySupport accounts;
	/**
	 * Both arrays are written by default serialization, so their keys survive deserialization.
	 */
	private AccountArraySupport userAccounts;

	/**
	 * A protected constructor to create a support class
	 * 
	 * @param activitySetAdapter The owning client
	 * @param accountSize The number of accounts
	 * @param userAccountSize The number of user accounts
	 * @param multiMap1 The account keys
	 * @param multiMap2 The user account keys
	 */
	protected AccountSupport( AbstractClient activitySetAdapter, int accountSize, int userAccountSize, long[] multiMap1, long[] multiMap2)
	{
		// Each array is sized by its own count and keyed by its own key array; keep the pairs
		// matched when changing the argument order.
		accounts = new AccountArraySupport(activitySetAdapter, accountSize, multiMap1);
		userAccounts = new AccountArraySupport(activitySetAdapter, userAccountSize, multiMap2);
	}

	private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject( ObjectOutputStream out ) throws IOException
	{
		out.defaultWriteObject();
	}

	/**
	 * Get the account at an index
	 * 
	 * @param index The index to obtain the account at
	 * @return Account the account at the index
	 */
	public Account getAccount( int index )
	{
		return (Account) (accounts.getObject(index));
	}

	/**
	 * Get all of the accounts
	 * 
	 * @return Account[] the accounts in the data set
	 */
	public Account[] getAccounts()
	{
		return (Account[]) (accounts.getObjects());
	}

	/**
	 * Get all of the account keys
	 * 
	 * @return long[] the account keys
	 */
	public long[] getAccountKeys()
	{
		// Returns the keys held by the account array, not Account objects; no server lookup is
		// needed.
		return accounts.getInnerData();
	}

	/**
	 * Set the account at an index
	 * 
	 * @param index The index to set the account at
	 * @param account The account to set
	 */
	public void setAccount( int index, Account account )
	{
		accounts.setObject(index, account);
	}

	/**
	 * Get the user account at an index
	 * 
	 * @param index The index to obtain the account at
	 * @return Account the user account at the index
	 */
	public Account getUserAccount( int index )
	{
		return (Account) (userAccounts.getObject(index));
	}

	/**
	 * Get all of the user accounts
	 * 
	 * @return Account[] the user accounts in the data set
	 */
	public Account[] getUserAccounts()
	{
		return (Account[]) (userAccounts.getObjects());
	}

	/**
	 * Get all of the user keys
	 * 
	 * @return long[] the user account keys
	 */
	public long[] getUserAccountKeys()
	{
		return userAccounts.getInnerData();
	}

	/**
	 * Set the user account at an index
	 * 
	 * @param index The index to set the user account at
	 * @param account The account to set
	 */
	public void setUserAccount( int index, Account account )
	{
		userAccounts.setObject(index, account);
	}

	// ===============================================================================================================
	// Inner Class for Back Pointer Management
	// ===============================================================================================================
	class AccountArraySupport extends ReferenceArraySupport
	{
		/**
		 * Fixes the element class to Account, which is why the getters can cast the results to
		 * Account and Account[].
		 */
		AccountArraySupport( AbstractClient parent, int bufferSize, long[] multiMap )
		{
			super(Account.class, parent, bufferSize, multiMap);
		}
	}
}
