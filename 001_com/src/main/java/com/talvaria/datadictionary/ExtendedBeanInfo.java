/*
 * Combines a wrapped BeanInfo with a persisted data dictionary class, a localized message pack and
 * user-defined attributes (UDAs) into one BeanInfo. Construction builds property descriptors in a
 * fixed order: the basic ones, then the UDA ones from the server's UDA manager, then (for an
 * existing dictionary only) descriptors for dictionary elements that none of the first two cover.
 * It then attaches a message pack, or creates and saves one. The descriptors call back into this
 * object for localized messages and for their dictionary elements; missing elements are created on
 * demand. For UDAs, a generated delegator class rebinds the UDA descriptors and wraps bean
 * instances.
 */
package com.talvaria.datadictionary;

import com.allevia.compatibility.client.ClassUtility;
import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.DataDictionaryElement;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.INamedUDA;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.property.util.BeanInfoFactory;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Wrapper for BeanInfo that extends with Message support.
 *
 */

public class ExtendedBeanInfo implements BeanInfo
{
	private BeanInfo basicBeanInfo;
	private ExtendedBeanDescriptor extendedBeanDescriptor;
	/**
	 * Order is standard descriptors, then UDA descriptors, then dictionary-only descriptors;
	 * replaceUdaProperties later swaps UDA entries in place.
	 */
	private ExtendedPropertyDescriptor [] extendedPropertyDescriptors;
	/**
	 * Set lazily by getOrCreateDataDictionaryClass in the public constructor, or passed directly
	 * to the protected one; most methods assume it is already set.
	 */
	private DataDictionaryClass dataDictionaryClass;
	private ServerImpl serverImpl;
	/**
	 * getLocale prefers currentLocale and falls back to this one; both start null.
	 */
	private Locale defaultLocale;
	private Locale currentLocale;
	private InternationalizationSupport internationalizationSupport;
	/**
	 * Count of UDA descriptors; zero makes getUdaWrapperClass and buildUdaBean return their input
	 * unchanged.
	 */
	private int nrUDAs = 0;

	/**
	 * Property names that are marked mandatory when getDataDictionaryElement creates a new
	 * element.
	 */
	private static final List DefaultMandatoryColumns = Collections.unmodifiableList(Arrays.asList(new String [] { "name", "revision" }));

	/*--------------------------------------------------------------------------*/
	public ExtendedBeanInfo(BeanInfo inBasicBeanInfo, ServerImpl inServerImpl) throws IntrospectionException
	{
		// Both fields must be assigned before getOrCreateDataDictionaryClass, which reads them to
		// find the bean class and the factory.
		basicBeanInfo = inBasicBeanInfo;
		serverImpl = inServerImpl;
		// The class returned may be newly created and not yet saved; isNew() decides the branches
		// below.
		DataDictionaryClass ddClass = getOrCreateDataDictionaryClass();

		extendedBeanDescriptor = new ExtendedBeanDescriptor(basicBeanInfo.getBeanDescriptor(), this);

		Class beanClass = basicBeanInfo.getBeanDescriptor().getBeanClass();
		PropertyDescriptor [] inBasicPropDesc = basicBeanInfo.getPropertyDescriptors();
		// Standard descriptors keep the basic order, so basic indexes such as the default property
		// index still match the start of the array.
		List standPropDesc = getStandardPropertyDescriptors(inBasicPropDesc);
		List udaPropDesc = getUdaPropertyDescriptors(beanClass, serverImpl);
		Vector propertyDescriptors = new Vector();
		propertyDescriptors.addAll(standPropDesc);
		propertyDescriptors.addAll(udaPropDesc);
		nrUDAs = udaPropDesc.size();

		// For an existing dictionary, elements whose names match no standard or UDA descriptor get
		// a descriptor of their own; the map is built by name and the covered names are removed
		// first.
		if (!ddClass.isNew())
		{
			HashMap ddElements = getDDElementSet();
			removePropertyDescriptorsFromDDElements(propertyDescriptors, ddElements);

			List dataDictPropDesc = getDataDictPropertyDescriptors(beanClass, ddElements);
			propertyDescriptors.addAll(dataDictPropDesc);
		}

		// The array must be filled before the message pack is fetched, because a new pack is
		// populated by reading labels from these descriptors.
		extendedPropertyDescriptors = new ExtendedPropertyDescriptor[propertyDescriptors.size()];
		propertyDescriptors.toArray(extendedPropertyDescriptors);

		// A new dictionary gets its pack, its extended infos and a save in one step; an existing
		// one only gets a pack when it lacks one.
		if (ddClass.isNew())
		{
			fillAndSaveDataDictionary(getMessagePackForDataDictionary());
		}
		else
		{
			if (ddClass.getMessagePack() == null)
			{
				DsMessages pack = getMessagePackForDataDictionary();

				// Fails when the dictionary can be checked in and out but is not checked out; the
				// pack is then not attached, and the failure is only logged.
				boolean isMessagePackAdded = updateDataDictionaryClass(pack);

				if (!isMessagePackAdded)
					EventLog.Write("Cannot add message pack '" + pack.getName() + "' to data dictionary '" + ddClass.toString() + "'.");
			}
		}
	}

