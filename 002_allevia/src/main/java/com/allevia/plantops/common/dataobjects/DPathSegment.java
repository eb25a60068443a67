/*
 * Describes one step of a path by key references: the connection it runs over, its source and
 * destination ports, and its position index within the path. Only the keys are stored; the
 * connection and port objects themselves are not held here.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPathSegment",
         namespace="dataobjects.common.plantops.allevia.com")
         
public class DPathSegment extends DDataObject
 {
     private long connectionKey;
     private long  destinationPortKey;
     /**
      * Any int is accepted; this class enforces neither ordering nor uniqueness of index among a
      * path's segments.
      */
     private int index;
     private long sourcePortKey;

    public DPathSegment() 
    {
        super();
    }
    
    public long getConnectionKey()
    {
        return connectionKey;
    }
    
    public long getDestinationPortKey()
    {
        return destinationPortKey;
    }
    
    public int getIndex()
    {
        return index;
    }
    
    public long getSourcePortKey()
    {
        return sourcePortKey;
    }
    
    public void setConnectionKey(long _connectionKey)
    {
        connectionKey = _connectionKey;
    }

    public void setDestinationPortKey(long _destinationPortKey)
    {
        destinationPortKey = _destinationPortKey;
    }

    public void setIndex(int _index)
    {
        index = _index;
    }
    
    public void setSourcePortKey(long _sourcePortKey)
    {
        sourcePortKey = _sourcePortKey;
    }
}
