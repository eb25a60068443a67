/*
 * Keeps a set of UI controls showing values read by reflection from one bound object. Each
 * ObjectBinding names a control and a getter. refresh calls each getter and compares the result
 * with the binding's cached last value, writing to the control only when the value changed;
 * outside web mode the work runs on the Swing event thread. setBoundObject checks the object's
 * class against boundClassType and subscribes to its property-change and keyed-status events,
 * which trigger further refreshes and the "modified" script, while binding itself runs the
 * "changed" script. start_ and stop_ attach and detach those listeners, and start_ also resolves
 * controls by type and name.
 */
package com.allevia.compatibility.ui;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.client.EmbeddedStep;
import com.allevia.compatibility.client.IBoundObject;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.ui.grid.DsGrid;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.smartedit.SmartEdit;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.swing.SwingUtilities;

// Referenced classes of package com.allevia.compatibility.ui:
//            CComponent, INonVisualComponent, ObjectBinding, 
//            FlatLabel, ListBox, Edit, HTMLControl

public class ObjectBinder extends CComponent implements INonVisualComponent, PropertyChangeListener, KeyedStatusListener
{

    public static final String CHANGED = "changed";
    public static final String MODIFIED = "modified";
    /**
     * Script event names this binder reports through getEvents; "changed" and "modified" are the
     * two run from this class via fireEvaluateScript.
     */
    private static final String events[] = {
        "changed", "formPropertyChanged", "globalPropertyChanged", "modified"
    };
    /**
     * Fully qualified class name that a bound object's class must equal, or match through
     * isExceptionBinding; while it is null, setBoundObject ignores every call.
     */
    private String boundClassType;
    /**
     * ObjectBinding entries in insertion order; refresh_ walks them in this order, and
     * getControlInfo hands out this same Vector rather than a copy.
     */
    private Vector controlInfo;
    /**
     * Object whose getters feed the controls; while it is null, refresh_ clears any control that
     * still holds a cached value.
     */
    private IBoundObject propertyObject;
    private boolean dump;
    /**
     * Gates only the automatic refresh from property-change and refreshed events; explicit refresh
     * calls still run.
     */
    private boolean enabled;
    /**
     * True while refresh_ reads getters and writes controls, so change events raised during that
     * work neither start a nested refresh nor fire "modified".
     */
    private boolean inRefresh;

    public ObjectBinder()
    {
        boundClassType = "";
        dump = true;
        controlInfo = new Vector();
        enabled = true;
        inRefresh = false;
    }

    /**
     * Records the control's name and base name as well as the component itself, so start_ can find
     * it again by type and name. Unlike addObjectBinding, it adds without a duplicate check, then
     * refreshes.
     */
    public void addControl(CComponent component, String propertyName, String propertyArgument)
    {
        ObjectBinding binding = new ObjectBinding();
        binding.setComponent(component);
        binding.setControlName(component.getName());
        binding.setControlType(component.getBaseName());
        binding.setPropertyName(propertyName);
        binding.setPropertyArgument(propertyArgument);
        controlInfo.addElement(binding);
        refresh();
    }

    /**
     * Skips a binding equal to one already held, and refreshes only when the list actually grew.
     */
    public void addObjectBinding(ObjectBinding binding)
    {
        if(!controlInfo.contains(binding))
        {
            controlInfo.addElement(binding);
            refresh();
        }
    }

    /**
     * Vector.remove drops the first entry that is equal by control name and type, which need not
     * be the same instance.
     */
    public void removeObjectBinding(ObjectBinding binding)
    {
        if(controlInfo.contains(binding))
        {
            controlInfo.remove(binding);
            refresh();
        }
    }

    /**
     * The arrays differ unless they have the same length and every element of values is found by
     * identity (==) somewhere in otherValues. Order is ignored, so [a, b] against [b, a] is no
     * difference, while equal but distinct objects count as different.
     */
    private boolean arraysDiffer(Object values[], Object otherValues[])
    {
        boolean differ = false;
        if(values.length != otherValues.length)
        {
            differ = true;
        } else
        {
label0:
            for(int i = 0; i < values.length; i++)
            {
                boolean found = false;
                for(int j = 0; j < otherValues.length; j++)
                {
                    if(values[i] == otherValues[j])
                    {
                        found = true;
                        break;
                    }
                }
                if(!found)
                {
                    differ = true;
                    break label0;
                }

            }

        }
        return differ;
    }