	/*--------------------------------------------------------------------------*/
	protected ExtendedBeanInfo(DataDictionaryClass newClass) throws Exception
	{
		// Only an unsaved dictionary class is accepted; anything else throws IllegalStateException
		// before any field is set.
		if (!newClass.isNew())
			throw new IllegalStateException(newClass.getName() + " must be new");

		// The basic BeanInfo is resolved from the class id looked up by the dictionary class name,
		// not passed in.
		basicBeanInfo = BeanInfoFactory.getBeanInfo(DataDictionaryClass.findClassId(newClass.getName()));
		serverImpl = newClass.getServerImpl();
		// Assigned directly, so no factory lookup or creation happens on this path.
		dataDictionaryClass = newClass;

		extendedBeanDescriptor = new ExtendedBeanDescriptor(basicBeanInfo.getBeanDescriptor(), this);

		Class beanClass = basicBeanInfo.getBeanDescriptor().getBeanClass();
		PropertyDescriptor [] inBasicPropDesc = basicBeanInfo.getPropertyDescriptors();
		List standPropDesc = getStandardPropertyDescriptors(inBasicPropDesc);
		List udaPropDesc = getUdaPropertyDescriptors(beanClass, serverImpl);
		Vector propertyDescriptors = new Vector();
		propertyDescriptors.addAll(standPropDesc);
		propertyDescriptors.addAll(udaPropDesc);
		nrUDAs = udaPropDesc.size();

		extendedPropertyDescriptors = new ExtendedPropertyDescriptor[propertyDescriptors.size()];
		propertyDescriptors.toArray(extendedPropertyDescriptors);

		// Unlike the public constructor, the dictionary class itself is not saved here; only
		// message objects collected by createAllExtendedInfos are saved.
		dataDictionaryClass.setMessagePack(getMessagePackForDataDictionary());

		createAllExtendedInfos();
	}

	/*--------------------------------------------------------------------------*/
	public ServerImpl getServer()
	{
		return serverImpl;
	}

	/*--------------------------------------------------------------------------*/
	private HashMap getDDElementSet()
	{
		// Keyed by element name; with duplicate names the later element in the vector wins.
		HashMap ddElements = new HashMap();

		DataDictionaryClass ddc = getDataDictionaryClass();
		Vector vDataDictionary = ddc.getDataDictionaryElements();
		for (int i = 0; i < vDataDictionary.size(); i++)
		{
			DataDictionaryElement element = (DataDictionaryElement) vDataDictionary.get(i);
			ddElements.put(element.getName(), element);
		}

		return ddElements;
	}

	/*--------------------------------------------------------------------------*/
	private DsMessages getMessagePackForDataDictionary()
	{
		DataDictionaryClass ddc = getDataDictionaryClass();
		// The pack is looked up for the dictionary class and the current locale.
		DsMessages messagePack = getInternationalizationSupport().getMessagePack(ddc, getLocale(), true);
		// A new pack is filled by reading every label through createAllI18NLabels before its first
		// save.
		if (messagePack.isNew())
		{
			// Label values
			createAllI18NLabels();
			messagePack.save(null, null);
		}

		return messagePack;
	}

