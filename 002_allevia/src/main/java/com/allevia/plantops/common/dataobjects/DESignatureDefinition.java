package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of an electronic signature: the reason and description shown, the comment rules and
 * whether an e-mail is sent. DPerformerESigDefinition and DVerifierESigDefinition add what is
 * specific to the performer and the verifier signature.
 */
@XmlRootElement
@XmlType(name = "DESignatureDefinition", namespace = "dataobjects.common.plantops.allevia.com")
public class DESignatureDefinition extends DKeyed {
	/**
	 * Reads 0 until set.
	 */
	private int commentFormat;
	private long commentPackKey;
	/**
	 * Only a flag: nothing here checks that a comment was entered.
	 */
	private boolean commentRequired;
	private String description;
	/**
	 * The text and the message ID are both kept; nothing here resolves the ID to the text.
	 */
	private String descriptionMessageID;
	/**
	 * Reads 0 until set.
	 */
	private long localMessagePack;
	private String predefinedCommentDelimiter;
	/**
	 * Reads 0 until set. Nothing here trims a header to this length.
	 */
	private int predefinedCommentHeaderLength;
	private long predefinedCommentListKey;
	private String reason;
	/**
	 * The reason text and its message ID are both kept; nothing here resolves the ID to the text.
	 */
	private String reasonMessageID;
	private boolean sendEmail;

	/**
	 * JAXB needs this no-argument constructor to create the definition when unmarshalling.
	 */
	public DESignatureDefinition() {
	}

	/**
	 * Gets the format of the comment.
	 */
	public int getCommentFormat() {
		return commentFormat;
	}

	public void setCommentFormat(int commentFormat) {
		this.commentFormat = commentFormat;
	}

	/**
	 * Gets the key of the message pack of the comment.
	 */
	public long getCommentPackKey() {
		return commentPackKey;
	}

	public void setCommentPackKey(long commentPackKey) {
		this.commentPackKey = commentPackKey;
	}

	/**
	 * Indicates whether a comment must be entered.
	 */
	public boolean isCommentRequired() {
		return commentRequired;
	}

	public void setCommentRequired(boolean commentRequired) {
		this.commentRequired = commentRequired;
	}

	/**
	 * Gets the description.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Gets the message ID of the description.
	 */
	public String getDescriptionMessageID() {
		return descriptionMessageID;
	}

	public void setDescriptionMessageID(String descriptionMessageID) {
		this.descriptionMessageID = descriptionMessageID;
	}

	/**
	 * Gets the key of the local message pack.
	 */
	public long getLocalMessagePack() {
		return localMessagePack;
	}

	public void setLocalMessagePack(long localMessagePack) {
		this.localMessagePack = localMessagePack;
	}

	/**
	 * Gets the delimiter between the header and the code of a predefined comment.
	 */
	public String getPredefinedCommentDelimiter() {
		return predefinedCommentDelimiter;
	}

	public void setPredefinedCommentDelimiter(String predefinedCommentDelimiter) {
		this.predefinedCommentDelimiter = predefinedCommentDelimiter;
	}

	/**
	 * Gets the maximum length of the header of a predefined comment.
	 */
	public int getPredefinedCommentHeaderLength() {
		return predefinedCommentHeaderLength;
	}

	public void setPredefinedCommentHeaderLength(int predefinedCommentHeaderLength) {
		this.predefinedCommentHeaderLength = predefinedCommentHeaderLength;
	}

	/**
	 * Gets the key of the list of predefined comments; 0 or less for none.
	 */
	public long getPredefinedCommentListKey() {
		// A new definition holds 0 here, which reads as no list.
		return predefinedCommentListKey;
	}

	public void setPredefinedCommentListKey(long predefinedCommentListKey) {
		this.predefinedCommentListKey = predefinedCommentListKey;
	}

	/**
	 * Gets the reason for the signature.
	 */
	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Gets the message ID of the reason.
	 */
	public String getReasonMessageID() {
		return reasonMessageID;
	}

	public void setReasonMessageID(String reasonMessageID) {
		this.reasonMessageID = reasonMessageID;
	}

	/**
	 * Indicates whether an e-mail is sent when the signature is given.
	 */
	public boolean isSendEmail() {
		return sendEmail;
	}

	public void setSendEmail(boolean sendEmail) {
		this.sendEmail = sendEmail;
	}
}
