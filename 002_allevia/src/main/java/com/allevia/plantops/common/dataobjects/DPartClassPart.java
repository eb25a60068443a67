/*
 * Part member of a part class with all data inherited from DAbstractClassItem; the deprecated temp
 * property always reads 0 and ignores writes.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPartClassPart",
         namespace="dataobjects.common.plantops.allevia.com")
         
public class DPartClassPart extends DAbstractClassItem
{

	@Deprecated
	public int getTemp()
	{
		return 0;
	}

	@Deprecated
	public void setTemp(int temp)
	{
	} 
		
}