	/*--------------------------------------------------------------------------*/
	private void fillAndSaveDataDictionary(DsMessages inMessagePack)
	{
		dataDictionaryClass.setMessagePack(inMessagePack);
		createAllExtendedInfos();
		dataDictionaryClass.save();
	}

	/*--------------------------------------------------------------------------*/
	private boolean updateDataDictionaryClass(DsMessages inMessagePack)
	{
		// Returns true only when the pack was attached.
		boolean ret = false;

		// A class that cannot be checked in or out counts as checked out and is saved at once; a
		// checked-out class is changed only in memory, leaving the save to the check-in.
		boolean bNoMf = !(dataDictionaryClass.canCheckInOut());
		boolean bCheckedOut = bNoMf || dataDictionaryClass.isCheckedOut();

		if (bCheckedOut)
		{
			ret = true;
			dataDictionaryClass.setMessagePack(inMessagePack);

			if (bNoMf)
			{
				dataDictionaryClass.save();
			}
		}

		return ret;
	}

	/*--------------------------------------------------------------------------*/
	private boolean updateDataDictionaryClass(DataDictionaryElement inElement)
	{
		// Same check-out rule as the message-pack overload, but adds an element; returns false
		// with nothing changed when the class is checked in.
		boolean ret = false;

		boolean bNoMf = !(dataDictionaryClass.canCheckInOut());
		boolean bCheckedOut = bNoMf || dataDictionaryClass.isCheckedOut();

		if (bCheckedOut)
		{
			ret = true;
			dataDictionaryClass.addDataDictionaryElement(inElement);

			if (bNoMf)
			{
				dataDictionaryClass.save();
			}
		}

		return ret;
	}

	/*--------------------------------------------------------------------------*/
	private List getStandardPropertyDescriptors(PropertyDescriptor [] inPropDesc) throws IntrospectionException
	{
		// One extended descriptor per input, in input order; an empty array gives an empty list.
		Vector standPropDesc = new Vector();

		for (int i = 0; i < inPropDesc.length; i++)
		{
			PropertyDescriptor origPropDesc = inPropDesc[i];
			ExtendedPropertyDescriptor extPropDesc = new ExtendedPropertyDescriptor(origPropDesc, this);
			standPropDesc.add(extPropDesc);
		}

		return standPropDesc;
	}

	/*--------------------------------------------------------------------------*/
	private List getUdaPropertyDescriptors(Class inBeanClass, ServerImpl inServerImpl) throws IntrospectionException
	{
		Vector uda = new Vector();

		// Only a class whose own class or a superclass directly declares INamedUDA gets UDA
		// descriptors.
		Class udaClass = getUdaClass(inBeanClass);
		if (udaClass != null)
		{
			short beanClassTypeId;
			try
			{
				// A NullPointerException here is treated as an unknown type: it is logged and no
				// UDAs are returned.
				beanClassTypeId = ClassUtility.toObjectType(inBeanClass);
			}
			catch (NullPointerException e)
			{
				EventLog.logException(new Exception("The data type of the UDA class " + udaClass.getName() + " could not be determined.", e), this, "getUdaPropertyDescriptors");
				return uda;
			}

			// A null instance means the type has no UDAs, giving an empty list.
			DUDAInstance udaInstance = inServerImpl.getUDAManager().getUserDefinedAttributes(beanClassTypeId);
			if (udaInstance != null)
			{
				DUDAInstanceItem [] udaItems = udaInstance.getDataItems();
				for (int i = 0; i < udaItems.length; i++)
				{
					DUDAInstanceItem item = udaItems[i];
					UdaPropertyDescriptor udaPropDesc = new UdaPropertyDescriptor(item, this);
					uda.add(udaPropDesc);
				}
			}
		}

		return uda;
	}

	/*--------------------------------------------------------------------------*/
	private void removePropertyDescriptorsFromDDElements(Vector inPropertyDescriptors, HashMap inDDElements)
	{
		// Mutates the map; matching is exact and case-sensitive, leaving only elements that have
		// no descriptor yet.
		for (int i = 0; i < inPropertyDescriptors.size(); i++)
		{
			PropertyDescriptor desc = (PropertyDescriptor) inPropertyDescriptors.get(i);
			String name = desc.getName();

			if (inDDElements.containsKey(name))
			{
				inDDElements.remove(name);
			}
		}
	}

