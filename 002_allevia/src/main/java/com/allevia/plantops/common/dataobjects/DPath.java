/*
 * Groups the pieces of a path in one JAXB-mapped data object: its connectables, connections, ports
 * and segments, each kept as an array. Accessors only read or assign the arrays, and nothing here
 * checks that the segments refer to the connections or ports listed alongside them.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPath",
         namespace="dataobjects.common.plantops.allevia.com")
         
public class DPath extends DDataObject   
{
    /**
     * These fields have no access modifier, so classes in the same package can read and replace
     * the arrays directly, bypassing the setters.
     */
    DConnectable[] connectables;
    DConnection[] connections;
    DPathSegment[] pathSegments;
    DPort[] ports;
    
    public DPath()
    {
        super();
    }
    
    
    public DConnectable[] getConnectables()
    {
        return connectables;
    }
    
    public DConnection[] getConnections()
    {
        return connections;
    }
    
    public DPathSegment[] getPathSegments()
    {
        return pathSegments;
    }
    
    public DPort[] getPorts()
    {
        return ports;
    }
    
    public void setConnectables(DConnectable[] _connectables)
    {
        connectables = _connectables;
    }
    
    public void setConnections(DConnection[] _connections)
    {
        connections = _connections;
    }
    
    public void setPathSegments(DPathSegment[] _pathSegments)
    {
        pathSegments = _pathSegments;
    }
    
    public void setPorts(DPort[] _ports)
    {
        ports = _ports;
    }

}
