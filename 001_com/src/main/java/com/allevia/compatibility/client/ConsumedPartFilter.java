package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IConsumedPartFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Used to filter down a list of consumed parts, based on select properties.
 */
public class ConsumedPartFilter extends Filter implements IConsumedPartFilterAttributes {


/**
 * Constructor.
 */
public ConsumedPartFilter(Server s) {
	// Each filter kind is identified by a short type code passed to the base Filter.
	super(IObjectTypes.CONSUMED_PART, s);
}

/**
 * Cannot be run as a top-level query, only as part of another filter.
 */
protected boolean isSubFilterOnly() { return true; };


////
////	Java (de)serialization methods.

private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
	in.defaultReadObject();
}

private void writeObject(ObjectOutputStream out) throws IOException {
	// Called for its side effect before the default field write, as in ConsumedPart.
	getInnerData();
	out.defaultWriteObject();
}


////
////	Search methods.

/**
 * Search for consumed parts with batch containing
 */
public ConsumedPartFilter forBatchContaining(String value) {
	// The first short names the attribute, the second the comparison; the same attribute codes are
	// reused by the orderBy methods below.
	addSearchBy(PART_BATCH, (short) 10, value);
	return this;
}

/**
 * Search for consumed parts with same invoice
 */
public ConsumedPartFilter forInvoiceEqualTo(String value) {
	addSearchBy(PART_INVOICE, (short) 1, value);
	return this;
}

/**
 * Search for consumed parts with invoice starting with
 */
public ConsumedPartFilter forInvoiceStartingWith(String value) {
	addSearchBy(PART_INVOICE, (short) 8, value);
	return this;
}

/**
 * Search for consumed parts with invoice containing
 */
public ConsumedPartFilter forInvoiceContaining(String value) {
	addSearchBy(PART_INVOICE, (short) 10, value);
	return this;
}

/**
 * Search for a part with the same part number
 */
public ConsumedPartFilter forPartNumberEqualTo(String value) {
	addSearchBy(PART_NUMBER, (short) 1, value);
	return this;
}

/**
 * Search for parts with a part number starting with
 */
public ConsumedPartFilter forPartNumberStartingWith(String value) {
	addSearchBy(PART_NUMBER, (short) 8, value);
	return this;
}

/**
 * Search for parts with a part number containing
 */
public ConsumedPartFilter forPartNumberContaining(String value) {
	addSearchBy(PART_NUMBER, (short) 10, value);
	return this;
}

/**
 * Search for consumed parts with same revision
 */
public ConsumedPartFilter forPartRevisionEqualTo(String value) {
	addSearchBy(PART_REVISION, (short) 1, value);
	return this;
}

/**
 * Search for consumed parts with quantity greater than or equal to
 */
public ConsumedPartFilter forQuantityGreaterThanOrEqualTo(double value) {
	// This and forQuantityLessThan together give a half-open range: lower bound included, upper
	// excluded.
	addSearchBy(QUANTITY, (short) 6, value);
	return this;
}

/**
 * Search for consumed parts with quantity less than
 */
public ConsumedPartFilter forQuantityLessThan(double value) {
	addSearchBy(QUANTITY, (short) 5, value);
	return this;
}

/**
 * Search for a part with the same placement
 */
public ConsumedPartFilter forPlacementEqualTo(String value) {
	addSearchBy(PLACEMENT, (short) 1, value);
	return this;
}

/**
 * Search for a part with the same status
 */
ConsumedPartFilter forStatusEqualTo(String value) {
	addSearchBy(STATUS, (short) 1, value);
	return this;
}

////
////	Ordering methods

/**
 * Place order by based on serial
 */
public ConsumedPartFilter orderByPartSerial(boolean ascending) {
	// Direction code 1 means ascending and 2 descending; each call adds a further sort key after
	// any already set.
	addOrderBy(PART_SERIAL, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on batch
 */
public ConsumedPartFilter orderByPartBatch(boolean ascending) {
	addOrderBy(PART_BATCH, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on invoice
 */
public ConsumedPartFilter orderByPartInvoice(boolean ascending) {
	addOrderBy(PART_INVOICE, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on part number
 */
public ConsumedPartFilter orderByPartNumber(boolean ascending) {
	addOrderBy(PART_NUMBER, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on revision
 */
public ConsumedPartFilter orderByPartRevision(boolean ascending) {
	addOrderBy(PART_REVISION, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on quantity
 */
public ConsumedPartFilter orderByQuantity(boolean ascending) {
	addOrderBy(QUANTITY, ascending ? (short) 1 : (short) 2);
	return this;
}

/**
 * Place order by based on placement
 */
public ConsumedPartFilter orderByPartPlacement(boolean ascending) {
	addOrderBy(PLACEMENT, ascending ? (short) 1 : (short) 2);
	return this;
}

}