	/*--------------------------------------------------------------------------*/
	private static String capitalize(String inString)
	{
		// Null or empty input is returned unchanged; otherwise only the first character changes,
		// e.g. "active" becomes "Active".
		if (inString == null || inString.length() == 0)
		{
			return inString;
		}

		char [] chars = inString.toCharArray();
		chars[0] = Character.toUpperCase(chars[0]);
		return new String(chars);
	}

	/*--------------------------------------------------------------------------*/
	private List getDataDictPropertyDescriptors(Class inBeanClass, HashMap inDDElements)
	{
		// Entries come from a HashMap, so the order of these descriptors is not fixed.
		Vector propDesc = new Vector();

		Set set = inDDElements.entrySet();
		Iterator it = set.iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			DataDictionaryElement ddAttribute = (DataDictionaryElement) entry.getValue();
			String name = ddAttribute.getName();

			try
			{
				// The two-argument PropertyDescriptor constructor needs both a read method and a
				// set method for the name; a read-only property fails here.
				PropertyDescriptor desc = new PropertyDescriptor(name, inBeanClass);
				ExtendedPropertyDescriptor extPropDesc = new ExtendedPropertyDescriptor(desc, this);
				propDesc.add(extPropDesc);
			}
			catch (IntrospectionException e)
			{
				try
				{
					// Second attempt: a read-only descriptor with an "is" getter and no setter; if
					// that also fails, the element gets no descriptor and is only logged.
					String getter = "is" + capitalize(name);
					PropertyDescriptor desc = new PropertyDescriptor(name, inBeanClass, getter, null);
					ExtendedPropertyDescriptor extPropDesc = new ExtendedPropertyDescriptor(desc, this);
					propDesc.add(extPropDesc);
				}
				catch (IntrospectionException ex)
				{
					EventLog.logException(new Exception("Could not find the property for the data dictionary element '" + ddAttribute.getName() + "' in the class '" + inBeanClass.getName() + "'.", e), this, "getDataDictPropertyDescriptors");
				}
			}
		}

