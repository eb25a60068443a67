/*
 * Comparator that orders objects by the numeric value that a named no-argument method returns,
 * looked up by reflection on each object. When both values share one supported type, they are
 * converted to Double and compared, and the sign is flipped for descending order. Any value it
 * cannot read or convert compares as equal.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import java.math.BigDecimal;
import java.util.Comparator;

class NumericComparison implements Comparator
{
    /**
     * Name of the public no-argument getter invoked on both objects.
     */
    private String m_methodName;
    private boolean m_ascending;

    public NumericComparison(String methodName, boolean ascending)
    {
        m_methodName = methodName;
        m_ascending = ascending; 
    }
        
    public int compare(Object o1, Object o2)
    {
        int ret = 0;
                                    
        try
        {
            // The null argument arrays mean the method is looked up and invoked with no
            // parameters.
            Object value1 = o1.getClass().getMethod(m_methodName, null).invoke(o1, null);
            Object value2 = o2.getClass().getMethod(m_methodName, null).invoke(o2, null);
                                        
            Double val1 = null;
            Double val2 = null;
                                        
            // Both values must be the same type; an Integer paired with a Long leaves both null
            // and the result 0.
            if ((value1 instanceof String) && (value2 instanceof String))
            {
                // Strings are parsed, so "2.5" against "10" gives -1 where text order would give
                // 1; an unparsable string throws and is treated as equal.
                val1 = new Double((String)value1);
                val2 = new Double((String)value2);
            }
            else if ((value1 instanceof Integer) && (value2 instanceof Integer))
            {
                val1 = new Double(((Integer)value1).intValue());
                val2 = new Double(((Integer)value2).intValue());
            }
            else if ((value1 instanceof Long) && (value2 instanceof Long))
            {
                val1 = new Double(((Long)value1).longValue());
                val2 = new Double(((Long)value2).longValue());
            }
            else if ((value1 instanceof Float) && (value2 instanceof Float))
            {
                val1 = new Double(((Float)value1).floatValue());
                val2 = new Double(((Float)value2).floatValue());
            }
            else if ((value1 instanceof Double) && (value2 instanceof Double))
            {
                val1 = (Double)value1;
                val2 = (Double)value2;
            }
            else if ((value1 instanceof BigDecimal) && (value2 instanceof BigDecimal))
            {
                val1 = new Double(((BigDecimal)value1).doubleValue());
                val2 = new Double(((BigDecimal)value2).doubleValue());
            }
            
            if (val1 != null && val2 != null)
            {
                // NaN fails both tests and so compares equal to everything.
                if (val1.doubleValue() < val2.doubleValue())
                {
                    ret = -1;
                }
                else if (val1.doubleValue() > val2.doubleValue())
                {
                    ret = 1;
                }
            }
            
            if (!m_ascending)
            {
                // Descending order flips 1 to -1 and leaves 0 unchanged.
                ret = -1 * ret;
            }
        }
        catch (Exception e)
        {
            // need to ignore errors that can occur from reflection methods;
            // the objects are then treated as equivalent
        }
                                    
        return ret;
    }
}
