package com.talvaria.compatibility.ui.objectbinderenhanced;

import com.allevia.compatibility.ui.CComponent;

/**
 * Binds a control property, identified by control name and property, to a named property with an
 * optional argument. It also keeps the last value seen.
 */
public class ObjectBindingEnhanced
{
    private CComponent component;
    
    private String controlName;
    
    private String controlType;
    
    private String controlProperty;
    
    private Object lastValue;
    
    private String propertyArgument;
    
    private String propertyName;
    
    private String propertyValue;
    
    /**
     * Two bindings are equal when their control name and control property match.
     * @param o
     * @return boolean
     */
    public boolean equals(Object o)
    {
        boolean result = false;
        if (o instanceof ObjectBindingEnhanced)
        {
            ObjectBindingEnhanced binding = (ObjectBindingEnhanced)o;
            // Only control name and control property decide equality; all other fields are
            // ignored. controlName must be non-null on this instance. A null controlProperty
            // equals only another null.
            result = controlName.equals(binding.controlName) &&
                    ( (controlProperty == null && binding.controlProperty == null) || 
                        (controlProperty != null && 
                        controlProperty.equals(binding.controlProperty)) );
        }        
        return result;
    }	

    /**
     * Hash code based on control name and control property, consistent with equals.
     * @return int
     */
    public int hashCode()
    {
        int result = controlName == null ? 0 : controlName.hashCode();
        return 31 * result + (controlProperty == null ? 0 : controlProperty.hashCode());
    }

    /**
     * Gets the component.
     * @return Returns a CComponent 
     */
    public CComponent getComponent()
    {
        return component;
    }

    /**
     * Gets the control name.
     * @return Returns a String
     */
    public String getControlName()
    {
        return controlName;
    }

    /**
     * Gets the control type.
     * @return Returns a String
     */
    public String getControlType()
    {
        return controlType;
    }

    /**
     * Gets the last value.
     * @return Returns a Object
     */
    protected Object getLastValue()
    {
        return lastValue;
    }

    /**
     * Gets the property argument.
     * @return Returns a String
     */
    public String getPropertyArgument()
    {
        return propertyArgument;
    }

    /**
     * Gets the property name.
     * @return Returns a String
     */
    public String getPropertyName()
    {
        return propertyName;
    }

    /**
     * Gets the property value.
     * @return Returns a String 
     */
    public String getPropertyValue()
    {
        return propertyValue;
    }

    /**
     * Sets the component.
     * @param component The component to set
     */
    protected void setComponent(CComponent component)
    {
        this.component = component;
    }

    /**
     * Sets the controlName.
     * @param controlName The controlName to set
     */
    public void setControlName(String controlName)
    {
        this.controlName = controlName;
    }

    /**
     * Sets the controlType.
     * @param controlType The controlType to set
     */
    public void setControlType(String controlType)
    {
        this.controlType = controlType;
    }
    
    /**
     * Sets the last value.
     * @param lastValue The lastValue to set
     */
    protected void setLastValue(Object lastValue)
    {
        this.lastValue = lastValue;
    }

    /**
     * Sets the propertyArgument.
     * @param propertyArgument The propertyArgument to set
     */
    public void setPropertyArgument(String propertyArgument)
    {
        // A blank or whitespace-only argument is stored as null, so "  " becomes null and toString
        // shows "[null]".
        if(propertyArgument!=null && propertyArgument.trim().equals(""))
            propertyArgument = null;
        this.propertyArgument = propertyArgument;
    }

    /**
     * Sets the propertyName.
     * @param propertyName The propertyName to set
     */
    public void setPropertyName(String propertyName)
    {
        this.propertyName = propertyName;
    }

    /**
     * Sets the propertyValue.
     * @param propertyValue The propertyValue to set
     */
    public void setPropertyValue(String propertyValue)
    {
        this.propertyValue = propertyValue;
    }
    
    /**
     * Gets the controlProperty.
     * @return Returns a String
     */
    public String getControlProperty(){
      return controlProperty;
    }

    /**
     * Sets the controlProperty.
     * @param controlProperty The controlProperty to set
     */
    public void setControlProperty(String controlProperty)
    {
      this.controlProperty = controlProperty;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
      return controlName + " [" + controlProperty + "] <---> " + propertyName + " [" + propertyArgument + "]";
    }
	/**
	 * Returns a copy of the binding with all fields copied.
	 * @return ObjectBindingEnhanced
	 */
	public ObjectBindingEnhanced deepCopy()
	{
		// The copy goes through the setters, so the argument normalization applies again. The
		// component and lastValue references are shared with the original rather than duplicated.
		ObjectBindingEnhanced binding = new ObjectBindingEnhanced();
		binding.setComponent(component);
	    binding.setControlName(controlName);
	    binding.setControlProperty(controlProperty);
	    binding.setControlType(controlType);
	    binding.setLastValue(lastValue);
	    binding.setPropertyArgument(propertyArgument);
	    binding.setPropertyName(propertyName);
	    binding.setPropertyValue(propertyValue);
		return binding;
	}

}
