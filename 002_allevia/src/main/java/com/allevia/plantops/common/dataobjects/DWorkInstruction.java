/*
 * Carries a work instruction for JAXB binding: a file path with a link flag and an int file type,
 * raw blob bytes, user-defined attributes, current states, and delete and update privilege keys.
 * The fields are independent: setting the path, the link flag or the blob neither clears nor
 * checks the others, so callers decide whether the path or the blob applies.
 */
package com.allevia.plantops.common.dataobjects;

@javax.xml.bind.annotation.XmlRootElement
@javax.xml.bind.annotation.XmlType(name = "DWorkInstruction", namespace = "dataobjects.common.plantops.allevia.com")
public class DWorkInstruction
  extends DCategorical
  implements IExtendable, IUDAccessControlled, IStateful
{
  private String filePath;
  private boolean link;
  /**
   * An int code with no range check here; it defaults to 0 until set.
   */
  private int fileType;
  /**
   * Stored and returned by reference, so bytes a caller changes after setBlobData also show
   * through getBlobData.
   */
  private byte[] blobData;
  private DUDAInstance userDefinedAttributes;
  private DObjectState[] currentStates;
  private long deletePrivilegeKey;
  private long updatePrivilegeKey;
  
  public byte[] getBlobData()
  {
    return this.blobData;
  }
  
  public DObjectState[] getCurrentStates()
  {
    return this.currentStates;
  }
  
  public String getFilePath()
  {
    return this.filePath;
  }
  
  public int getFileType()
  {
    return this.fileType;
  }
  
  public boolean isLink()
  {
    return this.link;
  }
  
  public DUDAInstance getUserDefinedAttributes()
  {
    return this.userDefinedAttributes;
  }
  
  public void setBlobData(byte[] blobData)
  {
    this.blobData = blobData;
  }
  
  public void setCurrentStates(DObjectState[] currentStates)
  {
    this.currentStates = currentStates;
  }
  
  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }
  
  public void setFileType(int fileType)
  {
    this.fileType = fileType;
  }
  
  public void setLink(boolean link)
  {
    this.link = link;
  }
  
  public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes)
  {
    this.userDefinedAttributes = userDefinedAttributes;
  }
  
  public long getDeletePrivilegeKey()
  {
    return this.deletePrivilegeKey;
  }
  
  public long getUpdatePrivilegeKey()
  {
    return this.updatePrivilegeKey;
  }
  
  public void setUpdatePrivilegeKey(long updatePrivilegeKey)
  {
    this.updatePrivilegeKey = updatePrivilegeKey;
  }
  
  public void setDeletePrivilegeKey(long deletePrivilegeKey)
  {
    this.deletePrivilegeKey = deletePrivilegeKey;
  }
}
