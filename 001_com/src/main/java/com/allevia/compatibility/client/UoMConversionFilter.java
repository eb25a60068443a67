package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUoMConversionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//Provides search logic for UoM Conversion Objects
public class UoMConversionFilter extends Filter implements IUoMConversionFilterAttributes, Serializable {
    /**
     * Constructor. Creates new <code>UoMConversionFilter</code> instance.
     */
    public UoMConversionFilter( Server server ) {
        // Object type 92 ties this filter to UoM conversions; every search and order below is read
        // against that type.
        super( IObjectTypes.UOM_CONVERSION, server );
    }

    private void readObject( ObjectInputStream in )
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject( ObjectOutputStream out ) throws IOException {
        // getInnerData is called before the default field write, so anything it prepares is
        // already in place when the fields are serialized. Keep this order.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that
     * results are those objects that have conversion Name which starts with the
     * given string. Then UoM Conversions retrieved will be ones whose name begins
     * with the given string.
     *
     * @param conversionName String object which contains string the name should start with.
     * @return the specified <code>UoMConversionFilter</code> object.
     * @see #forNameStartingWith
     */
    public UoMConversionFilter forNameStartingWith(String conversionName) {
        // Attribute 3 is the conversion name; operator 8 is the starts-with match that
        // forNameEqualWith (1) and forNameContaining (10) vary.
        addSearchBy( NAME, (short) 8,
                        conversionName );
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM conversion which match the Name specified.
     *
     * @param conversionName String object which contains string the Name should be.
     * @return the specified <code>UoMConversionFilter</code> object.
     */
    public UoMConversionFilter forNameEqualWith(String conversionName) {
        addSearchBy( NAME, (short) 1,
                         conversionName );
        return this;
    }
    
    /**
     * Same name attribute as the two methods above, with operator 10 for a contains match.
     */
    public UoMConversionFilter forNameContaining(String conversionName) {
        addSearchBy(NAME, (short) 10, 
                conversionName);
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM Conversions which match the Site Id Equal.
     *
     * @param siteId String object which contains the site id.
     * @return the specified <code>UoMConversionFilter</code> object.
     */
    public UoMConversionFilter forSiteIdEqualTo(String siteId) {
        // The site id goes through the dedicated site-id helper rather than addSearchBy, with
        // operator 1 for equality.
        addSearchSiteIdBy( (short) 1, siteId );
        return this;
    }
    
    public UoMConversionFilter forSiteNumberEqualTo(int siteNumber) {
        // Attribute 4 is compared with operator 1 against the int site number, a separate
        // criterion from the site id above.
        addSearchBy( SITE_NUMBER, (short) 1, siteNumber );
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM Conversion created after the given date-time.
     *
     * @param dateTime Time object which contains date and time
     * @return the specified <code>UoMConversionFilter</code> object.
     * @see #forCreationTimeGreaterThanOrEqualTo
     */
    public UoMConversionFilter forCreationTimeGreaterThanOrEqualTo( Time dateTime ) {
        // The date-time and time-of-day searches share attribute 7. Operators 6 and 5 compare full
        // date-times, inclusive lower and exclusive upper, while 15 and 14 compare only the time
        // of day.
        addSearchBy( CREATION_TIME, (short) 6, dateTime );
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM Conversion created after the given time of day.
     *
     * @param time Time object which contains time of day
     * @return the specified <code>UoMConversionFilter</code> object.
     * @see #forCreationTimeOfDayGreaterThanOrEqualTo
     */
    public UoMConversionFilter forCreationTimeOfDayGreaterThanOrEqualTo( Time time ) {
        // Operator 15 is the time-of-day counterpart of 6, so a time on any date can match.
        addSearchBy( CREATION_TIME, (short) 15, time );
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM Conversion created before the given date-time.
     *
     * @param dateTime Time object which contains date and time
     * @return the specified <code>UoMConversionFilter</code> object.
     * @see #forCreationTimeLessThan
     */
    public UoMConversionFilter forCreationTimeLessThan( Time dateTime ) {
        addSearchBy( CREATION_TIME, (short) 5, dateTime );
        return this;
    }

    /**
     * Returns specified <code>UoMConversionFilter</code> object so that the
     * results are those UoM Conversion created before the given time of day.
     *
     * @param time Time object which contains time of day
     * @return the specified <code>UoMConversionFilter</code> object.
     * @see #forCreationTimeOfDayLessThan
     */
    public UoMConversionFilter forCreationTimeOfDayLessThan( Time time ) {
        // Operator 14 is the time-of-day counterpart of 5. Combined with 15 it gives a daily
        // window, for example from 08:00 up to but not including 17:00.
        addSearchBy( CREATION_TIME, (short) 14, time );
        return this;
    }

    /**
     * Adds an order by the Name.
     *
     * @param ascending <code>true</code> if the order should be ascending, <code>false</code> if decending.
     * @return the specified <code>UoMConversionFilter</code> object.
     */
    public UoMConversionFilter orderByName( boolean ascending ) {
        // Order codes are 1 for ascending and 2 for descending; every orderBy method in these
        // filters uses the same pair.
        addOrderBy( NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