    /**
     * Writes value into the control according to its concrete type; a control of any type not
     * tested here is left untouched.
     */
    private void assignValue(CComponent component, Object value)
    {
        if(component instanceof ComboBox)
        {
            ComboBox combobox = (ComboBox)component;
            // Cleared first, so a value that is neither a Vector nor an array leaves the box
            // empty; a Vector is copied into an array before setItems.
            combobox.removeAll();
            if(value != null)
            {
                if(value instanceof Vector)
                {
                    Object items[] = new Object[((Vector)value).size()];
                    ((Vector)value).copyInto(items);
                    combobox.setItems(items);
                } else
                if(value.getClass().isArray())
                    combobox.setItems((Object[])value);
            }
        } else
        if(component instanceof DateTimePicker)
        {
            DateTimePicker datetimepicker = (DateTimePicker)component;
            // A Time is set directly; a String is parsed into a Time and nothing is applied if
            // parsing throws; any other value, null included, clears the picker.
            if(value instanceof Time)
                datetimepicker.setValue((Time)value);
            else
            if(value instanceof String)
                try
                {
                    datetimepicker.setValue(new Time((String)value));
                }
                catch(Exception exception)
                {
                }
            else
                datetimepicker.setValue(null);
        } else
        if(component instanceof Edit)
        {
            Edit edit = (Edit)component;
            if(value != null)
                edit.setText(value.toString());
            else
                edit.setText("");
        } else
        if(component instanceof DsGrid)
        {
            DsGrid dsgrid = (DsGrid)component;
            // Unlike the list controls, the grid is cleared only for null; a value that is neither
            // a Vector nor an array leaves its contents as they were.
            if(value instanceof Vector)
                dsgrid.setItems((Vector)value);
            else
            if(value != null && value.getClass().isArray())
                dsgrid.setItems((Object[])value);
            else
            if(value == null)
                dsgrid.clearGrid();
        } else
        if(component instanceof HTMLControl)
        {
            HTMLControl hTMLControl = (HTMLControl)component;
            if(value != null)
                hTMLControl.setURL(value.toString());
            else
                hTMLControl.setURL(null);
        } else
        if(component instanceof FlatLabel)
        {
            FlatLabel flatlabel = (FlatLabel)component;
            if(value != null)
                flatlabel.setText(value.toString());
            else
                flatlabel.setText("");
        } else
        if(component instanceof ListBox)
        {
            ListBox listbox = (ListBox)component;
            // Same handling as the combo box: emptied first, then filled from a Vector copy or an
            // array.
            listbox.removeAll();
            if(value != null)
                if(value instanceof Vector)
                {
                    Object items[] = new Object[((Vector)value).size()];
                    ((Vector)value).copyInto(items);
                    listbox.setItems(items);
                } else
                if(value.getClass().isArray())
                    listbox.setItems((Object[])value);
        } else
        if(component instanceof ObjectBinder)
        {
            ObjectBinder objectbinder = (ObjectBinder)component;
            // A nested binder takes the value as its own bound object, which it keeps only if its
            // own boundClassType accepts it; any other value unbinds it.
            if(value instanceof IBoundObject)
                objectbinder.setBoundObject((IBoundObject)value);
            else
            if(value instanceof Keyed)
                objectbinder.setPropertyObject((Keyed)value);
            else
                objectbinder.setBoundObject(null);
        } else
        if(component instanceof SmartEdit)
        {
            SmartEdit smartedit = (SmartEdit)component;
            try
            {
                // Failures are logged with the control name and value instead of propagating, so
                // the remaining bindings in refresh_ are still processed.
                smartedit.setValueOnly(value);
            }
            catch(Exception exception)
            {
                EventLog.logException(exception, this, (new StringBuilder()).append("assignValue control ").append(component.getName()).append(" value ").append(value).toString());
            }
        }
    }

    /**
     * Empties the list without refreshing, so the controls keep whatever they last showed.
     */
    public void clearControlInfo()
    {
        controlInfo.removeAllElements();
    }

