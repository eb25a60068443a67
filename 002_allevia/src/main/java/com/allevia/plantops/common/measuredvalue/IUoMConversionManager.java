package com.allevia.plantops.common.measuredvalue;

/**
 * Get UoMConversion instance interface.
 *
 */
public interface IUoMConversionManager {
    /**
     * Returns the IUoMConversion instance of a specific sourceSymbol.
     *
     * @param sourceSymbol a specific symbol.
     * @return the IUoMConversion instance of a specific sourceSymbol.
     */
    public IUoMConversion getUoMConversionBySourceSymbol(String sourceSymbol)
            throws Exception;
}
