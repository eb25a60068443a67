/*
 * Copies values from a bound object into properties of form controls by reflection. For each
 * binding, refresh reads the object's getter, with an optional text argument converted to the
 * getter's parameter type, and calls a setter on the control found by name among the top parent's
 * controls. A control whose value cannot be read is coloured with backColorError, one with no
 * setter accepting the value with backColorWarning. Each binding keeps the last value transferred,
 * and a change from it runs the "changed" script. setBoundObject and start_ reset these values and
 * register the binder for the object's property changes where it offers them, so its events
 * trigger refresh; stop_ unregisters.
 */
package com.talvaria.compatibility.ui.objectbinderenhanced;

import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.INonVisualComponent;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Non-visual control that copies properties of a bound object into properties of form controls
 * (for each binding: object property [argument] to control property, "text" by default). A
 * control whose value cannot be read from the object is shown in the error colour, one whose
 * property cannot take the value in the warning colour. When a bound value changes the
 * "changed" script runs with the arguments "binding" and "value".
 */
public class ObjectBinderEnhanced extends CComponent implements INonVisualComponent, PropertyChangeListener
{
	public static final String CHANGED = "changed";
	/**
	 * CHANGED is the only one of these events raised by this class.
	 */
	private static final String[] EVENTS = { CHANGED, "formPropertyChanged", "globalPropertyChanged" };

	/**
	 * Ordered list of bindings without duplicates, as addObjectBinding checks contains (equals)
	 * before adding.
	 */
	private final List<ObjectBindingEnhanced> bindings = new ArrayList<ObjectBindingEnhanced>();
	private Object boundObject;
	private boolean enabled = true;
	/**
	 * Default colours used by mark: light red for a read failure, light yellow for a control that
	 * refuses the value.
	 */
	private Color backColorError = new Color(255, 200, 200);
	private Color backColorWarning = new Color(255, 255, 190);

