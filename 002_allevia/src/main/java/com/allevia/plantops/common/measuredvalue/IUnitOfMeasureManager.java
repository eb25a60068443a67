package com.allevia.plantops.common.measuredvalue;

/**
 * Get UnitOfMeasure instance
 *
 */
public interface IUnitOfMeasureManager {
    /**
     * Returns the IUnitOfMeasure instance of a specific Symbol.
     *
     * @param symbol a specific Symbol.
     * @return the IUnitOfMeasure instance of a specific Symbol.
     */
    public IUnitOfMeasure getUnitOfMeasureBySymbol(String symbol)
            throws Exception;
}
