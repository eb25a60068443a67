/*
 * Runs a web service script for one event as a SwingWorker: the constructor stores the event,
 * script context and environment, and construct() returns whatever evaluateWebServiceScript yields
 * for that event and context.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.pnuts.EventSheetEnvironment;
import com.allevia.core.utility.SwingWorker;

import pnuts.lang.Context;

public class WebServiceEMEvent extends SwingWorker
{

    EMEvent eme;
    Context context = null;
    EventSheetEnvironment env = null;

    public WebServiceEMEvent(EMEvent eme, Context context, EventSheetEnvironment env)
    {
        this.eme = eme;
        eme.getEventDefinition();
        this.context = context;
        this.env = env;
   }

    public Object construct()
    {
        return env.evaluateWebServiceScript(eme, context);
    }


}
