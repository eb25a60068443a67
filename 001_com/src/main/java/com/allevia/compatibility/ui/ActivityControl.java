package com.allevia.compatibility.ui;

/**
 * Base of the activity controls: form controls supplied with activities and listed by
 * ActivityList. Each is a panel holding its own controls; form files map every subclass to an
 * element named after the lowercased class name, and new instances take that name as base name.
 */
public abstract class ActivityControl extends Panel
{
    public ActivityControl()
    {
        super();
    }

    /**
     * The lowercased class name without its package, as used for the form file element.
     */
    public String getBaseName()
    {
        String name = getClass().getName();
        // For example, a class named com.x.MyActivity gives "myactivity". A class in the default
        // package has no dot, so lastIndexOf returns -1 and the whole name is used.
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }
}
