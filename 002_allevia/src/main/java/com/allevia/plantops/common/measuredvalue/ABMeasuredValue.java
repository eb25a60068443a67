package com.allevia.plantops.common.measuredvalue;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A class to process MeasuredValue
 * 
 */

public abstract class ABMeasuredValue implements IMeasuredValue, Serializable {
    protected java.math.BigDecimal value;
    protected int scale;
    protected IUnitOfMeasure uom;

    public IUnitOfMeasure getUnitOfMeasure() {
        return uom;
    }

    public int getScale() {
        return scale;
    }

    public java.math.BigDecimal getValue() {
        // A negative scale is clamped to 0 here, so callers never see rounding to tens or
        // hundreds; only the stored scale keeps the negative number. With scale 2, a stored
        // 3.14159 reads as 3.14.
        return value.setScale(this.getScale() >= 0 ? this.getScale() : 0,
                java.math.BigDecimal.ROUND_HALF_UP);
    }

    public String getSymbol() {
        return uom != null ? uom.getSymbol() : "";
    }

    public String getFullName() {
        return uom != null ? uom.getFullName() : "";
    }

    public IMeasuredValue setScale(int scale) throws Exception {
        // The raw stored value is passed on, not getValue(), so earlier rounding is not applied
        // twice; the new scale only governs how the result reads.
        return newInstance(this.getUnitOfMeasure(), this.value, scale);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IMeasuredValue)) {
            return false;
        }

        return equals((IMeasuredValue) obj);
    }

    protected boolean equals(IMeasuredValue value) {
        IMeasuredValue mv = value;

        try {
            // Values are equal across units when the argument converts to this unit and then
            // matches value, unit and scale; units of another type are never equal.
            if (isNeedToConvert(value)) {
                if (!isConvertable(value)) {
                    return false;
                }

                mv = value.convert(this.uom);
            }

            // This branch is taken when either side has a unit; with exactly one null unit, the
            // call on this.uom can throw, and the catch below turns that into false.
            if (this.uom != null || mv.getUnitOfMeasure() != null) {
                // Scale is compared as well as the rounded value, so 1.0 at scale 1 and 1 at scale
                // 0 are not equal.
                if (this.getValue().equals(mv.getValue()) &&
                        this.uom.equals(mv.getUnitOfMeasure()) &&
                        this.scale == mv.getScale()) {
                    return true;
                }
            } else if (this.getValue().equals(mv.getValue()) &&
                    this.scale == mv.getScale()) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public int compareTo(Object o) throws Exception {
        if (!(o instanceof IMeasuredValue)) {
            throw createException("8000",
                    new String[] { "MeasuredValue" });
        }

        return compareTo((IMeasuredValue) o);
    }

    /**
     * @param value the value to compare with, converted to this unit of measure if needed
     */
    protected int compareTo(IMeasuredValue value) throws Exception {
        IMeasuredValue mv = value;

        // Convertibility is checked before conversion, so a scalar compared with a unit value
        // throws instead of comparing bare numbers.
        if (!isConvertable(value)) {
            throw createException("8000",
                    new String[] { "MeasuredValue" });
        }

        if (isNeedToConvert(value)) {
            mv = value.convert(this.uom);
        }

        // Both sides are compared after rounding to their own scales, so differences beyond the
        // coarser scale are still visible.
        return this.getValue().compareTo(mv.getValue());
    }

    /**
     * Converts this value to the given unit of measure via the base conversions.
     *
     * @param unitofmeausre the target unit of measure
     */
    public IMeasuredValue convert(IUnitOfMeasure unitofmeausre)
            throws Exception {
        if (!isConvertable(unitofmeausre)) {
            throw createException("8001",
                    new String[] { "MeasuredValue" });
        }

        // Two scalars convert to a copy of this value; without this check the base conversion
        // lookup below would fail on the null unit.
        if (unitofmeausre == null && this.uom == null) {
            IMeasuredValue mv = this.newInstance(unitofmeausre, this.value,
                    this.scale);
            return mv;
        }

        IUoMConversion source = this.getUnitOfMeasure().getUoMBaseConversions();
        IUoMConversion target = unitofmeausre.getUoMBaseConversions();

        // Conversion goes through the shared base unit: both units must map to the same base
        // target, otherwise the 8001 exception below is thrown.
        if (!(source == null) && !(target == null) &&
                source.getTargetUnitOfMeasure()
                .equals(target.getTargetUnitOfMeasure())) {
            BigDecimal value = _calValue(this.getValue(), source, target);
            // The scale shifts by the ratio of the factors so precision is kept. Example: scale 2
            // with source factor 1000 and target factor 1 gives ceil(2 - 3 + 0) = -1.
            int scale = _calScale(this.getScale(), source, target);

            BigDecimal zero = new BigDecimal(0);
            zero.setScale(value.scale(), java.math.BigDecimal.ROUND_HALF_UP);

            // A zero result keeps no meaningful negative scale, so it is raised to 0 and the zero
            // stays displayable.
            if ((value.compareTo(zero) == 0) && (scale < 0)) {
                scale = 0;
            }

            IMeasuredValue mv = this.newInstance(unitofmeausre, value, scale);

            return mv;
        }

        throw createException("8001",
                new String[] { "MeasuredValue" });
    }

    /**
     * Converts this value using the given conversion.
     *
     * @param uoMConversion the conversion to apply
     */
    public IMeasuredValue convert(IUoMConversion uoMConversion)
            throws Exception {
        // A missing, zero or negative factor is rejected here because the scale step takes log10
        // of the factor.
        if (uoMConversion == null || uoMConversion.getSourceUnitOfMeasure() == null ||
                uoMConversion.getFactor() == null || uoMConversion.getFactor().doubleValue() <= 0.0) {
            throw createException("8001",
                    new String[] { "MeasuredValue" });
        }
        // Only a value already in the conversion's source unit is converted directly; any other
        // convertible unit is first moved into the source unit and then converted again.
        if (uoMConversion.getSourceUnitOfMeasure().equals(uom)) {
            BigDecimal value = _calValue(this.value, uoMConversion);
            int scale = _calScale(this.scale, uoMConversion);

            IMeasuredValue mv = this.newInstance(uoMConversion
                    .getTargetUnitOfMeasure(), value, scale);

            return mv;
        }
        if (isConvertable(uoMConversion.getSourceUnitOfMeasure())) {
            return this
                    .convert(uoMConversion.getSourceUnitOfMeasure())
                    .convert(uoMConversion);
        }

        throw createException("8001",
                new String[] { "MeasuredValue" });
    }

    /**
     * @param value
     * @param source
     * @param target
     */
    private BigDecimal _calValue(BigDecimal value, IUoMConversion source,
            IUoMConversion target) {
        // Value goes to the base unit as value*factor+offset, then back out of the target unit as
        // (base-offset)/factor. Example: 2 with factor 1000 into a unit with factor 1 gives 2000.
        value = value.multiply(source.getFactor());

        if (source.getOffset() != null) {
            value = value.add(source.getOffset());
        }

        if (target.getOffset() != null) {
            value = value.subtract(target.getOffset());
        }

        // Division keeps the dividend's scale with half-up rounding, so a coarse-scale input can
        // lose digits of the quotient.
        value = value
                .divide(target.getFactor(), java.math.BigDecimal.ROUND_HALF_UP);

        return value;
    }

    /**
     * @param scale
     * @param source
     * @param target
     */
    private int _calScale(int scale, IUoMConversion source,
            IUoMConversion target) {
        // Larger source factors need fewer decimals and larger target factors need more; ceil
        // keeps at least the precision of the input.
        double resultScale = Math.ceil(scale - Math.log10(source.getFactor().doubleValue()) +
                Math.log10(target.getFactor().doubleValue()));

        return new Double(resultScale).intValue();
    }

    /**
     * @param value
     * @param source
     */
    private BigDecimal _calValue(BigDecimal value, IUoMConversion source) {
        value = value.multiply(source.getFactor());

        if (source.getOffset() != null) {
            value = value.add(source.getOffset());
        }

        return value;
    }

    /**
     * Calculates the scale from this value's scale; the scale argument is not used.
     *
     * @param scale
     * @param source
     */
    private int _calScale(int scale, IUoMConversion source) {
        double base = Math.log10(source.getFactor().doubleValue());

        // this.scale is used here, not the argument; the two callers pass the same number.
        double temp = Math.ceil(this.scale - base);

        return new Double(temp).intValue();
    }

    /**
     * Returns <tt>-result</tt> where
     * <tt>result=(this.getValue().negate(),this.getScale())</tt>.
     *
     * @return <tt>-result</tt> where
     *            <tt>result=(this.getValue().negate(),this.getScale())</tt>.
     **/
    public IMeasuredValue negate() {
        try {
            return newInstance(this.getUnitOfMeasure(), value.negate(),
                    this.getScale());
        } catch (Exception e) {
            return null;
        }
    }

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
    public IMeasuredValue add(IMeasuredValue value) throws Exception {
        // normalize puts both operands in one unit, and the result takes the unit of whichever
        // operand came first in that pair.
        IMeasuredValue[] vals = normalize(value, true);
        return newInstance(vals[0].getUnitOfMeasure(),
                vals[0].getValue().add(vals[1].getValue()),
                Math.max(vals[0].getScale(), vals[1].getScale()));
    }

    /**
     * Returns <tt>this-value</tt> where
     * <tt>result=(this.getValue().subtract(value.getValue()),max(this.getScale(),value.getScale()))</tt>
     *
     * @param value whose value is to be subtracted by this value.
     * @return <tt>this-value</tt> where
     *            <tt>result=(this.getValue().subtract(value.getValue()),max(this.getScale(),value.getScale()))</tt>.
     */
    public IMeasuredValue subtract(IMeasuredValue value) throws Exception {
        return add(value.negate());
    }

    /**
     * Returns <tt>this*value</tt> where <tt>result=(this*v,
     * (this.getScale()+v.getScale(),this.getUnitOfMeasure())</tt>
     *
     * @param multi whose value is to be multiplied by this value.
     * @return <tt>this*value</tt> where <tt>result=(this*v=this*v,
     *            (this.getScale()+v.getScale(),this.getUnitOfMeasure())</tt>.
     */
    public IMeasuredValue multiply(IMeasuredValue multi)
            throws Exception {

        // Multiplying two united values is refused, as the result would need a compound unit; at
        // most one side may carry a unit.
        if ((this.uom != null) && (multi.getUnitOfMeasure() != null)) {
            throw createException("8003",
                    new String[] { "MeasuredValue" });
        }

        // Percent operands are refused here; takePercent handles them.
        if (
                ((multi.getUnitOfMeasure() != null) && (multi.getUnitOfMeasure().getSymbol().equals
                (IMeasuredValueConstants.PERCENT_SYMBOL))) ||
                        ((this.getUnitOfMeasure() != null) && (this.getUnitOfMeasure().getSymbol().equals
                                (IMeasuredValueConstants.PERCENT_SYMBOL)))) {
            throw createException("8002",
                    new String[] { "MeasuredValue" });
        }

        // Scales add as in BigDecimal multiplication: scale 2 times scale 1 gives scale 3.
        return newInstance(((this.uom == null) ? multi.getUnitOfMeasure() : this.uom),
                this.value.multiply(multi.getValue()),
                this.scale + multi.getScale());
    }

    /**
     * Returns <tt>this*v/100.0</tt> where
     * <tt>result=(this.getValue().multiply(v.getValue()).divide(100),this.getUnitOfMeasure(),this.getScale()+v.getScale())</tt>
     * Only v in Percentage and v can not be scalar.
     *
     * @return <tt>this*v/100.0</tt> where
     *            <tt>result=(this.getValue().multiply(v.getValue()).divide(100),this.getUnitOfMeasure(),this.getScale()+v.getScale())</tt>.
     */
    public IMeasuredValue takePercent(IMeasuredValue value)
            throws Exception {

        if (
                (value.getUnitOfMeasure() != null) && (value.getUnitOfMeasure().getSymbol().equals
                (IMeasuredValueConstants.PERCENT_SYMBOL))) {
            return newInstance(this.uom,
                    this.value.multiply(value.getValue()).divide(new BigDecimal("100"),
                            java.math.BigDecimal.ROUND_HALF_UP), this.scale + value.getScale());
        } else {
            throw createException("8004",
                    new String[] { "MeasuredValue" });
        }
    }

    /**
     * Returns <tt>this*v/100.0</tt>. If param useFraction is true, the result is
     * <tt>this.multiplyByFraction(v.createScalar(), 100)</tt>; if param useFraction is false,
     * <tt>this.takePercent(v)</tt> is called.
     * Only v in Percentage.
     *
     * @param v the percentage value
     * @param useFraction if true, v is turned into a fraction through multiplyByFraction
     */
    public IMeasuredValue takePercent(IMeasuredValue v, boolean useFraction)
            throws Exception {

        if (useFraction) {
            if ((v.getUnitOfMeasure() != null) && (v.getUnitOfMeasure().getSymbol().equals
                    (IMeasuredValueConstants.PERCENT_SYMBOL))) {
                // Convert percent to fraction
                IMeasuredValue v2 = this.newInstance(null, new BigDecimal("100"), 0);
                // The percent is stripped to a bare number and divided by 100, so 15 % of 200 is
                // 200 * 15 / 100 = 30.
                return this.multiplyByFraction(v.createScalar(), v2);
            } else {
                throw createException("8004",
                        new String[] { "MeasuredValue" });
            }
        } else {
            return takePercent(v);
        }
    }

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
            throws Exception {
        IMeasuredValue mv = value;

        // Dividing like units yields a scalar ratio; dividing by a scalar keeps this unit; a
        // scalar divided by a united value is refused.
        if ((this.uom != null) && (value.getUnitOfMeasure() != null)) {
            if (isNeedToConvert(value)) {
                if (!isConvertable(value)) {
                    throw createException(
                            "8005",
                            new String[] { "MeasuredValue" });
                }

                mv = value.convert(this.uom);
            }

            return newInstance(null,
                    this.value.divide(mv.getValue(), scale,
                            java.math.BigDecimal.ROUND_HALF_UP), scale);
        } else if (value.getUnitOfMeasure() == null) {
            return newInstance(this.uom,
                    this.value.divide(mv.getValue(), scale,
                            java.math.BigDecimal.ROUND_HALF_UP), scale);
        } else {
            throw createException("8005",
                    new String[] { "MeasuredValue" });
        }
    }

    /**
     * Returns <tt>this/value*100</tt> as
     * <tt>result = (this/value*100,"%",this.getScale())</tt>
     *
     * @param value whose factor called.
     * @return <tt>this/value*100</tt> as
     *            <tt>result = (this/value*100,"%",this.getScale())</tt>
     */
    public IMeasuredValue findPercent(IMeasuredValue value)
            throws Exception {
        IMeasuredValue mv = value;
        IUnitOfMeasure iuom = this.getUnitOfMeasureManager()
                .getUnitOfMeasureBySymbol(IMeasuredValueConstants.PERCENT_SYMBOL);

        if ((this.uom != null) && (value.getUnitOfMeasure() != null)) {
            if (isNeedToConvert(value)) {
                if (!isConvertable(value)) {
                    throw createException(
                            "8006",
                            new String[] { "MeasuredValue" });
                }

                mv = value.convert(this.uom);
            }

            // The numerator is scaled by 100 before dividing, so 25 of 200 gives 12.5 % rather
            // than 0.125; the quotient keeps the scale of value*100.
            return newInstance(iuom,
                    this.value.multiply(new BigDecimal("100"))
                    .divide(mv.getValue(),
                            java.math.BigDecimal.ROUND_HALF_UP),
                    this.scale);
        } else if ((this.uom == null) && (value.getUnitOfMeasure() == null)) {
            return newInstance(iuom,
                    this.value.multiply(new BigDecimal("100"))
                    .divide(mv.getValue(),
                            java.math.BigDecimal.ROUND_HALF_UP),
                    this.scale);
        }

        throw createException("8006",
                new String[] { "MeasuredValue" });
    }

    /**
     * Returns <tt>this/value*100</tt>. If param useFraction is true, the result is
     * <tt>this.multiplyByFraction(100, v)</tt> in "%" with the scale of that result;
     * if param useFraction is false, <tt>this.findPercent(v)</tt> is called.
     *
     * @param v whose factor called.
     * @param useFraction if true, the percentage is computed through multiplyByFraction.
     * @return the percentage value
     * @throws Exception
     */
    public IMeasuredValue findPercent(IMeasuredValue v, boolean useFraction)
            throws Exception {

        if (useFraction) {
            IMeasuredValue mv = v;
            IUnitOfMeasure iuom = this.getUnitOfMeasureManager()
                    .getUnitOfMeasureBySymbol(IMeasuredValueConstants.PERCENT_SYMBOL);

            if ((this.uom != null) && (v.getUnitOfMeasure() != null)) {
                if (isNeedToConvert(v)) {
                    if (!isConvertable(v)) {
                        throw createException("8006",
                                new String[] { "MeasuredValue" });
                    }
                    mv = v.convert(this.uom);
                }
                IMeasuredValue hundred = this.newInstance(null, new BigDecimal("100"), 0);
                // The divisor is made scalar so multiplyByFraction sees both operands with a null
                // unit and accepts them.
                IMeasuredValue result = this.multiplyByFraction(hundred, mv.createScalar());
                return newInstance(iuom, result.getValue(), result.getScale());
            } else if ((this.uom == null) && (v.getUnitOfMeasure() == null)) {
                IMeasuredValue hundred = this.newInstance(null, new BigDecimal("100"), 0);
                IMeasuredValue result = this.multiplyByFraction(hundred, mv);
                return newInstance(iuom, result.getValue(), result.getScale());
            }

            throw createException("8006",
                    new String[] { "MeasuredValue" });
        } else {
            return findPercent(v);
        }
    }

    /**
     * Return <tt>true</tt> if value is convertable <tt>false</tt> otherwise.
     *
     * @param value whose unit of measure convertable called.
     * @return <tt>true</tt> if value is convertable <tt>false</tt> otherwise.
     */
    public boolean isConvertable(IMeasuredValue value) {
        return this.isConvertable(value.getUnitOfMeasure());
    }

    /**
     * Return <tt>true</tt> if unit of measureis convertable <tt>false</tt>
     * otherwise).
     *
     * @param unitofmeasure called.
     * @return <tt>true</tt> if unit of measureis convertable <tt>false</tt>
     *            otherwise).
     */
    public boolean isConvertable(IUnitOfMeasure unitofmeasure) {
        // Two scalars are convertible; a scalar and a united value never are; united values must
        // share a non-null type.
        if ((unitofmeasure == null) && (this.uom == null)) {
            return true;
        }

        if ((unitofmeasure != null) && (this.uom != null) &&
                (unitofmeasure.getType() != null) &&
                (this.uom.getType() != null) &&
                unitofmeasure.getType().equals(this.uom.getType())) {
            return true;
        }

        return false;
    }

    /**
     * Return <tt>true</tt> if need to convert <tt>false</tt> otherwise.
     *
     * @param value whose convertable unit of measure called.
     * @return <tt>true</tt> if need to convert <tt>false</tt> otherwise.
     */
    public boolean isNeedToConvert(IMeasuredValue value) {
        if ((value.getUnitOfMeasure() == null) && (this.uom == null)) {
            return false;
        }

        // Conversion is needed only when both sides carry units whose symbols differ; same-symbol
        // units are treated as identical.
        if ((value.getUnitOfMeasure() != null) && (this.uom != null) &&
                !(value.getUnitOfMeasure().getSymbol().equals(this.uom.getSymbol()))) {
            return true;
        }

        return false;
    }

    /**
     * Calculate base scale with the conversion
     *
     * @param scale,
     *            conversion
     * @return base scale.
     */
    private int _calScaleBase(int scale, IUoMConversion conversion) {
        // This gives the scale expressed in base-unit terms, rounding to the nearest digit.
        // Example: scale 3 with factor 1000 gives base scale 0.
        long base = Math.round(scale -
                (Math.log(conversion.getFactor().doubleValue()) / Math.log(10)));
        return new Long(base).intValue();
    }

    /**
     * Return <tt>true</tt> if the inverse result of comparision with value is
     * more accurate. <tt>false</tt> otherwise.
     *
     * @param value whose convertable unit of measure called.
     * @return <tt>true</tt> if the inverse result of comparision with value is
     *            more accurate. <tt>false</tt> otherwise.
     */
    public boolean inverseIsMoreAccurate(IMeasuredValue value)
            throws Exception {
        if (!isConvertable(value)) {
            throw createException("8000",
                    new String[] { "MeasuredValue" });
        }

        // take into account the scales of the base conversions
        IUoMConversion thisConv = this.getUnitOfMeasure()
                .getUoMBaseConversions();
        IUoMConversion anotherConv = value.getUnitOfMeasure()
                .getUoMBaseConversions();
        int thisScale = _calScaleBase(this.scale, thisConv);
        int anotherScale = _calScaleBase(value.getScale(), anotherConv);

        // This value is kept as the target when its base-unit precision is finer, or equal with
        // the higher own scale; otherwise converting into the other unit loses less.
        if (thisScale > anotherScale) {
            return false;
        } else if ((thisScale == anotherScale) &&
                (this.scale > value.getScale())) {
            return false;
        }
        return true;
    }

    /**
     * Normalize MeasuredValue<t>MV<t>before add,subtract,... do it Normalize
     * rule : <pre>
     *	     if <t>prefer<t> is true and <t>inverseIsMoreAccurate<t> is false
     *           return {this, MV.convert this.getUnitOfMeasure()}
     *         else 
     *           return {MV, this.convert MV.getUnitOfMeasure()}.
     * </pre>
     */
    public IMeasuredValue[] normalize(IMeasuredValue value, boolean prefer)
            throws Exception {
        IMeasuredValue[] vals = new IMeasuredValue[2];

        if (!(this.isConvertable(value.getUnitOfMeasure()))) {
            throw createException("8001",
                    new String[] { "MeasuredValue" });
        }

        if (isNeedToConvert(value)) {
            // With prefer false, this is always converted into the argument's unit.
            if (prefer && !inverseIsMoreAccurate(value)) {
                vals[0] = this;
                vals[1] = value.convert(this.getUnitOfMeasure());
            } else {
                vals[0] = value;
                vals[1] = this.convert(value.getUnitOfMeasure());
            }
        } else {
            vals[0] = this;
            vals[1] = value;	
        }

        return vals;
    }

    /**
     * Validate that the MeasuredValue scale is supported
     * The validation depends on the value currently set on the MeasuredValue 
     * if scale is <= 0 (e.g. scale=-1) then the value moved left by -scale digits
     * should be >=1 
     * @throws IllegalArgumentException if the scale is invalid
     */
    public boolean validateScale() throws Exception {
        // A non-zero value at a non-positive scale requires at least one whole unit at that power
        // of ten; 5 at scale -1 shifts to 0.5 and is rejected.
        if (scale <= 0) {
            BigDecimal tmp = value.movePointLeft(0 - scale);
            if (tmp.signum() != 0 && tmp.abs().compareTo(new BigDecimal("1")) == -1) {
                throw new IllegalArgumentException("Scale is invalid");
            }
        }
        return true;
    }

    /**
     * Setting scale to big decimal can be tricky if scale is negative 
     * for negative scale , the value is rounded (ROUND_HALF_UP) to the given power of ten
     * e.g - Setting 119 with scale -1 will yield 120 (and not throw exception)
     * Setting 0.5 with scale -1 will throw, since the shifted value is a non-zero fraction
     * @throws IllegalArgumentException if underlying BigDecimal is NULL or the scale is invalid
     */
    protected BigDecimal setScale(BigDecimal bigDecimal, int scale)
            throws Exception {
        if (bigDecimal == null) {
            throw new IllegalArgumentException("value is null");
        }

        if (scale >= 0) {
            return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        } else {
            // we must also check that the value is valid with those 
            // scale offset values.
            BigDecimal toRound = bigDecimal.movePointLeft(0 - scale);
            // Zero is allowed at any negative scale; only a non-zero magnitude below one unit at
            // that power is rejected.
            if (toRound.abs().compareTo(new BigDecimal("0")) != 0) {
                if (toRound.abs().compareTo(new BigDecimal("1")) == -1) {
                    throw new IllegalArgumentException("Scale is invalid");
                }
            }

            // The value is shifted, rounded to an integer, and shifted back: 119 at -1 becomes
            // 11.9, then 12, then 120.
            return toRound.setScale(0, BigDecimal.ROUND_HALF_UP).movePointRight(0 - scale);
        }
    }

    /**
     * Returns the signum function of the value/unit of measure of this MeasuredValue. (The return value is -1 if this MeasuredValue's value is negative; 0
     * if this value is zero; and 1 if this value is positive.)
     *
     * @return the signum function of the value/unit of measure of this MeasuredValue.
     */
    public final int signum() {
        return getValue().signum();
    }

    /**
     * Returns the absolute value/unit of measure of this MeasuredValue, whose scale is this.scale().
     *
     * @return the absolute value/unit of measure of this MeasuredValue.
     */
    public final IMeasuredValue abs() throws Exception {
        return newInstance(this.getUnitOfMeasure(), getValue().abs(),
                this.getScale());
    }

    public final IMeasuredValue multiplyByFraction(IMeasuredValue factor,
            IMeasuredValue divisor) throws Exception {
        if (factor == null) {
            throw createException("8002",
                    new String[] { "MeasuredValue" });
        }
        if (divisor == null) {
            throw createException("8005",
                    new String[] { "MeasuredValue" });
        }

        IUnitOfMeasure factorUoM = factor.getUnitOfMeasure();
        IUnitOfMeasure divisorUoM = divisor.getUnitOfMeasure();
        // When only one side has a unit, factorUoM or divisorUoM is null and this comparison
        // throws.
        if ((factorUoM == null && divisorUoM == null) || (factorUoM.getSymbol().equalsIgnoreCase(
                divisorUoM.getSymbol()))) {
            IMeasuredValue mvFactorScalar = factor.createScalar();
            IMeasuredValue mvDivisorScalar = divisor.createScalar();

            // Multiplying before dividing keeps the intermediate exact; only the final divide
            // rounds, to retScale.
            IMeasuredValue result1 = this.multiply(mvFactorScalar);
            int retScale = calcScaleMultiplyByFraction(factor, divisor);

            return result1.divide(mvDivisorScalar, retScale);
        }

        throw createException("8003",
                new String[] { "MeasuredValue" });

    }

    private final int calcScaleMultiplyByFraction(IMeasuredValue factor,
            IMeasuredValue divisor) {
        // The result scale follows the same log10 rule as unit conversion, clamped to 0. Example:
        // scale 2, factor 100, divisor 1 gives ceil(2 - 2 + 0) = 0.
        if (factor.getValue().signum() == 0) {
            return Math.max(this.getScale(), 0);
        }
        double retScale = Math.ceil(this.getScale() -
                Math.log10(factor.getValue().doubleValue()) +
                Math.log10(divisor.getValue().doubleValue()));
        return (retScale < 0) ? 0 : Double.valueOf(retScale).intValue();
    }

    public IMeasuredValue createScalar() {
        try {
            // The value is rounded to its scale before the unit is dropped; a failure from
            // newInstance yields null.
            return newInstance(null, this.getValue(), this.getScale());
        } catch (Exception e) {
        }
        return null;
    }
}