		return propDesc;
	}

	/*--------------------------------------------------------------------------*/
	public static Class getUdaClass(Class inBeanClass)
	{
		// Only interfaces declared directly at each level are checked; an interface that merely
		// extends INamedUDA is not matched.
		Class [] classes = inBeanClass.getInterfaces();
		for (int i = 0; i < classes.length; i++)
		{
			// Returns the class at which INamedUDA is declared, which may be a superclass of the
			// input; e.g. for B extends A implements INamedUDA, the result for B is A.
			if (classes[i] == INamedUDA.class)
				return inBeanClass;
		}

		Class superClass = inBeanClass.getSuperclass();
		if (superClass != null)
			return getUdaClass(superClass);

		return null;
	}

	/*--------------------------------------------------------------------------*/
	protected Locale getLocale()
	{
		// Returns null when neither locale has been set.
		return currentLocale != null ? currentLocale : defaultLocale;
	}

	/*--------------------------------------------------------------------------*/
	protected void setDefaultLocale(Locale inLocale)
	{
		defaultLocale = inLocale;
	}

	/*--------------------------------------------------------------------------*/
	protected void setCurrentLocale(Locale inLocale)
	{
		currentLocale = inLocale;
	}

	/*--------------------------------------------------------------------------*/
	protected InternationalizationSupport getInternationalizationSupport()
	{
		// Created once and bound to the dictionary class present at the first call, so that class
		// must already be set.
		if (internationalizationSupport == null)
		{
			internationalizationSupport = new InternationalizationSupport(getDataDictionaryClass());
		}

		return internationalizationSupport;
	}

	/*--------------------------------------------------------------------------*/
	protected String getI18NMessage(FeatureDescriptor inDesc, String inProperty)
	{
		DataDictionaryClass ddClass = getDataDictionaryClass();
		return getInternationalizationSupport().getMessage(ddClass, inDesc, inProperty, getLocale());
	}

	/*--------------------------------------------------------------------------*/
	protected String getI18NMessage(FeatureDescriptor inDesc, String inProperty, List inArgs)
	{
		DataDictionaryClass ddClass = getDataDictionaryClass();
		return getInternationalizationSupport().getMessage(ddClass, inDesc, inProperty, getLocale(), inArgs);
	}

	/*--------------------------------------------------------------------------*/
	private DataDictionaryClass getOrCreateDataDictionaryClass()
	{
		// Only the first call does a lookup; later calls return the cached class.
		if (dataDictionaryClass == null)
		{
			ExtendedBeanInfoFactory extendedBeanInfoFactory = ExtendedBeanInfoFactory.getInstance(serverImpl);
			Class beanClass = basicBeanInfo.getBeanDescriptor().getBeanClass();

			try
			{
				// A checked AlleviaException is logged and rethrown unchecked, which aborts the
				// constructor.
				dataDictionaryClass = extendedBeanInfoFactory.getDataDictionaryClass(beanClass);
			}
			catch (AlleviaException e)
			{
				RuntimeException re = new RuntimeException("Unexpected problem when getting the DataDictionary.", e);
				EventLog.logException(re, this, "getDataDictionaryClass()");
				throw re;
			}

			// No existing dictionary for the bean class, so a new, unsaved one is created.
			if (dataDictionaryClass == null)
			{
				try
				{
					dataDictionaryClass = extendedBeanInfoFactory.createDataDictionaryClass(beanClass);
				}
				catch (AlleviaException e)
				{
					RuntimeException re = new RuntimeException("Unexpected problem when creating the DataDictionary.", e);
					EventLog.logException(re, this, "getDataDictionaryClass()");
					throw re;
				}
			}
		}

		return dataDictionaryClass;
	}

	/*--------------------------------------------------------------------------*/
	public DataDictionaryClass getDataDictionaryClass()
	{
		return dataDictionaryClass;
	}

	/*--------------------------------------------------------------------------*/
	protected DataDictionaryElement getDataDictionaryElement(ExtendedPropertyDescriptor inExtendedPropDesc)
	{
		String name = inExtendedPropDesc.getName();
		DataDictionaryClass ddClass = getDataDictionaryClass();

		// Missing elements are created with defaults derived from the descriptor.
		DataDictionaryElement ddAttribute = ddClass.getDataDictionaryElement(name);
		if (ddAttribute == null)
		{
			// Not existing. Add to DD
			ddAttribute = ddClass.createDataDictionaryElement();
			ddAttribute.setName(name);

			// Editable exactly when a write method exists; hidden when not editable or when the
			// basic descriptor is hidden. E.g. a getter-only "revision" property becomes hidden,
			// non-editable and mandatory.
			boolean bIsEditable = (inExtendedPropDesc.getWriteMethod() != null);
			boolean bIsHidden = !bIsEditable || inExtendedPropDesc.getBasicPropertyDescriptor().isHidden();
			ddAttribute.setHidden(bIsHidden);
			ddAttribute.setEditable(bIsEditable);
			ddAttribute.setMandatory(DefaultMandatoryColumns.contains(name));

			// Add the ddAttribute to the Data Dictionary for the class
			if (ddClass.isNew())
			{
				// Only in memory. Will be saved later.
				ddClass.addDataDictionaryElement(ddAttribute);
			}
			else
			{
				// If this fails, the element is still returned but is not part of the dictionary.
				boolean isElementAdded = updateDataDictionaryClass(ddAttribute);
				if (!isElementAdded)
					EventLog.Write("Could not add property '" + name + "' to data dictionary '" + ddClass.toString() + "'.");
			}
		}

		return ddAttribute;
	}

	/*--------------------------------------------------------------------------*/
	public ExtendedBeanDescriptor getExtendedBeanDescriptor()
	{
		return extendedBeanDescriptor;
	}

	/*--------------------------------------------------------------------------*/
	public ExtendedPropertyDescriptor [] getExtendedPropertyDescriptors()
	{
		// Returns the field itself, not a copy, so changes made through it affect this object.
		return extendedPropertyDescriptors;
	}

	/*--------------------------------------------------------------------------*/
	public ExtendedPropertyDescriptor getExtendedPropertyDescriptor(String inName)
	{
		// Case-insensitive linear search; the first match wins, and null is returned when none
		// matches.
		for (int i = 0; i < extendedPropertyDescriptors.length; i++)
		{
			ExtendedPropertyDescriptor desc = extendedPropertyDescriptors[i];
			if (desc.getName().equalsIgnoreCase(inName))
				return desc;
		}

		return null;
	}

	/*--------------------------------------------------------------------------*/
	public void createAllExtendedInfos()
	{
		// Collects the extra objects handed back while every attribute of the bean descriptor and
		// of each property descriptor is read.
		List args = new Vector();

		ExtendedBeanDescriptor beanDesc = getExtendedBeanDescriptor();
		for (Enumeration e = beanDesc.attributeNames(); e.hasMoreElements(); )
		{
			String attributeName = (String) e.nextElement();
			beanDesc.getValue(attributeName, args);
		}

		ExtendedPropertyDescriptor [] propDesc = getExtendedPropertyDescriptors();
		for (int i = 0; propDesc != null && i < propDesc.length; i++)
		{
			ExtendedPropertyDescriptor prop = propDesc[i];
			for (Enumeration e = prop.attributeNames(); e.hasMoreElements(); )
			{
				String attributeName = (String) e.nextElement();
				prop.getValue(attributeName, args);
			}
		}

		// Only the DsMessages among the collected objects are saved, each under the short name of
		// this object's runtime class.
		for (int i = 0; i < args.size(); i++)
		{
			Object obj = args.get(i);
			if (obj instanceof DsMessages)
			{
				DsMessages msg = (DsMessages) obj;
				msg.save(null, Utility.stripClassName(getClass().getName()));
			}
		}
	}

	/*--------------------------------------------------------------------------*/
	public void createAllI18NLabels()
	{
		// Return values are discarded; the getters are called so each label-type message is looked
		// up while a new pack is being filled.
		ExtendedBeanDescriptor beanDesc = getExtendedBeanDescriptor();
		beanDesc.getDisplayName();
		beanDesc.getShortDescription();
		beanDesc.getShortLabel();

		ExtendedPropertyDescriptor [] propDesc = getExtendedPropertyDescriptors();
		for (int i = 0; propDesc != null && i < propDesc.length; i++)
		{
			ExtendedPropertyDescriptor prop = propDesc[i];
			prop.getDisplayName();
			prop.getShortDescription();
			prop.getShortLabel();
			prop.getValidationErrorMessage();
			prop.getValidationWarningMessage();
		}
	}

	/*--------------------------------------------------------------------------*/
	// Implement BeanInfo
	/*--------------------------------------------------------------------------*/

	public BeanDescriptor getBeanDescriptor()
	{
		return extendedBeanDescriptor;
	}

	public PropertyDescriptor [] getPropertyDescriptors()
	{
		return extendedPropertyDescriptors;
	}

	/**
	 * Event, icon, method and additional info come unchanged from the wrapped BeanInfo; the
	 * default property index stays valid because standard descriptors come first.
	 */
	public int getDefaultEventIndex()
	{
		return basicBeanInfo.getDefaultEventIndex();
	}

	public int getDefaultPropertyIndex()
	{
		return basicBeanInfo.getDefaultPropertyIndex();
	}

	public Image getIcon(int iconKind)
	{
		return basicBeanInfo.getIcon(iconKind);
	}

	public BeanInfo [] getAdditionalBeanInfo()
	{
		return basicBeanInfo.getAdditionalBeanInfo();
	}

	public EventSetDescriptor [] getEventSetDescriptors()
	{
		return basicBeanInfo.getEventSetDescriptors();
	}

	public MethodDescriptor [] getMethodDescriptors()
	{
		return basicBeanInfo.getMethodDescriptors();
	}

	/*--------------------------------------------------------------------------*/
	// Methods to support UDA
	/*--------------------------------------------------------------------------*/

    private Object createUdaObject(Class delegatorClass, Object parentBean)
    {
	    try
		{
			// Needs a public no-argument constructor and a public setParent(Object) on the
			// delegator class.
			Object ret = delegatorClass.newInstance();
			Method setMethod = delegatorClass.getMethod("setParent", new Class[] { Object.class });
			setMethod.invoke(ret, new Object[] { parentBean });

			return ret;
		}
	    catch (Exception e)
	    {
			// On any failure the original bean is returned unwrapped, so callers cannot rely on
			// receiving a delegator instance.
			EventLog.logException(e, this, "createUdaObject(Class delegatorClass, Object parentBean)");
	    }

	    return parentBean;
    }

	/*--------------------------------------------------------------------------*/
	private void replaceUdaProperties(Class delegatorClass)
	{
		try
		{
			// Each UDA descriptor is replaced by one bound to the delegator's accessors, e.g.
			// method name Color gives getColor and setColor; other entries are left untouched.
			for (int i=0; i < extendedPropertyDescriptors.length; i++)
			{
				ExtendedPropertyDescriptor extPropDesc = extendedPropertyDescriptors[i];
				if (extPropDesc instanceof UdaPropertyDescriptor)
				{
					String udaName = extPropDesc.getName();
					String methodName = ((UdaPropertyDescriptor)extPropDesc).getMethodName();

					String getName = "get" + methodName;
					String setName = "set" + methodName;

					Class udaPropType = ((UdaPropertyDescriptor)extPropDesc).getPropertyType();

					ExtendedPropertyDescriptor udaPropDesc =
						new UdaPropertyDescriptor(udaName, delegatorClass, getName, setName, this, udaPropType);

					extendedPropertyDescriptors[i] = udaPropDesc;
				}
			}
		}
	    catch (Exception e)
	    {
			// An exception stops the loop, leaving earlier entries replaced and later ones
			// unchanged.
			EventLog.logException(e, this, "replaceUdaProperties(Class delegatorClass)");
	    }
	}

	/*--------------------------------------------------------------------------*/
	public Class getUdaWrapperClass(Class beanClass)
	{
	    // With no UDAs the bean class is used as is; otherwise a cached wrapper for this class and
	    // UDA count is reused, or built from the current descriptors.
	    if (0>=nrUDAs)
		    return beanClass;

		DelegatorClassUtility singleton =  DelegatorClassUtility.getInstance();
		Class delegatorWrapperClass = singleton.findWrapperClass(beanClass,nrUDAs);

		if (null==delegatorWrapperClass)
		{
			delegatorWrapperClass = singleton.buildWrapperClass(beanClass,nrUDAs,extendedPropertyDescriptors);
		}

		return delegatorWrapperClass;
	}

	/*--------------------------------------------------------------------------*/
	public void buildUdaAccessors(Class beanClass)
	{
		// Needs no UDA-count guard: with zero UDAs the bean class comes back and no descriptor is
		// a UdaPropertyDescriptor, so nothing changes.
		Class delegatorClass = this.getUdaWrapperClass(beanClass);
		replaceUdaProperties(delegatorClass);
	}

	/*--------------------------------------------------------------------------*/
	public Object buildUdaBean(Object bean)
	{
		if (0>=nrUDAs)
			return bean;

		BeanInfo beanInfo = basicBeanInfo;
		// The wrapper is chosen from the basic BeanInfo's bean class, not from the runtime class
		// of the given bean.
		Class beanClass = beanInfo.getBeanDescriptor().getBeanClass();
		Class delegatorClass = this.getUdaWrapperClass(beanClass);

		// Descriptors are rebound on every call, so they end up pointing at the same delegator
		// class as the returned object.
		replaceUdaProperties(delegatorClass);

		// create a wrapper object instead of the basic class
		return createUdaObject(delegatorClass,bean);
    }

	/*--------------------------------------------------------------------------*/
	// Pass-through
	/*--------------------------------------------------------------------------*/

	public DsMessages getMessagePack()
	{
		// Reads the pack directly from the dictionary class; null if none is attached.
		return getDataDictionaryClass().getMessagePack();
	}

	public String getMessageName()
	{
		return getInternationalizationSupport().getMessageName(getDataDictionaryClass());
	}
}
