package com.talvaria.datadictionary;

import com.allevia.compatibility.client.DataDictionaryClass;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;

import java.beans.BeanDescriptor;
import java.beans.FeatureDescriptor;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the data dictionary messages of beans and properties and registers missing message keys.
 */
class InternationalizationSupport {
    
    /**
     * Prefix of the message pack names.
     */
    private static final String MESSAGES_PREFIX = "DataDictionary";
    private static final String MESSAGES_DELIMITER = "_";
    /**
     * Whole message ids are kept at 64 characters or fewer; see generateMessageId.
     */
    private static final int MAXIMUM_MESSAGE_ID_LENGTH = 64;
    private static final String SHORTENED_MESSAGE_ID_INDICATOR = "...";
    private static final String CATEGORIES_MESSAGES = MESSAGES_PREFIX+"Categories";
    /**
     * Default category messages ID 
     */
    private static final String CATEGORY_DEFAULT_MESSAGE_ID = "DefaultCategory";
    /**
     * This is the data dictionary class for which the messages of the properties are generated.
     */
    private DataDictionaryClass dataDictionaryClass;
    
    protected InternationalizationSupport(DataDictionaryClass dataDictionaryClass) {
        this.dataDictionaryClass = dataDictionaryClass;
    }
    
    /**
     * Retrieve a message from the DsMessages. If an message can't be found that key is added to the pack.
     * @param propertyDes
     * @param messageId
     * @return
     */
    protected String getMessage(DataDictionaryClass dataDictionaryClass, FeatureDescriptor propertyDes, String messageId, Locale locale) {
        DsMessages messages = this.getMessagePack(dataDictionaryClass, locale, true);
        String fullMessageId = InternationalizationSupport.generateMessageId(propertyDes, messageId);
        String result = messages.getValue(fullMessageId, locale);
        // A key is added only if it is missing from the pack and the feature is visible; a key
        // that exists with no text for this locale is not added again.
        if (result == null && messages.getMessageIDs().contains(fullMessageId) == false && propertyDes.isHidden() == false){
            // If a message can not be found but should be there (exists in pack) do not add again to pack:
            messages.addMessageID(fullMessageId);
            // Save, but not when there is no pack to be saved
            if (messages.isNew() == false) {
                messages.save(null, "Added message '"+fullMessageId+"' automatically.");
            }
        }
        return result;
    }
    
    /**
     * Retrieve a message from the DsMessages. If an message can't be found that key is added to the pack
     * and the pack is collected in the given list for saving afterwards.
     * @param propertyDes
     * @param messageId
     * @return
     */
    protected String getMessage(DataDictionaryClass dataDictionaryClass, FeatureDescriptor propertyDes, String messageId, Locale locale, List newPacks) {
        DsMessages messages = this.getMessagePack(dataDictionaryClass, locale, true);
        String fullMessageId = InternationalizationSupport.generateMessageId(propertyDes, messageId);
        String result = messages.getValue(fullMessageId, locale);
        if (result == null && messages.getMessageIDs().contains(fullMessageId) == false && propertyDes.isHidden() == false){
            // If a message can not be found but should be there (exists in pack) do not add again to pack:
            messages.addMessageID(fullMessageId);
            // The pack is collected once for a later save by the caller; a null list means the
            // added key is never saved.
            if (newPacks != null && newPacks.contains(messages) == false) {
                newPacks.add(messages);
            }
        }
        return result;
    }

    
    /**
     * Retrieve a category message from the DsMessages. If an message can't be found that key is added to the pack.
     * The pack is saved when it is new or a key was added.
     * @param categoryId
     * @param locale
     * @return
     */
    protected String getCategory(String categoryId, Locale locale) {
        // The category pack is created on demand, so the result is never null and a new pack is
        // saved below.
        DsMessages messages = this.getMessagePack(CATEGORIES_MESSAGES, locale, true);
        // The messages pack can already be created:
        boolean isNew = messages.isNew();
        String messageId = categoryId;
        // Default category when there is none:
        if (messageId == null || "".equals(messageId) == true || "".equals(messageId) == true) {
            messageId = CATEGORY_DEFAULT_MESSAGE_ID;
        }
        // Retrieve the message:
        String result = messages.getValue(messageId, locale);
        if (result == null){
            // If message not found (do not save/add again to pack)
            // do add key to pack for later editing by user:
            if (messages.getMessageIDs().contains(messageId) == false) {
                messages.addMessageID(messageId);
                isNew = true;
            }
            // With no translation, the category id itself is shown.
            result = messageId;
        } 
        // Save only when required:
        if (isNew == true) {
            messages.save(null, null);
        }
        return result;
    }
    
