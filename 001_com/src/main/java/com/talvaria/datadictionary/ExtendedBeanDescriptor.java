/*
 * Copies a basic BeanDescriptor and serves the "Label", "Hint" and "ShortLabel" texts from the
 * message packs of the parent ExtendedBeanInfo. The constructor takes over the basic descriptor's
 * class, customizer, name, texts, flags and every stored attribute, then stores itself under
 * CONFIG_BEAN_DESCRIPTOR. Reads of the three i18n names go to the parent's getI18NMessage and fall
 * back to a generated message id. getDisplayName and getShortDescription instead fall back to the
 * copied texts. attributeNames lists the stored names plus the three i18n names.
 */
package com.talvaria.datadictionary;

import com.allevia.compatibility.manager.ServerImpl;

import java.beans.BeanDescriptor;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * BeanDescriptor of an ExtendedBeanInfo: a copy of the basic bean descriptor whose label, hint
 * and short label come from the message pack of the data dictionary class.
 * @see ExtendedPropertyDescriptor
 */
public class ExtendedBeanDescriptor extends BeanDescriptor {

    /**
     * Attribute names served by getValue from the message packs.
     */
    private static final List INTERNATIONALIZATION = Collections.unmodifiableList(
        Arrays.asList(new String[] {
            "Label",
            "Hint",
            "ShortLabel"
        })
    );
    /**
     * getValue does not route this name to the message packs, so getValue(CONFIG_BEAN_DESCRIPTOR)
     * returns the stored descriptor itself.
     */
    public static final String CONFIG_BEAN_DESCRIPTOR = "BeanDescriptor";

    private ExtendedBeanInfo parent;
    /**
     * The original descriptor is kept as given, so callers can still reach its uninternationalized
     * values.
     */
    private BeanDescriptor basicBeanDescriptor;

    /**
     * Copies the given BeanDescriptor.
     */
    protected ExtendedBeanDescriptor(BeanDescriptor beanDesc, ExtendedBeanInfo parent) {
        super(beanDesc.getBeanClass(), beanDesc.getCustomizerClass());
        this.basicBeanDescriptor = beanDesc;
        setName(beanDesc.getName());
        setDisplayName(beanDesc.getDisplayName());
        setShortDescription(beanDesc.getShortDescription());
        setExpert(beanDesc.isExpert());
        setHidden(beanDesc.isHidden());
        setPreferred(beanDesc.isPreferred());
        // The loop copies every attribute by name, so custom values set on the basic descriptor
        // stay readable through this one.
        Enumeration attrs = beanDesc.attributeNames();
        while (attrs.hasMoreElements()) {
            String attr = (String) attrs.nextElement();
            setValue(attr, beanDesc.getValue(attr));
        }
        // Every i18n lookup below dereferences parent, so it must be non-null before any label,
        // hint or display name is read.
        this.parent = parent;
        setValue(CONFIG_BEAN_DESCRIPTOR, this);
    }

    public ExtendedBeanInfo getBeanInfo() {
        return this.parent;
    }

    public BeanDescriptor getBasicBeanDescriptor() {
        return this.basicBeanDescriptor;
    }

    public ServerImpl getServer() {
        return this.parent.getServer();
    }

    @Override
    public Object getValue(String attributeName) {
        if (INTERNATIONALIZATION.contains(attributeName)) {
            // A missing message gives the generated id rather than null, so callers always get a
            // string to show.
            String result = this.parent.getI18NMessage(this, attributeName);
            // the generated message id stands in for a missing message
            return result != null ? result : InternationalizationSupport.generateMessageId(this, attributeName);
        }
        return super.getValue(attributeName);
    }

    /**
     * This overload matches getValue(String) but looks up the message in the given messagePack
     * instead of the parent's default one.
     */
    protected Object getValue(String attributeName, List messagePack) {
        if (INTERNATIONALIZATION.contains(attributeName)) {
            String result = this.parent.getI18NMessage(this, attributeName, messagePack);
            return result != null ? result : InternationalizationSupport.generateMessageId(this, attributeName);
        }
        return super.getValue(attributeName);
    }

    @Override
    public String getDisplayName() {
        // The fallback differs from getValue: with no "Label" message, getDisplayName returns the
        // copied display name, while getValue("Label") returns the generated id.
        String label = this.parent.getI18NMessage(this, "Label");
        return label != null ? label : super.getDisplayName();
    }

    @Override
    public String getShortDescription() {
        String hint = this.parent.getI18NMessage(this, "Hint");
        return hint != null ? hint : super.getShortDescription();
    }

    /**
     * There is no copied short label to fall back on, so with no message this yields the generated
     * id.
     */
    public String getShortLabel() {
        return (String) this.getValue("ShortLabel");
    }

    @Override
    public Enumeration attributeNames() {
        // A Vector is used because its elements() supplies the Enumeration the overridden
        // signature returns.
        Vector allNames = new Vector();
        Enumeration superNames = super.attributeNames();
        while (superNames.hasMoreElements()) {
            allNames.add(superNames.nextElement());
        }
        allNames.addAll(INTERNATIONALIZATION);
        return allNames.elements();
    }
}
