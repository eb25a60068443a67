/*
 * Bundles the result of a transition run as a JAXB bean: an array of per-object transition infos
 * plus one captured text output string.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name = "DTransitionReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DTransitionReturnData extends DDataObject {

    public String getPrintlnOutput() {
        return printlnOutput;
    }

    public DTransitionInfo[] getTransitionInfoItems() {
        return transitionInfoItems;
    }

    public void setPrintlnOutput(String printlnOutput) {
        this.printlnOutput = printlnOutput;
    }

    public void setTransitionInfoItems(DTransitionInfo[] transitionInfoItems) {
        this.transitionInfoItems = transitionInfoItems;
    }

    /**
     * Package-private, so classes in this package can read or replace these fields directly
     * without going through the setters.
     */
    DTransitionInfo[]   transitionInfoItems;
    String              printlnOutput;

}
