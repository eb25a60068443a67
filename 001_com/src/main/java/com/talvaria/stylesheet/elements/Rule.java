package com.talvaria.stylesheet.elements;

import org.w3c.css.sac.SelectorList;

public interface Rule {
    /**
     * These are the only two values getType is documented to return.
     */
    static final short UNKNOWN_RULE = 0;
    static final short STYLE_RULE = 1;
    
    /**
     * Returns the block of declarations to apply for the
     * selectors in this rule
     * @returns the Declerations instance
     */
	public Declaration getDeclarations();	
	
	/**
	 * Returns the list of selectors that
	 * this rule uses
	 * @returns the SelectorList instance  
	 */
	public SelectorList getSelectors();
	
	/**
	 * Gets a string sepresentation of the rule
	 * @returns the string
	 */
	public String toString();
	
	/**
	 * Gets the type of rule
	 * @returns UNKNOWN_RULE or STYLE_RULE
	 */
	public short getType();
}