    /**
     * Converts the binding's text argument to the getter's parameter type; for example, "42"
     * becomes Integer 42 for an int or Integer parameter. Boolean is true only for "true" in any
     * letter case. An unparsable number throws NumberFormatException, which getPropertyValue logs,
     * and an unsupported type yields null.
     */
    private Object convertParameterType(Class type, String text)
    {
        Object value = null;
        if(type == java.lang.String.class)
            value = text;
        else
        if(type == java.lang.Integer.class || type == Integer.TYPE)
            value = new Integer(text);
        else
        if(type == java.lang.Long.class || type == Long.TYPE)
            value = new Long(text);
        else
        if(type == java.lang.Float.class || type == Float.TYPE)
            value = new Float(text);
        else
        if(type == java.lang.Double.class || type == Double.TYPE)
            value = new Double(text);
        else
        if(type == java.lang.Boolean.class || type == Boolean.TYPE)
            value = new Boolean(text);
        return value;
    }

    public String getBaseName()
    {
        return "objectBinder";
    }

    /**
     * Returns a fresh array, so changing the array does not alter the list, though the
     * ObjectBinding objects themselves are shared.
     */
    public ObjectBinding[] getObjectBindings()
    {
        ObjectBinding bindings[] = new ObjectBinding[controlInfo.size()];
        controlInfo.copyInto(bindings);
        return bindings;
    }

    public String getBoundClassType()
    {
        return boundClassType;
    }

    public String getChangedScript()
    {
        return retrieve("changed");
    }

    /**
     * Searches every control under the top parent for the first with exactly this name, of any
     * type; returns null for a null name or when nothing matches.
     */
    private CComponent getComponent(String name)
    {
        if(name == null)
            return null;
        List list = getTopParent().getAllControls();
        for(int i = 0; i < list.size(); i++)
        {
            CComponent component = (CComponent)list.get(i);
            if(name.equals(component.getName()))
                return component;
        }

        return null;
    }

