/*
 * Wraps a DViolationDetail record that describes a broken versioning rule. It resolves the object
 * the record refers to through the server's managers and turns the record's violation and fatal
 * ids into Error objects. The constructor that takes a record resolves violatedObject once, from
 * the record's object type and key. The name and revision getters read from that object, and the
 * id getters read straight from the record. getIErrorMessageId is shared by both Error builders
 * and by toString, which uses the violation message first and falls back to the fatal one.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DViolationDetail;
import com.allevia.plantops.common.utility.VersioningRulesCheckingUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ViolationDetail extends AbstractClient implements Serializable{
	
	/**
	 * The record given to the constructor, also handed to the superclass; every id and value
	 * getter reads from it.
	 */
	private DViolationDetail	m_innerData;
	/**
	 * Set once by getClientObject in the constructor; it stays null when the type has no manager
	 * or the lookup throws.
	 */
	private Keyed				violatedObject;
	protected ViolationDetail(Server server) 
	{
		this(new DViolationDetail(), server);
		markNew();
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();	// this calls the default serialization behavior
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		getInnerData();
		oos.defaultWriteObject();
	}
	
	public String getRevision() {
		// A missing violated object, or one without versions, has no revision.
		if (!(violatedObject instanceof IVPVersionObject))
			return null;
		return (((IVPVersionObject)violatedObject).getRevision());
	}
	
	public String getExtenedRevision() {
		if (!(violatedObject instanceof IVPVersionObject))
			return null;
		return (((IVPVersionObject)violatedObject).getExtendedRevision());
	}
	
	public String getName() {
		DViolationDetail dtl = (DViolationDetail)this.getInnerData();
		int type= dtl.getObjectType();
		// Checked before the switch so the casts below never see null; each cast relies on
		// getClientObject having returned that class for the same object type.
		if (violatedObject == null)
			return null;
		// 109: bill of materials, 21: part
		switch (dtl.getObjectType()) {
		
			case IObjectTypes.PROCESS_BOM:  
				return (((ProcessBillOfMaterials)violatedObject).getBomName());
			case IObjectTypes.PART:  
				return (((Part)violatedObject).getPartNumber());
		}
		// Master recipes, routes, activity sets and template recipes fall through to the generic
		// name.
		return (violatedObject.getName());
	}
	
	public int getViolationId() {
		return m_innerData.getViolatingId();
	}
	
	public String getRequiredDataValue() {
		return m_innerData.getRequiredValue();
	}
	
	public String getPresentValue() {
		return m_innerData.getPresentValue();
	}
	
	/**
	 * Picks a manager by object type and fetches the object by key. An unlisted type gives null,
	 * and any exception from a lookup or a cast is swallowed and also gives null, so callers must
	 * treat null as not found.
	 */
	private Keyed getClientObject(short objectType, long objectKey) {
		try {
			if (objectType==IObjectTypes.PART)
				return this.getServerImpl().getPartManager().getObject(objectKey);
			if (objectType==IObjectTypes.MASTER_RECIPE)
				return (MasterRecipe)this.getServerImpl().getMasterRecipeManager().getObject(objectKey);
			if (objectType==IObjectTypes.ROUTE)
				return (Route)this.getServerImpl().getRouteManager().getObject(objectKey);
			if (objectType==IObjectTypes.ACTIVITY_SET)
				return (ActivitySet)this.getServerImpl().getActivitySetManager().getObject(objectKey);
			if (objectType==IObjectTypes.PROCESS_BOM)
				return (ProcessBillOfMaterials)this.getServerImpl().getProcessBomManager().getObject(objectKey);
			if (objectType==IObjectTypes.TEMPLATE_RECIPE)
				return (TemplateRecipe)this.getServerImpl().getTemplateRecipeManager().getObject(objectKey);
			return null;
		} catch (Exception e)
		{
			return null;
		}
	}
	
	public int getFatalId() {
		return m_innerData.getFatalErrorId();
	}
	protected ViolationDetail(DViolationDetail supportedData, Server server) {
		super(supportedData, server);
		m_innerData=supportedData;
		// Resolved only here; later changes to the record's type or key do not update
		// violatedObject.
		violatedObject=getClientObject(supportedData.getObjectType(),supportedData.getObjectKey());
		markNew();
	}
	
	public String getClassType() {
		return null;
	}

	public boolean isAudit() {
		return false;
	}

	public boolean isHistorical() {
		return false;
	}
	
	protected Object getInnerData() 
	{
	
		return m_innerData;
	}

	public Error getViolationError()
	{
		// Uses the message id mapped from the violation id; an id with no mapping passes null as
		// the message id.
		return new Error(getIErrorMessageId(getViolationId()),null,getServer());
	}
	public Error getFatalError()
	{
		return new Error(getIErrorMessageId(getFatalId()),null,getServer());
	}
	
	/**
	 * Maps versioning-rule ids from VersioningRulesCheckingUtil to message id strings through a
	 * chain of equality tests; any id not listed gives null, which toString uses to decide whether
	 * an id has a message.
	 */
	private String getIErrorMessageId(int id) {
		if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_INEFFECTIVE)					
		{
			return "8166";
		}
		else if(id==VersioningRulesCheckingUtil.FATAL_ERROR_CAN_NOT_MOVE_TO_EFFECTIVE_STAGE)		
		{
			return "8172";
		}	
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVE_CHILD_RANK_TOOHIGH)			
		{
			return "8167";
		}		
		else if(id==VersioningRulesCheckingUtil.FATAL_ERROR_CAN_NOT_FIND_TRANSATION_TO_THE_DESIRED_STAGE_WITH_THE_REQUIRED_RANK)			
		{
			return "8173";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_CHILD_EFFECTIVITY_START_TOO_LATE)					
		{
			return "8168";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_CHILD_EFFECTIVITY_END_TOO_EARLY)							
		{
			return "8169";
		}
		else if(id==VersioningRulesCheckingUtil.HORIZONTAL_RULE_INVALID)										
		{
			return "8175";
		}
		else if(id==VersioningRulesCheckingUtil.REVISION_FIELD_SHOULD_BE_INTEGER)								
		{
			return "8176";

		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_CHILD_INEFFECTIVE_PARENT_EFFECTIVE)				
		{
			return "8178";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOLOW)				
		{
			return "8179";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVITY_START_TOO_EARLIER)				
		{
			return "8180";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVITY_END_TOO_LATE)				
		{
			return "8181";
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_EFFECTIVE_PARENT_RANK_TOOHIGH)				
		{
			return "8182";
			
		}
		else if(id==VersioningRulesCheckingUtil.VERTICAL_RULE_PARENT_INEFFECTIVE_CHILD_RANK_TOO_LOW)								
		{
			return "8179";
								
		}
		return null;
	}

	public String toString()
	{
		
		// Example: if the violation id has no mapping but the fatal id does, the fatal Error's
		// text is returned; if neither maps, toString returns null instead of a string.
		if(getIErrorMessageId(getViolationId())!=null)
			return this.getViolationError().toString();
		else if (getIErrorMessageId(getFatalId())!=null)
			return this.getFatalError().toString();
		return null;
	}
}
