package com.allevia.plantops.common.measuredvalue;

import java.math.BigDecimal;

/**
 * Interface for an immutable MeasuredValue.
 * <p>
 * MeasuredValue consists of a <b>fixed point</b> value (<tt>BigDecimal</tt>) and a Unit of
 * Measure.
 *
 *
 */
public interface IMeasuredValue {
    /**
     * Returns the numerical value of this MeasuredValue.
     *
     * @return the numerical value of this MeasuredValue.
     */
    public java.math.BigDecimal getValue();

    /**
     * Returns the unit of measure of this MeasuredValue .
     *
     * @return the unit of measure of this MeasuredValue.
     */
    public IUnitOfMeasure getUnitOfMeasure();

    /**
     * Returns the number of digits to the right of the decimal point.
     *
     * @return number of digits to the right of the decimal point.
     */
    public int getScale();

    /**
     * Returns the symbol of the unit of measure of this MeasuredValue.
     *
     * @return the symbol of the unit of measure of this MeasuredValue.
     */
    public String getSymbol();

    /**
     * Returns the full name of the unit of measure of this MeasuredValue.
     *
     * @return the full name of the unit of measure of this MeasuredValue.
     */
    public String getFullName();

    /**
     * Returns a MeasuredValue whose scale is the specified value, with the same
     * unit of measure and numerical value as this MeasuredValue.
     *
     * @param scale returned MeasuredValue.
     * @return a MeasuredValue whose scale is the specified value.
     */
    public IMeasuredValue setScale(int scale) throws Exception;

    /**
     * Returns new instance at runtime.
     *
     * @return returns an new instance of the sub-class.
     */
    public IMeasuredValue newInstance(IUnitOfMeasure uom,
            java.math.BigDecimal value, int scale) throws Exception;

    /**
     * Returns the IUnitOfMeasureManager associated with the instance.
     *
     * @return the IUnitOfMeasureManager associated with the instance.
     */
    public IUnitOfMeasureManager getUnitOfMeasureManager();

    /**
     * Returns the IUoMConversionManager associated with the instance.
     *
     * @return the IUoMConversionManager associated with the instance.
     */
    public IUoMConversionManager getUoMConversionManager();

    /**
     * Compares this MeasuredValues value to the specified object. The result is
     * <tt>true</tt> if the argument is a <tt>MeasuredValue</tt> object that
     * represents the same value, unit of measure and scale as this <tt>
     * MeasuredValue</tt> object. If obj is not an instance of MeasuredValue,
     * the <tt>equals</tt> method return false.
     *
     * @param obj The <tt>MeasuredValue</tt> instance to compare.
     * @return <tt>true</tt> if <code>this</code> object is equal to the
     *            <tt>obj</tt> argument; <tt>false</tt> otherwise.
     */
    public boolean equals(Object obj);

    /**
     * Compares this MeasuredValues with the specified MeasuredValue value.This
     * method is provided in preference to individual methods for each of the
     * six Boolean Comparison operators (<,==,>,>=,!=,<=).
     *
     * @param val MeasuredValue which this Decimal is to be compared.
     * @return -1, 0, or 1 as this Decimal is numerically less than, equal to, or
     *            greater than val.
     * @throws Exception if not a convertable MeasuredValue.
     */
    public int compareTo(Object val) throws Exception;

    /**
     * Returns a MeasuredValue convertable from this MeasuredValue using
     * unitofmeasure's conversion_base.
     *
     * @param unitofmeasure to which MeasuredValue to be converted.
     * @return MeasuredValue converted from this MeasuredValue using
     *            unitofmeasure's conversion_base.
     */
    public IMeasuredValue convert(IUnitOfMeasure unitofmeasure) throws Exception;
    
    /**
     * Returns a MeasuredValue that's been converted, based on the given Unit of
     * Measure code, unit conversions and source Unit of Measure..
     *
     * @param uoMConversionSpec conversion factor.
     * @return MeasuredValue converted from this MeasuredValue  based on the given Unit of
     * Measure code, unit conversions and source Unit of Measure.
     */
    public IMeasuredValue convert(IUoMConversion uoMConversionSpec) throws
            Exception;

    /**
     * Returns <tt>-result</tt> where
     * <tt>result=(this.getValue().negate(),this.getScale())</tt>.
     *
     * @return <tt>-result</tt> where
     *            <tt>result=(this.getValue().negate(),this.getScale())</tt>.
     **/
    public IMeasuredValue negate();

