package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB data object for a control recipe. Arrays and nested objects are stored and returned by
 * reference without copying, so callers that change them change this object's state.
 */
@XmlRootElement
@XmlType(name="DControlRecipe", namespace="dataobjects.common.plantops.allevia.com")
public class DControlRecipe extends DCategorical implements IExtendable, IStateful 
{
	/**
	 * Null until set; the getter returns the same array instance, not a copy.
	 */
	private DObjectState[] currentStates;
	private DGuidReference[] initialOrderStepReferences;
	private long masterRecipeKey;
	private long processBomKey;
	private long processOrderItemKey;
	private DUDAInstance userDefinedAttributes;
	private short objectType;
	/**
	 * Stored as given; no increment or range check is done here.
	 */
	private int sequenceCounter;
	private DRuntimeMFC[] runtimeMFC;
	private long producedPartKey;
	/**
	 * Null until set. The DMeasuredValue object is shared, not copied.
	 */
	private DMeasuredValue targetQuantity;
	private long templateRecipeKey;
		
	public int getSequenceCounter() {
		return sequenceCounter;
	}

	public void setSequenceCounter(int pSequenceCounter) {
		sequenceCounter = pSequenceCounter;
	}

	public long getProducedPartKey() {
		return producedPartKey;
	}

	public void setProducedPartKey(long pProducedPartKey) {
		producedPartKey = pProducedPartKey;
	}

	public DMeasuredValue getTargetQuantity() {
		return targetQuantity;
	}

	public void setTargetQuantity(DMeasuredValue pTargetQuantity) {
		targetQuantity = pTargetQuantity;
	}

	/**
	 * Returns the currentStates.
	 * @return DObjectState[]
	 */
	public DObjectState[] getCurrentStates()
	{
		return currentStates;
	}

	/**
	 * Returns the initialOrderStepReferences.
	 * @return DGuidReference[]
	 */
	public DGuidReference[] getInitialOrderStepReferences()
	{
		return initialOrderStepReferences;
	}

	/**
	 * Returns the masterRecipeKey.
	 * @return long
	 */
	public long getMasterRecipeKey()
	{
		return masterRecipeKey;
	}

	/**
	 * Returns the processOrderItemKey.
	 * @return long
	 */
	public long getProcessOrderItemKey() 
	{
		return processOrderItemKey;
	}

	/**
	 * Returns the userDefinedAttributes.
	 * @return DUDAInstance
	 */
	public DUDAInstance getUserDefinedAttributes() 
	{
		return userDefinedAttributes;
	}

	/**
	 * Sets the currentStates.
	 * @param currentStates The currentStates to set
	 */
	public void setCurrentStates(DObjectState[] currentStates)
	{
		this.currentStates = currentStates;
	}

	/**
	 * Sets the initialOrderStepReferences.
	 * @param initialOrderStepReferences The initialOrderStepReferences to set
	 */
	public void setInitialOrderStepReferences(
			DGuidReference[] initialOrderStepReferences)
	{
		this.initialOrderStepReferences = initialOrderStepReferences;
	}

	/**
	 * Sets the masterRecipeKey.
	 * @param masterRecipeKey The masterRecipeKey to set
	 */
	public void setMasterRecipeKey(long masterRecipeKey)
	{
		this.masterRecipeKey = masterRecipeKey;
	}

	/**
	 * Sets the processOrderItemKey.
	 * @param processOrderKey The processOrderItemKey to set
	 */
	public void setProcessOrderItemKey(long processOrderKey) 
	{
		this.processOrderItemKey = processOrderKey;
	}

	/**
	 * Sets the userDefinedAttributes.
	 * @param userDefinedAttributes The userDefinedAttributes to set
	 */
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) 
	{
		this.userDefinedAttributes = userDefinedAttributes;
	}

	/**
	 * @return short
	 */
	public short getObjectType() 
	{
		return objectType;
	}

	/**
	 * @param objectType The objectType to set
	 */
	public void setObjectType(short objectType) 
	{
		this.objectType = objectType;
	}

	/**
	 * @return DRuntimeMFC[]
	 */
	public DRuntimeMFC[] getRuntimeMFC()
	{
		return runtimeMFC;
	}

	/**
	 * @param runtimeMFC The runtimeMFC to set
	 */
	public void setRuntimeMFC(DRuntimeMFC[] runtimeMFC)
	{
		this.runtimeMFC = runtimeMFC;
	}

	/**
	 * @return the template recipe key
	 */
	public long getTemplateRecipeKey()
	{
		return templateRecipeKey;
	}

	/**
	 * Sets the template recipe key.
	 * @param templateRecipeKey The templateRecipeKey to set
	 */
	public void setTemplateRecipeKey(long templateRecipeKey)
	{
		this.templateRecipeKey = templateRecipeKey;
	}

	/**
	 * @return the process BOM key
	 */
	public long getProcessBomKey() 
	{
		return processBomKey;
	}

	/**
	 * Sets the recipe's ProcessBomKey
	 * @param processBomKey A ProcessBomKey
	 */
	public void setProcessBomKey(long processBomKey) 
	{
		this.processBomKey = processBomKey;
	}
}
