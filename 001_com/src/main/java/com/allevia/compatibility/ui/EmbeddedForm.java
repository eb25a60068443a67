package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.manager.ServerImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class EmbeddedForm extends CControl
{
    public static final String EVENT1 = "event1";
    public static final String EVENT2 = "event2";
    public static final String EVENT3 = "event3";
    public static final String EVENT4 = "event4";
    public static final String EVENT5 = "event5";
	private static final String[] events = 
	{
			EVENT1, EVENT2, EVENT3, EVENT4, EVENT5, "formPropertyChanged",
            "globalPropertyChanged"
	};
	private Form								 form = null;
	private boolean 							 scrollable = false;
	private boolean								 isRunning = false;  // are we running?
	private String								 formName = null;
	private boolean								 inheritFunctions = false;
	private JScrollPane							 jscrolPane;
    private boolean								 enabled = true;
	private boolean								 fromFormEnv = false;
	private JPanel								 jpanel;

public EmbeddedForm()
{
    super();
    
    EmptyBorder nullBorder = new EmptyBorder(0,0,0,0);
    jscrolPane = new JScrollPane();
    jscrolPane.setBorder(nullBorder);
    jscrolPane.setViewportBorder(nullBorder);
    jscrolPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jscrolPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    jpanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    jpanel.setBorder(nullBorder);

	inheritFunctions = false;
	
    setPreferredSize(new Dimension(50, 50));
}
/**
 * Return the enabled state of the object
 */
protected boolean getEnabled_()
{
    return enabled;
}
/**
 * Get the base name of this entity
 */
public String getBaseName()
{
	return "embeddedForm";
}
/** Start the form */
protected void start_(boolean web) throws Exception
{
    this.setWeb(web);

    // setWeb runs even when the form is already running, so the web flag follows the latest call.
    if (isRunning)
        return;

    if (form == null)
    {
    	// Loads the form by its stored name on first start; setDsForm on a stopped control does
    	// not start it, so starting happens here.
    	setDsForm(formName);

		if (form != null)
		{
			form.setServer(getServer());
            form.setScriptListener(this.scriptListener);
			form.start(isWeb());
			form.validate();

			// Forms rendered from the form environment are started but not initialised or
			// activated here.
			if(!isFromFormEnv())
			{
				form.initForm();
				form.activate();
			}
		}
    }
	else
	{
		// display the previously embedded form
		form.setServer(getServer());

        form.setScriptListener(this.scriptListener);
		form.start(isWeb());
		form.validate();

			if(!isFromFormEnv())
			{
				form.initForm();
				form.activate();
			}
	}
    
	isRunning = true;
}
/**
 * Stop this control
 */
protected void stop_()
{
    if (form != null)
		form.stop_();

    isRunning = false;
}
/**
 * Return the set of events supported by this control class
 */
public String[] getEvents()
{
    return this.events;
}
/**
 * Get focus state of this control
 */
protected boolean getFocused_()
{
    return this.jpanel.hasFocus();
}
/**
 * Get the text for this control; not supported, always null
 */
protected String getText_()
{
    return null;
}
/**
 * Give this control the focus
 */
protected boolean focus_()
{
    jpanel.requestFocus();
    return jpanel.hasFocus();
}
/**
 * Repaint this control
 */
protected void repaint_()
{
    jpanel.invalidate();
    jpanel.doLayout();
    jpanel.repaint();
}
/**
 * Set selection state of text
 */
protected void select_()
{
    jpanel.requestFocus();
}
/**
 * Set the background color for this control
 */
protected void setBackColor_(java.awt.Color c)
{
    this.jpanel.setBackground(c);
    this.jscrolPane.setBackground(c);
    this.jscrolPane.getViewport().setBackground(c);
}
/**
 * Enable the control
 */
protected void setEnabled_(boolean enabled)
{
    this.enabled = enabled;
    
    if(isParentEnabled())
	{
        jpanel.setEnabled(enabled);
        jscrolPane.setEnabled(enabled);
		
        // also apply to the embedded form
		if(form != null)
		    form.setEnabled(enabled);
	}
    else
	{
        jpanel.setEnabled(false);
        jscrolPane.setEnabled(false);
		
        // also apply to the embedded form
		if(form != null)
            form.setEnabled(false);
	}
}
/**
 * Enable children
 */
protected void enable()
{
    jpanel.setEnabled(true);
    jscrolPane.setEnabled(true);
    if(form != null)
        form.setEnabled(true);
}
/**
 * Disable children
 */
protected void disable()
{
    jpanel.setEnabled(false);
    jscrolPane.setEnabled(false);
    if(form != null)
        form.setEnabled(false);
}
/**
 * Set font of this control
 */
protected void setFont_(java.awt.Font f)
{
    this.jpanel.setFont(f);
    this.jscrolPane.setFont(f);
}
/**
 * Set fore (text) color of this control
 */
protected void setForeColor_(java.awt.Color c)
{
    this.jpanel.setForeground(c);
    this.jscrolPane.setForeground(c);
    this.jscrolPane.getViewport().setForeground(c);
}
/**
 * Set text for this control
 */
protected void setText_(String text)
{
    // setting text is not supported for embedded forms
}
/**
 * Set tooltip text of this control
 */
protected void setToolTipText_(String text)
{
    jpanel.setToolTipText(text);
}
/**
 * Set visibility of this control
 */
protected void setVisible_(boolean isVisible)
{
    jpanel.setVisible(isVisible);
}
/**
 * Get the underlying GUI component
 */
public Object getNativeComponent()
{
	return jpanel;
}
/**
 * Returns Event 1 callback script
 *Use this function as an event in this control
 * when the {@link #setEvent1Script(String)} is called with a given script,
 * the script will be called when this event occurs
 */
public String getEvent1Script()
{
    return retrieve(EVENT1);
}
/**
 * Sets Event 1 callback script
 * This function acts as an event in this control, when a script is assigned to it,
 * the script will be called when this event occurs
 * @see #getEvent1Script()
 */
public void setEvent1Script(String script)
{
	put(EVENT1, script);
}
/**
 * Returns Event 2 callback script
 *Use this function as an event in this control
 * when the {@link #setEvent2Script(String)} is called with a given script,
 * the script will be called when this event occurs
 */
public String getEvent2Script()
{
    return retrieve(EVENT2);
}
/**
 * Sets Event 2 callback script
 * This function acts as an event in this control, when a script is assigned to it,
 * the script will be called when this event occurs
 * @see #getEvent2Script()
 */
public void setEvent2Script(String script)
{
	put(EVENT2, script);
}
/**
 * Returns Event 3 callback script
 *Use this function as an event in this control
 * when the {@link #setEvent3Script(String)} is called with a given script,
 * the script will be called when this event occurs
 */
public String getEvent3Script()
{
    return retrieve(EVENT3);
}
/**
 * Sets Event 3 callback script
 * This function acts as an event in this control, when a script is assigned to it,
 * the script will be called when this event occurs
 * @see #getEvent3Script()
 */
public void setEvent3Script(String script)
{
	put(EVENT3, script);
}
/**
 * Returns Event 4 callback script
 *Use this function as an event in this control
 * when the {@link #setEvent4Script(String)} is called with a given script,
 * the script will be called when this event occurs
 */
public String getEvent4Script()
{
    return retrieve(EVENT4);
}
/**
 * Sets Event 4 callback script
 * This function acts as an event in this control, when a script is assigned to it,
 * the script will be called when this event occurs
 * @see #getEvent4Script()
 */
public void setEvent4Script(String script)
{
	put(EVENT4, script);
}
/**
 * Returns Event 5 callback script
 *Use this function as an event in this control
 * when the {@link #setEvent5Script(String)} is called with a given script,
 * the script will be called when this event occurs
 */
public String getEvent5Script()
{
    return retrieve(EVENT5);
}
/**
 * Sets Event 5 callback script
 * This function acts as an event in this control, when a script is assigned to it,
 * the script will be called when this event occurs
 * @see #getEvent5Script()
 */
public void setEvent5Script(String script)
{
	put(EVENT5, script);
}
/**
 * Fire an event within this control
 */
public Object doUserScript(String eventName)
{
    if (form != null)
        return form.fireEvaluateScript(eventName, null);
    else
        return null;
}
/**
 * Fire an event within this control
 */
public Object doUserScript(String eventName, Object arg)
{
    if (form != null)
    {
        // The single argument is passed to the form's script under the name "arg1".
        ScriptArgument args[] = new ScriptArgument[1];
        args[0] = new ScriptArgument("arg1", arg);
        return form.fireEvaluateScript(eventName, args);
    }
    else
        return null;
}
/**
 * Gets the master form associated with this control.
 * Returns the master form associated with this control.
 */
public Form getDsForm()
{
	return this.form;
}
/**
 * Returns the value of an property in the master form.
 */
public Object getFormProperty(String propertyName)
{
	if (form != null)
		return form.getProperty(propertyName);
	return null;
}
/**
 * Returns the inheritFunctions property of a control.
 * The default is false.
 */
public boolean getInheritFunctions()
{
	return inheritFunctions;
}
/** reinitialize an existing embedded form */
public void reActivate()
{
	if (form != null)
		form.activate();
}
/** reinitialize a closed form which has been removed from the parent form*/
public void reInitForm()
{
	if (form != null)
	{
		// Flags are reset before initForm so a form that was closed can run its initialisation
		// again.
		form.resetFlags();
		form.initForm();
		form.activate();
	}
}
/** Set the form name, loading the form if running */
public void setFormName(String formName) throws Exception
{
	String oldFormName = getFormName();
	this.formName = formName;
	// When stopped only the name is stored; start_ loads the form later.
	if (isRunning)
		setDsForm(formName);
    firePropertyChange("formName", oldFormName, formName);
}
public String getFormName()
{
    return this.formName;
}
/** Return the server instance */
private ServerImpl getServer()
{
	// The server comes from the top-level form; with no top form it is null, and a name lookup
	// then fails and leaves no form.
	Form f = getTopParent();
	if (f != null)
		return f.getServer();
	else
		return null;
}
public void setDsForm(String formName) throws Exception
{
	Form f = null;
	
	if (formName != null)
	{
		try
		{
			// Any failure while looking up or deserialising the named form leaves f null, so the
			// current form is detached as if no name had been given.
			DeAnzaForm obj = (DeAnzaForm)getServer().getFormManager().getObject(formName);
			if (obj != null)
				f = (Form) CComponent.fromByteArray(obj.getForm());
		}
		catch (Exception ce) {
			f = null;
		}
	}
	setDsForm(f);
}
/**
 * Sets the master form associated with this control.
 * This procedure sets the master form associated with this control (same as FormName property)
 *<pre>Example:Set EmbeddedForm1.DSForm="SalesForm"
 *	//sets the master form associated with the control 
 *	//EmbeddedForm1 to the form SalesForm
 *</pre>
 */
public void setDsForm(Form form) throws Exception 
{ setDsForm(form,true);}
public void setDsForm(Form form, boolean copy) throws Exception 
{
	//same as passing in formName string
	if (form != null)
		formName = form.getName();
	else
		formName = null;
			
	// A running form is deactivated, closed and stopped before its component is taken out of
	// whichever container the scrollable flag says holds it; the flag must not change between add
	// and remove.
	if (this.form != null)
    {
        // We must close the form and replace it if we're running...
        if (isRunning)
        {
            this.form.deactivate();
            this.form.closeForm();
            this.form.stop();
        }
        
		if (scrollable)
        {
            jscrolPane.getViewport().remove(this.form.getJComponent());
            jscrolPane.getViewport().repaint();
        }
        else
        {
            jpanel.remove(this.form.getJComponent());
            jpanel.repaint();
        }
		// Breaks the back link so the old form no longer refers to this control.
		this.form.setEmbeddedForm(null); // remove the link to this embedded form
        this.form = null;
    }
	// Embedded forms always replace the existing form in this instance.
    this.form = form;
    if (this.form != null)
    {
		this.form.setServer(getServer());
		this.form.setScriptListener(this.scriptListener);
		this.form.setEmbeddedForm(this); // set link from current form back to embedded form control
		// Applied before the component is added, so the form is styled when it is first shown.
		this.form.applyLastUsedStylesheet();
        if (scrollable)
        {
            jscrolPane.getViewport().add(this.form.getJComponent());
            jscrolPane.getViewport().repaint();
        }
        else
        {
            jpanel.add(this.form.getJComponent());
            jpanel.repaint();
        }

        // A new form is started only while this control is running; otherwise start_ starts it
        // later.
        if (isRunning)
        {

			this.form.start(isWeb());  // start the new form
            this.form.validate();
            this.form.initForm();
            this.form.activate();
        }

        // apply the enabled state of the control to the new form
        if (isParentEnabled())
			this.form.setEnabled(enabled);
		else
			this.form.setEnabled(false);
    }
}
/**
 * Returns whether control is scrollable or not.
 * The default is False.
 */
public boolean getScrollable()
	{ return this.scrollable;}
	/**
	 * Set the scrollable property of the control.
	 */
	public void setScrollable(boolean scrollable)
	{
		boolean oldScrollable = getScrollable();
		
		if (oldScrollable != scrollable)
		{
			this.scrollable = scrollable;
			if (scrollable)
			{
			    // Switching mode rebuilds the containers; the form's component, if any, is re-added
			    // to the container for the new mode.
			    jpanel.removeAll();
			    jpanel.setLayout(new BorderLayout(0,0));
			    jscrolPane.getViewport().removeAll();
			    if (form != null)			    
					jscrolPane.getViewport().add(form.getJComponent());
			    jscrolPane.getViewport().repaint();
			    jpanel.add(jscrolPane, BorderLayout.CENTER);
			}
			else
			{
			    jpanel.removeAll();
			    jpanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			    jscrolPane.getViewport().removeAll();
			    if (form != null)
			        jpanel.add(form.getJComponent());
			}
			jpanel.validate();
			firePropertyChange("scrollable", oldScrollable, scrollable);
		}
	}
/**
 * Sets the value of a property in the master form.
 * propertyName is the name of the property to set. This procedure can only set the value	
 * for properties that have been defined for the master form.
 * propertyValue is any expression—for instance, the value entered into a text field
 *<pre>Example:Set EmbeddedForm1.FormProperty("test")="abc"
 *	//sets the value of the property "test" in the master form 
 *	//associated with the control EmbeddedForm1 to the value "abc"
 *</pre>
 */
public void setFormProperty(String propertyName, Object propertyValue)
{
	if (form != null)
		form.setProperty(propertyName, propertyValue);
}
/**
 * Sets the inherited function property of the control.
 */
public void setInheritFunctions(boolean b)
{
	boolean oldInherit = getInheritFunctions();
	inheritFunctions = b;
    firePropertyChange("inheritFunctions", oldInherit, b);
}
/**
 * Setup any messages after a global locale has been set
 */
protected void setupMessages()
{
	super.setupMessages();
	
	if(form != null)
	    form.localeSet();
}
/**
 * Query whether this form rendered from the form's environmental
 * settings.
 * @return true if this form was configured from the form's environmental settings
 */
public boolean isFromFormEnv()
{
	return fromFormEnv;
}
/**
 * Mark this embedded form as being rendered from the form's
 * environmental settings.
 * @param fromFormEnv_ true if this form was configured from the form's environmental settings
 */
public void setFromFormEnv(boolean fromFormEnv_)
{
	fromFormEnv = fromFormEnv_;
}
/**
 * Should be implemented to indicate if opaque is not supported on a particular control
 */
public boolean opaqueNotSupported()
{
	return true;
}
} // end class EmbeddedForm
