/*
 * Names a production line handling bean and four operations on a line, with each value spelled
 * exactly like its field name and copied into callers at compile time.
 */
package com.allevia.plantops.coreserver.constants;

public interface IProductionLineHandlingBean {

    public static final String  ProductionLineHandlingBean = "ProductionLineHandlingBean";

    public static final String  restart                    = "restart";
    public static final String  pause                      = "pause";
    public static final String  changeResourceCondition    = "changeResourceCondition";
    public static final String  changePriority             = "changePriority";
}
