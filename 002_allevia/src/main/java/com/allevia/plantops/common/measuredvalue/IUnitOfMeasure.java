package com.allevia.plantops.common.measuredvalue;

/**
 * Interface for a UnitOfMeasure.
 * 
 */
public interface IUnitOfMeasure {
    /**
     * Returns the full name.
     *
     * @return the full name
     */
    public String getFullName();

    /**
     * Returns the symbol.
     *
     * @return the symbol.
     */
    public String getSymbol();

    /**
     * Returns the system of unit of measure .
     *
     * @return the system of unit of measure.
     */
    public String getSystem();

    /**
     * Returns the type of unit of measure .
     *
     * @return the type of unit of measure.
     */
    public String getType();

    /***
     * Compares this UnitOfMeasure to the specified object.
     *
     * @param anObject The <tt>UnitOfMeasure</tt> instance to compare.
     * @return <tt>true</tt> if <code>this</code> object is equal to the
     *            <tt>anObject</tt> argument; <tt>false</tt> otherwise.
     */
    public boolean equals(Object anObject);

    /**
     * Some object related with this interface.
     *
     * @return some object related with this interface.
     */
    public java.lang.Object getInnerData();

    /**
     * conversion parameter from this unit to base;
     *
     * @return conversion parameter from this unit to base;
     */
    public IUoMConversion getUoMBaseConversions() throws Exception;

    /**
     * The UnitOfMeasureManager for the Instance.
     *
     * @return the UnitOfMeasureManager for the Instance.
     */
    public IUnitOfMeasureManager getUnitOfMeasureManager();

    /**
     * The UoMConversionManager for the Instance.
     *
     * @return the UoMConversionManager for the Instance.
     */
    public IUoMConversionManager getUoMConversionManager();

    /**
     * @return whether this unit of measure is system defined
     */
    public boolean isSystemDefined();
}
