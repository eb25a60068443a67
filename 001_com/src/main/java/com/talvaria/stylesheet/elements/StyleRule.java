package com.talvaria.stylesheet.elements;

import java.io.Serializable;

import org.w3c.css.sac.SelectorList;

/**
 *  Standard implementation of the Rule interface.
 *  Note that this uses StyleDeclaration and SelectorList objects for
 *  holding its information.
 */
public class StyleRule implements Rule, Serializable {
	/**
	 * Both fields stay null after the no-argument constructor until their setters are called.
	 */
	private SelectorList selectors                  = null;
	private StyleDeclaration declarationBlock       = null;
	
	
	public StyleRule() {
		super();
	}
	
	
	/**
	 * Creates a new instance of a StyleRule with selectors and a block of declarations
	 * @param selectors the SelectorList for this rule
	 * @param declarationBlock the block of declarations for this rule
	 */
	public StyleRule(SelectorList selectors, StyleDeclaration declarationBlock) {
		super();
		this.selectors = selectors;
		this.declarationBlock = declarationBlock;
	}
	
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Rule#getDeclarations()
   */
  public Declaration getDeclarations() {
    return declarationBlock;
  }

    /**
     * Sets the StyleDeclaration block
     * @param declarationBlock
     */
  public void setDeclarationBlock(StyleDeclaration declarationBlock) {
    this.declarationBlock = declarationBlock;
  }

  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Rule#getSelectors()
   */
  public SelectorList getSelectors() {
    return selectors;
  }
	
  /**
   * Sets the SelectorList for this rule
   * @param selectors
   */
  public void setSelectors(SelectorList selectors) {
    this.selectors = selectors;
  }
  
  /* (non-Javadoc)
   * @see com.talvaria.stylesheet.elements.Rule#getType()
   */
  public short getType() {
      return STYLE_RULE;
  }

  /**
     * An example of this object would be:
     * <pre>
     *  selector, selector2{
     *
     *  	margin: 0;
     *  	color: #fff
     *  }
     *  </pre>
     */
    public String toString() {
        // Throws NullPointerException if the selectors or the declaration block were never set.
        StringBuffer sb = new StringBuffer();
        SelectorList sl = this.getSelectors();
        Declaration dec = this.getDeclarations();
        // With the two-argument constructor, the selectors are a StyleSelectorList, so this line
        // gives the comma-separated selector text.
        sb.append(sl.toString() + "{\r\n");
        sb.append("\r\n");
        sb.append(dec.toString() + "\r\n");
        sb.append("}");
        return sb.toString();
    }
}
