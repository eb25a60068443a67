package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter attached to an owner object: a named value of a given data type, with its unit,
 * group, specification and, for route owners, the route steps it applies to.
 */
@XmlRootElement
@XmlType(name = "DParameter", namespace = "dataobjects.common.plantops.allevia.com")
public class DParameter extends DCategorical implements IExtendable {

	private short dataType;
	/**
	 * Name of the data collection set the parameter comes from.
	 */
	private String dcsName;
	/**
	 * Not tied to value here; the string is stored without rounding to this scale.
	 */
	private int decimalScale;
	private long definitionKey;
	private String group;
	/**
	 * Object type of the value when the data type is an object reference.
	 */
	private short objectType;
	/**
	 * ownerKey and ownerType are set separately and are not checked against each other.
	 */
	private long ownerKey;
	private short ownerType;
	/**
	 * Null until set; the array is kept by reference.
	 */
	private long[] routeStepKeys;
	private DSpecification specifiction;
	private String unitOfMeasure;
	private DUDAInstance userDefinedAttributes;
	/**
	 * The value as text; objects are held by their key.
	 */
	private String value;

	public DParameter() {
	}

	public short getDataType() {
		return dataType;
	}

	public void setDataType(short dataType) {
		this.dataType = dataType;
	}

	public String getDcsName() {
		return dcsName;
	}

	public void setDcsName(String dcsName) {
		this.dcsName = dcsName;
	}

	public int getDecimalScale() {
		return decimalScale;
	}

	public void setDecimalScale(int decimalScale) {
		this.decimalScale = decimalScale;
	}

	public long getDefinitionKey() {
		return definitionKey;
	}

	public void setDefinitionKey(long definitionKey) {
		this.definitionKey = definitionKey;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public long getOwnerKey() {
		return ownerKey;
	}

	public void setOwnerKey(long ownerKey) {
		this.ownerKey = ownerKey;
	}

	public short getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(short ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * With nillable false, a null array is left out of the XML rather than written as an explicit
	 * nil element.
	 */
	@XmlElement(nillable = false)
	public long[] getRouteStepKeys() {
		return routeStepKeys;
	}

	public void setRouteStepKeys(long[] routeStepKeys) {
		this.routeStepKeys = routeStepKeys;
	}

	/**
	 * The bean property and, under JAXB's default mapping, the XML name follow this getter's
	 * spelling, so renaming it changes the wire format.
	 */
	public DSpecification getSpecifiction() {
		return specifiction;
	}

	public void setSpecifiction(DSpecification specifiction) {
		this.specifiction = specifiction;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

	@Override
	public DUDAInstance getUserDefinedAttributes() {
		return userDefinedAttributes;
	}

	@Override
	public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
		this.userDefinedAttributes = userDefinedAttributes;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Stored as text with no check against dataType, decimalScale or objectType.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
