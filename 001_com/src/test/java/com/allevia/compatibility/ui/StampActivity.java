package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.Response;
import com.talvaria.activity.Activity;
import com.talvaria.activity.ItemDescriptor;

/** A test activity: each run stamps its "stamp" output with the "text" input and raises its "stamped" event. */
public class StampActivity extends Activity {
    @Override
    protected Response execute() {
        // For the input "text" = "abc", the output "stamp" becomes "stamped abc".
        setOutputItem("stamp", "stamped " + getInputItem("text"));
        // Raises the event under the same name as the only one listed by getActivityEvents.
        fireEvaluateScript("stamped", null);
        return new Response();
    }

    @Override
    public String[] getActivityEvents() {
        return new String[] { "stamped" };
    }

    /**
     * Declares no configuration, inputs or outputs, even though execute reads "text" and writes
     * "stamp".
     */
    @Override
    public ItemDescriptor[] configurationDescriptors() {
        return new ItemDescriptor[0];
    }

    @Override
    public ItemDescriptor[] inputDescriptors() {
        return new ItemDescriptor[0];
    }

    @Override
    public ItemDescriptor[] outputDescriptors() {
        return new ItemDescriptor[0];
    }
}
