package com.allevia.compatibility.client;

/**
  * Generic field comparison implementation
  */
public class IntegerComparison implements java.util.Comparator, java.io.Serializable
{
    /**
     * Constructor
     * 
     * @param s = name of getter field for this comparison
     */
    public IntegerComparison(String s)
    {
        m_methodName = s;
        m_ascending = true; 
    }
    
    /**
     * Constructor
     * 
     * @param s = name of getter field for this comparison
     * @param ascending = true for ascending sort
     */
    public IntegerComparison(String s, boolean ascending)
    {
        m_methodName = s;
        m_ascending = ascending;
    }
    

    /**
     * Return a -1,0,1 comparison value based on the method name field passed in to the
     * constructor.  Compares Integer objects
     * 
     * @param o1 = a java.lang.Object
     * @param o2 = a java.lang.Object
     * 
     */
    public int compare(Object o1, Object o2)
    {
        // Starts at 0 so any failure below, or a getter result that is not an Integer, makes the
        // pair compare as equal.
        int return_value = 0;
        try
        {
            // get the field from the o1 and o2 using Java Reflection
            Class cl = o1.getClass();
            // The getter is looked up on each object's own runtime class, so o1 and o2 may be
            // different types as long as both expose a public no-argument method with this name.
            java.lang.reflect.Method method = cl.getMethod(m_methodName, null);
            Object result_o1 = method.invoke(o1,null);
            
            cl = o2.getClass();
            method = cl.getMethod(m_methodName, null); 
            Object result_o2 = method.invoke(o2,null);

            // compare the getter results only if both are Integers
            
            if ((result_o1 instanceof Integer) && (result_o2 instanceof Integer))
            {
                // Compares with < and > rather than subtracting, so values near Integer.MIN_VALUE
                // or MAX_VALUE cannot overflow and give the wrong sign.
                if (((Integer)result_o1).intValue() < ((Integer)result_o2).intValue())
                {
                    return_value = -1;
                }
                else if (((Integer)result_o1).intValue() > ((Integer)result_o2).intValue())
                {
                    return_value = 1;
                }
                else
                {
                    return_value = 0;
                }
            }
            
            if (m_ascending == false)
            {
                // Negating only flips -1 and 1; 0 stays 0, so equal and failed comparisons are
                // unaffected by the sort direction.
                return_value *= -1;
            }
            
        } catch (Exception e)
        {
            // reflection failures leave the objects comparing as equal
        }
        return return_value;
    }


    /**
     * Simple implementation of equals
     * 
     * @param o a java.lang.Object
     */
    public boolean equals(Object o)
    {
        // Identity comparison, consistent with the inherited hashCode; a null argument returns false.
        return this == o;
    }
    
    /**
     * Required for serialization
     */
    private void readObject(java.io.ObjectInputStream s) throws ClassNotFoundException, java.io.IOException
    {
        s.defaultReadObject();
    }

    /**
     * Required for serialization
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
    {
        s.defaultWriteObject();
    }



    /**
     * Only the getter name and the direction are kept, which is all that serialization writes.
     */
    private String m_methodName;
    private boolean m_ascending;

}
