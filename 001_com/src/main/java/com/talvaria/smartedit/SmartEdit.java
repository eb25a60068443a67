/*
 * Builds a composite control that pairs a label with a pluggable EditorSupport value editor in one
 * BorderLayout panel, and turns the editor's mouse, key, focus, document and value events into
 * named script callbacks and EventHandler dispatches. The editor class comes from
 * setEditorSupportClass, from the alternative class, or from the runtime class of a value given to
 * setValue. A named class is tested, listeners are guarded so each editor gets them at most once,
 * and the stored property descriptor is reapplied. setBorderStyle and setComponentsLocation share
 * borderValue, borderStyle and dtb: South or North with a border shows the label text as a border
 * title instead of the label. start_ and stop_ add and remove the ENTER/LEAVE focus listener.
 */
package com.talvaria.smartedit;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.ui.BorderStyle;
import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.CContainer;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.EventHandler;
import com.allevia.compatibility.ui.MessageIdHolder;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.editor.EditorSupport;
import com.allevia.plantops.property.editor.StringPropertyEditor;
import com.allevia.plantops.property.util.BeanInfoFactory;
import com.allevia.plantops.swing.DTitledBorder;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**
 * An encapsulation of AlleVia Reusable "SmartEdit" Component.
 * 
 */
public class SmartEdit extends CControl implements FocusListener

{
    /**
     * Both ids are appended to getBaseName() to name the two children, so the editor is named
     * "smartEditedit" and the label "smartEditlabel".
     */
    private final static String EDIT_ID = "edit";
    private final static String LABEL_ID = "label";
    /**
     * Initial label position given in createLabel; once the label sits in the BorderLayout panel,
     * the layout overrides it.
     */
    private final static int LABEL_LOCATION_X = 30;
    private final static int LABEL_LOCATION_Y = 30;
    /**
     * Text kept for both display forms: shown as the titled-border title for South/North with a
     * border style, and copied back onto the label by setBorderStyle.
     */
    private String labelText = "smartEdit";
    /**
     * Created lazily by addEventListener; while it is null no EventHandler is registered, and
     * every dispatch path checks for null first.
     */
    private EventDelegate eventDelegate;
    /**
     * Compared case-insensitively with editorClass in setEditorSupportClass to choose between the
     * general listeners and the document-listener dispatch path.
     */
    private final static String STRING_PROPERTY_EDITOR = "com.allevia.plantops.property.editor.StringPropertyEditor";

    /** use this to fire callbacks on a property change */
    public static final String EDIT_PROPERTY_CHANGED = "editPropertyChanged";
    /** use this to fire callback on label's Click event */
    public final static String LABEL_CLICK = "labelClick";

    /** use this to fire callback on label's DoubleClick event */
    public final static String LABEL_DOUBLE_CLICK = "labelDoubleClick";

    /** use this to fire callback on Smart Edit's Click event */
    public final static String EDIT_CLICK = "editClick";

    /** use this to fire callback on Smart Edit's Double Click event */
    public final static String EDIT_DOUBLE_CLICK = "editDoubleClick";

    /** use this to fire callback on Smart Edit's Focus Gained event */
    public final static String EDIT_ENTER = "editEnter";

    /** use this to fire callback on Smart Edit's Return Key typed event */
    public final static String EDIT_RETURN_PRESSED = "editReturnPressed";

    /** use this to fire callback on Smart Edit's Focus Lost event */
    public final static String EDIT_LEAVE = "editLeave";

    /** use this to fire callback on the control's Leave event */
    public final static String LEAVE = "leave";

    /** use this to fire callback on Smart Edit's Text Changed event */
    public final static String EDIT_TEXT_CHANGED = "editTextChanged";

    /** use this to fire callback on the control's Enter event */
    public final static String ENTER = "enter";

    /** use this to fire callback when the value of the SmartEdit changes */
    public final static String VALUE_CHANGED = "valueChanged";

    /**
     * Returned by getEvents. It holds all eleven names passed to fireEvaluateScript in this class
     * plus two property-changed names; EDIT_PROPERTY_CHANGED is not in the list.
     */
    private final static String[] EVENTS = {
         "formPropertyChanged",
         "globalPropertyChanged",
         EDIT_CLICK,
         EDIT_DOUBLE_CLICK,
         EDIT_ENTER,
         EDIT_LEAVE,
         EDIT_RETURN_PRESSED,
         EDIT_TEXT_CHANGED,
         LEAVE,
         ENTER,
         LABEL_CLICK,
         LABEL_DOUBLE_CLICK,
         VALUE_CHANGED
    };
    /**
     * The SmartEditPanel returned by getJComponent and getNativeComponent; it holds label and edit
     * in a BorderLayout and carries either the plain style border or the titled border.
     */
    private JPanel jpanel;
    /**
     * Titled border whose title is the label text; setComponentsLocation and setBorderStyle both
     * replace it, so any other reference to an earlier instance goes stale.
     */
    private DTitledBorder dtb;
    private JLabel label;
    /**
     * Hosts the EditorSupport; value, focus, text and selection calls in this class are forwarded
     * to edit.getEditorSupport().
     */
    private EditorSupportControl edit;
    private String editorKeyShortcut = "";
    /**
     * Primary editor class name with any "class " prefix removed; empty means the alternative
     * class is the one in use.
     */
    private String editorClass = "";
    private String altEditorClass = "";
    /**
     * Stored by setEnabled_, reported by getEnabled_ and reapplied by start_.
     */
    private boolean enabled = true;
    private boolean labelVisible = true;
    private int borderStyle = BorderStyle.NONE;
    /**
     * One of West, East, South or North, always compared case-insensitively; other strings are
     * stored but change no layout.
     */
    private String labelLocation = "West";
    /**
     * Collapses repeated focusGained calls into one queued ENTER script until that script has run;
     * the editor's focus adapter keeps its own flag of the same name for EDIT_ENTER.
     */
    private boolean processingFocusGained = false;
    /**
     * Makes start_ run its setup once until stop_ clears it, so the focus listener is not added
     * twice.
     */
    private boolean started = false;
    /**
     * Registered with getMessages() in the constructor; setLabelTextId changes the id inside this
     * holder so the registered object stays the same.
     */
    private MessageIdHolder labelTextId = null;
    /**
     * Taken from the DsMessages test locale or from propagateLocale and pushed to the edit
     * control; transient, so it is not serialized.
     */
    private transient java.util.Locale m_locale = java.util.Locale.getDefault();
    /**
     * Starts at 5 to match the BorderLayout(5, 5) gaps built in the constructor;
     * setComponentsSpacing grows or shrinks the preferred size by the difference from this value.
     */
    private int componentsSpacing = 5;
    /**
     * Preferred label width in pixels, applied by setLabelWidth and reapplied after every label
     * text change.
     */
    private int labelWidth = 53;
    /**
     * Plain style border last built by setBorderStyle; setComponentsLocation installs it directly
     * for West/East and wraps it in the titled border for South/North.
     */
    private Border borderValue = null;
    /**
     * Last value reported through VALUE_CHANGED or captured when the editor class changed; the
     * value listener compares new values against it.
     */
    private Object oldValue = null;

    /*
     * These are the class to editor mappings used when the user sets the value of the smart edit before setting the
     * class.
     */
    private static HashMap mapClassNameToEditor = new HashMap();
    /**
     * Used by setValue. The key is the value's class name as Class.toString() prints it without
     * the leading "class ", and the value is the editor class to install. A java.lang.Integer
     * value selects IntPropertyEditor; a class not listed, such as java.lang.Double, leaves the
     * current editor in place.
     */
    static
    {
        // The JVM name "[Ljava.lang.Object;" matches only arrays whose runtime type is exactly
        // Object[]; a String[] has the name "[Ljava.lang.String;" and finds no entry.
        mapClassNameToEditor.put("[Ljava.lang.Object;", "com.allevia.plantops.property.editor.ArrayPropertyEditor");
        mapClassNameToEditor.put("java.math.BigDecimal", "com.allevia.plantops.property.editor.BigDecimalPropertyEditor");
        mapClassNameToEditor.put("java.lang.Boolean", "com.allevia.plantops.property.editor.BooleanPropertyEditor");
        mapClassNameToEditor.put("java.lang.Character", "com.allevia.plantops.property.editor.CharPropertyEditor");
        mapClassNameToEditor.put("java.util.GregorianCalendar", "com.allevia.plantops.property.editor.CalendarPropertyEditor");
        mapClassNameToEditor.put("java.awt.Color", "com.allevia.plantops.property.editor.ColorPropertyEditor");
        mapClassNameToEditor.put("java.util.Date", "com.allevia.plantops.property.editor.DatePropertyEditor");
        mapClassNameToEditor.put("java.awt.Dimension", "com.allevia.plantops.property.editor.DimensionPropertyEditor");
        mapClassNameToEditor.put("java.awt.Font", "com.allevia.plantops.property.editor.FontPropertyEditor");
        mapClassNameToEditor.put("com.allevia.plantops.swing.ImageHolder", "com.allevia.plantops.property.editor.ImageHolderPropertyEditor");
        mapClassNameToEditor.put("java.awt.Insets", "com.allevia.plantops.property.editor.InsetsPropertyEditor");
        mapClassNameToEditor.put("java.lang.Integer", "com.allevia.plantops.property.editor.IntPropertyEditor");
        mapClassNameToEditor.put("java.util.Locale", "com.allevia.plantops.property.editor.LocalePropertyEditor");
        mapClassNameToEditor.put("java.lang.Long", "com.allevia.plantops.property.editor.LongPropertyEditor");
        mapClassNameToEditor.put("java.awt.Point", "com.allevia.plantops.property.editor.PointPropertyEditor");
        mapClassNameToEditor.put("java.awt.Rectangle", "com.allevia.plantops.property.editor.RectanglePropertyEditor");
        mapClassNameToEditor.put("java.lang.Short", "com.allevia.plantops.property.editor.ShortPropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.ui.Time", "com.allevia.plantops.property.editor.TimePropertyEditor");
        mapClassNameToEditor.put("java.util.Vector", "com.allevia.plantops.property.editor.VectorPropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.client.DsList", "com.allevia.plantops.property.editor.ListPropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.client.LocaleVariant", "com.allevia.plantops.property.editor.LocaleVariantPropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.client.PerformerESigDefinition", "com.allevia.plantops.property.editor.PerformerESignaturePropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.client.VerifierESigDefinition", "com.allevia.plantops.property.editor.VerifierESignaturePropertyEditor");
        mapClassNameToEditor.put("com.allevia.compatibility.client.MeasuredValue", "com.allevia.plantops.property.editor.MeasuredValuePropertyEditor");
        mapClassNameToEditor.put("java.lang.String", "com.allevia.plantops.property.editor.StringPropertyEditor");
    };