	public String getBaseName()
	{
		return "objectBinderEnhanced";
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	public String getChangedScript()
	{
		return retrieve(CHANGED);
	}

	public void setChangedScript(String script)
	{
		put(CHANGED, script);
	}

	public Object getNativeComponent()
	{
		return null;
	}

	// ---------------------------------------------------------------- bindings

	public void addObjectBinding(ObjectBindingEnhanced binding)
	{
		// Null and already present bindings are ignored.
		if (binding != null && !bindings.contains(binding))
			bindings.add(binding);
	}

	public void removeObjectBinding(ObjectBindingEnhanced binding)
	{
		bindings.remove(binding);
	}

	public ObjectBindingEnhanced[] getObjectBindings()
	{
		// A copy: refresh iterates it, so a changed script that adds or removes bindings does not
		// disturb the loop.
		return bindings.toArray(new ObjectBindingEnhanced[bindings.size()]);
	}

	public void setObjectBindings(ObjectBindingEnhanced[] values)
	{
		bindings.clear();
		// A null array leaves the binder with no bindings.
		for (int i = 0; values != null && i < values.length; i++)
			addObjectBinding(values[i]);
	}

	public Object getBoundObject()
	{
		return boundObject;
	}

	/** Binds the object (listening to its property changes if it offers them) and shows its values. */
	public void setBoundObject(Object value)
	{
		Object old = boundObject;
		// The old object is unregistered before the new one is stored, so events from it no longer
		// arrive.
		listen(old, false);
		boundObject = value;
		listen(value, true);
		for (ObjectBindingEnhanced b : bindings)
		{
			// with no object bound, a control still showing an earlier object's value is cleared
			if (value == null && b.getLastValue() != null)
				writeProperty(getBoundComponent(b), b.getControlProperty(), null);
			// A reset last value makes the next refresh report every non-null value as changed; a
			// refresh reading null then runs no script.
			b.setLastValue(null);
		}
		// With no object bound, refresh returns at once.
		refresh();
		firePropertyChange("boundObject", old, value);
	}

	private void listen(Object obj, boolean add)
	{
		// Nothing to register with when no object is bound.
		if (obj == null)
			return;
		try
		{
			// Only a public method taking exactly a PropertyChangeListener is found.
			Method m = obj.getClass().getMethod(add ? "addPropertyChangeListener" : "removePropertyChangeListener",
					new Class[] { PropertyChangeListener.class });
			m.invoke(obj, new Object[] { this });
		}
		catch (NoSuchMethodException e)
		{
			// the object does not report changes: refresh() must be called
		}
		catch (Exception e)
		{
			// Other failures, such as the method itself throwing, are logged; the binder then
			// works without change events from this object.
			EventLog.logException(e, this, "listen");
		}
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		// Events from any object other than the one now bound are ignored.
		if (evt.getSource() == boundObject)
			refresh();
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	/** A disabled binder leaves the controls as they are. */
	public void setEnabled(boolean value)
	{
		boolean old = enabled;
		enabled = value;
		// No refresh here: after re-enabling, the controls catch up at the next refresh.
		firePropertyChange("enabled", old, value);
	}

	public Color getBackColorError()
	{
		return backColorError;
	}

	public void setBackColorError(Color value)
	{
		backColorError = value;
	}

	public Color getBackColorWarning()
	{
		return backColorWarning;
	}

	public void setBackColorWarning(Color value)
	{
		backColorWarning = value;
	}

	// ---------------------------------------------------------------- transfer

	/** Copies every bound value from the object to its control. */
	public void refresh()
	{
		if (!enabled || boundObject == null)
			return;
		for (ObjectBindingEnhanced binding : getObjectBindings())
		{
			// A binding whose control cannot be found is skipped, its last value left as it was.
			CComponent component = getBoundComponent(binding);
			if (component == null)
				continue;
			Object value;
			try
			{
				value = readProperty(binding.getPropertyName(), binding.getPropertyArgument());
			}
			catch (Exception e)
			{
				EventLog.logException(e, this, "refresh(" + binding + ")");
				// After a read failure the last value is kept and no script runs.
				mark(component, backColorError);
				continue;
			}
			// A value the control refuses is still recorded below and can still run the changed
			// script.
			if (!writeProperty(component, binding.getControlProperty(), value))
				mark(component, backColorWarning);
			Object last = binding.getLastValue();
			binding.setLastValue(value);
			// Null-safe comparison: last "A" and value "B" runs the script, null and null does
			// not, null after "A" does.
			if (value == null ? last != null : !value.equals(last))
				fireEvaluateScript(CHANGED, new ScriptArgument[] {
						new ScriptArgument("binding", binding), new ScriptArgument("value", value) });
		}
	}

	private CComponent getBoundComponent(ObjectBindingEnhanced binding)
	{
		// The control is looked up only while none is cached in the binding, a name is set and a
		// top parent exists; the first control with that name is stored in the binding and reused
		// later.
		if (binding.getComponent() == null && binding.getControlName() != null && getTopParent() != null)
		{
			List all = getTopParent().getAllControls();
			for (int i = 0; i < all.size(); i++)
			{
				CComponent c = (CComponent) all.get(i);
				if (binding.getControlName().equals(c.getName()))
				{
					binding.setComponent(c);
					break;
				}
			}
		}
		return binding.getComponent();
	}

	private static void mark(CComponent component, Color color)
	{
		if (component instanceof CControl && color != null)
			((CControl) component).setBackColor(color);
	}

	/** Calls the getter of the property, with the argument if there is one. */
	private Object readProperty(String name, String argument) throws Exception
	{
		// "weight" gives "getWeight"; a null or empty name throws here, which refresh treats as a
		// read failure.
		String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		// With an argument only one-parameter getters are tried, without one only parameterless
		// ones.
		int count = argument != null ? 1 : 0;
		Method[] methods = boundObject.getClass().getMethods();
		Exception failure = null;
		// Overloads are tried in the order getMethods gives and the first that succeeds returns;
		// for argument "x", getValue(int) fails to convert and getValue(String) may still succeed.
		for (int i = 0; i < methods.length; i++)
		{
			Method m = methods[i];
			if (!m.getName().equals(getter) || m.getParameterTypes().length != count)
				continue;
			try
			{
				Object[] args = count == 0 ? new Object[0]
						: new Object[] { convert(m.getParameterTypes()[0], argument) };
				return m.invoke(boundObject, args);
			}
			catch (Exception e)
			{
				failure = e;
			}
		}
		// Only the last failure is rethrown; with no getter of that name and parameter count,
		// NoSuchMethodException.
		throw failure != null ? failure : new NoSuchMethodException(getter);
	}

	/** Sets the control property (text if none is named); false if the control refuses it. */
	private boolean writeProperty(CComponent component, String property, Object value)
	{
		// An empty or null property name writes the "text" property.
		String name = property != null && property.length() > 0 ? property : "text";
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Method[] methods = component.getClass().getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			Method m = methods[i];
			if (!m.getName().equals(setter) || m.getParameterTypes().length != 1)
				continue;
			Class type = m.getParameterTypes()[0];
			try
			{
				Object arg = value;
				// A value already of the parameter type is passed as is; otherwise a String
				// parameter gets toString and other types parse it: Integer 5 into setText(String)
				// gives "5", String "12" into setWidth(int) gives 12.
				if (value != null && !wrap(type).isInstance(value))
					arg = type == String.class ? value.toString() : convert(type, value.toString());
				else if (value == null && type.isPrimitive())
					continue;
				// A setter that throws or cannot convert the value makes the loop try the next
				// overload.
				m.invoke(component, new Object[] { arg });
				return true;
			}
			catch (Exception e)
			{
				// try the next overload
			}
		}
		// No setter took the value; refresh then marks the control with the warning colour.
		return false;
	}

	private static Class wrap(Class type)
	{
		// isInstance is false for primitive classes, so writeProperty checks values against the
		// wrapper type.
		if (!type.isPrimitive()) return type;
		if (type == int.class) return Integer.class;
		if (type == long.class) return Long.class;
		if (type == short.class) return Short.class;
		if (type == double.class) return Double.class;
		if (type == float.class) return Float.class;
		if (type == boolean.class) return Boolean.class;
		if (type == char.class) return Character.class;
		// The only primitive left by the checks above that a setter can take is byte.
		return Byte.class;
	}

	private static Object convert(Class type, String text)
	{
		Class t = wrap(type);
		// An Object parameter gets the text unchanged.
		if (t == String.class || t == Object.class) return text;
		if (t == Integer.class) return Integer.valueOf(text.trim());
		if (t == Long.class) return Long.valueOf(text.trim());
		if (t == Short.class) return Short.valueOf(text.trim());
		if (t == Double.class) return Double.valueOf(text.trim());
		if (t == Float.class) return Float.valueOf(text.trim());
		// Any text other than "true", ignoring case, gives false.
		if (t == Boolean.class) return Boolean.valueOf(text.trim());
		// A char takes the first character; empty text falls through to the exception.
		if (t == Character.class && text.length() > 0) return Character.valueOf(text.charAt(0));
		throw new IllegalArgumentException("Cannot convert '" + text + "' to " + type.getName());
	}

	// ---------------------------------------------------------------- CComponent

	protected void start_(boolean web)
	{
		setWeb(web);
		// Removing before adding undoes a registration left from setBoundObject or an earlier
		// start_, so the binder is added again rather than a second time.
		listen(boundObject, false);
		listen(boundObject, true);
		// Cleared so that the refresh below runs the changed script for every non-null value
		// present at start.
		for (ObjectBindingEnhanced binding : bindings)
			binding.setLastValue(null);
		refresh();
	}

	protected void stop_()
	{
		// The bindings and last values stay; a later start_ registers again and refreshes.
		listen(boundObject, false);
	}
}
