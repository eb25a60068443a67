package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A result of a test instance: a result code and a comment.
 */
@XmlRootElement
@XmlType(name = "DTestResult", namespace = "dataobjects.common.plantops.allevia.com")
public class DTestResult extends DKeyed implements IExtendable {
	private long testInstanceKey;
	private String testResultCode;
	private String testResultComment;
	private DUDAInstance userDefinedAttributes;

	/**
	 * JAXB builds the object through this no-argument constructor before calling the setters. It
	 * leaves testInstanceKey at 0 and the code, comment and attributes null.
	 */
	public DTestResult() {
	}

	/**
	 * Gets the key of the test instance.
	 */
	public long getTestInstanceKey() {
		return testInstanceKey;
	}

	public void setTestInstanceKey(long testInstanceKey) {
		this.testInstanceKey = testInstanceKey;
	}

	/**
	 * Gets the result code.
	 */
	public String getTestResultCode() {
		return testResultCode;
	}

	public void setTestResultCode(String testResultCode) {
		this.testResultCode = testResultCode;
	}

	/**
	 * Gets the comment.
	 */
	public String getTestResultComment() {
		return testResultComment;
	}

	public void setTestResultComment(String testResultComment) {
		this.testResultComment = testResultComment;
	}

	/**
	 * Gets the user defined attributes of the object.
	 */
	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	/**
	 * The attributes object is stored and returned as given, not copied, so later changes made to
	 * it show here.
	 */
	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}
}
