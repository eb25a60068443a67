/*
 * Callback that evaluates a form's script events in a pnuts context and initializes forms.
 */
package com.allevia.compatibility.ui;

import java.util.EventListener;

import pnuts.lang.Context;

public interface ScriptListener extends EventListener
{
	public Object evaluateScript(Form form, ScriptEvent event, Context context);

	public void initializeForm(Form form) throws Exception;
}
