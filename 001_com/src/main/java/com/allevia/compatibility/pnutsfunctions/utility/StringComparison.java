/*
 * Comparator that orders objects by the String that a named no-argument method returns, read by
 * reflection. It compares with String.compareTo and negates the result for descending order.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import java.util.Comparator;

class StringComparison implements Comparator
{
    private String m_methodName;
    private boolean m_ascending;

    public StringComparison(String methodName, boolean ascending)
    {
        m_methodName = methodName;
        m_ascending = ascending; 
    }
        
    public int compare(Object o1, Object o2)
    {
        int ret = 0;
                                    
        try
        {
            Object value1 = o1.getClass().getMethod(m_methodName, null).invoke(o1, null);
            Object value2 = o2.getClass().getMethod(m_methodName, null).invoke(o2, null);
                                        
            // If either getter returns a non-String or null, the pair compares as 0.
            if ((value1 instanceof String) && (value2 instanceof String))
            {
                ret = ((String)value1).compareTo(((String)value2));
            }
            
            // Negation keeps 0 as 0, so unreadable pairs stay equal in either direction.
            if (!m_ascending)
            {
                ret = -1 * ret;
            }
        }
        catch (Exception e)
        {
            // swallow exception and just treat objects as equivalent.                                         
        }
                                    
        return ret;
    }
}
