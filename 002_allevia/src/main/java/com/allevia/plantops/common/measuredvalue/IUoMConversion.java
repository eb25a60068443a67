package com.allevia.plantops.common.measuredvalue;

import java.math.BigDecimal;

/**
 * Interface for a UoM Conversion.
 *
 */
public interface IUoMConversion {
    /**
     * Returns the Source UnitOfMeasure.
     *
     * @return the Source UnitOfMeasure.
     */
    public IUnitOfMeasure getSourceUnitOfMeasure();

    /**
     * Returns the Target UnitOfMeasure.
     *
     * @return the Target UnitOfMeasure.
     */
    public IUnitOfMeasure getTargetUnitOfMeasure();

    /**
     * Returns the conversion factor.
     *
     * @return the conversion factor.
     */
    public BigDecimal getFactor();

    /**
     * Returns the conversion offset.
     *
     * @return the conversion offset.
     */
    public BigDecimal getOffset();

    /**
     * Returns some object related with this interface.
     *
     * @return some object related with this interface.
     */
    public java.lang.Object getInnerData();

    /**
     * Returns number of digits to right of the decimal point.
     *
     * @return number of digits to right of the decimal point.
     */
    public int getScale();

    /**
     * Returns the IUnitOfMeasureManager for the instance.
     *
     * @return the IUnitOfMeasureManager for the instance.
     */
    public IUnitOfMeasureManager getUnitOfMeasureManager();

    /**
     * Returns the IUoMConversionManager for the instance.
     *
     * @return the IUoMConversionManager for the instance.
     */
    public IUoMConversionManager getUoMConversionManager();
}
