/*
 * Holds one link between a control and a getter on the bound object. The control name and type
 * identify the control, propertyName and the optional propertyArgument choose the getter, and
 * ObjectBinder uses lastValue to skip writes of unchanged values.
 */
package com.allevia.compatibility.ui;

// Referenced classes of package com.allevia.compatibility.ui:
//            CComponent

public class ObjectBinding
{

    private String controlName;
    private String controlType;
    private String propertyName;
    private String propertyArgument;
    /**
     * Live control; it may be null for a binding that has only a name and type, until
     * ObjectBinder.start_ resolves it.
     */
    private CComponent component;
    /**
     * Last value written to the control, or null when nothing is cached; a Vector is held as a
     * copy made by ObjectBinder.
     */
    private Object lastValue;

    public ObjectBinding()
    {
    }

    /**
     * Equality uses only the control name and type, so adding the same control twice with
     * different properties is treated as a duplicate. Throws NullPointerException if controlName
     * or controlType is null.
     */
    public boolean equals(Object other)
    {
        boolean equal = false;
        if(other instanceof ObjectBinding)
        {
            ObjectBinding binding = (ObjectBinding)other;
            if(controlName.equals(binding.controlName) && controlType.equals(binding.controlType))
                equal = true;
        }
        return equal;
    }

    /**
     * Built from the same two fields as equals, with null counted as 0, so equal bindings hash
     * alike in hash-based collections.
     */
    public int hashCode()
    {
        return 31 * (controlName == null ? 0 : controlName.hashCode()) + (controlType == null ? 0 : controlType.hashCode());
    }

    protected CComponent getComponent()
    {
        return component;
    }

    public String getControlName()
    {
        return controlName;
    }

    public String getControlType()
    {
        return controlType;
    }

    protected Object getLastValue()
    {
        return lastValue;
    }

    public String getPropertyArgument()
    {
        return propertyArgument;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    protected void setComponent(CComponent component)
    {
        this.component = component;
    }

    public void setControlName(String controlName)
    {
        this.controlName = controlName;
    }

    public void setControlType(String controlType)
    {
        this.controlType = controlType;
    }

    protected void setLastValue(Object lastValue)
    {
        this.lastValue = lastValue;
    }

    public void setPropertyArgument(String propertyArgument)
    {
        this.propertyArgument = propertyArgument;
    }

    public void setPropertyName(String propertyName)
    {
        this.propertyName = propertyName;
    }

    public String toString()
    {
        return (new StringBuilder()).append(controlName).append(" [").append(controlType).append("]").toString();
    }
}
