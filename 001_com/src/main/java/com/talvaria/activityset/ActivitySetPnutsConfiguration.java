/*
 * Lets Pnuts expressions read a StepDelegator's state, last response and output items as fields,
 * falling back to public member access.
 */
package com.talvaria.activityset;

import pnuts.ext.PublicMemberAccessor;
import pnuts.lang.Context;

public class ActivitySetPnutsConfiguration extends PublicMemberAccessor {
    public Object getField(Context ctx, Object obj, String name) {
        if (obj instanceof StepDelegator) {
            StepDelegator s = (StepDelegator) obj;
            // we need to return the state
            if ("state" == name)
                return new Integer(s.getState());
            if ("lastResponse" == name)
                return s.getLastResponse();
            if (s.hasOutputItem(name))
                return s.getOutputItem(name);
        }
        return super.getField(ctx, obj, name);
    }
}
