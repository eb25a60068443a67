package com.allevia.plantops.property;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.property.util.BeanInfoFactory;
import com.l2fprod.common.propertysheet.Property;
import com.l2fprod.common.propertysheet.PropertySheetPanel;

import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;

/**
 * Binds the properties of one bean to a PropertySheetPanel: bind loads the filtered properties
 * with the bean's values, and each edit in the sheet is written back to the bean until unbind.
 */
public class BeanBinder
{
	private final PropertySheetPanel sheet;
	private Object bean;
	private final PropertyChangeListener listener;

	/**
	 * A non-null bean is bound at once with all its standard properties.
	 */
	public BeanBinder(PropertySheetPanel sheet, Object bean)
	{
		this.sheet = sheet;
		this.listener = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				writeBack((Property) evt.getSource());
			}
		};
		// A null bean leaves the sheet as it is, with nothing bound.
		if (bean != null) {
			bind(bean, BeanInfoFactory.getBeanInfo(bean.getClass()), true, false);
		}
	}

	public Object getBean()
	{
		return bean;
	}

	/**
	 * Shows the writable, visible properties of bean; standardOnly also hides expert ones and
	 * inActivity hides those marked activityHidden. Debug properties are never shown.
	 */
	public void bind(Object bean, BeanInfo beanInfo, boolean standardOnly, boolean inActivity)
	{
		// Unbinding first keeps the listener from being added twice and stops edits from reaching
		// the old bean.
		unbind();
		this.bean = bean;

		// A null beanInfo gives an empty sheet, but the bean is still bound.
		PropertyDescriptor[] all = beanInfo != null ? beanInfo.getPropertyDescriptors() : null;
		ArrayList list = new ArrayList();
		if (all != null) {
			for (int i = 0; i < all.length; i++) {
				PropertyDescriptor pd = all[i];
				if (pd.getWriteMethod() == null || pd.isHidden()) {
					continue;
				}
				if (standardOnly && pd.isExpert()) {
					continue;
				}
				if (isTrue(pd, "debugExtra") || (inActivity && isTrue(pd, "activityHidden"))) {
					continue;
				}
				list.add(pd);
			}
		}
		sheet.setProperties((PropertyDescriptor[]) list.toArray(new PropertyDescriptor[list.size()]));

		// Values are read before the listener goes on, so loading them writes nothing back.
		Property[] properties = sheet.getProperties();
		for (int i = 0; i < properties.length; i++) {
			try {
				properties[i].readFromObject(bean);
			} catch (RuntimeException e) {
				// A failing getter is logged, and the other properties still load.
				EventLog.logException(e, this, "bind(): reading " + properties[i].getName());
			}
		}
		sheet.addPropertySheetChangeListener(listener);
	}

	/**
	 * Stops writing edits to the bean; the sheet keeps showing the last properties.
	 */
	public void unbind()
	{
		sheet.removePropertySheetChangeListener(listener);
		bean = null;
	}

	/**
	 * A failed or vetoed write is logged and the sheet shows the bean's value again.
	 */
	private void writeBack(Property property)
	{
		// Edits after unbind are dropped.
		if (bean == null) {
			return;
		}
		try {
			property.writeToObject(bean);
		} catch (RuntimeException e) {
			EventLog.logException(e, this, "writeBack(): " + property.getName());
			// The listener is off while the old value is read back; otherwise showing it would
			// trigger another write. finally puts the listener back even if reading fails.
			sheet.removePropertySheetChangeListener(listener);
			try {
				property.readFromObject(bean);
			} finally {
				sheet.addPropertySheetChangeListener(listener);
			}
		}
	}

	private static boolean isTrue(PropertyDescriptor descriptor, String attributeName)
	{
		Object object = descriptor.getValue(attributeName);
		// Only a Boolean true counts; a missing or other-typed attribute is false.
		return object instanceof Boolean && ((Boolean) object).booleanValue();
	}
}
