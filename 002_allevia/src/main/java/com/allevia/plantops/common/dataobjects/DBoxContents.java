/*
 * A JAXB data object that groups arrays of boxes, lots and units on top of DDataObject. Each
 * setter stores the caller's array reference and each getter returns that same reference, so edits
 * to an array show up in this holder.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType( name = "DBoxContents", namespace = "dataobjects.common.plantops.allevia.com" )
public class DBoxContents extends DDataObject
{
    /**
     * All three arrays stay null until their setters are called, and no setter checks for null or
     * copies its argument.
     */
    private DBox[] boxes;
    private DLot[] lots;
    private DUnit[] units;

    public DBoxContents()
    {
    }

    public DBox[] getBoxes()
    {
        return boxes;
    }

    public DLot[] getLots()
    {
        return lots;
    }

    public DUnit[] getUnits()
    {
        return units;
    }

    public void setBoxes( DBox[] boxes )
    {
        this.boxes = boxes;
    }

    public void setLots( DLot[] lots )
    {
        this.lots = lots;
    }

    public void setUnits( DUnit[] units )
    {
        this.units = units;
    }
}
