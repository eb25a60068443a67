package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAccountFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>
 * Title: AccountFilter
 * </p>
 */

public class AccountFilter extends Filter implements IAccountFilterAttributes, Serializable
{
	/**
	 * Construct a blank default Filter to be filled out by the calling application.
	 * 
	 * @param server The active database connection for the system
	 */
	public AccountFilter(Server server)
	{
		// The object type passed to the base Filter selects the objects this filter searches; the
		// column numbers used below are only meaningful for that type.
		super(IObjectTypes.ACCOUNT, server);
	}

	private void readObject( ObjectInputStream in ) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject( ObjectOutputStream out ) throws IOException
	{
		// Called before default serialization so the inherited state is brought up to date before
		// it is written.
		getInnerData();
		out.defaultWriteObject();
	}

	// ========================================================================================
	// Generic Filter Methods
	// ========================================================================================
	/**
	 * And filter by account id
	 * 
	 * @param criterion One of the valid criteria constants
	 * @param templateValue The value to be set as the template in the query
	 */
	private void forAccountId(short criterion, String templateValue)
	{
		// Column 9 is the account id column, also used by orderByAccountId.
		addSearchBy(ACCOUNT_ID, criterion, templateValue);
	}

	/**
	 * And filter by account id
	 * 
	 * @param accountId The account id
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter forAccountIdContaining( String accountId )
	{
		forAccountId((short) 10, accountId);
		return this;
	}

	/**
	 * And filter by account id
	 * 
	 * @param accountId The account id
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter forAccountIdEqualTo( String accountId )
	{
		forAccountId((short) 1, accountId);
		return this;
	}

	/**
	 * And filter by category
	 * 
	 * @param categoryStartsWith The category starts with text search criteria
	 */
	public AccountFilter forCategoryStartingWith( String categoryStartsWith )
	{
		// Criterion 8 is the starts-with match, shared by every "StartingWith" method in this
		// class.
		addSearchBy(CATEGORY, (short) 8, categoryStartsWith);
		return this;
	}

	/**
	 * And filter by category
	 * 
	 * @param categoryContainsText The category contains text search criteria
	 */
	public AccountFilter forCategoryContaining( String categoryContainsText )
	{
		addSearchBy(CATEGORY, (short) 10, categoryContainsText);
		return this;
	}

	/**
	 * And filter by description
	 * 
	 * @param descriptionStartsWith The description starts with text search criteria
	 */
	public AccountFilter forDescriptionStartingWith( String descriptionStartsWith )
	{
		addSearchBy(DESCRIPTION, (short) 8, descriptionStartsWith);
		return this;
	}

	/**
	 * And filter by description
	 * 
	 * @param descriptionContainsText The description contains the text search criteria
	 */
	public AccountFilter forDescriptionContaining( String descriptionContainsText )
	{
		addSearchBy(DESCRIPTION, (short) 10, descriptionContainsText);
		return this;
	}