    /**
     * Stored by setPropertyDescriptor and handed to each new editor whenever setEditorSupportClass
     * or setAlternativeEditorSupportClass changes the editor.
     */
    private PropertyDescriptor currentPropertyDescriptor = null;
    /**
     * Cached copy that getEditorBorderStyle refreshes from the edit control on every read.
     */
    private int editorBorderStyle = BorderStyle.FIXED_SINGLE;
    /**
     * Default alignment code 17, which the two helper methods map to horizontal LEFT and vertical
     * MIDDLE; it is only reported until setLabelTextAlign applies a value.
     */
    private int labelTextAlign = 17;
    private int labelStyle = 0;
    private int editorTextAlign;

    /**
     * Internal codes returned by contentAlignmentToHorizontal and contentAlignmentToVertical, not
     * SwingConstants values; setLabelTextAlign translates them into SwingConstants.
     */
    private static final int LEFT = 0;
    private static final int CENTER = 1;
    private static final int RIGHT = 2;
    private static final int TOP = 3;
    private static final int MIDDLE = 4;
    private static final int BOTTOM = 5;

    private int stringTypingControlFlag = 0;
    /**
     * Stays true until the string editor's document listener is attached, so that listener is
     * added at most once per SmartEdit.
     */
    private boolean listenerFlag = true;
    /**
     * Size and color used whenever a RoundBorder is built for the panel or the label, and pushed
     * to the edit control by the round-border setters.
     */
    private int roundBorderSize = 0;
    private Color roundBorderColor = Color.black;