    public Vector getControlInfo()
    {
        return controlInfo;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public String[] getEvents()
    {
        return events;
    }

    public String getModifiedScript()
    {
        return retrieve("modified");
    }

    public Object getNativeComponent()
    {
        return null;
    }

    /**
     * Only a Vector is shallow-cloned, so a later add or remove on the bound object's own Vector
     * shows up against the cached snapshot; other values are kept by reference.
     */
    private Object getObjectCopy(Object value)
    {
        Object copy = value;
        if(value instanceof Vector)
            copy = ((Vector)value).clone();
        return copy;
    }

    public IBoundObject getPropertyObject()
    {
        return propertyObject;
    }

    /**
     * A non-null argument selects one-parameter getters, otherwise zero-parameter ones are used.
     * Any reflection or conversion failure is logged and gives null, the same as a missing getter.
     */
    private Object getPropertyValue(String propertyName, String propertyArgument)
    {
        Object value = null;
        try
        {
            int argumentCount = propertyArgument != null ? 1 : 0;
            Method methods[] = methodExists(propertyObject.getClass(), propertyName, argumentCount);
            value = getValue(methods, propertyArgument);
        }
        catch(Exception exception)
        {
            EventLog.logException(exception, this, "getPropertyValue");
            exception.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null when no object is bound or methodExists found no getter. One args array is
     * reused for every overload and refilled with the argument converted to that overload's
     * parameter type.
     */
    private Object getValue(Method methods[], String argument)
        throws IllegalAccessException, InvocationTargetException
    {
        Object value = null;
        if(propertyObject == null || methods == null)
            return null;
        Object lastResult = null;
        Object args[];
        if(argument == null)
            args = new Object[0];
        else
            args = new Object[1];
        // The first getter that returns a non-null value wins
        for(int i = 0; i < methods.length; i++)
        {
            Class parameterTypes[] = methods[i].getParameterTypes();
            if(argument != null)
                if(parameterTypes.length == 1)
                    args[0] = convertParameterType(parameterTypes[0], argument);
            value = methods[i].invoke(propertyObject, args);
            if(value != null)
                return value;
        }

        return value;
    }

    /**
     * Builds the getter name by upper-casing the first letter, so "total" becomes "getTotal", and
     * keeps every public method, inherited ones included, with that name and parameter count. It
     * returns null rather than an empty array when none match. An empty name throws from substring
     * before the try, and getPropertyValue catches and logs that.
     */
    private Method[] methodExists(Class type, String propertyName, int parameterCount)
    {
        Object methods = null;
        String capitalized = propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
        String getterName = "get" + capitalized;
        Vector vector = new Vector();
        try
        {
            Method allMethods[] = type.getMethods();
            for(int j = 0; j < allMethods.length; j++)
            {
                if(allMethods[j].getName().equals(getterName) && allMethods[j].getParameterTypes().length == parameterCount)
                {
                    vector.addElement(allMethods[j]);
                    continue;
                }
            }

        }
        catch(Exception exception)
        {
            EventLog.logException(exception, this, (new StringBuilder()).append("methodExists ").append(getterName).toString());
            vector.removeAllElements();
        }
        if(vector.size() > 0)
        {
            methods = new Method[vector.size()];
            vector.copyInto(((Object []) (methods)));
        }
        return ((Method []) (methods));
    }

    public void objectDeleted(KeyedStatusEvent event)
    {
    }

    /**
     * Responds as propertyChange does: the controls are updated and the "modified" script runs,
     * unless the binder is disabled or already refreshing.
     */
    public void objectRefreshed(KeyedStatusEvent event)
    {
        if(enabled && !inRefresh)
        {
            refresh();
            fireEvaluateScript("modified", null);
        }
    }

    public void objectSaved(KeyedStatusEvent event)
    {
    }

    /**
     * Identity comparison, so an equal but newly created value, such as a new String with the same
     * text, still counts as changed and is written again.
     */
    private boolean objectsDiffer(Object value, Object otherValue)
    {
        return value != otherValue;
    }

    /**
     * The event's contents are not read; every binding is re-evaluated, and unchanged values are
     * skipped by the cache comparison in refresh_.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        if(enabled && !inRefresh)
        {
            refresh();
            fireEvaluateScript("modified", null);
        }
    }

    /**
     * Runs refresh_ at once in web mode or on the Swing event thread. From any other thread it is
     * queued with invokeLater, so the call returns before the controls change.
     */
    public void refresh()
    {
        if(isWeb())
        {
            refresh_();
        } else
        {
            if(SwingUtilities.isEventDispatchThread())
            {
                refresh_();
                return;
            }
            Runnable runnable = new Runnable() {

                public void run()
                {
                    refresh_();
                }

            };
            SwingUtilities.invokeLater(runnable);
        }
    }

    /**
     * Each control is written only when its value differs from the binding's lastValue, which is
     * then replaced. A null cache always forces a write, which is how start_ makes the next
     * refresh update every control.
     */
    private void refresh_()
    {
        if(propertyObject == null)
        {
            // With no object bound, a control still showing an earlier object's value is cleared,
            // as for a null property value.
            for(int i = 0; i < controlInfo.size(); i++)
            {
                ObjectBinding binding = (ObjectBinding)controlInfo.elementAt(i);
                if(binding.getLastValue() != null)
                {
                    assignValue(binding.getComponent(), null);
                    binding.setLastValue(null);
                }
            }
            return;
        }
        // Set before any getter runs, so listener callbacks triggered by the getters or by the
        // control writes are ignored.
        inRefresh = true;
        for(int i = 0; i < controlInfo.size(); i++)
        {
            ObjectBinding binding = (ObjectBinding)controlInfo.elementAt(i);
            CComponent component = binding.getComponent();
            if(component == null)
            {
                // A binding whose control could not be resolved is logged and skipped; the other
                // bindings still refresh.
                EventLog.writeError((new StringBuilder()).append("ObjectBinding ").append(binding.getControlName()).append(" is NULL ").toString());
            } else
            {
                String propertyName = binding.getPropertyName();
                String propertyArgument = binding.getPropertyArgument();
                // Vectors and arrays are compared by identity membership through vectorsDiffer and
                // arraysDiffer, and other values by identity alone.
                Object lastValue = binding.getLastValue();
                Object propertyValue = getPropertyValue(propertyName, propertyArgument);
                if(lastValue == null)
                {
                    // Nothing is cached yet, so the value is written without comparison.
                    assignValue(component, propertyValue);
                    binding.setLastValue(getObjectCopy(propertyValue));
                } else
                if(propertyValue == null)
                {
                    // A null value with a non-null cache always clears the control and resets the
                    // cache to null.
                    assignValue(component, propertyValue);
                    binding.setLastValue(getObjectCopy(propertyValue));
                } else
                if(propertyValue instanceof Vector)
                {
                    // A last value that was not a Vector counts as a difference.
                    if(!(lastValue instanceof Vector) || vectorsDiffer((Vector)lastValue, (Vector)propertyValue))
                    {
                        assignValue(component, propertyValue);
                        binding.setLastValue(getObjectCopy(propertyValue));
                    }
                } else
                if(propertyValue instanceof Object[])
                {
                    // A cached value that is not an array counts as a difference, as for Vectors.
                    if(!(lastValue instanceof Object[]) || arraysDiffer((Object[])lastValue, (Object[])propertyValue))
                    {
                        assignValue(component, propertyValue);
                        binding.setLastValue(getObjectCopy(propertyValue));
                    }
                } else
                if(objectsDiffer(lastValue, propertyValue))
                {
                    assignValue(component, propertyValue);
                    binding.setLastValue(getObjectCopy(propertyValue));
                }
            }
        }

        inRefresh = false;
    }

    /**
     * Replaces the whole list, refreshes, and fires "objectBinding" with the previous array; a
     * null argument just empties the list.
     */
    public void setObjectBindings(ObjectBinding bindings[])
    {
        ObjectBinding oldBindings[] = getObjectBindings();
        controlInfo.removeAllElements();
        if(bindings != null)
        {
            for(int i = 0; i < bindings.length; i++)
                controlInfo.add(bindings[i]);

        }
        refresh();
        firePropertyChange("objectBinding", oldBindings, bindings);
    }

    /**
     * Bindings are dropped whenever the type actually changes, including to or from null, and kept
     * when it stays the same. For example, "A" to "A" keeps them, while "A" to "B" or to null
     * clears them. The currently bound object is not checked again here.
     */
    public void setBoundClassType(String classType)
    {
        String oldType = getBoundClassType();
        if(classType == null && boundClassType == null)
            controlInfo.removeAllElements();
        else
        if(classType == null && boundClassType != null)
            controlInfo.removeAllElements();
        else
        if(classType != null && boundClassType == null)
            controlInfo.removeAllElements();
        else
        if(!classType.equals(boundClassType))
            controlInfo.removeAllElements();
        boundClassType = classType;
        firePropertyChange("boundClassType", oldType, classType);
    }

    public void setChangedScript(String script)
    {
        put("changed", script);
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public void setModifiedScript(String script)
    {
        put("modified", script);
    }

    /**
     * Listeners are removed from the previous object before the new one is checked, so binding the
     * same object again does not register the listeners twice.
     */
    public void setBoundObject(IBoundObject boundObject)
    {
        if(boundClassType != null)
        {
            if(propertyObject != null)
            {
                propertyObject.removePropertyChangeListener(this);
                propertyObject.removeKeyedStatusListener(this);
            }
            if(boundObject != null)
            {
                // The class name must equal boundClassType exactly, so a subclass is rejected
                // unless isExceptionBinding lists it. A rejected object leaves nothing bound, and
                // the refresh below then clears the controls.
                if(!boundClassType.equals(boundObject.getClass().getName()) && (!(boundObject instanceof Keyed) || !isExceptionBinding(boundClassType, (Keyed)boundObject)))
                {
                    propertyObject = null;
                } else
                {
                    propertyObject = boundObject;
                    propertyObject.addPropertyChangeListener(this);
                    propertyObject.addKeyedStatusListener(this);
                }
            } else
            {
                propertyObject = boundObject;
            }
            // Runs for accepted, rejected and null objects alike, followed by the "changed"
            // script.
            refresh();
            fireEvaluateScript("changed", null);
        }
    }

    /**
     * Only a Keyed that also implements IBoundObject can be bound; any other is logged and the
     * current binding stays as it was.
     */
    public void setPropertyObject(Keyed keyed)
    {
        if(keyed instanceof IBoundObject)
            setBoundObject((IBoundObject)keyed);
        else
            EventLog.writeError("Bound Object must implement IBoundObject interface");
    }

    // Finds the control of the given type and name whose parent chain leads to the same top container as this binder
    private CComponent findBoundComponent(String controlType, String controlName)
    {
        if(controlType == null || controlName == null)
            return null;
        List list = getTopParent().getAllControls();
        for(int i = 0; i < list.size(); i++)
        {
            CComponent component = (CComponent)list.get(i);
            boolean found = false;
            if(!controlType.equals(component.getBaseName()) || !controlName.equals(component.getName()))
                continue;
            // The longer parent stack is popped until both have the same size; for example, sizes
            // 4 and 2 lose two entries from the first. Pairs are then popped together. A pair with
            // a null name is skipped, names that differ even ignoring case reject the candidate,
            // and only the final pair can accept it.
            Stack parentStack = component.getBottomUpParentStack();
            Stack ownParentStack = getBottomUpParentStack();
            while(!found) 
            {
                int size = parentStack.size();
                int ownSize = ownParentStack.size();
                do
                {
                    if(size == ownSize)
                        break;
                    try
                    {
                        if(size > ownSize)
                            parentStack.pop();
                        else
                            ownParentStack.pop();
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
                    size = parentStack.size();
                    ownSize = ownParentStack.size();
                } while(true);
                do
                {
                    if(parentStack.isEmpty())
                        break;
                    try
                    {
                        CContainer container = (CContainer)parentStack.pop();
                        CContainer otherContainer = (CContainer)ownParentStack.pop();
                        String name = container.getName();
                        String otherName = otherContainer.getName();
                        if(name == null || otherName == null)
                            continue;
                        if(name.equalsIgnoreCase(otherName))
                        {
                            // Acceptance needs the final pair to match by exact name and equal
                            // hash code; a case-insensitive match anywhere else moves on to the
                            // next pair.
                            if(parentStack.size() != 0 || !name.equals(otherName) || container.hashCode() != otherContainer.hashCode())
                                continue;
                            found = true;
                        }
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                        continue;
                    }
                    break;
                } while(true);
                if(!found)
                    break;
            }
            if(found)
                return component;
        }

        return null;
    }

    /**
     * Bindings loaded without a component are resolved by type and name on start, and the
     * listeners stop_ removed are added again. The cache is reset so the next refresh writes
     * every control.
     */
    protected void start_(boolean web)
    {
        setWeb(web);
        if(propertyObject != null)
        {
            // Removing before adding keeps each listener registered once, even if start_ runs
            // while they are still attached.
            propertyObject.removePropertyChangeListener(this);
            propertyObject.removeKeyedStatusListener(this);
            propertyObject.addPropertyChangeListener(this);
            propertyObject.addKeyedStatusListener(this);
        }
        for(int i = 0; i < controlInfo.size(); i++)
        {
            ObjectBinding binding = (ObjectBinding)controlInfo.get(i);
            // findBoundComponent may return null; refresh_ then logs that binding and skips it.
            if(binding.getComponent() == null)
                binding.setComponent(findBoundComponent(binding.getControlType(), binding.getControlName()));
            binding.setLastValue(null);
        }

    }

    /**
     * Detaches from the bound object but keeps it, so start_ can reattach; until then only
     * explicit refresh calls update the controls.
     */
    protected void stop_()
    {
        if(propertyObject != null)
        {
            propertyObject.removePropertyChangeListener(this);
            propertyObject.removeKeyedStatusListener(this);
        }
    }

    /**
     * Membership is tested by identity, not by equals.
     */
    private boolean vectorContains(Vector vector, Object value)
    {
        boolean contains = false;
        for(int i = 0; i < vector.size(); i++)
        {
            Object element = vector.elementAt(i);
            if(element != value)
                continue;
            contains = true;
            break;
        }

        return contains;
    }

    /**
     * The vectors differ unless they have the same size and each element of vector is present by
     * identity in other; order is ignored, so [a, b] and [b, a] do not differ.
     */
    private boolean vectorsDiffer(Vector vector, Vector other)
    {
        boolean differ = false;
        if(vector.size() != other.size())
            differ = true;
        else
            for(int i = 0; i < vector.size(); i++)
            {
                if(!vectorContains(other, vector.elementAt(i)))
                {
                    differ = true;
                    break;
                }
            }

        return differ;
    }

    /**
     * The table maps a bound class type to further class names that are also accepted; as built
     * here, a binder typed with IBoundObject.STEP_CLASS also accepts an EmbeddedStep instance. The
     * table is rebuilt on every call.
     */
    private boolean isExceptionBinding(String classType, Keyed keyed)
    {
        boolean result = false;
        Hashtable hashtable = new Hashtable();
        hashtable.put(new String(IBoundObject.STEP_CLASS), (new String[] {
            EmbeddedStep.class.getName()
        }));
        String classNames[] = (String[])hashtable.get(classType);
        if(classNames != null)
        {
            for(int i = 0; i < classNames.length; i++)
            {
                String className = classNames[i];
                if(className.equals(keyed.getClass().getName()))
                    return true;
            }

        } else
        {
            result = false;
        }
        return result;
    }

}