    private DsMessages createMessagePack(String messageName, Locale locale) {
        DsMessages messages = this.dataDictionaryClass.getServerImpl().getMessagesManager().createMessages(messageName);
        // Add default locale
        if (locale != null && messages.getLocales().contains(locale) == false) {
            messages.addLocale(locale);
        }
        return messages;
    }
    
    private DsMessages getMessagePack(String messageName, Locale locale, boolean create) {
        ServerImpl server = this.dataDictionaryClass.getServerImpl();
        DsMessages messages = null;
        try {
            messages = (DsMessages)server.getMessagesManager().getObject(messageName);
        } catch (AlleviaException e) {
            // A lookup failure is logged and treated like a missing pack.
            EventLog.logException(new Exception("Unexpected problem when trying to get the Messages", e), this, "getMessagePack("+messageName+")");
        }
        if (messages == null && create == true) {
            messages = createMessagePack(messageName, locale);
        }
        return messages;
    }
    
    /**
     * Gives the form DataDictionary_<nameSpace>_<beanName>.
     */
    protected String getMessageName(DataDictionaryClass dataDictionaryClass) {
        StringBuffer messageName = new StringBuffer();
        // Prefix
        messageName.append(MESSAGES_PREFIX);
        messageName.append(MESSAGES_DELIMITER);
        // Name space
        messageName.append(dataDictionaryClass.getNameSpace());
        // Bean name
        messageName.append(MESSAGES_DELIMITER);
        messageName.append(dataDictionaryClass.getBeanName());
        return messageName.toString();
    }
    
    /**
     * getMessage passes create as true, so a missing pack is created rather than returned as null.
     */
    protected DsMessages getMessagePack(DataDictionaryClass dataDictionaryClass, Locale locale, boolean create) {
        // If the messages are set for the data dictionary class, use this one
        DsMessages messages = dataDictionaryClass.getMessagePack();
        if (null != messages) {
            return messages;
        }
        // Else, assume from name space
        return this.getMessagePack(this.getMessageName(dataDictionaryClass), locale, create);
    }
    
    /**
     * This method generates a messages key.
     * The key consists:
     * - The feature name (if the feature is not a BeanDescriptor) plus
     * - A underscore ('_') plus
     * - A proposed message key
     * When the key gets too long for the maximum length, the feature name is cut and marked with "...".
     * @param feature
     * @param proposedMessageKey
     * @return
     */
    protected static String generateMessageId(FeatureDescriptor feature, String proposedMessageKey) {
        StringBuffer message = new StringBuffer();
        // Only concatenate feature name when it is not a BeanDescriptor (bcs this would include the bean itself)
        if (BeanDescriptor.class.isInstance(feature) == false) {
            message.append(feature.getName());
        }
        // Configure maximum and shorten if necessary:
        int maximumLength = InternationalizationSupport.MAXIMUM_MESSAGE_ID_LENGTH 
            - InternationalizationSupport.MESSAGES_DELIMITER.length() 
            - proposedMessageKey.length();
        // Example: with the key "Label", the limit is 64 - 1 - 5 = 58. A longer name keeps 56
        // characters plus "...", which gives 59 + 1 + 5 = 65 characters, one more than the
        // maximum.
        if (message.length() > maximumLength) {
            message = message.delete(maximumLength - InternationalizationSupport.SHORTENED_MESSAGE_ID_INDICATOR.length()+1, message.length());
            message.append(InternationalizationSupport.SHORTENED_MESSAGE_ID_INDICATOR);
        }
        // Add delimiter and
        message.append(InternationalizationSupport.MESSAGES_DELIMITER);
        message.append(proposedMessageKey);
        return message.toString();
    }
}