    /**
     * Returns <tt>this+value</tt> where
     * <tt>result=(this.getValue().add(value.getValue(),max(this.getScale(),value.getScale()))</tt>
     * .
     *
     * @param value whose value is to be added to this value.
     * @return <tt>this+value</tt> where
     *            <tt>result=(this.getValue().add(value.getValue(),max(this.getScale(),value.getScale()))</tt>
     *            .
     */
    public IMeasuredValue add(IMeasuredValue value) throws Exception;

    /**
     * Returns <tt>this-value</tt> where
     * <tt>result=(this.getValue().subtract(value.getValue()),max(this.getScale(),value.getScale()))</tt>
     *
     * @param value whose value is to be subtracted by this value.
     * @return <tt>this-value</tt> where
     *            <tt>result=(this.getValue().subtract(value.getValue()),max(this.getScale(),value.getScale()))</tt>.
     */
    public IMeasuredValue subtract(IMeasuredValue value) throws Exception;

    /**
     * Returns <tt>this*value</tt> where <tt>result=(this*v,
     * (this.getScale()+v.getScale(),this.getUnitOfMeasure())</tt>
     *
     * @param multi whose value is to be multiplied by this value.
     * @return <tt>this*value</tt> where <tt>result=(this*v=this*v,
     *            (this.getScale()+v.getScale(),this.getUnitOfMeasure())</tt>.
     */
    public IMeasuredValue multiply(IMeasuredValue multi) throws Exception;

    /**
     * Returns <tt>this*v/100.0</tt> where
     * <tt>result=(this.getValue().multiply(v.getValue()).divide(100),this.getUnitOfMeasure(),this.getScale()+v.getScale())</tt>
     * Only v in Percentage and v can not be scalar.
     *
     * @return <tt>this*v/100.0</tt> where
     *            <tt>result=(this.getValue().multiply(v.getValue()).divide(100),this.getUnitOfMeasure(),this.getScale()+v.getScale())</tt>.
     * @throws Exception if v.getUnitOfMeasure().symbol!=<tt>%</tt>
     */
    public IMeasuredValue takePercent(IMeasuredValue value) throws Exception;

    /**
     * Returns <tt>this/value</tt> where
     * <tt>result=(this.getValue().divide(value.getValue(),scale),this.getUnitOfMeasure(),scale)</tt>
     *
     * @param value divided by value.
     * @param scale scale to which value should be rounded.
     * @return <tt>this/value</tt> where
     *            <tt>result=(this.getValue().divide(value.getValue(),scale),this.getUnitOfMeasure(),scale)</tt>
     *            .
     */
    public IMeasuredValue divide(IMeasuredValue value, int scale)
            throws Exception;

    /**
     * Returns <tt>this/value*100</tt> as
     * <tt>result = (this/value*100,"%",this.getScale())</tt>
     *
     * @param value whose factor called.
     * @return <tt>this/value*100</tt> as
     *            <tt>result = (this/value*100,"%",this.getScale())</tt>
     */
    public IMeasuredValue findPercent(IMeasuredValue value) throws Exception;

    /**
     * Returns an Exception reflecting a specified id and argument list. This
     * method allows the inherited classes to overload the exceptions.
     *
     * @return The exception.
     */
    public Exception createException(String id, String[] args);

    /**
     * Returns the signum function of the value/unit of measure of this MeasuredValue. (The return value is -1 if this MeasuredValue's value is negative; 0
     * if this value is zero; and 1 if this value is positive.)
     *
     * @return the signum function of the value/unit of measure of this MeasuredValue.
     */
    public int signum();

    /**
     * Returns the absolute value/unit of measure of this MeasuredValue, whose scale is this.scale().
     *
     * @return the absolute value/unit of measure of this MeasuredValue.
     */
    public IMeasuredValue abs() throws Exception;

    /**
     * Returns a scalar MeasuredValue. (The returned MeasuredValue is scalar)
     *
     * @return a scalar MeasuredValue.
     */
    public IMeasuredValue createScalar();

    /**
     * Returns the multiplication of the current MeasuredValue to the MeasuredValue "factor" and then 
     * divided by MeasuredValue "divisor".  Values of factor and divisor should not be 0.
     *
     * @return MV1 where MV1 = ((this*factor)/divisor) 
     */
    public IMeasuredValue multiplyByFraction(IMeasuredValue factor, IMeasuredValue divisor)
            throws Exception;
}
