/*
 * Keeps a message pack: a set of message IDs and, for each locale, the localized strings plus a
 * display font name and size, all backed by a DMessagePack data object. initialize wraps the
 * pack's arrays in two transient maps of MessageID and LocalePack objects. Edits go through these
 * wrappers, which set modification flags on their data objects and forward property-change events
 * to this owner; getInnerData writes the maps back into the pack before serialization or use of
 * the raw data. Lookups resolve the current locale from the test locale, then the browser locale,
 * then the system default, cache the available match, and fall back through parent locales and
 * finally to US. Save, delete, refresh and cross-reference are passed to the server's messages
 * manager.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DDataObject;
import com.allevia.plantops.common.dataobjects.DLocaleMessage;
import com.allevia.plantops.common.dataobjects.DLocalePack;
import com.allevia.plantops.common.dataobjects.DMessageID;
import com.allevia.plantops.common.dataobjects.DMessagePack;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.LocaleCompatUtils;

import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Message pack holding the i18n messages and display fonts per locale.
 */
public class DsMessages extends Categorical implements IUpdateDeleteAccessControlled,
                                                     ILinkObject, Serializable
{
    /**
     * A fresh, unsaved pack. The delegated constructor must run first because addLocale needs the
     * maps that initialize creates; the US locale is added so every new pack starts with one
     * locale pack.
     */
    protected DsMessages(Server name)
    {
        this(new DMessagePack(), name);
        markNew();
        addLocale(DEFAULT_LOCALE);
    }

    /**
     * initialize has to run here because mapMessageIDs and mapLocalePack are transient and every
     * other method expects them to be non-null.
     */
    protected DsMessages(DMessagePack pack, Server name)
    {
        super(pack, name);
        dMessagePack = pack;
        initialize(pack);
    }

    /**
     * defaultReadObject restores dMessagePack but not the transient maps or test/browser locales,
     * so the maps are rebuilt from the pack and the instance is registered in the default server's
     * messages manager cache.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();

        initialize(dMessagePack);
        ServerImpl.getDefaultServer().getMessagesManager().addObjectToCache(this);
    }

    /**
     * getInnerData runs first so the written dMessagePack carries the current wrapper state; the
     * wrapper maps themselves are transient and are not written.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Return the name allevia object type represented by this object.
     */
    public String getClassType()
    {
        return "DsMessages";
    }

    /**
     * Inner use only.
     */
    protected synchronized Object getInnerData()
    {
        // Both arrays are rebuilt from the maps on every call, and deleted wrappers are kept with
        // their DELETED flag. For example, two locale packs in the map become a two-element
        // DLocalePack array on the pack.
        super.getInnerData();
       
        List v = new Vector(); 
        for (Iterator iter = mapLocalePack.values().iterator(); iter.hasNext();) {
            LocalePack obj = (LocalePack)iter.next();
            v.add(obj.getInnerData());            
        }
        // The collected list becomes a DLocalePack array set on the pack, replacing whatever array
        // it had.
        dMessagePack.setLocalePacks((DLocalePack[])AbstractClient.Utility.toArray(
                DLocalePack.class, v));

        v = new Vector();
        for (Iterator iter = mapMessageIDs.values().iterator(); iter.hasNext();) {
            MessageID obj = (MessageID)iter.next();
            v.add(obj.getInnerData());            
        }  
        dMessagePack.setMessageIds((DMessageID[])AbstractClient.Utility.toArray(
                DMessageID.class, v));
        return dMessagePack;
    }

    /**
     * Inner use only.
     */
    protected synchronized void setInnerData(DMessagePack pack)
    {
        // Old wrappers are cleaned up before the maps are dropped so their keyed status listeners
        // are removed from this owner; without that they would keep reacting to later saves. A
        // null pack leaves both maps null and fires no refresh.
        super.setInnerData(pack);

        if (dMessagePack != null) {
            for (Iterator iter = mapMessageIDs.values().iterator(); iter.hasNext();)
                ((MessageID)iter.next()).cleanup();
            mapMessageIDs.clear();

            for (Iterator iter = mapLocalePack.values().iterator(); iter.hasNext();)
                ((LocalePack)iter.next()).cleanup();
            mapLocalePack.clear();

            mapMessageIDs = null;
            mapLocalePack = null;
        }
        dMessagePack = pack;
        if (dMessagePack != null) {
            initialize(dMessagePack);
            fireRefreshed();
        }
    }

    private void initialize(DMessagePack pack)
    {
        // The packs are rebuilt, so locales resolved against the old ones are dropped.
        map = null;
        // A one-element array holding only null is turned into null, so no MessageID is built
        // around a null data object.
        if ((pack.getMessageIds() != null) && (pack.getMessageIds().length == 1) &&
                (pack.getMessageIds()[0] == null))
                pack.setMessageIds(null);

        // Keyed by message ID string; if the array holds the same ID twice, the later wrapper
        // replaces the earlier one.
        mapMessageIDs = new HashMap();
        DMessageID[] messageIds = pack.getMessageIds();
        if (messageIds != null) {
            for (int i = 0; i < messageIds.length; i++) {
                MessageID msgID = new MessageID(this, messageIds[i]);
                mapMessageIDs.put(msgID.getMessageId(), msgID);
            }
        }
        
        // Keyed by the java.util.Locale each LocalePack reports, which for stored packs is
        // resolved from the pack's locale key.
        mapLocalePack = new HashMap();
        DLocalePack[] packs = pack.getLocalePacks();
        if (packs != null) {
            for (int i = 0; i < packs.length; i++) {
                LocalePack localPack = new LocalePack(this, packs[i]);
                mapLocalePack.put(localPack.getLocale(), localPack);            
            }
        }
    }

    /**
     * Response form of delete: on success an empty Response is returned, and an AlleviaException
     * is turned into its own response instead of being thrown.
     */
    public Response delete(Time time, String comment)
    {
        return delete(time, comment, null);
    }

    public Response delete(Time time, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();
        try {
            // Goes through the synchronized Delete so that deleted listeners are only notified
            // after the manager call succeeds.
            Delete(time, comment, privilege);
        }
        catch (AlleviaException e) {
            result = e.getResponse();
        }
        return result;
    }

    public void Delete(Time time, String comment)
        throws AlleviaException
    {
        Delete(time, comment, null);
    }

    /**
     * Deletes using the delete privilege resolved with CUD support.
     */
    public void DeleteWithCUDSupport(Time time, String comment)
        throws AlleviaException
    {
        // Same as Delete but with the privilege from getDeletePrivilegeWithCUDSupport instead of
        // none.
        Delete(time, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Disallow concurrent save and delete.
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        // fireDeleted is reached only if delete_ returns normally, so a failed delete sends no
        // event.
        delete_(time, comment, privilege);
        fireDeleted();
    }

    protected synchronized void delete_(Time time, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        getServerImpl().getMessagesManager().delete(this, time, comment, privilege);
    }

    protected synchronized void  refresh_()
        throws AlleviaException
    {
        getServerImpl().getMessagesManager().refresh(this);
    }

    /**
     * Disallow concurrent save and delete.
     */
    protected synchronized void save_(Time time, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        // Checked before the manager call; if this throws, the save is never sent.
        disallowTransactionIfHistorical();
        getServerImpl().getMessagesManager().save(this, time, comment, privilege);
    }

    /**
     * Cross reference this object.
     * @return Response result
     */
    public Response xref()
    {
        // Exceptions are folded into the returned Response; on success the result holds the
        // XRefResults.
        Response response = new Response();
        try {
            response.setResult(xref_());
        }
        catch (AlleviaException e) {
            response = e.getResponse();
        }
        return response;
    }

    protected synchronized XRefResults xref_()
        throws AlleviaException
    {
        return getServerImpl().getMessagesManager().xref(this);
    }

    /**
     * An object whose key is zero or less compares by identity only; a keyed object equals any
     * DsMessages with the same key. For example, two distinct instances both with key 7 are equal,
     * while two with key 0 are equal only if they are the same instance.
     */
    public synchronized boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof DsMessages) {        	        	
            if (((AbstractClient)this).getKey() <= 0)
                result = (this == (DsMessages)obj);
            else
                result = (((AbstractClient)this).getKey() ==
                        (((AbstractClient)obj).getKey()));     
        }
        return result;
    }

    //--- I18N implementation ---

    private static Hashtable mapLocale = null;
    /**
     * Used as the locale of new packs, as the second candidate in getAvailableLocales and as the
     * last fallback in getValue.
     */
    private static java.util.Locale DEFAULT_LOCALE = java.util.Locale.US;
    /**
     * The only serialized message state; the wrapper maps below are derived from it.
     */
    private DMessagePack dMessagePack;
    private transient HashMap mapMessageIDs;
    private transient HashMap mapLocalePack;

    /**
     * Cache from a requested locale to the locale actually used; it is reset by initialize,
     * addLocale and removeLocale, because each can change which locales are available.
     */
    private HashMap map;
    /**
     * A supplied font with this name is not carried over by getLocaleFont, so it ends up as Dialog
     * unless the locale pack names a font.
     */
    private final String MS_MINCHO_FONT_NAME = "MS Mincho";
    /**
     * Transient, so both override locales are null again after deserialization.
     */
    private transient java.util.Locale m_testLocale = null;
    private transient java.util.Locale m_browserLocale = null;

    /**
     * Appends only if absent, keeping order; when the requested locale is US the candidate list
     * has a single entry.
     */
    private void getLocales(java.util.Locale locale, List v)
    {
        if (!v.contains(locale))
            v.add(locale);
    }

    /**
     * Candidates are the requested locale, then US, kept only if a non-deleted locale pack matches
     * exactly (no parent matching). The loop runs backwards so removing by index does not skip
     * entries. Example: request fr_FR with packs en_US and de_DE gives [fr_FR, en_US] and then
     * [en_US].
     */
    private List getAvailableLocales(java.util.Locale locale)
    {
        List v = new Vector();
        List dbLocales = getLocales();
        getLocales(locale, v);
        getLocales(DEFAULT_LOCALE, v);
        for (int i = v.size() - 1; i >= 0; i--    ) {
            if (!dbLocales.contains((java.util.Locale)v.get(i)))
                v.remove(i);
        }
        return v;
    }

    /**
     * Returns the first available candidate, or the requested locale itself when none is
     * available, and caches the answer. Example: request fr_FR with only a de_DE pack yields
     * fr_FR, which is cached and later handled by the parent chain in getLocalePack.
     */
    private java.util.Locale getAvailableLocale(java.util.Locale locale)
    {
        java.util.Locale result = null;

        // add cache to store calculated values
        if (map == null)
            map = new HashMap();
        else
            result = (java.util.Locale)map.get(locale);
        if (result == null) {
            List v = getAvailableLocales(locale);
            result = v.isEmpty() ? locale : (java.util.Locale)v.get(0);
            map.put(locale, result);
        }
        return result;
    }

    /**
     * The chosen override or default is mapped through getAvailableLocale, so the result is the
     * requested locale only if it has a pack, otherwise US if US has one, otherwise the requested
     * locale unchanged.
     */
    private java.util.Locale getLocale()
    {
        // test locale takes precedence over browser locale, which takes
        // precedence over the system default
        return getAvailableLocale(m_testLocale != null ? m_testLocale :
                m_browserLocale != null ? m_browserLocale : java.util.Locale.getDefault());
    }
    
    /**
     * translation of a locale to a unique string
     */
    private String format(java.util.Locale locale)
    {
        // Locale.toString gives forms such as en_US; toLocale compares against the same form, so
        // the two stay consistent.
        return locale.toString();
    }

    /**
     * Get the locale pack for the specified locale, falling back to its parents.
     */     
    private LocalePack getLocalePack(java.util.Locale locale)
    {
        // Exact match first, then recursion on the parent until getParentLocale returns null.
        // Example: en_US_X tries en_US, then en if the compat utility accepts en, then stops with
        // null.
        if (locale == null)
            return null;
        LocalePack result = (LocalePack)mapLocalePack.get(locale);
        if (result == null) {
            java.util.Locale localeParent = getParentLocale(locale);
            result = getLocalePack(localeParent);  
        }
        return result;
    }

    /**
     * Returns the total number of locales.
     */
    public synchronized int getNumLocales()
    {
        // Counts only non-deleted locales, since getLCID is built from getLocales.
        return getLCID().length;
    }
   
    /**
     * Returns the parent locale of the specified locale.
     * if no parent then null is returned
     */
    private static java.util.Locale getParentLocale(java.util.Locale locale)
    {
        // A variant is dropped first; the country is dropped only for languages LocaleCompatUtils
        // accepts; otherwise there is no parent. Example: ja_JP_X gives ja_JP, ja_JP gives ja if
        // accepted, and ja gives null.
        if (locale.getVariant().length() != 0)
            return new java.util.Locale(locale.getLanguage(), locale.getCountry());
        if (LocaleCompatUtils.isCompatSystemDefinedLanguage(locale.getLanguage()) &&
                (locale.getCountry().length() != 0))
            return new java.util.Locale(locale.getLanguage(), "");
        return null;
    }

    /**
     * Returns the list of message IDs.
     */
    public List getMessageIDs()
    {
        // Deleted IDs are left out, and the order follows the HashMap, so it is not stable.
        List ret = new Vector();
        Iterator iter = mapMessageIDs.values().iterator();
        while (iter.hasNext()) {
            MessageID messageID = (MessageID)iter.next();
            if (!messageID.isDeleted())
                ret.add(messageID.getMessageId());
        }
        return ret;
    }

    /**
     * Add a message ID to the Message Pack.
     * @param messageID String containing the message ID.
     */
    public synchronized void addMessageID(String messageID)
    {
        MessageID id = (MessageID)mapMessageIDs.get(messageID);
        // A new ID is added as new. A deleted one is revived as unchanged, which undoes the
        // pending delete. An unchanged one keeps its flag, as it is already saved.
        if (id == null) {
            // The new wrapper is flagged NEW in its constructor, so a later remove drops it
            // outright.
            id = new MessageID(this, messageID);
            mapMessageIDs.put(messageID, id);
            firePropertyChange("messageID", null, id);
        }
        else if (id.isDeleted()) {
            id.markUnchanged();
            firePropertyChange("messageID", null, id);
        }
        else if (id.isUnChanged()) {
            firePropertyChange("messageID", null, id);
        	System.out.println("test");
        }
            
    }

    /**
     * Remove a message ID from the Message Pack and all the localised
     * equivalents for all locales.
     * @param messageID String containing the message ID.
     */
    public synchronized void removeMessageID(String messageID)
    {
        // An ID never saved is dropped from the map; a saved one is flagged deleted so the
        // deletion reaches the manager. A second remove of a deleted ID sends no event.
        MessageID id = (MessageID)mapMessageIDs.get(messageID);
        if (id != null) {
            if (id.isNew()) {
                mapMessageIDs.remove(messageID);
                firePropertyChange("messageID", id, null);
            }
            else if (!id.isDeleted()) {
                id.markDeleted();
                firePropertyChange("messageID", id, null);
            }

            // Runs whenever the ID exists, even if it was already deleted, and touches every
            // locale pack including deleted ones.
            Iterator iter = mapLocalePack.values().iterator();
            while (iter.hasNext()) {
                LocalePack localePack = (LocalePack)iter.next();
                localePack.removeMessage(messageID);
            }
        }    
    }

    /**
     * Returns the string form of each locale in the Message Pack.
     */
    public synchronized String[] getLCID()
    {
        // Each non-deleted locale in toString form, in HashMap order.
        Object[] localeListIds = getLCIDs();
        String[] ret = new String[localeListIds.length];
        for (int i = 0; i < ret.length; i++)
            ret[i] = format((java.util.Locale)localeListIds[i]);
        return ret;
    }    

    private Object[] getLCIDs()
    {
        // Turns the list of non-deleted locales into an array of Locale objects.
        return AbstractClient.Utility.toArray(java.util.Locale.class, getLocales());
    }  
    
    /**
     * Returns the list of locales that are not deleted.
     */
    public synchronized List getLocales()
    {   
        // Packs flagged deleted stay in the map but are hidden here, which also hides them from
        // toLocale and the available-locale cache.
        List ret = new Vector();
        Iterator iter = mapLocalePack.values().iterator();
        while (iter.hasNext()) {
            LocalePack localePack = (LocalePack)iter.next();
            if (!localePack.isDeleted())
                ret.add(localePack.getLocale());
        }
        return ret;      
    }

    /**
     * Add a language to the Message Pack.
     * @param locale Locale specifying the language.
     */
    public synchronized void addLocale(java.util.Locale locale)
    {
        // The cache is cleared because a new or revived pack changes which locales are available.
        map = null;
        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        if (localePack == null) {            
            localePack = new LocalePack(this, locale);
            mapLocalePack.put(locale, localePack);
            firePropertyChange("locales", null, localePack);            
        }
        else if (localePack.isDeleted()) {
            // A revived pack is flagged NEW, not unchanged, unlike a revived message ID in
            // addMessageID.
            localePack.markNew();
            firePropertyChange("locales", null, localePack); 
        }
    }

    /**
     * Remove a language from the Message Pack and all the corresponding
     * message strings.
     * @param locale Locale specifying the language.
     */
    public synchronized void removeLocale(java.util.Locale locale)
    { 
        // A pack never saved is removed outright; a saved pack is flagged deleted and stays in the
        // map so getInnerData can send it with no messages.
        map = null;
        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        if (localePack != null) {
            if (localePack.isNew()) {
                mapLocalePack.remove(locale);
                firePropertyChange("locales", localePack, null);
            }
            else if (!localePack.isDeleted()) {
                localePack.markDeleted();
                firePropertyChange("locales", localePack, null);
                
                // Only non-deleted IDs are walked. removeMessage fires change events that call
                // markChanged, which leaves the DELETED flag in place because markChanged skips
                // deleted objects.
                List ids = getMessageIDs();
                ListIterator iter = ids.listIterator();
                while (iter.hasNext())  {
                    localePack.removeMessage((String)iter.next());
                }
            }
        }    
    }

   
    /**
     * Gets the browser locale of the Message Pack.
     * @return The browser locale.
     */
    public synchronized java.util.Locale getBrowserLocale()
    {
        return m_browserLocale;
    }
    

    /**
     * Gets the test locale of the Message Pack.
     * @return The test locale.
     */
    public synchronized java.util.Locale getTestLocale()
    {
        return m_testLocale;
    }
    

    /**
     * A size of 0, from a missing pack or an unset size, becomes 10; the name comes from the
     * locale pack chain and is null when no pack is found.
     */
    public synchronized Font getFont(java.util.Locale locale)
    {
        int int_fontPtSize = getFontSize(locale);
        return (new Font(getFontName(locale), Font.PLAIN, (int_fontPtSize != 0 ? int_fontPtSize : 10)));
    }


    /**
     * Gets the font name for the current locale of the Message Pack. 
     * @return A string corresponding to the font name.
     */
    public synchronized String getFontName()
    {        
        // Uses the resolved current locale, so the name comes from that locale's pack or a
        // parent's pack.
        return getFontName(getLocale());
    }

    public synchronized String getFontName(java.util.Locale locale)
    {
        String ret = null;
        // Walks the parent chain; the result is null when no pack is found at any level.
        LocalePack localePack = getLocalePack(locale);
        if (localePack != null)
            ret = localePack.getFontName();
        return ret;
    }

    /**
     * Gets the font size of the Message Pack for a locale. 
     * @return The font size.
     */
    public synchronized int getFontSize(java.util.Locale locale)
    {
        // 0 means no pack was found or no size is set; callers treat 0 as unset.
        int ret = 0;
        LocalePack localePack = getLocalePack(locale);
        if (localePack != null)
            ret = localePack.getFontSize();
        return ret;
    }
    

    /**
     * Sets the font name of the Message Pack for a locale.
     * @param locale Locale specifying the language.
     * @param fontName String containing the font name.
     */
    public synchronized void setFontName(java.util.Locale locale, String fontName)
    {
        // A pack is created on demand through addLocale, which also clears the cache and fires a
        // locales event; a pack already in the map, even one flagged deleted, is used as is.
        if (!mapLocalePack.containsKey(locale))
            addLocale(locale);

        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        localePack.setFontName(fontName);
    }

    /**
     * Sets the font size of the Message Pack for a locale.
     * @param locale Locale specifying the language.
     * @param fontSize The font size.
     */
    public synchronized void setFontSize(java.util.Locale locale, int fontSize)
    {
        // Same on-demand creation as setFontName, then the size is set on the existing or new
        // pack.
        if (!mapLocalePack.containsKey(locale))
            addLocale(locale);

        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        localePack.setFontSize(fontSize);
    }

    /**
     * Returns the given font adjusted to the font settings of the current locale.
     */
    public synchronized Font getLocaleFont(Font font)
    {
        // Resolves against the current locale from the test, browser or system default chain.
        return getLocaleFont(font, getLocale());
    }
    
    /**
     * Locale pack settings win; otherwise the given font's name and size are used. Example: pack
     * font Arial with size 0 and a bold 12 Serif font give Arial bold 12; no pack and an MS Mincho
     * plain 14 font give Dialog plain 14; a null font with no pack gives Dialog plain 9.
     */
    private Font getLocaleFont(Font font, java.util.Locale locale)
    {
        String fontName = getFontName(locale);
        int fontSize = getFontSize(locale);
        if (fontName == null && font != null)
            fontName = (font.getFontName().equals(MS_MINCHO_FONT_NAME) ? null : font.getFontName());
        if (fontSize == 0 && font != null)
            fontSize = font.getSize();
        int fontStyle = (font == null ? Font.PLAIN : font.getStyle());

        // If the font is not valid, use the systems default font.
        fontName = fontName == null ? "Dialog" : fontName;
        fontSize = fontSize == 0 ? 9 : fontSize;

        return new Font(fontName, fontStyle, fontSize);
    }

    /**
     * Get localised message.
     * @param messageID String containing the message ID.
     */
    public String getValue(String messageID)
    {
        // Resolves the current locale first, then applies the full fallback chain of the
        // two-argument form.
        return getValue(messageID, getLocale());
    }

    /**
     * Get localised message, falling back to the parent locale and then to the default locale.
     */    
    public synchronized String getValue(String messageID, java.util.Locale locale)
    {
        // A null locale or a null or empty ID gives null at once. getLocalePack already climbs
        // parents, and the explicit parent recursion below retries with its own fallbacks.
        if ((locale == null ) || (messageID == null) || (messageID.length() == 0))
            return null;        

        String msgString = null;
        java.util.Locale parentLocale = null;
        LocalePack pack = getLocalePack(locale);
        msgString = (pack != null) ? pack.getMessage(messageID) : null;
        if (msgString == null) {
            parentLocale = getParentLocale(locale);
            if ((parentLocale != null) && !(locale.equals(parentLocale))) {
                msgString = getValue(messageID, parentLocale);
            }
        }
        
        // Fall back to the default locale if nothing was found.
        if (msgString == null && locale != null) {
            // The three checks stop endless recursion: US itself, a locale whose parent is US
            // (already tried), and US's own parent are skipped. Without the third, a miss in US
            // would go to en and back to US again.
            if (!DEFAULT_LOCALE.equals(locale) && !DEFAULT_LOCALE.equals(parentLocale) &&
                !locale.equals(getParentLocale(DEFAULT_LOCALE))) {
                msgString = getValue(messageID , DEFAULT_LOCALE);
                // Logged on every fallback to US, including when even US has no string.
                EventLog.Write("DsMessages.getValue for msgid " + messageID + " returns msgString " + msgString);
            }
        }
        return msgString;
    }
    

    /**
     * Get localised message.
     * @param messageID String containing the message ID.
     */    
    public synchronized String getValue(String messageID, String locale)
    {
        // The string must equal a non-deleted locale's toString form, such as de_DE; otherwise
        // toLocale gives null and the result is null.
        return getValue(messageID, toLocale(locale));
    }
    
    /**
     * Get localised message.
     * @param messageID String containing the message ID.
     */
    public synchronized String _getMessage(String messageID, java.util.Locale locale)
    {
        // Only the parent chain of getLocalePack is used, with no US fallback and no check on the
        // message ID.
        if (locale == null)
            return null;

        LocalePack localePack = getLocalePack(locale);
        String ret = null;
        if (localePack != null)
            ret = localePack.getMessage(messageID);

        return ret;    
    }
    

    /**
     * Set localised message.
     * @param messageID String containing the message ID.
     * @param locale Locale specifying language.
     * @param message String to be localised.
     */
    public synchronized void setMessage(String messageID, java.util.Locale locale, String message)
    {
        // A null or empty message is treated as a request to remove the string for that locale.
        if ((message != null) && (message.length() > 0))
            addMessage(messageID, locale, message);
        else
            removeMessage(messageID, locale);
    }

    /**
     * Because getMessageIDs and getLocales hide deleted entries, a deleted ID is revived as
     * unchanged and a deleted locale is revived as new before the string is stored.
     */
    private void addMessage(String messageID, java.util.Locale locale, String message)
    {
        // ensures messageID exists in message pack
        if (!getMessageIDs().contains(messageID))
            addMessageID(messageID);

        if (!getLocales().contains(locale))
            addLocale(locale);

        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        localePack.addMessage(messageID, message);
    }

    private void removeMessage(String messageID, java.util.Locale locale)
    {
        // Exact locale only, no parent chain; a missing pack means nothing happens.
        LocalePack localePack = (LocalePack)mapLocalePack.get(locale);
        if (localePack != null)
            localePack.removeMessage(messageID);
    }

    public synchronized void setTestLocale(java.util.Locale locale)
    {
        // No cache reset is needed because the cache is keyed by the requested locale, not by the
        // current one.
        this.m_testLocale = locale;
    }

    public synchronized void setBrowserLocale(java.util.Locale locale)
    {
        this.m_browserLocale = locale;
    }

    /**
     * Linear search over non-deleted locales; null when no toString form matches, including when
     * the argument is null.
     */
    public synchronized java.util.Locale toLocale(String locale)
    {
        ListIterator iter = getLocales().listIterator();
        while (iter.hasNext()) {
            java.util.Locale temp = (java.util.Locale)iter.next();
            if (temp.toString().equals(locale))
                return temp;
        }
        return null;
    }
   
    // IUpdateDeleteAccessControlled
    /**
     * Set the update privilege of the object.
     * @param privilege access privilege object.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege privilege)
    {
        // getInnerData rebuilds both arrays on every call before the key is read. A null privilege
        // is stored as key -1, and listeners receive the old and new keys.
        long oldKey = ((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey();
        long newKey = (privilege == null) ? -1 : privilege.getKey();

        ((IUDAccessControlled)this.getInnerData()).setUpdatePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
    }

    /**
     * Set the delete privilege of the object.
     * @param privilege access privilege object.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege privilege)
    {
        // Same as setUpdatePrivilege, for the delete privilege key.
        long oldKey = ((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey();
        long newKey = (privilege == null) ? -1 : privilege.getKey();

        ((IUDAccessControlled)this.getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
    }

    /**
     * Get the update privilege of the object.
     * @return AccessPrivilege update privilege.
     */
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        // The key is resolved through the access privilege manager; a failure is logged and null
        // is returned instead of throwing.
        AccessPrivilege ap = null;
        try {
            ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject
                       (((IUDAccessControlled)this.getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getUpdatePrivilege()");
        }
        return ap;
    }

    /**
     * Get the delete privilege of the object.
     * @return AccessPrivilege delete privilege.
     */
    public synchronized AccessPrivilege getDeletePrivilege()
    {
        // Same lookup as getUpdatePrivilege, using the delete privilege key.
        AccessPrivilege ap = null;
        try {
            ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject
                       (((IUDAccessControlled)this.getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e) {
            EventLog.logException(e, this, "getDeletePrivilege()");
        }
        return ap;
    }


    /**
     * The links are the locale objects of the non-deleted locale packs, looked up by key.
     */
    public void getLinkedObject(List linkedList)
    {
        appendLinks(linkedList, getRWLocales());
    }

    /**
     * A pack whose key lookup throws is left out, and the loop goes on with the next pack.
     */
    private List getRWLocales()
    {
        List v = new Vector();
        for (Iterator iter = mapLocalePack.values().iterator(); iter.hasNext();) {
            try {
                LocalePack pack = (LocalePack)iter.next();
                if (!pack.isDeleted())
                    v.add(_getLocale(pack.dLocalePack.getLocaleKey()));
            }
            catch (Exception e)
            {
            }
        }
        return v;
    }

    //--- Inner data object of DsMessages ---
    
    abstract class DataObject 
    {
        /**
         * The DsMessages whose listeners receive this wrapper's change events.
         */
        DsMessages owner = null;
        KeyedStatusListener listener = null;

        protected DataObject(DsMessages owner)
        {
            this.owner = owner;
            // The listener is registered only when the owner is a Keyed; after the owner is saved,
            // every non-deleted wrapper becomes unchanged, while deleted ones keep their flag.
            if (owner instanceof Keyed) {
	            listener = new KeyedStatusListener() {
	                public void objectSaved(KeyedStatusEvent evt) {
	                    if (!isDeleted())
	                        markUnchanged();
	                }
	                public void objectRefreshed(KeyedStatusEvent evt) {}
	                public void objectDeleted(KeyedStatusEvent evt) {}
	            };
	            owner.addKeyedStatusListener(listener);
            }
        }
        
        protected void cleanup()
        {
            // Must run before a wrapper is discarded, or its listener stays on the owner and keeps
            // changing the flag of a dropped data object.
            if (owner instanceof Keyed && listener != null)                
            	owner.removeKeyedStatusListener(listener);
        }
        
        /**
         * The data object whose modification flag the mark and is methods read and write.
         */
        abstract DDataObject getDataObject();
        
        // modification flags: 0 new, 1 unchanged, 2 changed, 3 deleted
        protected void markUnchanged()
        {
            getDataObject().setModificationFlag(IModificationFlags.UNCHANGED);
        }
                
        protected final void markNew()
        {
            getDataObject().setModificationFlag(IModificationFlags.NEW);
        }
        
        protected void markChanged()
        {
            // A NEW object stays NEW and a DELETED one stays DELETED, so only saved, live objects
            // move to CHANGED.
            if (!isNew() && !isDeleted())
                getDataObject().setModificationFlag(IModificationFlags.CHANGED);
        }
        
        protected final void markDeleted()
        {
            getDataObject().setModificationFlag(IModificationFlags.DELETED);
        }
        
        public final boolean isNew()
        {
            return (getDataObject().getModificationFlag() == IModificationFlags.NEW);
        }
        
        public final boolean isChanged()
        {
            return (getDataObject().getModificationFlag() == IModificationFlags.CHANGED);
        }

        public final boolean isDeleted()
        {
            return (getDataObject().getModificationFlag() == IModificationFlags.DELETED);
        }
        
        public final boolean isUnChanged()
        {
            return (getDataObject().getModificationFlag() == IModificationFlags.UNCHANGED);
        }
        
        protected void firePropertyChange(String propertyName, int oldValue, int newValue)
        {
            // Equal ints send nothing; different ones are boxed and go through the object form.
            if (oldValue != newValue)
                firePropertyChange(propertyName, new Integer(oldValue), new Integer(newValue));
        }
        
        protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
        {
            // Only real changes mark this wrapper changed and reach the owner's listeners. For
            // example, setting a font size of 12 to 12 leaves the flag and sends no event.
            if (!equals(oldValue, newValue)) {
                markChanged();
                owner.firePropertyChange(propertyName, oldValue, newValue);
            }
        }
        
        private boolean equals(Object obj1, Object obj2)
        {
            // Two nulls are equal, and null differs from any non-null value.
            if (obj1 == null) 
                return (obj2 == null);
            return obj1.equals(obj2);
        }
    }

    /**
     * A locale's font settings and its messages. The locale is either given directly (new pack) or
     * resolved later from the data object's locale key; map is built on first message access.
     */
    class LocalePack extends DataObject
    {
        DLocalePack dLocalePack;
        java.util.Locale locale;
        HashMap map;
        
        /**
         * The Java locale is kept directly; the data object gets its locale key only when
         * getInnerData resolves it.
         */
        LocalePack(DsMessages owner, java.util.Locale locale)
        {
            this(owner, new DLocalePack());
            markNew();
            this.locale = locale;
        }

        LocalePack(DsMessages owner, DLocalePack pack)
        {
            super(owner);
            setInnerData(pack);
        }
        
        /**
         * Message wrappers exist only if map was built, and their listeners are removed too.
         */
        protected void cleanup()
        {
            super.cleanup();
            if (map != null) {
                Iterator iter = map.values().iterator();
                while (iter.hasNext()) {
                    LocaleMessage msg = (LocaleMessage)iter.next();
                    msg.cleanup();
                }
            }
        }
        
        DDataObject getDataObject()
        {
            return dLocalePack;
        }

        void setInnerData(DLocalePack pack)
        {
            dLocalePack = pack;
        }

        DLocalePack getInnerData()
        {
            // When the Java locale is known, its locale object's key is written to the data
            // object; if the lookup throws, the previous key is kept.
            if (this.locale != null) {
                try {
                    Locale localenewlocale = this.owner._getLocale(this.locale);
                    dLocalePack.setLocaleKey(localenewlocale.getKey());
                }
                catch (AlleviaException e) {}
            }

            // A deleted pack is sent with no messages; if map was never built, the existing
            // messages array is left as loaded, since nothing was edited.
            if (isDeleted()) {
                dLocalePack.setMessages((DLocaleMessage[])null);
            }
            else if (map != null) {
                List v = new Vector(map.size());
        
                Iterator iter = map.values().iterator();
                while (iter.hasNext()) {
                    LocaleMessage obj = (LocaleMessage)iter.next();
                    v.add(obj.getInnerData());
                }
            
                dLocalePack.setMessages((DLocaleMessage[])AbstractClient.Utility.toArray(
                        DLocaleMessage.class, v));
            }
             
            return dLocalePack;
        }    
        
        java.util.Locale getLocale()
        {
            // Resolved once from the locale key; a null country or variant becomes "". On failure
            // the error is logged, null is returned and the lookup is tried again on the next
            // call.
            if (this.locale == null) {
                try {                    
                    Locale locale_new = this.owner._getLocale(dLocalePack.getLocaleKey());
                    String lang = locale_new.getLocaleLanguageCode();
                    String dispCou = locale_new.getLocaleCountryCode();
                    String dispVar = locale_new.getLocaleVariant();
                    
                    this.locale = new java.util.Locale(lang, dispCou != null ? dispCou : "",
                                                       dispVar != null ? dispVar : "");
                }
                catch (Exception e) {
                    EventLog.logException(e, this, "getLocale()");
                }
            }
            return this.locale;
        }
                
        String getFontName()
        {
            return dLocalePack.getDisplayFontName();
        }
        
        int getFontSize()
        {
            return dLocalePack.getDisplayFontSize();
        }
        
        void setFontName(String fontName)
        {
            // An empty name is stored as null, so getLocaleFont falls back to the given font or
            // Dialog, and the change check compares the normalized values.
            if (fontName != null && fontName.length() == 0)
                fontName = null;
            String oldFontName = getFontName();
            dLocalePack.setDisplayFontName(fontName);
            firePropertyChange("fontName", oldFontName, getFontName());
        }
    
        void setFontSize(int fontSize)
        {
            int oldFontSize = getFontSize();
            dLocalePack.setDisplayFontSize(fontSize);
            // Uses the int form of firePropertyChange, so an equal size sends nothing and leaves
            // the flag.
            firePropertyChange("fontSize", oldFontSize, getFontSize());
        }

        private HashMap getMap()
        {
            // Built once from the data object's messages array; later edits go only to this map
            // until getInnerData writes it back.
            if (map == null) {
                map = new HashMap();
                // need to build cache
                DLocaleMessage[] msgs = dLocalePack.getMessages();
                if (msgs != null) {
                    for (int i = 0; i < msgs.length; i++) {
                        LocaleMessage msg = new LocaleMessage(owner, msgs[i]);
                        map.put(msg.getMessageId(), msg);
                    }
                }
            }
            return map;    
        }

        String getMessage(String messageId)
        {
            String ret = null;
            // A deleted message reads as null, which getValue treats as missing and falls back
            // from.
            LocaleMessage msg = (LocaleMessage)getMap().get(messageId);
            if ((msg != null) && !msg.isDeleted())
                ret = msg.getMessage();
            return ret;
        }
        
        void addMessage(String messageId, String message)
        {
            // A new message is flagged NEW; a deleted one is revived as unchanged, and setMessage
            // then marks it changed only if the text differs.
            LocaleMessage msg = (LocaleMessage)getMap().get(messageId);
            if (msg == null) {
                msg = new LocaleMessage(owner, messageId);
                getMap().put(msg.getMessageId(), msg);
            }
            else if (msg.isDeleted())
                msg.markUnchanged();
            msg.setMessage(message);
        }      

        void removeMessage(String messageId)
        {
            // A new message is dropped; a saved one is flagged deleted. Events go through this
            // pack's firePropertyChange with the message ID as property name, marking the pack
            // changed unless it is new or deleted.
            LocaleMessage msg = (LocaleMessage)getMap().get(messageId);
            if (msg != null) {
                if (msg.isNew()) {
                    getMap().remove(messageId);
                    firePropertyChange(messageId, msg, null);
                }
                else if (!msg.isDeleted()) {
                    msg.markDeleted();
                    firePropertyChange(messageId, msg, null);
                }
            }
        }
    }
    
    /**
     * Wraps one DMessageID; its ID string is the key in mapMessageIDs.
     */
    class MessageID extends DataObject
    {
        DMessageID dMessageID;
        
        /**
         * Flagged NEW before the ID is set, so removeMessageID can drop it outright until it is
         * saved.
         */
        MessageID(DsMessages owner, String id)
        {
            this(owner, new DMessageID());
            markNew();
            dMessageID.setMessageId(id);
        }

        MessageID(DsMessages owner, DMessageID messageID)
        {
            super(owner);
            setInnerData(messageID);
        }

        DDataObject getDataObject()
        {
            return dMessageID;
        }

        void setInnerData(DMessageID messageID)
        {
            dMessageID = messageID;
        }

        DMessageID getInnerData()
        {
            return dMessageID;
        }

        String getMessageId()
        {
            return dMessageID.getMessageId();
        }
    }
    
    /**
     * Wraps one localized string for one locale; its message ID is the key in the owning
     * LocalePack's map.
     */
    class LocaleMessage extends DataObject
    {
        DLocaleMessage dLocaleMessage;
        
        /**
         * Flagged NEW, so removing it before a save simply drops it from the pack's map.
         */
        LocaleMessage(DsMessages owner, String messageId)
        {
            this(owner, new DLocaleMessage());
            markNew();
            dLocaleMessage.setMessageId(messageId);
        }

        LocaleMessage(DsMessages owner, DLocaleMessage localeMessage)
        {
            super(owner);
            setInnerData(localeMessage);
        }

        DDataObject getDataObject()
        {
            return dLocaleMessage;
        }

        void setInnerData(DLocaleMessage localeMessage)
        {
            dLocaleMessage = localeMessage;
        }

        DLocaleMessage getInnerData()
        {
            return dLocaleMessage;
        }

        String getMessageId()
        {
            return dLocaleMessage.getMessageId();
        }
    
        String getMessage()
        {
            return dLocaleMessage.getMessage();
        }

        void setMessage(String message)
        {
            // Old and new text are compared after the set, so an equal string sends no event and
            // leaves the flag; a different one marks the message changed unless it is new.
            String oldMsg = getMessage();
            dLocaleMessage.setMessage(message);
            firePropertyChange("message", oldMsg, getMessage());
        }
    }
}