	/**
	 * And filter for a person's name contains
	 * 
	 * @param nameContains The name pattern to search for
	 * @param personIndex The person index 0 = Person1 1 = Person2 2 = Person3
	 */
	public AccountFilter forPersonNameContaining( String nameContains, int personIndex )
	{
		// Indices outside 0-2 are rejected before any search term is added, so a bad index leaves
		// the filter unchanged.
		if ((personIndex < 0) || (personIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		// Stays -1 only if the range check above is removed; every index 0 to 2 assigns a column.
		short columnName = -1;

		// Person columns step by 16 per index: 10, 26, 42. The same stride is used by every
		// indexed field below, so index 1 of any field is its index-0 column plus 16.
		if (personIndex == 0)
		{
			columnName = CONTACT0_PERSON_NAME;
		}
		else if (personIndex == 1)
		{
			columnName = CONTACT1_PERSON_NAME;
		}
		else if (personIndex == 2)
		{
			columnName = CONTACT2_PERSON_NAME;
		}
		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, nameContains);

		return this;
	}

	/**
	 * And filter for a person's position contains
	 * 
	 * @param positionContains The position to search for
	 * @param personIndex The person index 0 = Person1 1 = Person2 2 = Person3
	 */
	public AccountFilter forPersonPositionContaining( String positionContains, int personIndex )
	{
		if ((personIndex < 0) || (personIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (personIndex == 0)
		{
			// Position columns follow the 16-step stride from 11: 11, 27, 43.
			columnName = CONTACT0_PERSON_POSITION;
		}
		else if (personIndex == 1)
		{
			columnName = CONTACT1_PERSON_POSITION;
		}
		else if (personIndex == 2)
		{
			columnName = CONTACT2_PERSON_POSITION;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, positionContains);

		return this;
	}

	/**
	 * And filter for a company contains
	 * 
	 * @param companyContains The company to search for
	 * @param company The company index 0 = company1 1 = company2 2 = company3
	 */
	public AccountFilter forCompanyContaining( String companyContains, int company )
	{
		if ((company < 0) || (company > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (company == 0)
		{
			// Company columns: 12, 28, 44.
			columnName = CONTACT0_ADDRESS_NAME;
		}
		else if (company == 1)
		{
			columnName = CONTACT1_ADDRESS_NAME;
		}
		else if (company == 2)
		{
			columnName = CONTACT2_ADDRESS_NAME;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, companyContains);

		return this;
	}

	/**
	 * And filter for an address line 1 contains
	 * 
	 * @param address1Contains The address1 to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forAddress1Containing( String address1Contains, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Address line 1 columns: 13, 29, 45.
			columnName = CONTACT0_ADDRESS1;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_ADDRESS1;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_ADDRESS1;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, address1Contains);

		return this;
	}

	/**
	 * And filter for an address line 2 contains
	 * 
	 * @param address2Contains The address2 to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forAddress2Containing( String address2Contains, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Address line 2 columns: 14, 30, 46.
			columnName = CONTACT0_ADDRESS2;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_ADDRESS2;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_ADDRESS2;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, address2Contains);

		return this;
	}

	/**
	 * And filter for a city
	 * 
	 * @param cityEqualTo The city to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forCityEqualTo( String cityEqualTo, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// City columns: 15, 31, 47.
			columnName = CONTACT0_CITY;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_CITY;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_CITY;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, cityEqualTo);

		return this;
	}

	/**
	 * And filter for a state
	 * 
	 * @param stateEqualsText The state name to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forStateEqualTo( String stateEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// State columns: 16, 32, 48.
			columnName = CONTACT0_STATE;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_STATE;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_STATE;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, stateEqualsText);

		return this;
	}

	/**
	 * And filter for a postal code
	 * 
	 * @param postalCodeEqualTo The postal code name to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forPostalCodeEqualTo( String postalCodeEqualTo, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Postal code columns: 17, 33, 49.
			columnName = CONTACT0_POSTAL_CODE;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_POSTAL_CODE;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_POSTAL_CODE;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, postalCodeEqualTo);

		return this;
	}

	/**
	 * And filter for a country
	 * 
	 * @param countryEqualsText The country name to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forCountryEqualTo( String countryEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Country columns: 18, 34, 50.
			columnName = CONTACT0_COUNTRY;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_COUNTRY;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_COUNTRY;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, countryEqualsText);

		return this;
	}

	/**
	 * And filter for a phone
	 * 
	 * @param phoneEqualsText The phone number to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forPhoneEqualTo( String phoneEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Phone columns: 19, 35, 51.
			columnName = CONTACT0_PHONE;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_PHONE;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_PHONE;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, phoneEqualsText);

		return this;
	}

	/**
	 * And filter for a fax
	 * 
	 * @param faxEqualsText The fax number to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forFaxEqualTo( String faxEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Fax columns: 20, 36, 52.
			columnName = CONTACT0_FAX;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_FAX;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_FAX;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, faxEqualsText);

		return this;
	}

	/**
	 * And filter for a timezone
	 * 
	 * @param timezoneEqualsText The timezone to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forTimezoneEqualTo( String timezoneEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Timezone columns: 21, 37, 53.
			columnName = CONTACT0_TIMEZONE;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_TIMEZONE;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_TIMEZONE;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, timezoneEqualsText);

		return this;
	}

	/**
	 * And filter for a email
	 * 
	 * @param emailEqualsText The email address to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forEmailEqualTo( String emailEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Email columns: 22, 38, 54.
			columnName = CONTACT0_EMAIL;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_EMAIL;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_EMAIL;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, emailEqualsText);

		return this;
	}

	/**
	 * And filter for a location website
	 * 
	 * @param websiteContainsText The Location Website to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forWebsiteContaining( String websiteContainsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Website columns: 23, 39, 55.
			columnName = CONTACT0_WEBSITE;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_WEBSITE;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_WEBSITE;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, websiteContainsText);

		return this;
	}

	/**
	 * And filter for a ship to method
	 * 
	 * @param shipToContainsText The ship to method to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forShipToMethodContaining( String shipToContainsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Ship-to columns 24, 40, 56 are shared with forShipToMethodEqualTo; only the
			// criterion differs.
			columnName = CONTACT0_SHIP_TO_METHOD;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_SHIP_TO_METHOD;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_SHIP_TO_METHOD;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, shipToContainsText);

		return this;
	}

	/**
	 * And filter for a ship to method
	 * 
	 * @param shipToEqualsText The ship to method to search for
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forShipToMethodEqualTo( String shipToEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Same columns as forShipToMethodContaining, paired here with the equal-to criterion
			// 1.
			columnName = CONTACT0_SHIP_TO_METHOD;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_SHIP_TO_METHOD;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_SHIP_TO_METHOD;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, shipToEqualsText);

		return this;
	}

	/**
	 * And filter for a Ship From Method
	 * 
	 * @param shipFromContainsText The Ship From Method contains text
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forShipFromMethodContaining( String shipFromContainsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Ship-from columns 25, 41, 57 are shared with forShipFromMethodEqualTo.
			columnName = CONTACT0_SHIP_FROM_METHOD;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_SHIP_FROM_METHOD;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_SHIP_FROM_METHOD;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 10, shipFromContainsText);

		return this;
	}

	/**
	 * And filter for a Ship From method
	 * 
	 * @param shipFromEqualsText The Ship From Method equal to text
	 * @param addressIndex The address index 0 = address1 1 = address2 2 = address3
	 */
	public AccountFilter forShipFromMethodEqualTo( String shipFromEqualsText, int addressIndex )
	{
		if ((addressIndex < 0) || (addressIndex > 2))
		{
			throw new IllegalArgumentException("The index is not valid.  Valid range is: 0-2");
		}

		short columnName = -1;

		if (addressIndex == 0)
		{
			// Same columns as forShipFromMethodContaining, paired here with criterion 1.
			columnName = CONTACT0_SHIP_FROM_METHOD;
		}
		else if (addressIndex == 1)
		{
			columnName = CONTACT1_SHIP_FROM_METHOD;
		}
		else if (addressIndex == 2)
		{
			columnName = CONTACT2_SHIP_FROM_METHOD;
		}

		// Execute the add on the search by vector
		this.addSearchBy(columnName, (short) 1, shipFromEqualsText);

		return this;
	}

	/**
	 * And filter by name
	 * 
	 * @param name The name
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter forNameEqualTo( String name )
	{
		// Column 3 is the name column, also used by orderByName.
		addSearchBy(NAME, (short) 1, name);
		return this;
	}

	/**
	 * And filter by name
	 * 
	 * @param nameStartsWith The name starts with text search criteria
	 */
	public AccountFilter forNameStartingWith( String nameStartsWith )
	{
		addSearchBy(NAME, (short) 8, nameStartsWith);
		return this;
	}

	/**
	 * And filter by name contains
	 * 
	 * @param name The name contains
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter forNameContaining( String name )
	{
		addSearchBy(NAME, (short) 10, name);
		return this;
	}

	/**
	 * And filter by uda
	 * 
	 * @param templateValueUda The search criteria value
	 * @return AccountFilter the reference to the object to enable another filter call
	 */
	public AccountFilter forUda0EqualTo( String templateValueUda )
	{
		forUda((short) 1, templateValueUda, 0);
		return this;
	}
	
	public AccountFilter forUda1EqualTo(String templateValueUda)
	{
		forUda((short) 1, templateValueUda, 1);
		return this;
	}

	public AccountFilter forUda2EqualTo(String templateValueUda)
	{
		forUda((short) 1, templateValueUda, 2);
		return this;
	}

	public AccountFilter forUda3EqualTo(String templateValueUda)
	{
		forUda((short) 1, templateValueUda, 3);
		return this;
	}

	public AccountFilter forUda4EqualTo(String templateValueUda)
	{
		forUda((short) 1, templateValueUda, 4);
		return this;
	}

	public AccountFilter forUda0Containing(String templateValueUda)
	{
		forUda((short) 10, templateValueUda, 0);
		return this;
	}

	public AccountFilter forUda1Containing(String templateValueUda)
	{
		forUda((short) 10, templateValueUda, 1);
		return this;
	}

	public AccountFilter forUda2Containing(String templateValueUda)
	{
		forUda((short) 10, templateValueUda, 2);
		return this;
	}

	public AccountFilter forUda3Containing(String templateValueUda)
	{
		forUda((short) 10, templateValueUda, 3);
		return this;
	}

	public AccountFilter forUda4Containing(String templateValueUda)
	{
		forUda((short) 10, templateValueUda, 4);
		return this;
	}

	/**
	 * And filter by UDT
	 * 
	 * @param time The time data object to search for
	 * @return AccountFilter the reference to the object to enable another filter call
	 */
	public AccountFilter forUdt0GreaterThanOrEqualTo(Time time) 
	{
		// Criteria 6 and 5 compare full date-time values (>= and <); 15 and 14 are the time-of-day
		// variants of the same comparisons.
		forUdt((short) 6, time, 0);
		return this;
	}
	public AccountFilter forUdt0TimeOfDayGreaterThanOrEqualTo(Time time) 
	{
		forUdt((short) 15, time, 0);
		return this;	
	}
	public AccountFilter forUdt0LessThan(Time time) 
	{
		forUdt((short) 5, time, 0);
		return this;
	}
	public AccountFilter forUdt0TimeOfDayLessThan(Time time) 
	{
		forUdt((short) 14, time, 0);
		return this;
	}

	public AccountFilter forUdt1GreaterThanOrEqualTo(Time time) 
	{
		forUdt((short) 6, time, 1);
		return this;
	}
	public AccountFilter forUdt1TimeOfDayGreaterThanOrEqualTo(Time time) 
	{
		forUdt((short) 15, time, 1);
		return this;	
	}
	public AccountFilter forUdt1LessThan(Time time) 
	{
		forUdt((short) 5, time, 1);
		return this;
	}
	public AccountFilter forUdt1TimeOfDayLessThan(Time time) 
	{
		forUdt((short) 14, time, 1);
		return this;
	}

	public AccountFilter forUdt2GreaterThanOrEqualTo(Time time) 
	{
		forUdt((short) 6, time, 2);
		return this;
	}
	public AccountFilter forUdt2TimeOfDayGreaterThanOrEqualTo(Time time) 
	{
		forUdt((short) 15, time, 2);
		return this;	
	}
	public AccountFilter forUdt2LessThan(Time time) 
	{
		forUdt((short) 5, time, 2);
		return this;
	}
	public AccountFilter forUdt2TimeOfDayLessThan(Time time) 
	{
		forUdt((short) 14, time, 2);
		return this;
	}

	/**
	 * Order the data by accountid
	 * 
	 * @param ascending the flag to order by ascending or descending
	 * @return AccountFilter a reference to the object to enable another filtering call 
	 */
	public AccountFilter orderByAccountId( boolean ascending )
	{
		// Sort direction is encoded as 1 for ascending and 2 for descending.
		addOrderBy(ACCOUNT_ID, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * Order the data by name
	 * 
	 * @param ascending the flag to order by ascending or descending
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter orderByName( boolean ascending )
	{
		addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * Order the data by category
	 * 
	 * @param ascending the flag to order by ascending or descending
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter orderByCategory( boolean ascending )
	{
		addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
		return this;
	}

	/**
	 * Order the data by description
	 * 
	 * @param ascending the flag to order by ascending or descending
	 * @return AccountFilter a reference to the object to enable another filtering call
	 */
	public AccountFilter orderByDescription( boolean ascending )
	{
		addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
		return this;
	}

	public AccountFilter orderByUda( int index, boolean ascending)
	{
		// The 5 must match the 5 passed in forUda so sorting and filtering resolve a UDA index to
		// the same key.
		orderByUda( UDADefinition.getUDAKeyFromIndex( 5, index), ascending);
		return this;
	}


	public AccountFilter orderByUdt(int index, boolean ascending) 
	{
		// UDT keys are resolved with 3, matching forUdt, and then sorted through the same
		// orderByUda path as UDAs.
		orderByUda(UDADefinition.getUDTKeyFromIndex(3, index), ascending);
		return this;		
	}

	private void forUda(short criterion, String templateValue, int udaIndex)
	{
		// The trailing 5 and 1 fix the UDA key lookup used by every forUdaN method in this class.
		forUda( criterion, templateValue, udaIndex, 5, IObjectTypes.ACCOUNT);
	}

	private void forUdt(short criterion, Time templateValue, int udtIndex) 
	{
		// The 3 matches the key lookup used by orderByUdt.
		forUdt(criterion, templateValue, udtIndex, 3, IObjectTypes.ACCOUNT);
	}
}