    /**
     * Bridges the editor's Swing events to script callbacks. The editor support's hasAddListeners
     * flag makes this run once per editor support instance, even though setEditorSupportClass,
     * setAlternativeEditorSupportClass and setEditorSupportControl all call it. In web mode the
     * Enter-key and focus scripts are suppressed, but clicks, text changes and value changes still
     * fire.
     */
    private void addEventListenersToEdit(EditorSupportControl editSupport)
    {
        // Create adapters for the edit control to translate Swing events
        // into callbacks.
        if (editSupport.getEditorSupport().isHasAddListeners() == false)
        {

            // Swing numbers successive clicks, so a double click first reports count 1 and then 2
            // and runs both EDIT_CLICK and EDIT_DOUBLE_CLICK; counts above 2 run nothing.
            editSupport.getEditorSupport().addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if (e.getClickCount() == 1)
                    {
                        fireEvaluateScript(EDIT_CLICK, null);
                    }
                    else if (e.getClickCount() == 2)
                    {
                        fireEvaluateScript(EDIT_DOUBLE_CLICK, null);
                    }
                }
            });

            // Reacts on keyPressed, not keyTyped, so holding Enter repeats the script with each
            // auto-repeat press.
            editSupport.getEditorSupport().addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    {
                        if (!isWeb())
                        {
                            fireEvaluateScript(EDIT_RETURN_PRESSED, null);
                        }
                    }
                }

            });

            editSupport.getEditorSupport().addFocusListener(new FocusAdapter()
            {
                // A field of the adapter, separate from the control's field. It is set when the
                // script is queued and cleared after it runs, so focus events arriving in between
                // queue nothing more.
                private boolean processingFocusGained = false;



                public void focusGained(FocusEvent e)
                {

                    if (!isWeb())
                    {
                        if (!processingFocusGained)
                        {
                            processingFocusGained = true;
                            // Deferring to a later event-dispatch pass lets the current focus
                            // change finish before the script runs.
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    fireEvaluateScript(EDIT_ENTER, null);
                                    processingFocusGained = false;
                                }
                            });
                        }
                    }
                }

                public void focusLost(FocusEvent e)
                {

                    if (!isWeb())
                    {
                        // Unlike EDIT_ENTER, each focus loss queues its own EDIT_LEAVE with no
                        // collapsing.
                        SwingUtilities.invokeLater(new Runnable()
                        {
                            public void run()
                            {
                                fireEvaluateScript(EDIT_LEAVE, null);
                            }
                        });
                    }

                    // Runs in web mode too, since it sits outside the isWeb check. When the
                    // control is not a tab stop, losing focus hands focus to the first control in
                    // the parent's tab list; an empty list leaves focus where it went.
                    if (getTabStop() == false)
                    {
                        Vector tabList = 
                            getParent().createTabList();

                        if (tabList.size() != 0)
                        {
                            CControl control = 
                                (CControl) tabList.get(0);
                            
                            if (control != null)
                            {
                                control.focus();
                            }
                        }
                    }

                }
            });

            editSupport.getEditorSupport().addDocumentListener(new DocumentListener()
            {
                private boolean valueIsAdjusting = false;
                private boolean keyIsTyping = false;
                // All three document notifications run EDIT_TEXT_CHANGED while valueIsAdjusting is
                // false, so a replacement that the document reports as a removal followed by an
                // insertion runs the script twice.
                public void changedUpdate(DocumentEvent e)
                {
                    if (!valueIsAdjusting)
                    {
                        fireEvaluateScript(EDIT_TEXT_CHANGED, null);
                    }
                }

                public void insertUpdate(DocumentEvent e)
                {

                    if (!valueIsAdjusting)
                    {
                        fireEvaluateScript(EDIT_TEXT_CHANGED, null);
                    }
                }

                public void removeUpdate(DocumentEvent e)
                {

                    if (!valueIsAdjusting)
                    {
                        fireEvaluateScript(EDIT_TEXT_CHANGED, null);
                    }

                    if (keyIsTyping)
                    {
                        keyIsTyping = false;
                        valueIsAdjusting = false;
                    }
                }
            });

            // Fire a script if the value of the edit control changes
            editSupport.getEditorSupport().addPropertyChangeListener(new PropertyChangeListener()
            {
                public void propertyChange(PropertyChangeEvent event)
                {
                    // The new value is read from the editor, not from the event, and compared
                    // against the oldValue field. For example, with oldValue "a" and the editor
                    // holding "b", one VALUE_CHANGED runs with oldValue "a" and newValue "b"; a
                    // later event while the editor still holds "b" runs nothing.
                    Object newValue = edit.getEditorSupport().getValue();
                    if (!equals(oldValue, newValue))
                    {
                        // String editors are skipped here because setEditorSupportClass gives them
                        // a document listener that dispatches on each insertion and removal
                        // instead.
                        if (eventDelegate != null && !(getEditorSupportControl().getEditorSupport() instanceof StringPropertyEditor))
                        {
                            // The EventObject's source is the event's string form, not the event
                            // itself or this control.
                            eventDelegate.dispatch(new EventObject(event.toString()));
                        }
                        fireEvaluateScript(VALUE_CHANGED, new ScriptArgument[]
                        {
                             new ScriptArgument("oldValue", oldValue),
                             new ScriptArgument("newValue", newValue)
                        });
                        // Updated only after the script has run, so a script that calls
                        // getOldValue() still sees the previous value.
                        oldValue = newValue;
                    }
                }

                // Null-safe comparison: two nulls count as equal, and a null against a non-null
                // counts as a change.
                private boolean equals(Object ref1, Object ref2)
                {
                    if (ref1 == null)
                    {
                        return ref2 == null;
                    }
                    else
                    {
                        return ref1.equals(ref2);
                    }
                }
            });

            // Marks the editor support so later calls skip it; a new editor instance starts
            // unmarked and gets its own listeners.
            editSupport.getEditorSupport().setHasAddListeners(true);
        }
    }

    /**
     * Returns the value last seen by the value listener or captured when the editor class was set.
     */
    public Object getOldValue()
    {
        return oldValue;
    }

    /**
     * The delegate is created on the first registration; each handler later receives dispatch(this
     * control, event) for value and string-editor text changes.
     */
    public void addEventListener(EventHandler eventReceiver)
    {
        if (eventDelegate == null)
        {
            eventDelegate = new EventDelegate();
        }
        eventDelegate.add(EventHandler.class, eventReceiver);
    }

    /**
     * ctor does the job
     */
    public SmartEdit()
    {


        // The order matters: labelTextId must exist before it is registered with the messages,
        // edit and label before the panel, and the panel before setBorderStyle, which sets the
        // panel border and calls setComponentsLocation to place label and edit.
        initializeSize(new Dimension(220, 90));
        this.labelTextId = new MessageIdHolder("labelTextId", this);
        createEdit(EDIT_ID);
        createLabel(LABEL_ID, "Label text:");
        this.jpanel = new SmartEditPanel(new BorderLayout(5, 5));
        // With the default NONE style and West location, this leaves an empty panel border, the
        // label on the west side and the editor in the center.
        setBorderStyle(this.borderStyle);
        this.edit.setBorderStyle(1);

        getMessages().addMessageId(this.labelTextId);




    }

    /**
     * Sets the components location. It could be at west, east, south or north
     * 
     * @param locationValue
     */
    public final void setComponentsLocation(String locationValue)
    {
        // A new titled border is built on every call around the plain style border. It is
        // installed only for South or North with a non-zero border style.
        this.dtb = new DTitledBorder(borderValue, "", TitledBorder.LEFT, TitledBorder.TOP)
        {
            // Title drawn in the look-and-feel's disabled button text color while the panel is
            // disabled, so the title dims like the label.
            public Color getTitleColor()
            {

                if (SmartEdit.this.getJComponent().isEnabled())
                {
                    return super.getTitleColor();
                }
                else
                {
                    return (Color) UIManager.get("Button.disabledText");
                }
            }
        };

        // Read before labelLocation changes so the property-change event carries the old position.
        String previousLabelPosition = getComponentsLocation();

        // Adding a component that is already in the panel moves it, so repeated calls do not
        // duplicate the label or the editor. Installing borderValue also removes any titled border
        // left from South or North.
        if (locationValue.equalsIgnoreCase("West"))
        {
            this.jpanel.setBorder(borderValue);
            this.jpanel.add(label,
                            BorderLayout.WEST);
            this.jpanel.add(edit,
                            BorderLayout.CENTER);
            this.dtb.setTitle("");

        }
        else if (locationValue.equalsIgnoreCase("East"))
        {
            this.jpanel.setBorder(borderValue);
            this.jpanel.add(label,
                            BorderLayout.EAST);
            this.jpanel.add(edit,
                            BorderLayout.CENTER);
            this.dtb.setTitle("");
        }
        else if (locationValue.equalsIgnoreCase("South"))
        {
            // Without a border style the label stays a component below the editor, and removeAll
            // first clears the earlier arrangement.
            if (this.borderStyle == BorderStyle.NONE)
            {
                this.jpanel.removeAll();
                this.jpanel.add(label,
                                BorderLayout.SOUTH);
                this.jpanel.add(edit,
                                BorderLayout.CENTER);
                this.dtb.setTitle("");
            }
            else
            {
                // The label is taken out and its text shown as the title, while the editor keeps
                // the center region it already had.
                this.jpanel.remove(label);
                // The titled border is installed on every move to South, around the plain style
                // border, so later title changes reach the border that is shown.
                this.jpanel.setBorder(this.dtb);
                dtb.setTitleFont(this.getFont());
                dtb.setTitleColor(this.getForeColor());
                this.dtb.setTitle(this.labelText);
            }
        }
        else if (locationValue.equalsIgnoreCase("North"))
        {
            if (this.borderStyle == BorderStyle.NONE)
            {
                this.jpanel.removeAll();
                this.jpanel.add(label,
                                BorderLayout.NORTH);
                this.jpanel.add(edit,
                                BorderLayout.CENTER);
                this.dtb.setTitle("");
            }
            else
            {
                this.jpanel.remove(label);
                this.jpanel.setBorder(this.dtb);
                dtb.setTitleFont(this.getFont());
                dtb.setTitleColor(this.getForeColor());
                this.dtb.setTitle(this.labelText);
            }            
        }
        // An unrecognized location string matches no branch, yet is still stored, and spacing is
        // still reapplied.
        this.jpanel.repaint();
        this.labelLocation = locationValue;
        // Passing the stored spacing makes the size difference zero, so the preferred size keeps
        // its values, while the gap is set on the axis the new location uses.
        setComponentsSpacing(this.componentsSpacing);

        // Fires even when the location is unchanged, because the border and layout are rebuilt
        // anyway.
        this.firePropertyChange("componentsLocation", previousLabelPosition, locationValue);

    }

    /**
     * Gets the current label position (West, East, South or North).
     * @return
     */
    public final String getComponentsLocation()
    {
        return this.labelLocation;
    }

    /**
     * Sets the preferred size of the smart edit.
     * 
     * @param size
     */
    protected void initializeSize(Dimension size) {
    	
		// Sets only the preferred size; the actual bounds come from the parent's layout.
		setPreferredSize(size);

	}

    /**
     * Gets the value of the control.
     * 
     * @return the value of the edit control
     */
    public Object getValue()
    {
        // Reads straight from the editor support each time; no value is cached in this class.
        return this.edit.getEditorSupport().getValue();
    }

    /**
     * Set the value of the edit control
     * 
     * @param value
     */
    public void setValue(Object value)
    {
        // Example: the Integer 5 gives "class java.lang.Integer", which substring(6) turns into
        // "java.lang.Integer" and maps to IntPropertyEditor. The editor is switched before the
        // value is stored, so the new editor receives it.
        if (value != null)
        {
            String valueClass = value.getClass().toString().substring(6);
            if (mapClassNameToEditor.containsKey(valueClass))
            {
                setEditorSupportClass((String) mapClassNameToEditor.get(valueClass));
            }
            setValueOnly(value);
        }
        else
        {
            // For null, the current editor is cleared first and then rebuilt from its own current
            // class name.
            setValueOnly(value);
            if (getEditorSupportControl() != null && getEditorSupportControl().getEditorSupport() != null)
            {
                setEditorSupportClass(getEditorSupportControl().getEditorClass());
            }
        }
        // The value is stored again after any editor switch, so it ends up in whichever editor
        // support is current.
        setValueOnly(value);
    }

    /**
     * Set the value of the edit control without setting the EditorSupportClass.
     * 
     * @param value
     */
    public void setValueOnly(Object value)
    {
        // Skips the class-to-editor lookup, so the value has to suit the editor already installed.
        this.edit.getEditorSupport().setValue(value);
    }

    /**
     * Get the value of the edit control
     * @return The value of the SmartEdit.
     */
    public Object getValueOnly()
    {

        return this.getValue();
    }

    /**
     * Set the label's text. This text appears next to the editor
     * 
     * @param text
     */
    public void setLabelText(String text)
    {

        // In effect the title path runs when a border style other than NONE is set and the
        // location is not West or East. With FIXED_SINGLE and North the text becomes the border
        // title and the label is left unchanged; with NONE and North it goes to the label.
        String previousText = getLabelText();
        if ((this.borderStyle != BorderStyle.NONE) && (this.borderStyle == BorderStyle.NONE || (!this.labelLocation.equalsIgnoreCase("West") && !this.labelLocation.equalsIgnoreCase("East"))))
        {
            this.dtb.setTitle(text);
        }
        else
        {
            this.label.setText(text);
        }
        this.labelText = text;
        this.jpanel.repaint();
        // previousText comes from getLabelText, which reads from whichever display form the same
        // condition picks.
        this.firePropertyChange("labelText", previousText, text);
        // Pins the label's preferred width to labelWidth (53 by default), so the new text does not
        // widen or narrow the label column.
        setLabelWidth(this.labelWidth);
    }

    public String getLabelText()
    {

        if ((this.borderStyle != BorderStyle.NONE) && (this.borderStyle == BorderStyle.NONE || (!this.labelLocation.equalsIgnoreCase("West") && !this.labelLocation.equalsIgnoreCase("East"))))
        {

            return this.dtb.getTitle();
        }
        else
        {
            return this.label.getText();
        }
    }

    /**
     * Set label width.
     * 
     * @param width
     */
    public void setLabelWidth(int width)
    {
        int previousWidth = getLabelWidth();

        // Only the width is replaced and the label's current preferred height is kept; for West
        // and East the BorderLayout uses this preferred width as the label column width.
        this.label.setPreferredSize(new Dimension(width, this.label.getPreferredSize().height));
        this.labelWidth = width;
        this.jpanel.repaint();
        this.firePropertyChange("labelWidth", previousWidth, width);
    }

    /**
     * Gets the label width.
     * 
     * @return
     */
    public int getLabelWidth()
    {
        return this.labelWidth;
    }

    /**
     * Gets components spacing.
     * 
     * @return
     */
    public int getComponentsSpacing()
    {
        return this.componentsSpacing;
    }

    /**
     * Sets the spacing between components. A negative spacing has no effect
     * 
     * @param spacing
     */
    public void setComponentsSpacing(int spacing)
    {
        // A negative value returns at once, with no layout change and no event.
        if (spacing < 0)
        {
            return;
        }

        // Starts as the current preferred size, so South or North with a border style keeps its
        // size; there the label is not in the panel, so no gap applies.
        Dimension newDimention = new Dimension(this.jpanel.getPreferredSize().width, this.jpanel.getPreferredSize().height);

        int previousSpacing = getComponentsSpacing();

        if (this.labelLocation.equalsIgnoreCase("West") || this.labelLocation.equalsIgnoreCase("East"))
        {
            ((BorderLayout) this.jpanel.getLayout()).setHgap(spacing);
            // Example: in West, changing spacing from 5 to 10 sets the horizontal gap to 10 and
            // adds 5 to the preferred width.
            newDimention = new Dimension(this.jpanel.getPreferredSize().width + (spacing - this.componentsSpacing), this.jpanel.getPreferredSize().height);
        }
        else if ((this.labelLocation.equalsIgnoreCase("South") || this.labelLocation.equalsIgnoreCase("North")) && (this.borderStyle == BorderStyle.NONE))
        {
            ((BorderLayout) this.jpanel.getLayout()).setVgap(spacing);
            // Same rule vertically: going from 5 to 2 in North without a border sets the vertical
            // gap to 2 and makes the preferred height 3 smaller.
            newDimention = new Dimension(jpanel.getPreferredSize().width, jpanel.getPreferredSize().height + (spacing - this.componentsSpacing));
        }

        this.jpanel.setPreferredSize(newDimention);
        this.jpanel.repaint();
        // Stored after the size calculation, which needs the old value for the difference.
        this.componentsSpacing = spacing;
        this.firePropertyChange("componentsSpacing", previousSpacing, spacing);
    }

    /**
     * Gets the labelTextId's holder to get the messageId.
     * 
     * @return
     */
    public MessageIdHolder getLabelTextId()
    {
        return this.labelTextId;
    }

    /**
     * Sets the Label text's ID.
     * 
     * @param messageIdHolder
     */
    public void setLabelTextId(MessageIdHolder messageIdHolder)
    {
        // Only the id is copied, so the holder registered in the constructor keeps its identity;
        // setupMessages then resolves the new id at once.
        this.labelTextId.setMessageId(messageIdHolder.getMessageId());
        setupMessages();
    }

    /**
     * Looks up the labelTextID inside the DSMessages
     */
    protected void setupMessages()
    {
        // Runs only when messages exist. A missing message id keeps the current label text, and
        // setLabelText still runs and fires its property change. A test locale overrides the
        // locale stored on the control and on the editor.
        if (getMessages() != null)
        {
            DsMessages dsMessages = getMessages().getDsMessages();

            if (dsMessages != null)
            {
                if (labelTextId != null)
                {
                    String labelTextValue = dsMessages.getValue(labelTextId.getMessageId());
                    if (labelTextValue == null)
                    {
                        labelTextValue = getLabelText();
                    }
                    setLabelText(labelTextValue);
                }
                if (dsMessages.getTestLocale() != null)
                {
                    this.m_locale = dsMessages.getTestLocale();
                    edit.setLocale(m_locale);
                }
            }

            super.setupMessages();
        }
    }

    /**
     * Propagates the specified locale information.
     * 
     * @param value The new locale.
     */
    public void propagateLocale(Locale value)
    {
        // A null locale is ignored, so the previous locale stays on both this control and the
        // editor.
        if (value != null)
        {
            m_locale = value;
            edit.setLocale(m_locale);
        }
    }

    /**
     * Set the label component
     * 
     * @param label
     */
    public void setLabel(JLabel label)
    {
        // Only the field changes here; the panel picks up the new label the next time
        // setComponentsLocation adds the label field.
        this.label = label;
        repaint();
    }

    /**
     * Adds the event listeners to the edit control unless it uses the string property editor.
     * 
     * @param control
     */
    public void setEditorSupportControl(EditorSupportControl control)
    {

        // The check looks at the suffix only, so any editor class name ending in
        // StringPropertyEditor is left without the general listeners here.
        if (!this.getEditorSupportClass().endsWith("StringPropertyEditor"))
        {
            this.addEventListenersToEdit(this.edit);
        }
    }

    public JLabel getLabel()
    {
        return label;
    }

    public EditorSupportControl getEditorSupportControl()
    {
        return edit;
    }

    /**
     * Linear search of the container's direct children that returns the first one whose activity
     * name equals the given name; a null name returns null without searching.
     */
    private final static CComponent _findActivityControl(CContainer ct, String activityName)
    {
        CComponent retVal = null;

        if (activityName != null)
        {
            CComponent comps[] = ct.getControls();
            for (int i = 0; i < comps.length; i++)
            {
                CComponent target = comps[i];

                if ((target.getActivityName() != null) && target.getActivityName().equals(activityName))
                {
                    return target;
                }
            }
        }

        return retVal;
    }

    /**
     * Values flow from control into the same-named control found in cntnr. When the match is
     * itself a container, each child of control is matched by activity name among the match's
     * children and copied the same way, to any depth.
     */
    protected static void setControlProperties(CContainer cntnr, CComponent control)
    {
        CComponent targetControl = _findActivityControl(cntnr, control.getActivityName());
        
        if (targetControl != null)
        {
            copyProperties(targetControl, control);

            if (targetControl instanceof CContainer)
            {
                CComponent comps[] = ((CContainer) control).getControls();
              
                for (int i = 0; i < comps.length; i++)
                {
                    setControlProperties((CContainer) targetControl, comps[i]);
                }
            }
        }
    }

    /**
     * True when at least one of the panel border, the label style (3 is the style setLabelStyle
     * gives a RoundBorder) or the editor border is round.
     */
    public boolean canRound()
    {
        if (this.getBorderStyle() != BorderStyle.ROUND
            && this.getLabelStyle() != 3
            && this.getEditorBorderStyle() != BorderStyle.ROUND)
        {
            return false;
        }
        return true;

    }

    /**
     * Reads a custom attribute of the descriptor; only a Boolean value counts, and a missing or
     * non-Boolean attribute reads as false.
     */
    private static boolean isTrue(PropertyDescriptor pd, String key)
    {
        Object isHiddenObject = pd.getValue(key);
        if (isHiddenObject instanceof Boolean)
        {
            return ((Boolean) isHiddenObject).booleanValue();
        }

        return false;
    }

    /**
     * Invokes the setter reflectively and returns true on success; any exception beeps, prints its
     * stack trace and returns false.
     */
    private static boolean setProperty(Object target, PropertyDescriptor pd, Object value)
    {
        boolean result = false;

        Method writeMethod = pd.getWriteMethod();
        if (writeMethod != null)
        {
            try
            {
                writeMethod.invoke(target, new Object[]
                {
                    value
                });
                result = true;
            }
            catch (Exception e)
            {
                java.awt.Toolkit.getDefaultToolkit().beep();
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Calls the getter reflectively. A failure in either step beeps and prints a stack trace; if
     * the call itself fails, null is returned.
     */
    protected static Object getProperty(Object target, PropertyDescriptor pd)
    {
        Method readMethod = pd.getReadMethod();
        Object result = null;

        if (readMethod != null)
        {
            // Builds one argument per getter parameter by instantiating each parameter type; an
            // ordinary getter has none, so the array is empty.
            Class[] classes = readMethod.getParameterTypes();
            Object[] objs = new Object[classes.length];

            try
            {
                for (int i = 0; i < objs.length; i++)
                {
                    objs[i] = classes[i].newInstance();
                }
            }
            catch (Exception e)
            { // java.lang.InstantiationException and java.lang.IllegalAccessException

                java.awt.Toolkit.getDefaultToolkit().beep();
                e.printStackTrace();
            }

            try
            {
                result = readMethod.invoke(target, objs);
            }
            catch (Exception e)
            { // java.lang.IllegalAccessException, java.lang.IllegalArgumentException,
              // java.lang.reflect.InvocationTargetException

                java.awt.Toolkit.getDefaultToolkit().beep();
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Keeps only descriptors that have a setter, are not hidden, and are not flagged
     * activityHidden or debugExtra. A null array from the bean info is passed through as null,
     * which copyProperties treats as nothing to copy.
     */
    private static PropertyDescriptor[] getPropertyDescriptors(Class c)
    {
        BeanInfo bi = BeanInfoFactory.getBeanInfo(c);
        
        PropertyDescriptor[] pds = bi.getPropertyDescriptors();
      
        if (pds != null)
        {
            ArrayList list = new ArrayList(pds.length);

            for (int i = 0; i < pds.length; i++)
            {
                if ((isTrue(pds[i], "activityHidden") == false)
                    && (pds[i].getWriteMethod() != null)
                    && (pds[i].isHidden() == false)
                    && (isTrue(pds[i], "debugExtra") == false))
                {
                    list.add(pds[i]);
                }
            }
            return (PropertyDescriptor[]) list.toArray(new PropertyDescriptor[list.size()]);
        }
        else
        {
            return pds;
        }
    }

    /**
     * Copies only when both controls have exactly the same runtime class; a subclass and its
     * parent class are skipped.
     */
    private static void copyProperties(CComponent target, CComponent source)
    {
        if (target.getClass() == source.getClass())
        {
            PropertyDescriptor[] pds = getPropertyDescriptors(target.getClass());
          
            if (pds == null)
            {
                return;
            }

            for (int i = 0; i < pds.length; i++)
            {
                Object result = getProperty(source, pds[i]);
                setProperty(target, pds[i], result);
            }
        }
    }

    /**
     * Keeps the current x and y while setting the width and height, and sets the preferred size to
     * match so a later layout pass keeps the size.
     */
    protected void setControlSize(JComponent control, int width, int height)
    {
        // set the bounds
        Rectangle currBounds = control.getBounds();
        control.setBounds(new Rectangle(currBounds.x, currBounds.y, width, height));
        // set the preferred size
        control.setPreferredSize(new Dimension(width, height));

    }

    /*
     * Instantiates the edit control.
     */

    private void createEdit(String id)
    {
        // The edit control gets a BorderLayout with its own native panel placed in the center, and
        // is named from the base name plus the id.
        String editorID = this.getBaseName() + id;
       
        edit = new EditorSupportControl();

        edit.setLayout(new BorderLayout());
        JPanel innerPanel = (JPanel) edit.getNativeComponent();
        edit.add(innerPanel, BorderLayout.CENTER);

        edit.setName(editorID);

    }

    /*
     * Instantiates the label control.
     */
    private void createLabel(String id, String text)
    {
        String labelID = this.getBaseName() + id;
        this.label = new SmartLabel();
        // Opaque so the background set by setLabelBackColor is painted; SmartLabel also clips only
        // while the label is opaque.
        this.label.setOpaque(true);
        this.label.setLocation(LABEL_LOCATION_X, LABEL_LOCATION_Y);
        this.label.setName(labelID);
        this.label.setText(text);
        this.label.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Same click-count rule as the editor: a double click runs LABEL_CLICK and then
                // LABEL_DOUBLE_CLICK.
                if (e.getClickCount() == 1)
                {
                    fireEvaluateScript(LABEL_CLICK, null);
                }
                else if (e.getClickCount() == 2)
                {
                    fireEvaluateScript(LABEL_DOUBLE_CLICK, null);
                }
            }
        });

    }

    public String getBaseName()
    {
        return "smartEdit";
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] getEvents()
    {
        return EVENTS;
    }

    public String getEditorKeyShortcut()
    {
        return this.editorKeyShortcut;
    }

    /**
     * Set a shortcut key for focusing on the edit control
     * 
     * @param shortcut
     */
    public void setEditorKeyShortcut(String shortcut)
    {
        // The shortcut is stored and registered before the event fires, so listeners see it
        // already active.
        String previousValue = this.editorKeyShortcut;
        this.editorKeyShortcut = shortcut;
        this.addKeyShortcutToEdit(shortcut);
        this.firePropertyChange("editorKeyShortcut", previousValue, shortcut);
    }

    /**
     * Checks the name by loading the class and creating an instance, which is then discarded. Only
     * InstantiationException and ClassNotFoundException are rewrapped with a message; other
     * failures, such as an inaccessible constructor or a class that is not an EditorSupport, reach
     * the caller unchanged.
     */
    private void testEditorClass(String editorClass) throws Exception
    {
        try
        {
            Class classfromName = Class.forName(editorClass);
            if (classfromName != null)
            {
                EditorSupport support = (EditorSupport) classfromName.newInstance();
            }
        }
        catch (InstantiationException i)
        {
            throw new Exception("Failed to create editor for class: " + editorClass);
        }
        catch (ClassNotFoundException c)
        {
            throw new Exception("Failed to find class: " + editorClass);
        }
    }

    /**
     * Sets the class to use for editing the SmartEdit's value.
     * 
     * @param editorClassParam
     *            The name of the class which implements the EditorSupport interface.
     *            <p>
     *            If the class cannot be instantiated the error is dispatched to the event log.
     * @see EditorSupport
     */
    public void setEditorSupportClass(String editorClassParam)
    {
        // The edit receives the new class before it is tested, so a failed test still leaves that
        // class on the edit, skips the remaining steps and is only logged.
        try
        {
            String previousValue = edit.getEditorClass();
            String editorClassCopy = editorClassParam;

            // An empty or null name installs the alternative class on the edit, while editorClass
            // takes that empty or null value, so the test and the value snapshot below are
            // skipped.
            if (editorClassCopy == null || editorClassCopy.equals(""))
            {

                edit.setEditorClass(this.altEditorClass);
            }
            else
            {
                // a value like "class com.allevia.plantops.property.editor.ArrayPropertyEditor"
                // gets its leading "class " stripped so the editor can be created.
                if (editorClassCopy != null && editorClassCopy.length() > 0)
                {
                    // contains is used rather than startsWith, so the first six characters are
                    // dropped whenever "class " appears anywhere in the name.
                    if (editorClassCopy.contains("class "))
                    {
                        editorClassCopy = editorClassCopy.substring(6);
                    }
                }
                edit.setEditorClass(editorClassCopy);
            }

            this.editorClass = editorClassCopy;

            // Taking the current value as oldValue after the switch makes the next VALUE_CHANGED
            // compare against what the new editor holds.
            if (!(editorClassCopy == null || editorClassCopy.equals("")))
            {
                testEditorClass(this.editorClass);
                this.oldValue = getValue();
            }

            // The general listeners are attached for every editor except the string editor once an
            // EventHandler is registered; in that case the document listener below provides the
            // dispatch instead.
            if ((this.editorClass != null) && (!(this.editorClass.equalsIgnoreCase(STRING_PROPERTY_EDITOR)) || eventDelegate == null))
            {

                addEventListenersToEdit(edit);
            }
            if ((this.editorClass != null) && (this.editorClass.equalsIgnoreCase(STRING_PROPERTY_EDITOR)))
            {
                // Dispatches each insertion and removal to the registered EventHandlers; attribute
                // changes dispatch nothing.
                DocumentListener dListener = new DocumentListener()
                {

                    public void removeUpdate(DocumentEvent e)
                    {
                        if (eventDelegate != null)
                        {
                            eventDelegate.dispatch(new EventObject(e.toString()));
                        }
                    }

                    public void insertUpdate(DocumentEvent e)
                    {
                        if (eventDelegate != null)
                        {
                            eventDelegate.dispatch(new EventObject(e.toString()));
                        }
                    }

                    public void changedUpdate(DocumentEvent e)
                    {

                    }
                };

                // The listener is attached only to the first string editor seen; a later string
                // editor on this control gets no document dispatch.
                if (listenerFlag)
                {
                    ((StringPropertyEditor) edit.getEditorSupport()).addDocumentListener(dListener);
                    listenerFlag = false;
                }
            }

            // Reapplied because the editor instance behind edit may be new and would otherwise
            // lack the descriptor.
            if (this.currentPropertyDescriptor != null)
            {
                edit.setPropertyDescriptor(currentPropertyDescriptor);
            }

            // Fired under the name "editorSupportClassStr", with the edit's previous class name as
            // the old value.
            this.firePropertyChange("editorSupportClassStr", previousValue, editorClass);
        }
        catch (Exception e)
        {
            // Any failure, including a bad class name, goes to the event log instead of the
            // caller; fields updated before the failure keep their new values.
            com.allevia.core.eventlog.EventLog.dispatchException(e, this, "setEditorSupportClass()");
        }
        // Runs after success and after failure alike, so the current editor always receives the
        // control's tooltip.
        this.setToolTipText_(getToolTipText());
    }

    /**
     * Gets the name of the class which is being used for editing the Smart Edit's value.
     * 
     * @return the class name
     */
    public String getEditorSupportClass()
    {

        // Reports the class the edit actually uses, which is the alternative class when no primary
        // class is set.
        return edit.getEditorClass();
    }

    /**
     * Sets the alternative class for editing the Smart Edit's value. This class will be used if no editorClass is
     * set.
     * 
     * @param altEditorClassParam
     *            The name of the alternative editor class.
     */
    public void setAlternativeEditorSupportClass(String altEditorClassParam)
    {
        // Validates the alternative class and, only when no primary class is set, installs it on
        // the edit. On any failure both stored names are restored and the error is logged, not
        // thrown.
        String altEditorClass = altEditorClassParam;
        String previousValue = this.editorClass;
        String previousAlternativeValue = this.altEditorClass;


        try
        {
            // a value like "class com.allevia.plantops.property.editor.ArrayPropertyEditor"
            // gets its leading "class " stripped so the editor can be created.
            if (altEditorClass != null && altEditorClass.length() > 0)
            {
                if (altEditorClass.contains("class "))
                {
                    altEditorClass = altEditorClass.substring(6);
                }
            }
            // With no primary class and an empty alternative the editor would have no class at
            // all, so this case is rejected.
            if (this.editorClass.equals("") && (altEditorClass == null || altEditorClass.equals("")))
            {
                throw new Exception("Please enter class name for alternativeEditorSupportClass for SmartEdit control labelled: " + this.labelText + ".");
            }
            else if ((!getAlternativeEditorSupportClass().equals("") || !altEditorClass.equals("")) && this.editorClass.equals(""))
            {
                // Take this path if the editorClass is blank and the
                // AlternativeEditorClass = something that is not blank or
                // AlternativeEditorClass was not blank before but is set to blank
                // now.
                testEditorClass(altEditorClass);
                // The test above runs before this call, so a class that fails it never reaches the
                // edit.
                edit.setEditorClass(altEditorClass);
                // Listeners and the stored descriptor are applied here because this path replaces
                // the editor just as setEditorSupportClass does.
                addEventListenersToEdit(edit);

                if (this.currentPropertyDescriptor != null)
                {
                    edit.setPropertyDescriptor(this.currentPropertyDescriptor);
                }

            }

            this.editorClass = "";
            this.altEditorClass = altEditorClass;
            this.firePropertyChange("alternativeEditorSupportClass", previousValue, altEditorClass);
        }
        catch (Exception e)
        {
            this.editorClass = previousValue;
            this.altEditorClass = previousAlternativeValue;

            EventLog.dispatchException(e, this, "setAlternativeEditorSupportClass()");
        }
    }

    /**
     * Gets the name of the alternative editor class used when no editorSupportClass is set.
     * 
     * @return The name of the editor class.
     */
    public String getAlternativeEditorSupportClass()
    {
        return this.altEditorClass;
    }

    private void addKeyShortcutToEdit(String key)
    {
        // The action only moves focus to the editor through focus_, which queues the focus
        // request.
        AbstractAction action = new AbstractAction()
        {
            public void actionPerformed(ActionEvent evt)
            {
                getEditorSupportControl().focus_();
            }
        };
        // A null or empty key registers nothing. KeyStroke.getKeyStroke(String) parses names such
        // as "control S", and WHEN_IN_FOCUSED_WINDOW makes the key work whenever any component in
        // the window has focus.
        if (key != null && key.length() != 0)
        {
            // Register the key stroke (eg: CTRL-S)
            ((JPanel) getNativeComponent()).registerKeyboardAction(action, KeyStroke.getKeyStroke(key), JComponent.WHEN_IN_FOCUSED_WINDOW);
        }
    }

    /**
     * Each getter and setter pair below passes one event-name constant to retrieve or put; these
     * are the same names fired through fireEvaluateScript and listed in EVENTS.
     */
    public String getLabelClickScript()
    {
        return retrieve(LABEL_CLICK);
    }

    public void setLabelClickScript(String script)
    {
        put(LABEL_CLICK, script);
    }

    public String getLabelDoubleClickScript()
    {
        return retrieve(LABEL_DOUBLE_CLICK);
    }

    public void setLabelDoubleClickScript(String script)
    {
        put(LABEL_DOUBLE_CLICK, script);
    }

    public String getEditClickScript()
    {
        return retrieve(EDIT_CLICK);
    }

    public void setEditClickScript(String script)
    {
        put(EDIT_CLICK, script);
    }

    public String getEditDoubleClickScript()
    {
        return retrieve(EDIT_DOUBLE_CLICK);
    }

    public void setEditDoubleClickScript(String script)
    {
        put(EDIT_DOUBLE_CLICK, script);
    }

    public String getEditEnterScript()
    {
        return retrieve(EDIT_ENTER);
    }

    public void setEditEnterScript(String script)
    {
        put(EDIT_ENTER, script);
    }

    public String getEditLeaveScript()
    {
        return retrieve(EDIT_LEAVE);
    }

    public void setEditLeaveScript(String script)
    {
        put(EDIT_LEAVE, script);
    }

    public String getEnterScript()
    {
        return retrieve(ENTER);
    }

    public void setEnterScript(String script)
    {
        put(ENTER, script);
    }

    public String getValueChangedScript()
    {
        return retrieve(VALUE_CHANGED);
    }

    public void setValueChangedScript(String script)
    {
        put(VALUE_CHANGED, script);
    }

    public String getLeaveScript()
    {
        return retrieve(LEAVE);
    }

    public void setLeaveScript(String script)
    {
        put(LEAVE, script);
    }

    public String getEditReturnPressedScript()
    {
        return retrieve(EDIT_RETURN_PRESSED);
    }

    public void setEditReturnPressedScript(String script)
    {
        put(EDIT_RETURN_PRESSED, script);
    }

    public String getEditTextChangedScript()
    {
        return retrieve(EDIT_TEXT_CHANGED);
    }

    public void setEditTextChangedScript(String script)
    {
        put(EDIT_TEXT_CHANGED, script);
    }

    public final int getBorderStyle()
    {
        return this.borderStyle;
    }

    /** This value determines the type of the border around the SmartEdit. */
    public final void setBorderStyle(int borderStyleParam)
    {

        // Validation runs before any state changes, so an invalid style leaves the control as it
        // was.
        BorderStyle.checkValid(borderStyleParam);

        int previousBorderValue = getBorderStyle();

        Border bdr = null;
        switch (borderStyleParam)
        {
            // The label is restored to plain text, since an earlier titled style may have kept the
            // text only in the border title.
            case BorderStyle.NONE:
                bdr = BorderFactory.createEmptyBorder();
                this.dtb = new DTitledBorder(bdr, "", TitledBorder.LEFT, TitledBorder.TOP)
                {
                    public Color getTitleColor()
                    {

                        if (SmartEdit.this.getJComponent().isEnabled())
                        {
                            return super.getTitleColor();
                        }
                        else
                        {
                            return (Color) UIManager.get("Button.disabledText");
                        }
                    }
                };

                label.setText(labelText);

                // Reapplies the current location while borderStyle and borderValue still hold
                // their old values; the call at the end repeats it with the new ones.
                if (getComponentsLocation().equalsIgnoreCase("East"))
                {
                    setComponentsLocation("East");
                }
                else if (getComponentsLocation().equalsIgnoreCase("West"))
                {
                    setComponentsLocation("West");
                }
                else if (getComponentsLocation().equalsIgnoreCase("South"))
                {
                    setComponentsLocation("South");
                }
                else if (getComponentsLocation().equalsIgnoreCase("North"))
                {
                    setComponentsLocation("North");
                }

                break;

            // Each visible style builds only the plain border here; the titled wrapper is made
            // afterwards.
            case BorderStyle.FIXED_SINGLE:
                bdr = BorderFactory.createEtchedBorder();
                break;

            case BorderStyle.FIXED_3D:
                bdr = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
                break;

            case BorderStyle.RAISED_3D:
                bdr = BorderFactory.createBevelBorder(BevelBorder.RAISED);
                break;
                
            // Uses the stored round size and color, so setRoundBorderSize or setRoundBorderColor
            // called earlier still take effect here.
            case BorderStyle.ROUND:
                bdr = new RoundBorder(this.roundBorderSize,
                                      this.roundBorderColor);
                break;

            default:
                break;
        }

        // Round borders get no titled wrapper at this point; the setComponentsLocation call below
        // builds one around borderValue for every style.
        if ((borderStyleParam != BorderStyle.NONE) && (borderStyleParam != BorderStyle.ROUND))
        {
            this.dtb = new DTitledBorder(bdr, "", TitledBorder.LEFT, TitledBorder.TOP)
            {
                public Color getTitleColor()
                {

                    if (SmartEdit.this.getJComponent().isEnabled())
                    {
                        return super.getTitleColor();
                    }
                    else
                    {
                        return (Color) UIManager.get("Button.disabledText");
                    }
                }
            };
            label.setText(labelText);
        }

        // borderValue and borderStyle must be stored before setComponentsLocation, which wraps
        // borderValue in the new titled border and checks borderStyle to decide between label and
        // title.
        borderValue = bdr;
        this.borderStyle = borderStyleParam;
        this.jpanel.setBorder(bdr);
        // For South or North this replaces the plain border installed just above with the titled
        // border.
        setComponentsLocation(this.labelLocation);
        this.repaint(this.jpanel);
        this.firePropertyChange("borderStyle", previousBorderValue, borderStyleParam);
    }

    public void setRoundBorderSize(int size)
    {
        // A size that ErrorHandling.isNegative rejects changes nothing and fires no event.
        if (ErrorHandling.isNegative(size))
        {
            return;
        }

        int oldSize = this.getRoundBorderSize();
        this.roundBorderSize = size;
        // The size goes to the edit control, to a round panel border and to the label's round
        // outer border, so all round parts share one radius.
        this.edit.setEditRoundBorderSize(size);
    
        if (this.jpanel.getBorder() instanceof RoundBorder)
        {
            ((RoundBorder) this.jpanel.getBorder()).setRadius(size);
            // Revalidated so the layout is redone after the radius change.
            this.jpanel.revalidate();
        }

        // Only style 3 gives the label a CompoundBorder with a RoundBorder outside; for other
        // label styles the label is left as it is.
        if (this.label != null
            && this.label.getBorder() instanceof CompoundBorder)
        {
            CompoundBorder compound = (CompoundBorder) this.label.getBorder();
            if (compound.getOutsideBorder() instanceof RoundBorder)
            {
                RoundBorder round = (RoundBorder) compound.getOutsideBorder();
                round.setRadius(size);
                this.jpanel.revalidate();
            }
        }
        this.repaint(this.jpanel);
        this.firePropertyChange("roundBorderSize", oldSize, size);

    }

    public void setRoundBorderColor(Color color)
    {
        // Same propagation as the size setter, but the panel is only repainted, not revalidated.
        Color oldColor = this.getRoundBorderColor();
        this.roundBorderColor = color;
        this.edit.setEditRoundBorderColor(color);
        if (this.jpanel.getBorder() instanceof RoundBorder)
        {
            ((RoundBorder) this.jpanel.getBorder()).setPaint(color);
        }

        if (this.label != null
            && this.label.getBorder() instanceof CompoundBorder)
        {
            CompoundBorder compound = (CompoundBorder) this.label.getBorder();
            if (compound.getOutsideBorder() instanceof RoundBorder)
            {
                RoundBorder round = (RoundBorder) compound.getOutsideBorder();
                round.setPaint(color);

            }
        }
        this.repaint(this.jpanel);

        this.firePropertyChange("roundBorderColor", oldColor, color);

    }

    public int getRoundBorderSize()
    {
        return this.roundBorderSize;

    }

    public Color getRoundBorderColor()
    {
        return this.roundBorderColor;
    }

    /**
     * Returns the panel that holds the label and editor; getNativeComponent returns the same
     * panel.
     */
    public JComponent getJComponent()
    {
        return this.jpanel;
    }

    /**
     * Set the label's visibility.
     */
    public void setLabelVisible(boolean visible)
    {
        // The flag is stored so that setVisible_ keeps a hidden label hidden when the whole
        // control is shown again.
        boolean oldvisible = getLabelVisible();
        this.labelVisible = visible;
        this.label.setVisible(visible);
        this.firePropertyChange("labelVisible", oldvisible, visible);
    }

    public boolean getLabelVisible()
    {
        return this.labelVisible;
    }

    // ---- From CControl
    protected void disable()
    {

        // The direct children of the editor's inner panel are switched as well, since setting the
        // edit control alone does not reach them.
        this.jpanel.setEnabled(false);
        this.label.setEnabled(false);
        this.edit.setEnabled(false);

        JPanel innerPanel = getPanel();

        if (innerPanel == null)
        {
            return;
        }

        Component[] components = innerPanel.getComponents();

        for (int i = 0; i < components.length; i++)
        {

            components[i].setEnabled(false);
        }
    }

    /**
     * Returns the first child of the edit's native panel. A missing child or an unexpected type
     * throws a RuntimeException, which is logged and turned into null so callers stop early.
     */
    private JPanel getPanel()
    {
        JPanel panel = null;
        try
        {
            panel = (JPanel) ((JPanel) this.edit.getNativeComponent()).getComponent(0);
        }
        catch (RuntimeException ex)
        {
            EventLog.logException(ex, this, "getPanel(): ");
        }
        return panel;
    }

    /**
     * Mirror of disable, setting the same components to enabled.
     */
    protected void enable()
    {
        this.jpanel.setEnabled(true);
        this.label.setEnabled(true);
        this.edit.setEnabled(true);

        JPanel innerPanel = getPanel();
        if (innerPanel == null)
        {
            return;
        }

        Component[] components = innerPanel.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            components[i].setEnabled(true);
        }

    }

    /**
     * The request is queued, so the returned flag is read before it runs and reports the focus
     * state from before this call.
     */
    protected boolean focus_()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                getInitialFocusComponent().requestFocus();
            }
        });

        return getInitialFocusComponent().hasFocus();
    }

    /**
     * Reports the stored flag, not the components' own enabled state.
     */
    protected boolean getEnabled_()
    {
        return this.enabled;
    }

    protected boolean getFocused_()
    {
        return getInitialFocusComponent().hasFocus();
    }

    /**
     * The control exposes no text through this hook; its content is read through getValue.
     */
    protected String getText_()
    {
        return null;
    }

    /**
     * invalidate followed by doLayout lays the panel out immediately instead of waiting for the
     * next validation pass.
     */
    protected void repaint_()
    {
        if (null != this.jpanel)
        {
            this.jpanel.invalidate();
            this.jpanel.doLayout();
        }
        if (null != this.label)
        {
            this.label.repaint();
        }
        if (null != this.edit)
        {
            this.edit.repaint();
        }
    }

    /**
     * Unlike focus_, the focus request is made at once rather than queued.
     */
    protected void select_()
    {
        getInitialFocusComponent().requestFocus();
    }

    /**
     * Only the editor takes the back color; the label's background is set through
     * setLabelBackColor.
     */
    protected void setBackColor_(Color value)
    {
        this.edit.setBackColor_(value);
    }

    protected Color getBackColor_()
    {
        return this.edit.getBackColor_();
    }

    /**
     * The flag is stored first so start_ can reapply it later.
     */
    protected void setEnabled_(boolean value)
    {
        this.enabled = value;
        this.jpanel.setEnabled(value);
        this.label.setEnabled(value);
        this.edit.setEnabled(value);

        JPanel innerPanel = getPanel();
        if (innerPanel == null)
        {
            return;
        }

        Component[] components = innerPanel.getComponents();

        if (isParentEnabled())
        {
            for (int i = 0; i < components.length; i++)
            {
                // The two e-signature editors nest their fields one panel deeper, so the children
                // of each JPanel child are switched too.
                if (getEditorSupportClass().equalsIgnoreCase("com.allevia.plantops.property.editor.PerformerESignaturePropertyEditor") && components[i] instanceof JPanel)
                {
                    JPanel p = (JPanel) components[i];
                    for (int j = 0; j < p.getComponents().length; j++)
                    {
                        p.getComponents()[j].setEnabled(value);
                    }

                }
                if (this.getEditorSupportClass().equalsIgnoreCase("com.allevia.plantops.property.editor.VerifierESignaturePropertyEditor") && components[i] instanceof JPanel)
                {
                    JPanel p1 = (JPanel) components[i];
                    for (int j = 0; j < p1.getComponents().length; j++)
                    {
                        p1.getComponents()[j].setEnabled(value);
                    }

                }

                components[i].setEnabled(value);

            }
        }
        else
        {
            for (int i = 0; i < components.length; i++)
            {

                if (getEditorSupportClass().equalsIgnoreCase("com.allevia.plantops.property.editor.PerformerESignaturePropertyEditor") && components[i] instanceof JPanel)
                {
                    JPanel p = (JPanel) components[i];
                    for (int j = 0; j < p.getComponents().length; j++)
                    {
                        p.getComponents()[j].setEnabled(value);
                    }

                }
                if (this.getEditorSupportClass().equalsIgnoreCase("com.allevia.plantops.property.editor.VerifierESignaturePropertyEditor") && components[i] instanceof JPanel)
                {
                    JPanel p1 = (JPanel) components[i];
                    for (int j = 0; j < p1.getComponents().length; j++)
                    {
                        p1.getComponents()[j].setEnabled(value);                
                    }
            
                }

                components[i].setEnabled(value);
            }
        }
    }

    protected void setFont_(Font value)
    {
        // The panel font is also what setComponentsLocation passes to the titled border, so the
        // title follows it on the next layout change.
        this.jpanel.setFont(value);
        this.edit.setFont_(value);
    }

    protected void setForeColor_(Color value)
    {
        this.jpanel.setForeground(value);
        this.edit.setForeColor_(value);
    }

    /** Label back color. */
    public void setLabelBackColor(Color color)
    {
        Color previousColor = this.label.getBackground();
        this.label.setBackground(color);
        // Reapplies the current label style because style 0 builds its line border in the label's
        // background color at that moment.
        this.setLabelStyle(this.getLabelStyle());
        // The panel takes the same color, so its background matches the label.
        this.jpanel.setBackground(color);
        this.firePropertyChange("labelBackColor", previousColor, color);
    }  

    public Color getLabelBackColor()
    {
        return this.label.getBackground();
    }

    /** Label fore color. */
    public void setLabelForeColor(Color value)
    {
        Color previousColor = this.getForeColor();
        this.label.setForeground(value);
        // Both the label and the titled border get the color, so the text has it in either display
        // form.
        this.dtb.setTitleColor(value);
        this.firePropertyChange("labelForeColor", previousColor, value);
    }

    public Color getLabelForeColor()
    {
        return this.label.getForeground();
    }

    /** Label font. */
    public void setLabelFont(Font font)
    {
        Font previousFont = this.getFont();
        this.label.setFont(font);
        // Both display forms get the font, as with the fore color.
        this.dtb.setTitleFont(font);
        this.firePropertyChange("labelFont", previousFont, font);
    }

    public Font getLabelFont()
    {
        return this.label.getFont();
    }

    protected void setText_(String value)
    {
        // No-op.
    }

    protected void setToolTipText_(String value)
    {
        // Each part is null-checked because setEditorSupportClass calls this method, and a part
        // may not exist yet.
        if (null != this.jpanel)
        {
            this.jpanel.setToolTipText(value);
        }
        if (null != this.label)
        {
            this.label.setToolTipText(value);
        }
        if (null != this.edit)
        {
            this.edit.setToolTipText_(value);
        }

    }

    protected void setVisible_(boolean value)
    {
        if (null != this.jpanel)
        {
            this.jpanel.setVisible(value);
        }
        if (null != this.label)
        {
            // The label is shown only when both the control and labelVisible allow it.
            this.label.setVisible(this.labelVisible && value);
        }
        if (null != this.edit)
        {
            this.edit.setVisible(value);
        }

    }

    public Object getNativeComponent()
    {
        return this.jpanel;
    }

    /**
     * Repeat calls return early until stop_ runs. It records web mode, registers this control for
     * ENTER/LEAVE on the edit, and reapplies the stored enabled state to the components.
     */
    protected void start_(boolean runflag) throws Exception
    {
        if (this.started)
        {
            return;
        }
        this.started = true;
        setWeb(runflag);
        this.edit.addFocusListener(this);
        setEnabled_(this.enabled);

    }

    protected void stop_()
    {
        // Clearing the flag and removing the listener let a later start_ register exactly one
        // listener again.
        this.started = false;

        this.edit.removeFocusListener(this);

    }

    /**
     * Control-level counterpart of the editor's focus adapter: it queues ENTER at most once until
     * the queued script has run, and in web mode runs nothing.
     */
    public void focusGained(java.awt.event.FocusEvent e)
    {

        if (!isWeb())
        {
            if (!processingFocusGained)
            {
                processingFocusGained = true;
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        fireEvaluateScript(ENTER, null);
                        processingFocusGained = false;
                    }
                });
            }
        }
    }

    /**
     * Queues LEAVE on every focus loss outside web mode, with no collapsing.
     */
    public void focusLost(java.awt.event.FocusEvent e)
    {
        if (!isWeb())
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    fireEvaluateScript(LEAVE, null);
                }
            });
        }
    }

    public void setPropertyDescriptor(PropertyDescriptor pd)
    {
        // A null descriptor is ignored. A stored descriptor reaches the editor only on the next
        // editor-class change, not here.
        if (pd != null)
        {
            this.currentPropertyDescriptor = pd;
        }
    }

    public PropertyDescriptor getPropertyDescriptor()
    {
        return this.currentPropertyDescriptor;
    }

    /**
     * Returns the edits border style.
     * 
     * @return
     */
    public int getEditorBorderStyle()
    {
        // Refreshes the cache from the edit control, so a style changed directly on the edit is
        // reported.
        this.editorBorderStyle = this.edit.getBorderStyle();
        return this.editorBorderStyle;
    }

    /**
     * Sets the border style for the edit control.
     * 
     * @param style
     */
    public void setEditorBorderStyle(int style)
    {
        // The round color and size are reapplied so a round editor border gets them at once.
        int previousValue = this.editorBorderStyle;
        this.edit.setBorderStyle(style);
        this.editorBorderStyle = style;
        this.setRoundBorderColor(this.getRoundBorderColor());
        this.setRoundBorderSize(this.getRoundBorderSize());
        this.firePropertyChange("editorBorderStyle", previousValue, style);
    }

    /**
     * Get the Labels text alignment
     * 
     * @return
     */
    public int getLabelTextAlign()
    {
        return this.labelTextAlign;
    }

    /**
     * Set the Labels text alignment.
     * 
     * @param alignment
     */
    public void setLabelTextAlign(int alignment)
    {
        // Example: 17 maps to horizontal LEFT and vertical MIDDLE. The horizontal switch gives
        // SwingConstants.LEFT. The vertical switch reuses lblHA and sets it to CENTER, which goes
        // to setVerticalAlignment. Text positions relative to an icon stay CENTER.
        int previousTextAlign = this.labelTextAlign;
        this.labelTextAlign = alignment;
    	int horizontal = 0;
        int vertical = 0;
        horizontal = contentAlignmentToHorizontal(alignment);
        vertical = contentAlignmentToVertical(alignment);

        int lblHT = SwingConstants.CENTER;
        int lblHA = SwingConstants.LEFT;
        switch(horizontal)
        {
            case LEFT:
                {
                    lblHA = SwingConstants.LEFT;
                    break;
                }
            case CENTER:
                {
                    lblHA = SwingConstants.CENTER;
                    break;
                }
            case RIGHT:
                {
                    lblHA = SwingConstants.RIGHT;
                    break;
                }
        }
        label.setHorizontalTextPosition(lblHT);
        label.setHorizontalAlignment(lblHA);
    
        int lblVT = SwingConstants.CENTER;
        switch(vertical)
        {
            case TOP:
                {
                    lblHA = SwingConstants.TOP;
                    break;
                }
            case MIDDLE:
                {
                    lblHA = SwingConstants.CENTER;
                    break;
                }
            case BOTTOM:
                {
                    lblHA = SwingConstants.BOTTOM;
                    break;
                }
        }
        label.setVerticalTextPosition(lblVT);
        label.setVerticalAlignment(lblHA);
        
        this.firePropertyChange("labelTextAlign", previousTextAlign, alignment);
    }

    /**
     * Codes 17, 33 and 65 map to LEFT; 18, 34 and 66 to CENTER; 20, 36 and 68 to RIGHT; any other
     * value falls back to CENTER.
     */
    private int contentAlignmentToHorizontal(int alignment) {
            int horizontal = CENTER;
            switch (alignment) {
                case 17:
                case 33:
                case 65:
                    horizontal = LEFT;
                    break;
                case 18:
                case 34:
                case 66:
                    horizontal = CENTER;
                    break;
                case 20:
                case 36:
                case 68:
                    horizontal = RIGHT;
                    break;
            }
            return horizontal;
    }

    /**
     * Codes 33, 34 and 36 map to TOP, 17, 18 and 20 to MIDDLE, and 65, 66 and 68 to BOTTOM; any
     * other value falls back to MIDDLE. For example, 36 gives TOP, and with the other helper,
     * RIGHT.
     */
    private int contentAlignmentToVertical(int alignment) {
            int vertical = MIDDLE;
            switch (alignment) {
                case 33:
                case 34:
                case 36:
                    vertical = TOP;
                    break;
                case 17:
                case 18:
                case 20:
                    vertical = MIDDLE;
                    break;
                case 65:
                case 66:
                case 68:
                    vertical = BOTTOM;
                    break;
            }
            return vertical;
    }

    /**
     * Gets the label style of the Label
     * 
     * @return
     */
    public int getLabelStyle()
    {
        return this.labelStyle;
    }

    /**
     * Set the Labels style
     * 
     * @param style
     */
    public void setLabelStyle(int style)
    {
        // Replaces the label border by style code and stores the code. Styles 0, 1 and 3 wrap
        // UIConstants.marginBorder, so text keeps its inner margin.
        int previousStyle = this.getLabelStyle();
        JComponent labelComponent = this.label;
        switch (style)
        {
            case 0:
                if (labelComponent instanceof JLabel)
                {
                    // The line border takes the label's background color at this moment, so it
                    // blends into the label until the color changes.
                    labelComponent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(labelComponent.getBackground()), UIConstants.marginBorder));
                }
                else
                {
                    labelComponent.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                }
                break;
            case 1:
                if (labelComponent instanceof JLabel)
                {
                    labelComponent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), UIConstants.marginBorder));
                }
                else
                {
                    labelComponent.setBorder(BorderFactory.createEtchedBorder());
                }
                break;
            case 2:
                if (labelComponent instanceof JLabel)
                {
                    labelComponent.setBorder(UIConstants.noneBorder);
                }
                else
                {
                    labelComponent.setBorder(BorderFactory.createEmptyBorder());
                }
                break;
            case 3:
                if (labelComponent instanceof JLabel)
                {
                    // This compound form, with the RoundBorder outside, is what the round-border
                    // setters and SmartLabel's clipping look for.
                    labelComponent.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(roundBorderSize,
                                                                                                this.roundBorderColor), 
                                                                                UIConstants.marginBorder));
                }
                else
                {
                    labelComponent.setBorder(BorderFactory.createEmptyBorder());
                }
                break;        
            // An unknown style leaves the border as it was, yet the code is still stored and
            // reported.
            default:
                break;
        }
        this.labelStyle = style;
        this.jpanel.revalidate();
                repaint(this.jpanel);

        this.firePropertyChange("labelStyle", previousStyle, style);
    }

    /**
     * Returns the edit controls Text alignment.
     * 
     * @return
     */
    public int getEditorTextAlign()
    {
        // Refreshes the cache from the edit control on every read.
        this.editorTextAlign = this.edit.getTextAlign();
        return this.editorTextAlign;
    }

    /**
     * Sets the Edit controls text alignment.
     * 
     * @param alignment
     */
    public void setEditorTextAlign(int alignment)
    {
        // The event's old value is the cached field, which holds the last value read by
        // getEditorTextAlign.
        int temp = editorTextAlign;
        this.edit.setTextAlign(alignment);
        this.firePropertyChange("editorTextAlign", temp, alignment);

    }

    /**
     * The editor support decides which inner component takes focus; focus_, select_ and
     * getFocused_ all go through it.
     */
    public JComponent getInitialFocusComponent()
    {
        return edit.getEditorSupport().getInitialFocusedComponent();
    }

    /**
     * The editor support first chains its own components, then its last component is pointed at
     * the given next component, so tabbing leaves the editor there.
     */
    public void setNextFocusableComponent(JComponent nextComponent)
    {
        edit.getEditorSupport().setNextFocusableComponent();
        (edit.getEditorSupport().getLastFocusComponent()).setNextFocusableComponent(nextComponent);

    }

    public void selectAll()
    {

        edit.getEditorSupport().selectAll();
    }

    /*
     * Smart Edit's opaque property
     */
    public void setOpaque(boolean b)
    {
        super.setOpaque(b);
        // The control's own flag is set first; the parts are updated only when opaqueNotSupported
        // returns false.
        if (opaqueNotSupported())
        {
            return;
        }

        // A hidden label is left unchanged, so it keeps its previous opacity until it is shown
        // again.
        if (this.label != null && this.labelVisible)
        {
            this.label.setOpaque(b);
        }

        if (this.edit != null)
        {
            this.edit.setOpaque(b);
        }

        if (this.jpanel != null)
        {
            this.jpanel.setOpaque(b);
            this.jpanel.repaint();
        }

    }

    /**
     * Listener list that holds EventHandler entries and sends each one the control and event.
     */
    class EventDelegate extends EventListenerList
    {

        /**
         * Loop through the listener list and send the stored event to the listener's IF the
         * listener is an EventHandler.
         */
        public void dispatch(EventObject evt)
        {
            // The list is walked from the end, so the handler added last is called first.
            Object[] listeners = getListenerList();
            // each listener occupies two elements - the first is the listener class
            // and the second is the listener instance
            for (int i = listeners.length - 2; i >= 0; i -= 2)
            {
                if (listeners[i] == EventHandler.class)
                {
                    ((EventHandler) listeners[i + 1]).dispatch(SmartEdit.this, evt);
                }
            }
        }
    }

    /**
     * Panel that clips its background painting to a round border.
     */
    class SmartEditPanel extends JPanel
    {
        SmartEditPanel(LayoutManager layout)
        {
            super(layout);
        }

        /**
         * Clipping applies only while the panel is opaque and its border is a RoundBorder with a
         * positive radius.
         */
        private boolean doClip()
        {
            return this.isOpaque()
                   && this.getBorder() instanceof RoundBorder
                   && ((RoundBorder) this.getBorder()).getRadius() > 0;
        }

        private Shape getClip()
        {
            return ((RoundBorder) this.getBorder()).getClip(this);
        }

        /**
         * Paints the component, clipped to the round border when needed.
         * 
         * @param graphics
         *            The graphics context.
         */
        protected void paintComponent(Graphics graphics)
        {
            if (this.doClip())
            {
                // Clipping a copy of the graphics context keeps the clip from reaching the border
                // and children painted afterwards; the copy is disposed when done.
                Graphics2D g = (Graphics2D) graphics.create();
                g.clip(this.getClip());
                super.paintComponent(g);
                g.dispose();
            }
            else
            {
                super.paintComponent(graphics);
            }
        }
    }

    /**
     * Label counterpart of SmartEditPanel, reading the round border from the outside of a compound
     * border.
     */
    class SmartLabel extends JLabel
    {
        private boolean doClip()
        {
            // A plain border is checked directly, and a compound border is checked by its outside
            // part.
            Border outerBorder = this.getBorder();
            if (outerBorder instanceof CompoundBorder)
            {
                outerBorder = ((CompoundBorder) outerBorder).getOutsideBorder();
            }
            return this.isOpaque()
                   && outerBorder instanceof RoundBorder
                   && ((RoundBorder) outerBorder).getRadius() > 0;
        }

        private Shape getClip()
        {
            // Expects the compound form installed by setLabelStyle(3), with the RoundBorder
            // outside.
            CompoundBorder compound = (CompoundBorder) this.getBorder();
            RoundBorder border = (RoundBorder) compound.getOutsideBorder();
            return border.getClip(this);
        }

        /**
         * Paints the label, clipped to the round border when needed.
         * 
         * @param graphics
         *            The graphics context.
         */
        protected void paintComponent(Graphics graphics)
        {
            if (this.doClip())
            {
                // As in the panel, only a disposable copy of the graphics context is clipped.
                Graphics2D g = (Graphics2D) graphics.create();
                g.clip(this.getClip());
                super.paintComponent(g);
                g.dispose();
            }
            else
            {
                super.paintComponent(graphics);
            }
        }
    }
}
