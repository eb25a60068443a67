/*
 * Carries one error raised against an object. It holds the object's key, name and type, a message
 * id and message pack name with the arguments for that message, and the message's formatted text.
 * It is a JAXB root element built on DDataObject, with one getter and setter per field and no
 * checks.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DError", namespace="dataobjects.common.plantops.allevia.com")
public class DError extends DDataObject {

    /**
     * These fields have package-private access, so classes in this package can read and write them
     * without going through the accessors.
     */
    long objectKey;
    String objectName;
    String objectType;
    String messageId;
    String messagePackName;
    String[] arguments;
    /**
     * The formatted text is set on its own, and nothing here builds it from messageId and
     * arguments.
     */
    String formattedMessage;

    public String[] getArguments() {
        return arguments;
    }

    public String getFormattedMessage() {
        return formattedMessage;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessagePackName() {
        return messagePackName;
    }

    public long getObjectKey() {
        return objectKey;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setArguments(String[] arguments) {
        this.arguments = arguments;
    }

    public void setFormattedMessage(String formattedMessage) {
        this.formattedMessage = formattedMessage;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessagePackName(String messagePackName) {
        this.messagePackName = messagePackName;
    }

    public void setObjectKey(long objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
