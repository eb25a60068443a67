/*
 * Holds one email message as a plain bean: the sender, the to, cc and bcc recipients, the subject,
 * the body text with its MIME type, and any attachments. JAXB can marshal it as an XML root
 * element, and Java serialization can carry it. Fields are not checked or defaulted, so each stays
 * null until its setter is called.
 */
package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * This dataobject is used to describe an email message.
 * </p>
 */
@XmlRootElement
@XmlType(name="DEmailMessage", namespace="dataobjects.common.plantops.allevia.com")
public class DEmailMessage implements Serializable {

    private String fromAddress;
    /**
     * Each recipient field keeps all of its addresses in one String, and nothing here sets how
     * several addresses are separated.
     */
    private String toAddresses;
    private String ccAddresses;
    private String bccAddresses;
    private String subject;
    private String message;
    private String mimeType;
    /**
     * The setter stores the caller's array and the getter returns that same array, so any edit to
     * it changes this message.
     */
    private DEmailAttachment[] attachments;

    /**
     * JAXB needs this no-argument constructor because it creates the object first and then fills
     * it through the setters.
     */
    public DEmailMessage() {
    }

    public DEmailAttachment[] getAttachments() {
        return attachments;
    }

    public String getBccAddresses() {
        return bccAddresses;
    }

    public String getCcAddresses() {
        return ccAddresses;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getMessage() {
        return message;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getSubject() {
        return subject;
    }

    public String getToAddresses() {
        return toAddresses;
    }

    public void setAttachments(DEmailAttachment[] attachments) {
        this.attachments = attachments;
    }

    public void setBccAddresses(String bccAddresses) {
        this.bccAddresses = bccAddresses;
    }

    public void setCcAddresses(String ccAddresses) {
        this.ccAddresses = ccAddresses;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToAddresses(String toAddresses) {
        this.toAddresses = toAddresses;
    }
}
