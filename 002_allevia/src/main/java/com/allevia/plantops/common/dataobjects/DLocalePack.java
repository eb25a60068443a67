package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DLocalePack</code> holds the messages of a message pack for one locale, and the font
 * used to display them.
 */
@XmlRootElement
@XmlType(name = "DLocalePack", namespace = "dataobjects.common.plantops.allevia.com")
public class DLocalePack extends DDataObject {

    /**
     * Name of the display font; null means the default font applies.
     */
    private String displayFontName;
    /**
     * Size of the display font; 0 until set.
     */
    private int displayFontSize;
    /**
     * Key of the <code>DLocale</code> the messages are written for.
     */
    private long localeKey;
    /**
     * Held by reference and may be null.
     */
    private DLocaleMessage[] messages;

    /**
     * No-arg constructor that JAXB needs for unmarshalling. The font size starts at 0, and the
     * locale key also starts at 0.
     */
    public DLocalePack() {
    }

    /**
     * Gets the name of the font the messages are displayed in.
     */
    public String getDisplayFontName() {
        return displayFontName;
    }

    /**
     * Gets the size of the font the messages are displayed in.
     */
    public int getDisplayFontSize() {
        return displayFontSize;
    }

    /**
     * Gets the key of the locale of this pack.
     */
    public long getLocaleKey() {
        return localeKey;
    }

    /**
     * Gets the localized messages of this pack.
     */
    public DLocaleMessage[] getMessages() {
        return messages;
    }

    public void setDisplayFontName(String displayFontName) {
        this.displayFontName = displayFontName;
    }

    /**
     * Stored without a range check, so 0 or a negative size passes through unchanged.
     */
    public void setDisplayFontSize(int displayFontSize) {
        this.displayFontSize = displayFontSize;
    }

    /**
     * Stored as given. Nothing here checks that a DLocale with this key exists.
     */
    public void setLocaleKey(long localeKey) {
        this.localeKey = localeKey;
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements show in this pack. Null is
     * allowed.
     */
    public void setMessages(DLocaleMessage[] messages) {
        this.messages = messages;
    }
}
