/*
 * Names a process order handling bean and its two operations, which save and remove a process
 * order, with each value equal to its field name.
 */
package com.allevia.plantops.coreserver.constants;

public interface IProcessOrderHandlingBean {


    public static final String  ProcessOrderHandlingBean   = "ProcessOrderHandlingBean";

    public static final String  removeProcessOrder         = "removeProcessOrder";
    public static final String  saveProcessOrder           = "saveProcessOrder";
}
