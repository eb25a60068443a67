/*
 * Counts how often each string has been added; count gives 0 for a string never added.
 */
package com.allevia.plantops.text;

import java.util.Hashtable;

public class HashCount
{
    private Hashtable h;

    public HashCount()
    {
        h=new Hashtable();
    }

    public void add(String s)
    {
        // The first add stores 1, and each later add replaces the value with one more.
        Integer i=(Integer) h.get(s);
        if (i == null)
        {
            Integer q=new Integer(1);
            h.put(s, q);
        }
        else
        {
            Integer q=new Integer(i.intValue()+1);
            h.put(s, q);
        }
    }

    public int count(String s)
    {
        Integer i=(Integer) h.get(s);
        if (i == null) return 0;
        else
            return i.intValue();
    }
}
