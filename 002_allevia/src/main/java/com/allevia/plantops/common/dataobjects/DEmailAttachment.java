package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A file attached to an e-mail: its contents, file name and MIME type.
 */
@XmlRootElement
@XmlType(name = "DEmailAttachment", namespace = "dataobjects.common.plantops.allevia.com")
public class DEmailAttachment extends DDataObject {

	/**
	 * Stored and returned as the same array, not copied.
	 */
	private byte[] data;
	private String fileName;
	/**
	 * May be null; the mailer then derives it from the file name.
	 */
	private String mimeType;

	/**
	 * JAXB needs this no-argument constructor to create the attachment when unmarshalling.
	 */
	public DEmailAttachment() {
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
}
