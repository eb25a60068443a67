/*
 * Applies style-sheet properties to desktop UI controls and tells the style framework how to walk
 * the control tree. The framework calls getComponentID, isContainer, isComponent and
 * listComponentsOfContainer to name objects and find the children of forms, panels and embedded
 * forms. For activity controls, listComponentsOfContainer uses getControlsOfActivityControl so
 * that Swing children without a wrapper control are reached as well. Each property change then
 * arrives at onPropertyChanged, which runs a chain keyed on the property name, then blocks keyed
 * on the control's type, and finally refreshes the Swing look of plain controls.
 * specifyCustomProperties registers with Validator the regular expression that each custom
 * property value must match.
 */
package com.talvaria.stylesheet.productioncentresupport;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsImage;
import com.allevia.compatibility.ui.ActivityControl;
import com.allevia.compatibility.ui.BorderStyle;
import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.CContainer;
import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ComboBox;
import com.allevia.compatibility.ui.Edit;
import com.allevia.compatibility.ui.EmbeddedForm;
import com.allevia.compatibility.ui.FlatBase;
import com.allevia.compatibility.ui.FlatButton;
import com.allevia.compatibility.ui.FlatCheckBox;
import com.allevia.compatibility.ui.FlatLabel;
import com.allevia.compatibility.ui.FlatRadioButton;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.GroupBox;
import com.allevia.compatibility.ui.HorizontalAlignment;
import com.allevia.compatibility.ui.LayoutStyle;
import com.allevia.compatibility.ui.ListBox;
import com.allevia.compatibility.ui.MaskEdit;
import com.allevia.compatibility.ui.Panel;
import com.allevia.compatibility.ui.PictureBox;
import com.allevia.compatibility.ui.ProgressBar;
import com.allevia.compatibility.ui.SplitPane;
import com.allevia.compatibility.ui.TabControl;
import com.allevia.compatibility.ui.TreeView;
import com.allevia.compatibility.ui.Wafermap;
import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.compatibility.ui.controls.ConnectableViewer;
import com.allevia.compatibility.ui.controls.ReportViewerControl;
import com.allevia.compatibility.ui.ganttchart.GanttChart;
import com.allevia.compatibility.ui.grid.BorderEffect;
import com.allevia.compatibility.ui.grid.DsGrid;
import com.allevia.compatibility.ui.grid.VerticalAlignStyle;
import com.allevia.compatibility.ui.livedata.LiveDataBrowser;
import com.allevia.compatibility.ui.plantscheduler.PlantScheduler;
import com.allevia.plantops.swing.ControlAnchor;
import com.allevia.plantops.swing.ControlDock;
import com.allevia.plantops.swing.ImageHolder;
import com.allevia.plantops.swing.MultiFlowLayout;
import com.talvaria.compatibility.ui.objectbinderenhanced.ObjectBinderEnhanced;
import com.talvaria.compatibility.ui.propertypane.PropertyPaneControl;
import com.talvaria.compatibility.ui.scales.ScalesControl;
import com.talvaria.compatibility.ui.taskpane.TaskPaneControl;
import com.talvaria.smartedit.SmartEdit;
import com.talvaria.stylesheet.elements.ColorValue;
import com.talvaria.stylesheet.elements.StyleValue;
import com.talvaria.stylesheet.elements.StyleValueList;
import com.talvaria.stylesheet.elements.Value;
import com.talvaria.stylesheet.event.PropertyEvent;
import com.talvaria.stylesheet.manager.AbstractEngine;
import com.talvaria.stylesheet.manager.GStyleConstants;
import com.talvaria.stylesheet.manager.Validator;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
  The ProductionCentre style engine applies style to the ProductionCentre UI.
  
  The Style Engine receives events via its {@link #onPropertyChanged(PropertyEvent)} handler. For each
  event it takes the source of the event, casts the property value to the type expected for the named
  property and applies it to the source control if that control supports the property.
  
 */
public class ProductionCentreUIStyleEngine extends AbstractEngine {

    /**
	 * Parses the passed CComponent to extract a string necessary to identify the 
	 * object associated to style applied to that CComponent.
	 * @param obj
	 * The CComponent.
	 * @return 
	 * The component's name, an empty String if the component has no name, or null
	 * if the passed object is neither a CComponent nor a JComponent.
	 * 
	 */
    @Override
    public String getComponentID(Object obj) {

        // Call CComponent.getName() to obtain the identifier.

        if (obj instanceof CComponent) {
            // Unnamed components get an empty string instead of null, so a null result means only
            // that the object is neither a CComponent nor a JComponent.
            CComponent cc = (CComponent) obj;
            return (cc.getName() != null) ? cc.getName() : "";
        }

        // Raw Swing components reach the framework through getControlsOfActivityControl, which can
        // return unwrapped JComponents next to wrapper controls; this branch names them in the
        // same way as the wrappers above.
        if (obj instanceof JComponent) {
            JComponent jc = (JComponent) obj;
            return (jc.getName() != null) ? jc.getName() : "";
        }

        // Any other object, including null (instanceof is false for null), has no identifier.
        return null;
    }

    /**
	 * Allows the framework to interrogate the passed "container" to understand 
	 * whether it contains other components to which style may have to be applied.
	 * @param component
	 * The applicable container.  Normally this is a Form or a Panel.
	 * @return
	 * Return true if the passed component can contain components, or false if it 
	 * cannot.
	 * @see {@link #listComponentsOfContainer(Object)} for usage.
	 */
    @Override
    public boolean isContainer(Object component) {

        // A CComponent is a container if it is derived from CContainer, or is an EmbeddedForm.
        if ((component instanceof CContainer) || (component instanceof EmbeddedForm)) {
            // An embedded form counts as a container even when it is not a CContainer;
            // listComponentsOfContainer reaches its children through the form it hosts
            // (getDsForm).
            return true;
        }
        return false;
    }

    /**
	 * Allows the framework to interrogate the passed CComponent to understand
	 * whether it represents a CComponent to which style may have to be applied.
	 * @param component
	 * The applicable component.
	 * 
	 * @return
	 * Return true if the passed component is a CControl other than an EmbeddedForm,
	 * or false if it isn't.
	 * 
	 * @see {@link #isContainer(Object)} for usage.
	 */
    @Override
    public boolean isComponent(Object component) {
        // The EmbeddedForm test runs before the CControl test, so an embedded form is never
        // reported as a component; it is styled only as a container.
        if (component instanceof EmbeddedForm) {
            return false; // EmbeddedForms will be treated as CContainers for UI styling purposes
        }

        return (component instanceof CControl);
    }

    /**
   	 * Retrieve the controls on a Form or Panel for purposes of
   	 * applying style to them.
   	 * 
   	 * @param component
   	 * The ProductionCentre container from which to select controls.
   	 * @return
   	 * All controls within that container, or an empty array if the
   	 * container or its controls are not available.
   	 */
    @Override
    public Object[] listComponentsOfContainer(Object component) {
        
        Object[] parentChildren = null;
        CContainer dsForm;

        // An embedded form's children live on the inner form it hosts, so the lookup moves to that
        // form; an embedded form with no inner form gets the zero-length array below.
        if (component instanceof EmbeddedForm) {
            dsForm = ((EmbeddedForm) component).getDsForm();
        } else {
            // Any other object is cast directly, so callers must pass only objects for which
            // isContainer returned true; anything else throws ClassCastException here.
            dsForm = (CContainer) component;
        }

        // A missing container or a missing control array yields a zero-length array instead of
        // null, so callers can loop over the result without a null check.
        if (dsForm != null && dsForm.getControls() != null) {

            // Activity controls can hold Swing children that have no wrapper control, so they get
            // the fuller listing built by getControlsOfActivityControl instead of the plain
            // getControls array.
            if (dsForm instanceof ActivityControl) {
                parentChildren = getControlsOfActivityControl((ActivityControl) dsForm);
            } else {
                parentChildren = dsForm.getControls();
            }
        } else {
            parentChildren = new Object[0];
        }

        return parentChildren;

    }
    
	/**
	 * Complete a list of children of an {@link ActivityControl} that may or may not be
	 * returned by the {@link ActivityControl}'s {@link ActivityControl#getControls()} method.  
	 * Child components of the {@link ActivityControl} that are not wrapped by any of its
	 * controls are added to the result so that style can be applied to them as well.
	 * 
	 * @param activityControl
	 * The {@link ActivityControl} in question.
	 * 
	 * @return
	 * An array of components from the passed {@link ActivityControl} most of which
	 * will already have been returned by the {@link ActivityControl#getControls()}.  
	 * 
	 */
	private Object[] getControlsOfActivityControl(ActivityControl activityControl) {
		// All wrappers are collected first, then any Swing child that no wrapper owns is appended;
		// this list is returned only when at least one such child exists.
		List<Object> result = new ArrayList<Object>();
		CComponent[] ctrl = activityControl.getControls();
		// These are the direct Swing children of the activity control's own component; each one is
		// later cast to JComponent, so every child has to be a JComponent.
		Component[] splitPaneChildren = activityControl.getJComponent().getComponents();
		
		// Build the array using the return of getControls().

		for(int j = 0; j < ctrl.length; j++) {
			result.add(ctrl[j]);
		}
		
		// Equal counts are taken to mean that every Swing child already has a wrapper, so the
		// original array is returned and the list built above is discarded. Example: 2 wrappers
		// and 2 Swing children return the 2 wrappers unchanged.
		if (ctrl.length == splitPaneChildren.length) {
			// No further work to be done.
			return ctrl;
		}
		
		// Add sub-panes not encapsulated in CComponent wrappers.
		for (int i = 0; i < splitPaneChildren.length; i++) {
			// The cast requires each Swing child to be a JComponent; a plain AWT child would throw
			// ClassCastException.
			JComponent jComponent = (JComponent) splitPaneChildren[i];
			boolean isSpanePane = true;
			
			// Ownership is decided by reference comparison (==) against each wrapper's component,
			// and the inner loop stops at the first wrapper that owns the child.
			for(int j = 0; j < ctrl.length; j++) {
				if (ctrl[j].getJComponent() == jComponent) {
					isSpanePane = false;
					break;
				}
			}
			
			// Example: 2 wrappers and 3 Swing children, one of which neither wrapper owns, give 3
			// entries: both wrappers in their original order, followed by that JComponent.
			if (isSpanePane) {
				result.add(jComponent);
			}
		}
		
		// The result mixes CComponent wrappers and raw JComponents. getComponentID names both
		// kinds, but onPropertyChanged ignores any source that is not a CControl.
		return result.toArray();
	}
       
    /**
   	 * Respond to a property value change that may have an impact on our UI.
   	 * @param e
   	 * An event object indicating a change in our UI specified by a component to
   	 * which our style sheet has been applied and a property, the value of which
   	 * changed.
   	 */
    @Override
    public void onPropertyChanged(PropertyEvent e) {
        
        Color c;
        StyleValue styleValue;
        ColorValue colorValue;
        // The value and the name are read once. Each branch below casts val to the shape its
        // property needs: ColorValue for colours, StyleValue for numbers, flags and keywords, and
        // StyleValueList for bounds, location and size. A value of another type throws
        // ClassCastException.
        Value val = e.getProperty().getValue();
        String propname = e.getProperty().getName();
        // p and m are used only by the reflective border-style branch further down.
        Class<?>[] p;
        Method m;
        
        Object obj = null;

        // The source is the object the style is being applied to, and its runtime type decides
        // which of the branches below can act on it.
        obj = e.getSource();
        // Binders are handled before the CControl check, and the method returns right after. None
        // of the name branches, type blocks or the final refresh run for a binder; only the two
        // validation colours are applied.
        if (obj instanceof ObjectBinderEnhanced) {
            ObjectBinderEnhanced binder = (ObjectBinderEnhanced) obj;
            // String.matches uses propname as the input and the literal as a regular expression
            // that must match the whole name, so a longer name that only contains these words does
            // not match. These literals have no special regex characters outside brackets, so each
            // test is an exact, case-sensitive comparison.
            if (propname.matches("back-color-error")) {
                binder.setBackColorError(((ColorValue) val).getColor());
            } else if (propname.matches("back-color-warning")) {
                binder.setBackColorWarning(((ColorValue) val).getColor());
            }
            return;
        }

        // Everything past this point needs a CControl. Other sources are ignored here, including
        // the raw JComponents listed for activity controls.
        if (!(obj instanceof CControl)) {
            return;
        }

        // Any other components should not receive style at this time.

        CControl cc = (CControl) e.getSource();

        // The chain below picks at most one branch by property name. A property it doesn't name
        // falls through unchanged and can still be handled by the type blocks that follow.
        if (propname.matches("background-color")) {
            
        	// If the component is disabled & is not a check box or radio button, 
                // skip the property.
        	if (!(cc.getJComponent().isEnabled()) && !(cc instanceof FlatCheckBox)
                    && !(cc instanceof FlatRadioButton)) {
                // Returning here skips the rest of the method for a disabled control that is
                // neither a check box nor a radio button, including the type blocks and the final
                // updateUI. The disabled-color branch is the one that colours such controls.
                return;
        	}

                colorValue = (ColorValue) val;

        	// The control's own background is set first; the steps below add the colour only to
        	// inner parts of particular control types.
        	cc.setBackColor(colorValue.getColor());

        	// Also colour the editor component of an editable combo box
            if (cc instanceof ComboBox) {
                ComboBox c1 = (ComboBox) cc;
                // STYLE_DROPDOWN is the value the "style" branch sets for "dropdown", the editable combo.
                // Only an editable combo shows an editor component whose own background would
                // otherwise stay unchanged.
                if (c1.getStyle() == ComboBox.STYLE_DROPDOWN && c1.getNativeComponent() != null) {
                    // The combo box's native component is cast to JComboBox. Both the editor and
                    // its component are checked for null before the editor's background is set.
                    JComboBox jcb = (JComboBox) c1.getNativeComponent();
                    if (jcb.getEditor() != null && jcb.getEditor().getEditorComponent() != null) {
                        jcb.getEditor().getEditorComponent().setBackground(colorValue.getColor());
                    }
                }
            }

        	// Scales controls also receive the colour through setDefaultBgColor, in addition to
        	// setBackColor above.
        	if (cc instanceof ScalesControl) {
        		((ScalesControl) cc).setDefaultBgColor(colorValue.getColor());
        	}

        	// For an embedded form the hosted form is coloured too, and cc is reassigned to it.
        	// From here on, every instanceof test, the type blocks further down and the final
        	// refresh see the hosted form, not the embedded form.
        	if (cc instanceof EmbeddedForm && ((EmbeddedForm) cc).getDsForm() != null) {
                cc = ((EmbeddedForm) cc).getDsForm();
                cc.setBackColor(colorValue.getColor());
                
            }
            
        	// Tab controls get a darker shade of the background color, while the
        	// selected tab is painted with the background color itself.
        	if (cc instanceof TabControl) { 
        		// The whole tab control gets a darker shade. Color.darker scales each RGB
        		// component by 0.7, so (200, 200, 200) becomes (140, 140, 140).
        		final TabControl tc = (TabControl) cc;
        		tc.setBackColor(colorValue.getColor().darker());

        		// The current look-and-feel default for the selected tab is saved, so it can be
        		// put back once this control's form has been rebuilt with the temporary value.
        		final Object previousSelected = UIManager.get("TabbedPane.selected");
        		// define a temporary tab selection color
        		UIManager.put("TabbedPane.selected", colorValue.getColor());

        		// updateComponentTreeUI must be called from the EventDispatchThread.
        		boolean isEDT = SwingUtilities.isEventDispatchThread();
        		// updateComponentTreeUI rebuilds the UI delegates for the whole form, and they
        		// read TabbedPane.selected while the temporary colour is still installed. On the
        		// event thread this is done directly.
        		if (isEDT) {
        			// A tab control that is not on a form is not updated, but the UIManager
        			// default is still restored below.
        			if (tc.getForm() != null) {
        				SwingUtilities.updateComponentTreeUI(tc.getForm().getJComponent());
        			}
        		} else {
        			try {
        				// invokeAndWait blocks until the update has run on the event thread. This
        				// keeps the restore below from happening before the form has picked up the
        				// temporary colour.
        				SwingUtilities.invokeAndWait(new Runnable() {
        					public void run() {
        						if (tc.getForm() != null) {
        							SwingUtilities.updateComponentTreeUI(tc.getForm().getJComponent());
        						}
        					}
        				});
        			} catch (InterruptedException e1) {
        				// Both exceptions are printed and execution carries on to the restore
        				// below, so the temporary default is not left in place after these
        				// failures.
        				e1.printStackTrace();
        			} catch (InvocationTargetException e2) {
        				e2.printStackTrace();
        			}

        		}


        		// Putting the saved value back keeps the selected-tab colour on the components
        		// rebuilt above only. Components whose UI is created later read the earlier
        		// default again.
        		UIManager.put("TabbedPane.selected", (Color) previousSelected);// reset the tab selection back to "previous"
        	}

        	if (cc instanceof SplitPane) {
        		// The divider is painted by the split pane's UI delegate, so it is reached through
        		// BasicSplitPaneUI; the cast requires the split pane to use that UI class or a
        		// subclass.
        		BasicSplitPaneUI ui = (BasicSplitPaneUI) ((JSplitPane) cc.getNativeComponent()).getUI();
        		ui.getDivider().setBackground(colorValue.getColor());
        	}
        } else if (propname.matches("foreground-color")) {
            // The foreground is set on every CControl that reaches this branch; the checks that
            // follow pass the same colour to extra parts of specific types.
            cc.setForeColor(((ColorValue) val).getColor());
            if (cc instanceof ScalesControl) {
            	((ScalesControl) cc).setDefaultFgColor(((ColorValue) val).getColor());
            }
            
            if (cc instanceof SplitPane) {
        		// Same divider access as in the background branch, used here to set the divider's
        		// foreground.
        		BasicSplitPaneUI ui = (BasicSplitPaneUI) ((JSplitPane) cc.getNativeComponent()).getUI();
        		ui.getDivider().setForeground(((ColorValue) val).getColor());
        	}
            
            if (cc instanceof PropertyPaneControl) {
            	((PropertyPaneControl)cc).setForeColor(((ColorValue) val).getColor());
            }

        } else if (propname.matches("disabled-color")) {
            // Only a disabled control is coloured, judged by its native component's enabled state.
            // Check boxes and radio buttons are left alone here because the background-color
            // branch colours them even when they are disabled.
            if (!(((JComponent) cc.getNativeComponent()).isEnabled())) {
                if (cc instanceof FlatRadioButton || cc instanceof FlatCheckBox) {
                    return;
                }
                cc.setBackColor(((ColorValue) val).getColor());
            }

        } else if (propname.matches("border-color")) {
            colorValue = (ColorValue) val;
            // Only line, empty or missing borders (or compound borders with a line outside) are recoloured.
            Border b = ((JComponent) cc.getNativeComponent()).getBorder();
            // A compound border is replaced by a single line border in the new colour only when
            // its outside part is a line border; its inside part is dropped. Any other compound
            // border is left as it was.
            if (b instanceof CompoundBorder) {
                CompoundBorder c1 = (CompoundBorder) b;
                if (c1.getOutsideBorder() instanceof LineBorder) {
                    cc.getJComponent().setBorder(BorderFactory.createLineBorder(colorValue.getColor()));
                }
            } else if (b instanceof LineBorder || b instanceof EmptyBorder || b == null) {
                // Edits take the colour through their own setter and keep their border object.
                // Other controls with a line, empty or missing border get a new one-pixel line
                // border from BorderFactory.
                if (cc instanceof Edit) {
                    ((Edit) cc).setBorderColor(colorValue.getColor());
                } else {
                    cc.getJComponent().setBorder(BorderFactory.createLineBorder(colorValue.getColor()));
                }
            }

        } else if (propname.matches("taskpanegroup-backcolor")) {
            // Each task pane branch in this chain acts only when the source is a TaskPaneControl;
            // for other types the property is ignored here.
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupBackColor(((ColorValue) val).getColor());
            }
        } else if (propname.matches("taskpanegrouptitle-backcolor")) {
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupTitleBackColor(((ColorValue) val).getColor());

            }
        } else if (propname.matches("taskpanegrouptitle-forecolor")) {
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupTitleForeColor(((ColorValue) val).getColor());

            }
        } else if (propname.matches("taskpanegroupitem-forecolor")) {
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupItemForeColor(((ColorValue) val).getColor());

            }
        } else if (propname.matches("taskpanegrouptitle-rollovercolor")) {
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupTitleRolloverColor(((ColorValue) val).getColor());

            }
        } else if (propname.matches("taskPanegroup-bordercolor")) {
            // matches is case-sensitive, so this property is recognised only when spelt with the
            // capital P shown in the condition, the same spelling used when it is registered in
            // specifyCustomProperties.
            if (cc instanceof TaskPaneControl) {
                TaskPaneControl taskPaneControl = (TaskPaneControl) cc;
                taskPaneControl.setTaskPaneGroupBorderColor(((ColorValue) val).getColor());
            }
        } else if (propname.matches("back-color-error")) {
        	// The same two names were handled for binders at the top of the method; for a CControl
        	// they affect only property panes.
        	if (cc instanceof PropertyPaneControl) {
                ((PropertyPaneControl) cc).setBackColorError(((ColorValue) val).getColor());
            }
        } else if (propname.matches("back-color-warning")) {
           if (cc instanceof PropertyPaneControl) {
                ((PropertyPaneControl) cc).setBackColorWarning(((ColorValue) val).getColor());
            }
        } else if (propname.matches("rollover-color")) {
            // Rollover colour is applied only to flat buttons; other sources ignore it.
            if (cc instanceof FlatButton) {
                FlatButton fb = (FlatButton) cc;
                fb.setRolloverColor(((ColorValue) val).getColor());
            }
        } else if (propname.matches("label-back-color")) {
            if (cc instanceof SmartEdit) {
                c = ((ColorValue) val).getColor();
                ((SmartEdit) cc).setLabelBackColor(c);
              }
        } else if (propname.matches("label-font-family")) {
            if (cc instanceof SmartEdit) {
                // The label font is derived from the control's main font (getFont), not from its
                // current label font. The size and style branch below starts from getLabelFont
                // instead.
                SmartEdit se = (SmartEdit) cc;
                se.setLabelFont(deriveFontFromFontFamily(se.getFont(), val));
            }
        } else if (propname.matches("label-font-size") || (propname.matches("label-font-style"))) {
            // Size and style both go through deriveFontFromValue with the current label font; the
            // branch passes the raw value, so it does not itself tell a size from a style.
            if (cc instanceof SmartEdit) {
                ((SmartEdit) cc).setLabelFont(deriveFontFromValue(((SmartEdit) cc).getLabelFont(), val));
            }
        } else if (propname.matches("label-fore-color")) {
            if (cc instanceof SmartEdit) {
                c = ((ColorValue) val).getColor();
                ((SmartEdit) cc).setLabelForeColor(c);
            }
        } else if (propname.matches("label-fore-color")) {
            if (cc instanceof SmartEdit) {
                c = ((ColorValue) val).getColor();
                ((SmartEdit) cc).setLabelForeColor(c);
            }
        } else if (propname.matches("editor-border-style")) {
            if (cc instanceof SmartEdit)
            {
                int borderStyle = BorderStyle.NONE; //essentially .setBorderStyle( )
                // Each name is tested by its own if. A name that matches none of them keeps NONE,
                // and that includes 'etched', which the validator allows for this property.
                String l = ((StyleValue) val).getStringValue();
                if (l.equalsIgnoreCase("fixed-single")) {
                    borderStyle = BorderStyle.FIXED_SINGLE;
                }
                if (l.equalsIgnoreCase("fixed-3d")) {
                    borderStyle = BorderStyle.FIXED_3D;
                }
                if (l.equalsIgnoreCase("raised-3d")) {
                    borderStyle = BorderStyle.RAISED_3D;
                }
                if (l.equalsIgnoreCase("none")) {
                    borderStyle = BorderStyle.NONE;
                }
                if (l.equalsIgnoreCase("round")) {
                    borderStyle = BorderStyle.ROUND;
                }
                ((SmartEdit) cc).setEditorBorderStyle(borderStyle);
            }
        } else if (propname.matches("editor-text-align")) {
            if (cc instanceof SmartEdit) {
                String l = ((StyleValue) val).getStringValue();
                // CENTER is the fallback, so an unrecognised alignment name has the same effect as
                // 'center'.
                int justification = HorizontalAlignment.CENTER;
                SmartEdit se = (SmartEdit) cc;
                if (l.equalsIgnoreCase("left")) {
                    justification = HorizontalAlignment.LEFT;
                } else if (l.equalsIgnoreCase("right")) {
                    justification = HorizontalAlignment.RIGHT;
                } else if (l.equalsIgnoreCase("center")) {
                    justification = HorizontalAlignment.CENTER;
                }
                se.setEditorTextAlign(justification);
            }
        } else if (propname.matches("label-style")) {
            if (cc instanceof SmartEdit) {
                String l = ((StyleValue) val).getStringValue();
                // Names map to fixed codes passed to setLabelStyle: flat 0, standard 1, superflat
                // 2, round 3. An unknown name keeps 0, the same as 'flat'.
                int labelStyle = 0;
                SmartEdit se = (SmartEdit) cc;
                if (l.equalsIgnoreCase("standard")) {
                    labelStyle = 1;
                } else if (l.equalsIgnoreCase("superflat")) {
                    labelStyle = 2;
                } else if (l.equalsIgnoreCase("flat")) {
                    labelStyle = 0;
                } else if (l.equalsIgnoreCase("round")) {
                    labelStyle = 3;
                }
                se.setLabelStyle(labelStyle);
            }
        } else if (propname.matches("label-text-align")) {
            if (cc instanceof SmartEdit) {
                String l = ((StyleValue) val).getStringValue();
                // The nine position names map to the same integer codes that text-align and
                // bgimage-align use further down. A name that matches none of them leaves 0.
                int justification = 0;
                SmartEdit se = (SmartEdit) cc;

                if (l.equalsIgnoreCase("topcenter")) {
                    justification = 34;
                }
                if (l.equalsIgnoreCase("topleft")) {
                    justification = 33;
                }
                if (l.equalsIgnoreCase("topright")) {
                    justification = 36;
                }
                if (l.equalsIgnoreCase("middlecenter")) {
                    justification = 18;
                }
                if (l.equalsIgnoreCase("middleleft")) {
                    justification = 17;
                }
                if (l.equalsIgnoreCase("middleright")) {
                    justification = 20;
                }
                if (l.equalsIgnoreCase("bottomcenter")) {
                    justification = 66;
                }
                if (l.equalsIgnoreCase("bottomleft")) {
                    justification = 65;
                }
                if (l.equalsIgnoreCase("bottomright")) {
                    justification = 68;
                }
                se.setLabelTextAlign(justification);
            }
        } else if (propname.matches("height")) {
            // The preferred size keeps the control's current width and takes the new height, then
            // the height itself is set. Example: a control 120 wide given height 30 gets preferred
            // size 120 x 30 and height 30.
            cc.setPreferredSize(new Dimension(cc.getWidth(), ((StyleValue) val).getIntegerValue()));
            cc.setHeight(((StyleValue) val).getIntegerValue());
        } else if (propname.matches("width")) {
            // Mirror of the height branch: the new width with the current height, then the width
            // itself.
            cc.setPreferredSize(new Dimension(((StyleValue) val).getIntegerValue(), cc.getHeight()));
            cc.setWidth(((StyleValue) val).getIntegerValue());
        } else if (propname.matches("font-size"))
        {
            // font-size and font-style make the same call, passing the control's current font and
            // the raw value to deriveFontFromValue.
            cc.setFont(deriveFontFromValue(cc.getFont(), val));
        } else if (propname.matches("font-style")) {
            cc.setFont(deriveFontFromValue(cc.getFont(), val));
        } else if (propname.matches("size")) {
            // Width
            StyleValueList svl = (StyleValueList) val;
            // getNext reads the list in order, so the first call yields the width and the second
            // the height; the list is expected to hold two values. Example: '200, 30' gives a
            // preferred size of 200 x 30. Unlike the width and height branches, only the preferred
            // size changes.
            StyleValue w = (StyleValue) svl.getNext();
            // Height
            StyleValue h = (StyleValue) svl.getNext();
            cc.setPreferredSize(new Dimension(w.getIntegerValue(), h.getIntegerValue()));
        } else if (propname.matches("font-family")) {
            // The family is applied through deriveFontFromFontFamily, starting from the control's
            // current font.
            cc.setFont(deriveFontFromFontFamily(cc.getFont(), val));
        } else if (propname.matches("bgimage")) {
            // Only flat controls and grids take a background image; other types ignore the
            // property.
            if ((cc instanceof FlatBase) || (cc instanceof DsGrid)) {

                String l = ((StyleValue) val).getStringValue();
                Form f = cc.getForm();
                ImageIcon result = null;
                // A value whose text up to and including the first colon is exactly 'db:' names an
                // image stored on the server. With no colon, indexOf returns -1, the prefix taken
                // has no characters, and the value is treated as a file path. Example: 'db:Logo'
                // looks up 'Logo'.
                if (l.substring(0, l.indexOf(':') + 1).matches("db:")) {
                    try {

                        // The image is fetched from the server image manager of the control's form
                        // and cast to DsImage. A lookup exception is caught, which leaves result
                        // null, so the image is cleared below.
                        DsImage im = (DsImage) f.getServer().getImageManager().getObject(l.substring(l.indexOf(':') + 1, l.length()));
                        result = im.getImage();
                    } catch (AlleviaException ex) {
                    }
                } else {
                    // Any value other than 'none' is passed to ImageIcon as a file name; 'none'
                    // leaves result null, which clears the image.
                    if (!l.matches("none")) {
                        result = new ImageIcon(l);
                    }
                }
                // A found image is installed on the grid or the flat control. A null result clears
                // any previous image, so both 'none' and a failed server lookup remove it.
                if (result != null) {
                    if (cc instanceof DsGrid) {
                        new ImageHolder();
                        ((DsGrid) cc).setBackgroundImage(result);
                    } else {
                        ((FlatBase) cc).setImage(result);
                    }
                } else {
                    if (cc instanceof DsGrid) {
                        ((DsGrid) cc).setBackgroundImage(null);
                    } else {
                        ((FlatBase) cc).setImage(null);
                    }
                }
            }
        } else if (propname.matches("focused")) {
            // Only true moves the focus to the control; false does nothing.
            if (((StyleValue) val).getBooleanValue()) {
                cc.focus();
            }
        } else if (propname.matches("visible")) {
            // visible and enabled pass the flag straight to the control. The enabled state also
            // decides whether later background-color or disabled-color events act, since both
            // branches test it.
            cc.setVisible(((StyleValue) val).getBooleanValue());
        } else if (propname.matches("enabled")) {
            cc.setEnabled(((StyleValue) val).getBooleanValue());
        } else if (propname.matches("border-style")) {
            String l = ((StyleValue) val).getStringValue();
            // Unknown names, and 'etched', keep NONE.
            int borderStyle = BorderStyle.NONE;
            if (l.equalsIgnoreCase("fixed-single")) {
                borderStyle = BorderStyle.FIXED_SINGLE;
            }
            if (l.equalsIgnoreCase("fixed-3d")) {
                borderStyle = BorderStyle.FIXED_3D;
            }
            if (l.equalsIgnoreCase("raised-3d")) {
                borderStyle = BorderStyle.RAISED_3D;
            }
            if (l.equalsIgnoreCase("round")) {
                borderStyle = BorderStyle.ROUND;
            }
            if (l.equalsIgnoreCase("none")) {
                borderStyle = BorderStyle.NONE;
            }
            // Only controls that declare setBorderStyle(int) are affected.
            try {
                p = new Class[1];
                p[0] = Integer.TYPE;
                // getMethod finds only public setBorderStyle(int) methods, inherited ones
                // included. A control without one throws NoSuchMethodException, which is caught,
                // so neither the border style nor the etched border below is applied to it.
                m = cc.getClass().getMethod("setBorderStyle", p);
                // The int is boxed for invoke, and reflection unboxes it for the int parameter.
                m.invoke(cc, new Integer(borderStyle));
                // For 'etched' the control first receives NONE, since no name test above matched,
                // and then its Swing border is replaced with an etched border.
                if (l.equalsIgnoreCase("etched")) {
                    cc.getJComponent().setBorder(BorderFactory.createEtchedBorder());
                }
            } catch (NoSuchMethodException ex) {
            } catch (IllegalAccessException ex) {
            } catch (InvocationTargetException ex) {
            }


        } else if (propname.matches("dock")) {
            // Each keyword is tested by its own if; an unknown keyword leaves the dock unchanged.
            styleValue = (StyleValue) val;
            if (styleValue.getStringValue().equalsIgnoreCase("top")) {
                cc.setDock(ControlDock.TOP);
            }
            if (styleValue.getStringValue().equalsIgnoreCase("bottom")) {
                cc.setDock(ControlDock.BOTTOM);
            }
            if (styleValue.getStringValue().equalsIgnoreCase("fill")) {
                cc.setDock(ControlDock.FILL);
            }
            if (styleValue.getStringValue().equalsIgnoreCase("left")) {
                cc.setDock(ControlDock.LEFT);
            }
            if (styleValue.getStringValue().equalsIgnoreCase("right")) {
                cc.setDock(ControlDock.RIGHT);
            }
            if (styleValue.getStringValue().equalsIgnoreCase("none")) {
                cc.setDock(ControlDock.NONE);
            }

        } else if (propname.matches("flow-alignment")) {
            // Flow alignment applies only to panels and forms. For other controls the method
            // returns here, which skips the type blocks and the final refresh.
            if (!(cc instanceof Panel) && !(cc instanceof Form)) {
                return;
            }

            String l = ((StyleValue) val).getStringValue();
            // 'left' and any unknown name keep LEFT; each of the other five names selects its
            // MultiFlowLayout constant.
            int align = MultiFlowLayout.LEFT;
            if (l.equalsIgnoreCase("center")) {
                align = MultiFlowLayout.CENTER;
            }
            if (l.equalsIgnoreCase("right")) {
                align = MultiFlowLayout.RIGHT;
            }
            if (l.equalsIgnoreCase("top")) {
                align = MultiFlowLayout.TOP;
            }
            if (l.equalsIgnoreCase("bottom")) {
                align = MultiFlowLayout.BOTTOM;
            }
            if (l.equalsIgnoreCase("center-vertical")) {
                align = MultiFlowLayout.VCENTER;
            }

            if (cc instanceof Panel) {
                Panel p1 = (Panel) cc;
                p1.setFlowAlignment(align);
            } else if (cc instanceof Form) {
                Form f1 = (Form) cc;
                f1.setFlowAlignment(align);
            }

        } else if (propname.matches("layout-style")) {
            // Same panel-or-form restriction and early return as flow-alignment.
            if (!(cc instanceof Panel) && !(cc instanceof Form)) {
                return;
            }
            String l = ((StyleValue) val).getStringValue();
            // RELATIVE is the default. 'dock-and-anchor' passes the validator but is not named by
            // any test below, so it selects RELATIVE.
            int result = LayoutStyle.RELATIVE;
            if (l.equalsIgnoreCase("flow")) {
                result = LayoutStyle.FLOW;
            }
            if (l.equalsIgnoreCase("grid")) {
                result = LayoutStyle.GRID;
            }
            if (l.equalsIgnoreCase("grid2")) {
                result = LayoutStyle.GRID2;
            }

            if (cc instanceof Panel) {
                ((Panel) cc).setLayoutStyle(result);
            } else {
                ((Form) cc).setLayoutStyle(result);
            }

        } else if (propname.matches("text-align")) {
            // Flat controls map the nine position names to integer codes. A MaskEdit's text-align
            // is handled again in its type block, using left, center and right.
            if ((cc instanceof FlatBase)) {
                String l = ((StyleValue) val).getStringValue();
                FlatBase fb = (FlatBase) cc;

                if (l.equalsIgnoreCase("topcenter")) {
                    fb.setTextAlign(34);
                }
                if (l.equalsIgnoreCase("topleft")) {
                    fb.setTextAlign(33);
                }
                if (l.equalsIgnoreCase("topright")) {
                    fb.setTextAlign(36);
                }

                if (l.equalsIgnoreCase("middlecenter")) {
                    fb.setTextAlign(18);
                }
                if (l.equalsIgnoreCase("middleleft")) {
                    fb.setTextAlign(17);
                }

                if (l.equalsIgnoreCase("middleright")) {
                    fb.setTextAlign(20);
                }
                if (l.equalsIgnoreCase("bottomcenter")) {
                    fb.setTextAlign(66);
                }
                if (l.equalsIgnoreCase("bottomleft")) {
                    fb.setTextAlign(65);
                }

                if (l.equalsIgnoreCase("bottomright")) {
                    fb.setTextAlign(68);
                }

            }

        } else if (propname.matches("bgimage-align")) {
            // Image alignment uses the same nine names and codes as text-align; an unmatched name
            // leaves the alignment unchanged.
            if ((cc instanceof FlatBase)) {
                String l = ((StyleValue) val).getStringValue();
                FlatBase fb = (FlatBase) cc;
                if (l.equalsIgnoreCase("topcenter")) {
                    fb.setImageAlign(34);
                }
                if (l.equalsIgnoreCase("topleft")) {
                    fb.setImageAlign(33);
                }
                if (l.equalsIgnoreCase("topright")) {
                    fb.setImageAlign(36);
                }
                if (l.equalsIgnoreCase("middlecenter")) {
                    fb.setImageAlign(18);
                }
                if (l.equalsIgnoreCase("middleleft")) {
                    fb.setImageAlign(17);
                }

                if (l.equalsIgnoreCase("middleright")) {
                    fb.setImageAlign(20);
                }
                if (l.equalsIgnoreCase("bottomcenter")) {
                    fb.setImageAlign(66);
                }
                if (l.equalsIgnoreCase("bottomleft")) {
                    fb.setImageAlign(65);
                }

                if (l.equalsIgnoreCase("bottomright")) {
                    fb.setImageAlign(68);
                }

            }

        } else if (propname.matches("style")) {
            // ComboBox
            String l = ((StyleValue) val).getStringValue();
            if (cc instanceof ComboBox) {
                ComboBox cb = (ComboBox) cc;
                // Combo styles are set only for the three names below; other names leave
                // the style unchanged. STYLE_DROPDOWN is the one the background branch treats as
                // editable.
                if (l.equalsIgnoreCase("simple")) {
                    cb.setStyle(ComboBox.STYLE_SIMPLE);
                }
                if (l.equalsIgnoreCase("dropdown")) {
                    cb.setStyle(ComboBox.STYLE_DROPDOWN);
                }
                if (l.equalsIgnoreCase("dropdownlist")) {
                    cb.setStyle(ComboBox.STYLE_DROPDOWNLIST);
                }
            } else if (cc instanceof FlatBase) {
                // Flat controls: standard 1, superflat 2, round 3, and 0 for any other name.
                FlatBase fb = (FlatBase) cc;
                int result = 0;
                if (l.equalsIgnoreCase("standard")) {
                    result = 1;
                }
                if (l.equalsIgnoreCase("superflat")) {
                    result = 2;
                }
                if (l.equalsIgnoreCase("round")) {
                    result = 3;
                }

                // The style is written only when it differs, but flat buttons are re-rendered
                // either way. The final refresh at the end of this method skips FlatButton, so
                // this updateUI is what repaints a button after a style change.
                if (result != fb.getStyle()) {
                    fb.setStyle(result);
                }
                //Re-render the button
                if (fb instanceof FlatButton) {
                    ((FlatButton) fb).updateUI();
                }

            }

        } else if (propname.matches("bounds")) {
            // Values are read in the order left, top, width, height; example '10, 20, 200, 30'
            // calls setBounds(10, 20, 200, 30). Unlike size, this sets the actual bounds and not
            // the preferred size.
            StyleValueList svl = (StyleValueList) val;
            // Left
            StyleValue sv = (StyleValue) svl.getNext();
            int l = sv.getIntegerValue();
            // Top
            sv = (StyleValue) svl.getNext();
            int t = sv.getIntegerValue();
            // Width
            sv = (StyleValue) svl.getNext();
            int w = sv.getIntegerValue();
            // Height
            sv = (StyleValue) svl.getNext();
            int h = sv.getIntegerValue();
            cc.setBounds(l, t, w, h);
        } else if (propname.matches("z-order")) {
            // Only 'front' and 'back' act; any other value leaves the stacking order unchanged.
            styleValue = (StyleValue) val;
            if (styleValue.getStringValue().equalsIgnoreCase("front")) {
                cc.bringToFront();
            }
            if (styleValue.getStringValue().equalsIgnoreCase("back")) {
                cc.sendToBack();
            }
        } else if (propname.matches("location")) {
            // Reads left and then top from the list; example '15, 40' calls setLocation(15, 40).
            StyleValueList svl = (StyleValueList) val;
            // Left
            StyleValue sv = (StyleValue) svl.getNext();
            int l = sv.getIntegerValue();
            // Top
            sv = (StyleValue) svl.getNext();
            int t = sv.getIntegerValue();
            cc.setLocation(l, t);
        } else if (propname.matches("cursor")) {
            // Four names use the cursor constants of the control library; 'hand' uses the standard
            // AWT hand cursor. Other names leave the cursor unchanged.
            String l = ((StyleValue) val).getStringValue();
            if (l.equalsIgnoreCase("wait")) {
                cc.getJComponent().setCursor(com.allevia.compatibility.ui.Cursor.WAIT);
            }
            if (l.equalsIgnoreCase("default")) {
                cc.getJComponent().setCursor(com.allevia.compatibility.ui.Cursor.DEFAULT);
            }
            if (l.equalsIgnoreCase("hsplit")) {
                cc.getJComponent().setCursor(com.allevia.compatibility.ui.Cursor.HSPLIT);
            }
            if (l.equalsIgnoreCase("vsplit")) {
                cc.getJComponent().setCursor(com.allevia.compatibility.ui.Cursor.VSPLIT);
            }
            if (l.equalsIgnoreCase("hand")) {
                cc.getJComponent().setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
            }
        } else if (propname.matches("round-border-color")) {
            // Each type is tested by its own if, so a control that matches more than one of these
            // types gets the colour through each matching setter. Types not listed ignore the
            // property.
            colorValue = (ColorValue) val;
            if (cc instanceof FlatLabel) {
                ((FlatLabel) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof FlatButton) {
                ((FlatButton) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof FlatRadioButton) {
                ((FlatRadioButton) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof FlatCheckBox) {
                ((FlatCheckBox) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof Panel) {
                ((Panel) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof MaskEdit) {
                ((MaskEdit) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof Edit) {
                ((Edit) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof PictureBox) {
                ((PictureBox) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof ListBox) {
                ((ListBox) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof TreeView) {
                ((TreeView) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof DsGrid) {
                ((DsGrid) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof SmartEdit) {
                ((SmartEdit) cc).setRoundBorderColor(colorValue.getColor());
            }
            if (cc instanceof GroupBox) {
                ((GroupBox) cc).setRoundBorderColor(colorValue.getColor());
            }

        } else if (propname.matches("round-border-size")) {
            // The size is read as an integer and applied to the same control types as
            // round-border-color.
            int i = ((StyleValue) val).getIntegerValue();
            if (cc instanceof FlatLabel) {
                ((FlatLabel) cc).setRoundBorderSize(i);
            }
            if (cc instanceof FlatButton) {
                ((FlatButton) cc).setRoundBorderSize(i);
            }
            if (cc instanceof FlatRadioButton) {
                ((FlatRadioButton) cc).setRoundBorderSize(i);
            }
            if (cc instanceof FlatCheckBox) {
                ((FlatCheckBox) cc).setRoundBorderSize(i);
            }
            if (cc instanceof Panel) {
                ((Panel) cc).setRoundBorderSize(i);
            }
            if (cc instanceof MaskEdit) {
                ((MaskEdit) cc).setRoundBorderSize(i);
            }
            if (cc instanceof Edit) {
                ((Edit) cc).setRoundBorderSize(i);
            }
            if (cc instanceof PictureBox) {
                ((PictureBox) cc).setRoundBorderSize(i);
            }
            if (cc instanceof ListBox) {
                ((ListBox) cc).setRoundBorderSize(i);
            }
            if (cc instanceof TreeView) {
                ((TreeView) cc).setRoundBorderSize(i);
            }
            if (cc instanceof DsGrid) {
                ((DsGrid) cc).setRoundBorderSize(i);
            }

            if (cc instanceof SmartEdit) {
                ((SmartEdit) cc).setRoundBorderSize(i);
            }
            if (cc instanceof GroupBox) {
                ((GroupBox) cc).setRoundBorderSize(i);
            }

        } else if (propname.matches("anchor")) {
            // Anchor names are tested in an if-else chain; an unknown name leaves the anchor as it
            // was.
            String l = ((StyleValue) val).getStringValue();
            if (l.equalsIgnoreCase("all")) {
                cc.setAnchor(ControlAnchor.ALL);
            } else if (l.equalsIgnoreCase("bottomleft")) {
                cc.setAnchor(ControlAnchor.BOTTOMLEFT);
            } else if (l.equalsIgnoreCase("bottomleftright")) {
                cc.setAnchor(ControlAnchor.BOTTOMLEFTRIGHT);
            } else if (l.equalsIgnoreCase("bottomright")) {
                cc.setAnchor(ControlAnchor.BOTTOMRIGHT);
            } else if (l.equalsIgnoreCase("leftright")) {
                cc.setAnchor(ControlAnchor.LEFTRIGHT);
            } else if (l.equalsIgnoreCase("none")) {
                cc.setAnchor(ControlAnchor.NONE);
            } else if (l.equalsIgnoreCase("topbottom")) {
                cc.setAnchor(ControlAnchor.TOPBOTTOM);
            } else if (l.equalsIgnoreCase("topbottomleft")) {
                cc.setAnchor(ControlAnchor.TOPBOTTOMLEFT);
            } else if (l.equalsIgnoreCase("topbottomright")) {
                cc.setAnchor(ControlAnchor.TOPBOTTOMRIGHT);
            } else if (l.equalsIgnoreCase("topleft")) {
                cc.setAnchor(ControlAnchor.TOPLEFT);
            } else if (l.equalsIgnoreCase("topleftright")) {
                cc.setAnchor(ControlAnchor.TOPLEFTRIGHT);
            } else if (l.equalsIgnoreCase("topright")) {
                cc.setAnchor(ControlAnchor.TOPRIGHT);
            }
        }


        //CTaskPaneControl		
        if (cc instanceof TaskPaneControl) {
            // The type blocks run after the name chain and do not depend on it, so one event can
            // be handled by both. This block and the tree view, chart and Gantt blocks are
            // separate ifs, and each runs whenever the control has that type.
            TaskPaneControl tpc = (TaskPaneControl) cc;
            if (propname.matches("taskPanegroup-bordercolor")) {
                tpc.setTaskPaneGroupBorderColor(((ColorValue) val).getColor());
            }
            if (propname.matches("taskpanegroupitem-forecolor")) {
                tpc.setTaskPaneGroupItemForeColor(((ColorValue) val).getColor());
            }
            if (propname.matches("taskpanegrouptitle-backcolor")) {
                tpc.setTaskPaneGroupTitleBackColor(((ColorValue) val).getColor());
            }
            if (propname.matches("taskpanegrouptitle-forecolor")) {
                tpc.setTaskPaneGroupTitleForeColor(((ColorValue) val).getColor());
            }
            if (propname.matches("taskpanegrouptitle-rollovercolor")) {
                tpc.setTaskPaneGroupTitleRolloverColor(((ColorValue) val).getColor());
            }
            // Thumbnail sizes and opacity for task panes are set only in this block; the group
            // colours are also set by the name chain above.
            if (propname.matches("thumbnail-height")) {
                tpc.setThumbnailHeight(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("thumbnail-width")) {
                tpc.setThumbnailWidth(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("taskpanegroup-backcolor")) {
                tpc.setTaskPaneGroupBackColor(((ColorValue) val).getColor());
            }

            if (propname.matches("opaque")) {
                boolean opq = ((StyleValue) val).getBooleanValue();
                tpc.setOpaque(opq);
            }

        }


        //CTreeView
        if (cc instanceof TreeView) {
            // Tree view flags pass their boolean straight through. 'sorted' and 'opaque' are also
            // used by other control types, and each type block applies them to its own type.
            TreeView tv = (TreeView) cc;
            if (propname.matches("checkboxes")) {
                tv.setCheckBoxes(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("labeledit")) {
                tv.setLabelEdit(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("showlines")) {
                tv.setShowLines(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("showrootlines")) {
                tv.setShowRootLines(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("sorted")) {
                tv.setSorted(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("opaque")) {
                boolean opq = ((StyleValue) val).getBooleanValue();
                tv.setOpaque(opq);
            }

        }

        // CDsChart
        if (cc instanceof DsChart) {
            // Each font family branch starts from the chart's current legend, tick or label font.
            // Size and style share one branch per part.
            DsChart ch = (DsChart) cc;
            if (propname.matches("legend-color")) {
                ch.setLegendColor(((ColorValue) val).getColor());
            } else if (propname.matches("legend-fontfamily")) {
                ch.setLegendFont(deriveFontFromFontFamily(ch.getLegendFont(),val));
            } else if (propname.matches("legend-fontsize") || (propname.matches("legend-fontstyle"))) { 
                ch.setLegendFont(deriveFontFromValue(ch.getLegendFont(), val));
            } else if (propname.matches("tick-color")) {
                ch.setTickColor(((ColorValue) val).getColor());
            } else if (propname.matches("tick-fontfamily")) {
                ch.setTickFont(deriveFontFromFontFamily(ch.getTickFont(), val));
            } else if (propname.matches("tick-fontsize") || (propname.matches("tick-fontstyle"))) {             	
            	ch.setTickFont(deriveFontFromValue(ch.getTickFont(), val));
            }else if (propname.matches("label-fontfamily")) {
            	ch.setLabelFont(deriveFontFromFontFamily(ch.getLabelFont(), val));
            } else if (propname.matches("label-fontsize") || (propname.matches("label-fontstyle"))) {             	
            	ch.setLabelFont(deriveFontFromValue(ch.getLabelFont(), val));
            } else if (propname.matches("label-color")) {
                ch.setLabelColor(((ColorValue) val).getColor());
            } else if (propname.matches("chart-style")) {
                // Chart styles map to codes 1 to 5 in the order line, bar, stacked, pie,
                // box-and-whiskers; an unknown name leaves the style unchanged.
                String l = ((StyleValue) val).getStringValue();
                if ("line".equalsIgnoreCase(l)) {
                    ch.setChartStyle(1);
                } else if ("bar".equalsIgnoreCase(l)) {
                    ch.setChartStyle(2);
                } else if ("stacked".equalsIgnoreCase(l)) {
                    ch.setChartStyle(3);
                } else if ("pie".equalsIgnoreCase(l)) {
                    ch.setChartStyle(4);
                } else if ("box-and-whiskers".equalsIgnoreCase(l)) {
                    ch.setChartStyle(5);
                }
            }
        }

        // CGanttChart	
        if (cc instanceof GanttChart) {
            // Gantt charts use several names that the grid block below also reads, such as
            // row-height, alt-rowcolor and gridline-color; each block passes them to the setter of
            // its own type.
            GanttChart gc = (GanttChart) cc;
            if (propname.matches("header-backgroundcolor")) {
                gc.setHeaderBackColor(((ColorValue) val).getColor());
            } else if (propname.matches("selected-task-color")) {
                gc.setSelectedTaskColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-background")) {
                gc.setSelectionBackColor(((ColorValue) val).getColor());
            } else if (propname.matches("alt-rowcolor")) {
                gc.setAlternateRowColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-foreground")) {
                gc.setSelectionForeColor(((ColorValue) val).getColor());
            } else if (propname.matches("task-color")) {
                gc.setTaskColor(((ColorValue) val).getColor());
            } else if (propname.matches("header-fontfamily")) {
                gc.setHeaderFont(deriveFontFromFontFamily(gc.getHeaderFont(), val));
            } else if (propname.matches("header-fontsize") || (propname.matches("header-fontstyle"))) {
                gc.setHeaderFont(deriveFontFromValue(gc.getHeaderFont(), val));
            } else if (propname.matches("header-height")) {
                // Header and row heights are whole numbers and are passed unchanged.
                int h = ((StyleValue) val).getIntegerValue();
                gc.setHeaderHeight(h);
            } else if (propname.matches("row-height")) {
                int h = ((StyleValue) val).getIntegerValue();
                gc.setRowHeight(h);
            } else if (propname.matches("gridline-color")) {
                gc.setLineColor(((ColorValue) val).getColor());
            } else if (propname.matches("header-fore-color")) {
                gc.setHeaderForeColor(((ColorValue) val).getColor());
            }
        }


        // CDSGrid
        if (cc instanceof DsGrid) {
            // From here the blocks form a single else-if chain on control type, so only the first
            // match among grid, scales, report viewer, property pane, wafer map, mask edit,
            // progress bar, plant scheduler, connectable viewer and live data browser is handled.
            DsGrid ds = (DsGrid) cc;
            if (propname.matches("alt-rowcolor")) {
                ds.setAlternateColor(((ColorValue) val).getColor());
            } else if (propname.matches("alternate-rowcolors")) {
                ds.setAlternateRowColors(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("cell-selection")) {
                ds.setAllowCellSelection(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("row-selection")) {
                ds.setAllowRowSelection(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("column-resizing")) {
                ds.setAllowColumnSizing(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("cell-backcolor-error")) {
                ds.setCellBackColorError(((ColorValue) val).getColor());
            } else if (propname.matches("cell-backcolor-warning")) {
                ds.setCellBackColorWarning(((ColorValue) val).getColor());
            } else if (propname.matches("cell-selection-background")) {
                ds.setCellSelectionBackground(((ColorValue) val).getColor());
            } else if (propname.matches("cell-selection-foreground")) {
                ds.setCellSelectionForeground(((ColorValue) val).getColor());
            } else if (propname.matches("cell-selection-bordercolor")) {
                ds.setCellSelectionBorder(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-background")) {
                ds.setRowSelectBackgroundColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-foreground")) {
                // row-selection-foreground and row-select-color both end in setRowSelectColor, so
                // whichever of these events arrives last decides the colour.
                ds.setRowSelectColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-bordercolor")) {
                ds.setRowSelectBorderColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-selection-border")) {
                ds.setRowSelectBorder(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("gridline-color")) {
                ds.setLineColor(((ColorValue) val).getColor());
            } else if (propname.matches("show-hlines")) {
                ds.setShowHorizontalLines(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("show-vlines")) {
                ds.setVerticalLines(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("header-backgroundcolor")) {
                ds.setColumnHeaderBackground(((ColorValue) val).getColor());
            } else if (propname.matches("grid-textcolor")) {
                ds.setGridTextColor(((ColorValue) val).getColor());
            } else if (propname.matches("row-select-color")) {
                ds.setRowSelectColor(((ColorValue) val).getColor());
            } else if (propname.matches("header-borderstyle")) {
                // Set the column header border effect of the grid.
                String l = ((StyleValue) val).getStringValue();
                // Header border names are tested by separate ifs; an unknown name leaves the
                // effect unchanged.
                if (l.equalsIgnoreCase("none")) {
                    ds.setColumnHeaderBorderEffect(BorderEffect.NONE);
                }
                if (l.equalsIgnoreCase("inset")) {
                    ds.setColumnHeaderBorderEffect(BorderEffect.INSET);
                }
                if (l.equalsIgnoreCase("normal")) {
                    ds.setColumnHeaderBorderEffect(BorderEffect.NORMAL);
                }
                if (l.equalsIgnoreCase("raised")) {
                    ds.setColumnHeaderBorderEffect(BorderEffect.RAISED);
                }
            } else if (propname.matches("header-fontfamily")) {
                ds.setHeaderFont(deriveFontFromFontFamily(ds.getHeaderFont(), val));
            } else if (propname.matches("header-fontsize") || propname.matches("header-fontstyle")) {
            	ds.setHeaderFont(deriveFontFromValue(ds.getHeaderFont(), val));                          
            } else if (propname.matches("header-vertical-alignment")) {
                String l = ((StyleValue) val).getStringValue();
                // Only top, center and bottom act; other names leave the header alignment as it
                // was.
                if (l.equalsIgnoreCase("top")) {
                    ds.setHeaderVerticalAlignment(VerticalAlignStyle.TOP);
                }
                if (l.equalsIgnoreCase("center")) {
                    ds.setHeaderVerticalAlignment(VerticalAlignStyle.CENTER);
                }
                if (l.equalsIgnoreCase("bottom")) {
                    ds.setHeaderVerticalAlignment(VerticalAlignStyle.BOTTOM);
                }
            } else if (propname.matches("grid-fontfamily")) {
                ds.setGridTextFont(deriveFontFromFontFamily(ds.getGridTextFont(), val));
            } else if (propname.matches("grid-fontsize") || propname.matches("grid-fontstyle")) {             	
            	ds.setGridTextFont(deriveFontFromValue(ds.getGridTextFont(), val));
            } else if (propname.matches("row-select-fontfamily")) {
                ds.setRowSelectFont(deriveFontFromFontFamily(ds.getRowSelectFont(), val));
            } else if (propname.matches("row-select-fontsize") || propname.matches("row-select-fontstyle")) {
            	ds.setRowSelectFont(deriveFontFromValue(ds.getRowSelectFont(),val));
            } else if (propname.matches("row-height")) {
                int r = ((StyleValue) val).getIntegerValue();
                ds.setRowHeight(r);
            } else if (propname.matches("column-witdh")) {
                // The name has to be spelt exactly as in this condition and as in its registration
                // in specifyCustomProperties, so the two must be changed together.
                int r = ((StyleValue) val).getIntegerValue();
                ds.setColumnWidth(r);
            } else if (propname.matches("min-column-width")) {
                int r = ((StyleValue) val).getIntegerValue();
                ds.setMinColumnWidth(r);
            }
        } else if (cc instanceof ScalesControl) { // CScales
            ScalesControl sc = (ScalesControl) cc;
            if (propname.matches("label-font")) {
                // label-font derives the new label font from the control's main font (getFont),
                // not from its current label font.
                sc.setLabelFont(deriveFontFromFontFamily(sc.getFont(), val));
            } else if (propname.matches("above-tolerance-color")) {
                sc.setAboveToleranceColor(((ColorValue) val).getColor());
            } else if (propname.matches("below-tolerance-color")) {
                sc.setBelowToleranceColor(((ColorValue) val).getColor());
            } else if (propname.matches("in-tolerance-color")) {
                sc.setInToleranceColor(((ColorValue) val).getColor());
            } else if (propname.matches("nominal-marker-color")) {
                sc.setNominalMarkerColor(((ColorValue) val).getColor());
            } else if (propname.matches("dosagebar-bgcolor")) {
                sc.setDosageBarBgColor(((ColorValue) val).getColor());
            } else if (propname.matches("dosagebar-fgcolor")) {
                sc.setDosageBarFgColor(((ColorValue) val).getColor());
            } else if (propname.matches("tare-In-tolerance-bgcolor")) {
                sc.setTareInToleranceBgColor(((ColorValue) val).getColor());
            } else if (propname.matches("tare-not-in-tolerance-bgcolor")) {
                sc.setTareNotInToleranceBgColor(((ColorValue) val).getColor());
            } else if (propname.matches("weigh-error-fgcolor")) {
                sc.setWeighErrorFgColor(((ColorValue) val).getColor());
            } else if (propname.matches("weigh-from-zero-fgcolor")) {
                sc.setWeighFromZeroFgColor(((ColorValue) val).getColor());
            } else if (propname.matches("weight-to-zero-fgcolor")) {
                // Style sheets must use the property name as written in this condition; matching
                // is exact and case-sensitive.
                sc.setWeighToZeroFgColor(((ColorValue) val).getColor());
            } else if (propname.matches("dosagebar-visible")) {
                sc.setDosageBarVisible(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("label-visible")) {
                sc.setLabelVisible(((StyleValue) val).getBooleanValue());
            } else if (propname.matches("nominal-marker")) {
                sc.setNominalMarker(((StyleValue) val).getBooleanValue());
            }
        } else if (cc instanceof ReportViewerControl) //CReportViewerControl
        {
            ReportViewerControl rv = (ReportViewerControl) cc;
            // Report viewers accept only these two toolbar button flags; the two tests are
            // independent ifs.
            if (propname.matches("printbutton-enabled")) {
                rv.setPrintButtonEnabled(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("savebutton-enabled")) {
                rv.setSaveButtonEnabled(((StyleValue) val).getBooleanValue());
            }
        }

        else if (cc instanceof PropertyPaneControl) //CPropertyPaneControl
        {
            PropertyPaneControl pp = (PropertyPaneControl) cc;
            // Each property pane flag goes to its own setter; read-only and show-read-only are
            // different names.
            if (propname.matches("read-only")) {
                pp.setReadOnly(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("show-categories")) {
                pp.setShowCategories(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("show-hint")) {
                pp.setShowHint(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("show-read-only")) {
                pp.setShowReadOnly(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("sorted")) {
                pp.setSorted(((StyleValue) val).getBooleanValue());
            }
        }

        else if (cc instanceof Wafermap) //CWafermap
        {
            Wafermap wm = (Wafermap) cc;
            if (propname.matches("draw-border")) {
                wm.setDrawBorder(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("draw-die")) {
                wm.setDrawDie(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("draw-grid")) {
                wm.setDrawGrid(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("draw-text")) {
                wm.setDrawText(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("feature-location")) {
                String l = ((StyleValue) val).getStringValue();
                // Feature locations map to codes 1 to 4 in the order top, left, right, bottom;
                // unknown names leave the location unchanged.
                if (l.equalsIgnoreCase("top")) {
                    wm.setFeatureLocation(1);
                } else if (l.equalsIgnoreCase("left")) {
                    wm.setFeatureLocation(2);
                } else if (l.equalsIgnoreCase("right")) {
                    wm.setFeatureLocation(3);
                } else if (l.equalsIgnoreCase("bottom")) {
                    wm.setFeatureLocation(4);
                }
            }
            if (propname.matches("feature-type"))
            {
                String l = ((StyleValue) val).getStringValue();
                // equalsIgnoreCase lets the lower-case spellings registered with the validator,
                // 'flat' and 'notch', select these codes.
                if (l.equalsIgnoreCase("Flat")) {
                    wm.setFeatureType(1);
                } else if (l.equalsIgnoreCase("Notch")) {
                    wm.setFeatureType(2);
                }
            }

            if (propname.matches("grid-color")) {
                wm.setGridColor(((ColorValue) val).getColor());
            }
            if (propname.matches("grid-offsetx")) {
                // The float reading is used when it is zero or more; a negative float reading
                // falls back to the integer reading of the same value. Example: a float reading of
                // 2.5 sets an offset of 2.5.
                double l = ((StyleValue) val).getFloatValue();
                if (l >= 0) {
                    wm.setGridOffsetX(l);
                } else {
                    wm.setGridOffsetX((double) ((StyleValue) val).getIntegerValue());
                }
            }
            if (propname.matches("grid-offsety")) {
                double l = ((StyleValue) val).getFloatValue();
                if (l >= 0) {
                    wm.setGridOffsetY(l);
                } else {
                    wm.setGridOffsetY((double) ((StyleValue) val).getIntegerValue());
                }
            }

            if (propname.matches("left-column-index")) {
                // Row and column indexes are whole numbers passed unchanged to the wafer map.
                wm.setLeftColumnIndex(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("name-color")) {
                wm.setNameColor(((ColorValue) val).getColor());
            }
            if (propname.matches("right-column-index")) {
                wm.setRightColumnIndex(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("show-die-on-border"))
            {
                wm.setShowDieOnBorder(((StyleValue) val).getBooleanValue());
            }
            if (propname.matches("top-row-index")) {
                wm.setTopRowIndex(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("bottom-row-index")) {
                wm.setBottomRowIndex(((StyleValue) val).getIntegerValue());
            }
            if (propname.matches("wafer-size"))
            {
                // The six size names map to codes 1 to 6 in the order listed. The validator
                // registers them in lower case, and equalsIgnoreCase still matches them.
                String l = ((StyleValue) val).getStringValue();
                if (l.equalsIgnoreCase("Size50mm")) {
                    wm.setWaferSize(1);
                } else if (l.equalsIgnoreCase("Size80mm")) {
                    wm.setWaferSize(2);
                } else if (l.equalsIgnoreCase("Size100mm")) {
                    wm.setWaferSize(3);
                } else if (l.equalsIgnoreCase("Size125mm")) {
                    wm.setWaferSize(4);
                } else if (l.equalsIgnoreCase("Size150mm")) {
                    wm.setWaferSize(5);
                } else if (l.equalsIgnoreCase("Size200mm")) {
                    wm.setWaferSize(6);
                }
            }
            if (propname.matches("edge-exclusion")) {
                // Same float-then-integer fallback as the grid offsets.
                double l = ((StyleValue) val).getFloatValue();
                if (l >= 0) {
                    wm.setEdgeExclusion(l);
                } else {
                    wm.setEdgeExclusion((double) ((StyleValue) val).getIntegerValue());
                }
            }
        } else if (cc instanceof MaskEdit) //CMaskEdit
        {
            MaskEdit me = (MaskEdit) cc;
            if (propname.matches("opaque")) {
                // The Boolean is unboxed for the test, and the if-else passes true or false to
                // match the flag.
                Boolean opq = ((StyleValue) val).getBooleanValue();
                if (opq) {
                    me.setOpaque(true);
                } else {
                    me.setOpaque(false);
                }
            } else if (propname.matches("text-align")) {
                String l = ((StyleValue) val).getStringValue();
                // Mask edits use their own alignment codes: left 0, right 1, center 2, with 2 also
                // for unknown names. A nine-position name, which the validator also allows for
                // text-align, therefore centres a mask edit's text.
                int justification = 2;
                if (l.equalsIgnoreCase("left")) {
                    justification = 0;
                } else if (l.equalsIgnoreCase("right")) {
                    justification = 1;
                } else if (l.equalsIgnoreCase("center")) {
                    justification = 2;
                }
                me.setTextAlign(justification);
            }
        } else if (cc instanceof ProgressBar) //CProgressBar
        {
            ProgressBar pb = (ProgressBar) cc;
            if (propname.matches("border-painted")) {
                Boolean opq = ((StyleValue) val).getBooleanValue();
                if (opq) {
                    pb.setBorderPainted(true);
                } else {
                    pb.setBorderPainted(false);
                }
            } else if (propname.matches("indeterminate")) {
                Boolean opq = ((StyleValue) val).getBooleanValue();
                if (opq) {
                    pb.setIndeterminate(true);
                } else {
                    pb.setIndeterminate(false);
                }
            } else if (propname.matches("opaque")) {
                Boolean opq = ((StyleValue) val).getBooleanValue();
                if (opq) {
                    pb.setOpaque(true);
                } else {
                    pb.setOpaque(false);
                }
            } else if (propname.matches("orientation")) {
                // Orientation uses the AWT Adjustable constants; names other than horizontal and
                // vertical leave it unchanged.
                String l = ((StyleValue) val).getStringValue();
                if (l.equalsIgnoreCase("horizontal")) {
                    pb.setOrientation(Adjustable.HORIZONTAL);
                }
                if (l.equalsIgnoreCase("vertical")) {
                    pb.setOrientation(Adjustable.VERTICAL);
                }
            } else if (propname.matches("string-painted")) {
                Boolean opq = ((StyleValue) val).getBooleanValue();
                if (opq) {
                    pb.setStringPainted(true);
                } else {
                    pb.setStringPainted(false);
                }
            }
        }

        //PLANT SCHEDULER STYLES
        else if (cc instanceof PlantScheduler) {
            // Each plant scheduler colour goes to its own setter when the name matches.
            PlantScheduler ps = (PlantScheduler) cc;
            if (propname.matches("actual-finished-color")) {
                ps.setActualFinishedColor(((ColorValue) val).getColor());
            }
            if (propname.matches("actual-in-progress-color"))
            {
                ps.setActualInProgressColor(((ColorValue) val).getColor());
            }
            if (propname.matches("late-color")) {
                ps.setLateColor(((ColorValue) val).getColor());
            }
            if (propname.matches("normal-color"))
            {
                ps.setNormalColor(((ColorValue) val).getColor());
            }
            if (propname.matches("overload-color")) {
                ps.setOverloadColor(((ColorValue) val).getColor());
            }
            if (propname.matches("resource-normal-color"))
            {
                ps.setResourceNormalColor(((ColorValue) val).getColor());
            }
            if (propname.matches("resource-overload-color"))
            {
                ps.setResourceOverloadColor(((ColorValue) val).getColor());
            }
        }

        //CConnectableViewer
        else if (cc instanceof ConnectableViewer) {
            ConnectableViewer cv = (ConnectableViewer) cc;
            // The grid flag is the only property read for connectable viewers.
            if (propname.matches("show-grid")) {
                cv.setShowGrid(((StyleValue) val).getBooleanValue());
            }
        }

        //CLiveData Browser
        else if (cc instanceof LiveDataBrowser) {
            LiveDataBrowser cl = (LiveDataBrowser) cc;
            // Live data browsers take only these two colours.
            if (propname.matches("button-backcolor")) {
                cl.setBtnBackColor(((ColorValue) val).getColor());
            }
            if (propname.matches("cell-selection-backcolor")) {
                cl.setCellSelectionBackColor(((ColorValue) val).getColor());
            }
        }

        // Refresh the look of plain controls after the change
        if (!(cc instanceof CContainer) && !(cc instanceof ComboBox) && !(cc instanceof FlatButton)) {
            // Refreshes the Swing look of the control after the change. Containers, combo boxes
            // and flat buttons are skipped; flat buttons are re-rendered in the style branch. For
            // an embedded form whose background was set, cc now holds its hosted form, a
            // CContainer, so it is skipped too. The early returns above also skip this step.
            cc.getJComponent().updateUI();
        }

    }

    /**
   	 * Allows the StyleEngine to specify any non-standard property types that it handles.
   	 * The property types are custom in that they don't get default handling by the
   	 * StyleManager.  If a style engine introduces a custom style property, it must follow
   	 * the following guidelines:
   	 * <ul>
   	 * <li>Do not specify a style property that can be handled by the default style engine
   	 * as a custom style property.</li>
   	 * </ul>
   	 */
    @Override
    public void specifyCustomProperties() {
        // Installs the colour names first, then registers, for each custom property name, the
        // regular expression that its value must match.
        Validator.setColorNames(ProductionCentreConstants.COLOR_NAMES);
        
        // Most colour properties share the colour pattern from ProductionCentreConstants; the
        // SmartEdit label colours further down use the one from GStyleConstants.
        Validator.addPropertyValuePair("background-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("border-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegroup-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-forecolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-rollovercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskPanegroup-bordercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("rollover-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // border-style accepts 'etched', which onPropertyChanged applies as NONE followed by an
        // etched Swing border.
        Validator.addPropertyValuePair("border-style", "(none|fixed-single|fixed-3d|raised-3d|round|etched)");
        Validator.addPropertyValuePair("disabled-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // bounds takes four comma-separated whole numbers, which onPropertyChanged reads as left,
        // top, width and height.
        Validator.addPropertyValuePair("bounds", "[0-9]+$*,$*[0-9]+,$*[0-9]+,$*[0-9]+");
        Validator.addPropertyValuePair("dock", "(bottom|fill|left|none|right|top)");
        Validator.addPropertyValuePair("enabled", "(true|false)");
        Validator.addPropertyValuePair("flow-alignment", "(left|center|right|top|bottom|center-vertical)");
        Validator.addPropertyValuePair("focused", "(true|false)");
        // 'dock-and-anchor' passes validation and maps to LayoutStyle.RELATIVE in
        // onPropertyChanged.
        Validator.addPropertyValuePair("layout-style", "(flow|grid|grid2|dock-and-anchor)");
        Validator.addPropertyValuePair("text-align", "(topleft|topcenter|topright|middleleft|middlecenter|middleright|bottomleft|bottomcenter|bottomright)");
        Validator.addPropertyValuePair("bgimage-align", "(topleft|topcenter|topright|middleleft|middlecenter|middleright|bottomleft|bottomcenter|bottomright)");
        Validator.addPropertyValuePair("z-order", "(front|back)");
        // bgimage accepts url(db:name), where the name uses letters, digits, spaces, underscores
        // and hyphens; the word none; or url() around a file name ending in gif, jpg, png, jpeg or
        // bmp, optionally preceded by a drive-letter path, for example url(C:\images\logo.png).
        Validator.addPropertyValuePair("bgimage", "((url\\(db:[a-zA-Z\\d\\s_-]+\\))|(none)|(url\\(([a-zA-Z]:\\x5c([a-zA-Z\\d_-]{1,31}(\\x5c))*)*([a-zA-Z\\d\\s_-]+)\\.(gif|jpg|png|jpeg|bmp)\\)))");
        Validator.addPropertyValuePair("location", "$*[0-9]+$*,$*[0-9]+$*");
        // These five names match the five cursor tests in onPropertyChanged.
        Validator.addPropertyValuePair("cursor", "(default|wait|vsplit|hsplit|hand)");
        Validator.addPropertyValuePair("round-border-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // Whole-number properties such as round-border-size use a digits pattern.
        Validator.addPropertyValuePair("round-border-size", "[0-9]+$*");
        Validator.addPropertyValuePair("alt-rowcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("cell-selection-background", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("cell-selection-foreground", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("cell-selection-bordercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("alternate-rowcolors", "(true|false)");
        Validator.addPropertyValuePair("column-resizing", "(true|false)");
        Validator.addPropertyValuePair("row-selection", "(true|false)");
        Validator.addPropertyValuePair("cell-selection", "(true|false)");
        Validator.addPropertyValuePair("row-selection-background", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("row-selection-foreground", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("row-selection-bordercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("row-selection-border", "(true|false)");
        Validator.addPropertyValuePair("header-backgroundcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("gridline-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("header-borderstyle", "(none|raised|normal|inset)");
        // Font families: one name, plain or in double quotes, or a comma-separated list of them,
        // for example Serif,SansSerif.
        Validator.addPropertyValuePair("header-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        // Font sizes in points or percent, for example 12pt, 10.5pt or 150%.
        Validator.addPropertyValuePair("header-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("header-fontstyle", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("header-vertical-alignment", "(top|center|bottom)");
        Validator.addPropertyValuePair("row-select-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("row-select-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("row-select-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("row-select-fontstyle", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("grid-textcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("grid-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("grid-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("grid-fontstyle", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("row-height", "[0-9]+$*");
        Validator.addPropertyValuePair("column-witdh", "[0-9]+$*");
        Validator.addPropertyValuePair("show-hlines", "(true|false)");
        Validator.addPropertyValuePair("show-vlines", "(true|false)");
        Validator.addPropertyValuePair("label-font", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("above-tolerance-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("below-tolerance-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("in-tolerance-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("nominal-marker-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("dosagebar-bgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("dosagebar-fgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("tare-In-tolerance-bgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("tare-not-in-tolerance-bgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("weigh-error-fgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("weigh-from-zero-fgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("weight-to-zero-fgcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("dosagebar-visible", "(true|false)");
        Validator.addPropertyValuePair("label-visible", "(true|false)");
        Validator.addPropertyValuePair("nominal-marker", "(true|false)");

        // The SmartEdit label colours use the general colour pattern from GStyleConstants and not
        // the local one.
        Validator.addPropertyValuePair("label-back-color", GStyleConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("label-font-family", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("label-font-size", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("label-font-style", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("label-fore-color", GStyleConstants.COLORNAME_VALUE_PATTERN);
        // editor-border-style allows 'etched', but the SmartEdit branch in onPropertyChanged maps
        // only five names, so 'etched' results in NONE there.
        Validator.addPropertyValuePair("editor-border-style", "(none|fixed-single|fixed-3d|raised-3d|round|etched)");
        Validator.addPropertyValuePair("label-text-align", "(topleft|topcenter|topright|middleleft|middlecenter|middleright|bottomleft|bottomcenter|bottomright)");
        Validator.addPropertyValuePair("editor-text-align", "(left|center|right)");        
        
        Validator.addPropertyValuePair("printbutton-enabled","(true|false)");
        Validator.addPropertyValuePair("savebutton-enabled","(true|false)"); 
        
        Validator.addPropertyValuePair("draw-border","(true|false)");
        Validator.addPropertyValuePair("draw-die","(true|false)");
        Validator.addPropertyValuePair("draw-grid","(true|false)");
        Validator.addPropertyValuePair("draw-text","(true|false)");
        Validator.addPropertyValuePair("feature-location","(top|left|right|bottom)");
        // Registered in lower case; onPropertyChanged compares the names ignoring case.
        Validator.addPropertyValuePair("feature-type","(flat|notch)");
        Validator.addPropertyValuePair("grid-color",ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // Offsets: a decimal with digits on both sides of the point, or a whole number, such as
        // 2.5 or 3.
        Validator.addPropertyValuePair("grid-offsetx","([0-9]+[.][0-9]+$*)|([0-9]+$*)");
        Validator.addPropertyValuePair("grid-offsety","([0-9]+[.][0-9]+$*)|([0-9]+$*)");
        Validator.addPropertyValuePair("left-column-index","[0-9]+$*");
        Validator.addPropertyValuePair("name-color",ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("right-column-index","[0-9]+$*");
        Validator.addPropertyValuePair("show-die-on-border","(true|false)");
        Validator.addPropertyValuePair("top-row-index","[0-9]+$*");
        Validator.addPropertyValuePair("bottom-row-index","[0-9]+$*");
        // Lower-case wafer size names; onPropertyChanged matches them against its capitalised
        // spellings ignoring case.
        Validator.addPropertyValuePair("wafer-size","(size50mm|size80mm|size100mm|size125mm|size150mm|size200mm)");
        Validator.addPropertyValuePair("edge-exclusion","([0-9]+[.][0-9]+$*)|([0-9]+$*)");
        // opaque is read by the task pane, tree view, mask edit and progress bar blocks.
        Validator.addPropertyValuePair("opaque","(true|false)");
        // text-align was registered above with the nine position names. This second registration
        // replaces that one, so it lists them again besides the MaskEdit values left, center and right.
        Validator.addPropertyValuePair("text-align","(topleft|topcenter|topright|middleleft|middlecenter|middleright|bottomleft|bottomcenter|bottomright|left|center|right)");
        // show-grid is read only for connectable viewers; the four names after it are read only by
        // the progress bar block.
        Validator.addPropertyValuePair("show-grid","(true|false)");
        Validator.addPropertyValuePair("border-painted","(true|false)"); 
        Validator.addPropertyValuePair("indeterminate","(true|false)");
        Validator.addPropertyValuePair("orientation","(horizontal|vertical)");
        Validator.addPropertyValuePair("string-painted","(true|false)");
        
        // PLANT SCHEDULER
        Validator.addPropertyValuePair("actual-finished-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("actual-in-progress-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("late-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("normal-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("overload-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);        
        Validator.addPropertyValuePair("resource-normal-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("resource-overload-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);     
        
        
        // The twelve anchor names match the else-if chain in onPropertyChanged one for one.
        Validator.addPropertyValuePair("anchor", "(all|bottomleft|bottomleftright|bottomright|leftright|none|topbottom|topbottomleft|topbottomright|topleft|topleftright|topright)");
        
        // GANTT
        Validator.addPropertyValuePair("selected-task-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("task-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("header-fore-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // header-height is a whole number read only by the Gantt block; the header font names it
        // shares with grids are registered in the grid section above.
        Validator.addPropertyValuePair("header-height", "[0-9]+$*");
        
        // Chart
        Validator.addPropertyValuePair("legend-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("legend-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("legend-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("legend-fontstyle", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("tick-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("tick-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("tick-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("tick-fontstyle", "(plain|italic|bold|bold-italic|)");
        // chart-style names are the five that onPropertyChanged maps to codes 1 to 5.
        Validator.addPropertyValuePair("chart-style", "(line|bar|stacked|pie|box-and-whiskers)");
        // These chart label font names are separate from the SmartEdit names label-font-family,
        // label-font-size and label-font-style, which have an extra hyphen; because matching is
        // exact, the two sets are never confused.
        Validator.addPropertyValuePair("label-fontfamily", "(((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)){1}($*,$*((\"[[a-zA-Z-]\\s*]+\")|([[a-zA-Z-]]+)))*)");
        Validator.addPropertyValuePair("label-fontsize", "(([0-9]+.[0-9]*pt)|([0-9]+\\.*[0-9]*%))");
        Validator.addPropertyValuePair("label-fontstyle", "(plain|italic|bold|bold-italic|)");
        Validator.addPropertyValuePair("label-color", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        
        // TreeView
        Validator.addPropertyValuePair("checkboxes", "(true|false)");
        Validator.addPropertyValuePair("labeledit", "(true|false)");
        Validator.addPropertyValuePair("showlines", "(true|false)");
        Validator.addPropertyValuePair("showrootlines", "(true|false)");
        // sorted is read by both the tree view and the property pane blocks.
        Validator.addPropertyValuePair("sorted", "(true|false)");
        
        // TaskPaneControl
        Validator.addPropertyValuePair("taskpanegroup-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskPanegroup-bordercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegroupitem-forecolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-forecolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        Validator.addPropertyValuePair("taskpanegrouptitle-rollovercolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // Thumbnail sizes are whole numbers applied only in the task pane type block.
        Validator.addPropertyValuePair("thumbnail-height","[0-9]+$*");
        Validator.addPropertyValuePair("thumbnail-width","[0-9]+$*");
        
        // liveDataBrowser
        Validator.addPropertyValuePair("button-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        // Both live data browser colours use the shared colour pattern.
        Validator.addPropertyValuePair("cell-selection-backcolor", ProductionCentreConstants.COLORNAME_VALUE_PATTERN);
        
    }
}
