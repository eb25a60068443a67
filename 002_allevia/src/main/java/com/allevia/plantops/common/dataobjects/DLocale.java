package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DLocale</code> holds the language, country and variant codes of a locale, whether the
 * locale is system defined, and the privileges needed to update or delete it.
 */
@XmlRootElement
@XmlType(name = "DLocale", namespace = "dataobjects.common.plantops.allevia.com")
public class DLocale extends DCategorical implements IUDAccessControlled {

    /**
     * Both privilege keys read 0 until set, and each is set on its own, so setting the update key
     * leaves the delete key unchanged.
     */
    private long deletePrivilegeKey;
    /**
     * ISO country code, for example "US"; may be null.
     */
    private String localeCountryCode;
    /**
     * ISO language code, for example "en"; null until set.
     */
    private String localeLanguageCode;
    /**
     * Vendor or browser specific variant; may be null or empty.
     */
    private String localeVariant;
    /**
     * Defaults to false. Nothing here stops changes to a system-defined locale.
     */
    private boolean systemDefined;
    private long updatePrivilegeKey;

    /**
     * JAXB builds the object through this no-arg constructor when unmarshalling. The codes start
     * as null and the flag as false.
     */
    public DLocale() {
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    /**
     * Gets the country code of the locale.
     */
    public String getLocaleCountryCode() {
        return localeCountryCode;
    }

    /**
     * Gets the language code of the locale.
     */
    public String getLocaleLanguageCode() {
        return localeLanguageCode;
    }

    /**
     * Gets the variant of the locale.
     */
    public String getLocaleVariant() {
        return localeVariant;
    }

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    /**
     * Indicates whether the locale is defined by the system.
     */
    public boolean isSystemDefined() {
        return systemDefined;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    /**
     * Stored as given. There is no case change and no check against ISO codes, so "us" and "US"
     * are stored as different values.
     */
    public void setLocaleCountryCode(String localeCountryCode) {
        this.localeCountryCode = localeCountryCode;
    }

    public void setLocaleLanguageCode(String localeLanguageCode) {
        this.localeLanguageCode = localeLanguageCode;
    }

    public void setLocaleVariant(String localeVariant) {
        this.localeVariant = localeVariant;
    }

    /**
     * Only stores the flag. No setter in this class reads it.
     */
    public void setSystemDefined(boolean systemDefined) {
        this.systemDefined = systemDefined;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }
}
