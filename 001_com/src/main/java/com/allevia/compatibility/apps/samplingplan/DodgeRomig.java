package com.allevia.compatibility.apps.samplingplan;

import java.lang.reflect.Field;

/**
 * A utility class that provides sampling plan information
 * from the Dodge-Romig tables.
 */
public class DodgeRomig 
{
	/**
	 * Identifier of SINGLE sampling plan type
	 */
	public static final String TYPE_SINGLE = "SINGLE";
	
	/**
	 * Identifier of DOUBLE sampling plan type
	 */
	public static final String TYPE_DOUBLE = "DOUBLE";
	
	/**
	 * Outcome when a lot is acceptable - "ACCEPT"
	 */
	public static final String ACCEPT_OUTCOME = "ACCEPT";
	
	/**
	 * Outcome when a lot is not acceptable - "REJECT"
	 */
	public static final String REJECT_OUTCOME = "REJECT";
	
	/**
	 * Outcome when a sample should be re-tested - "RESAMPLE"
	 */
	public static final String RESAMPLE_OUTCOME = "RESAMPLE";
	

	/**
	 * return the sample size given the specified conditions.
	 * @param lotSize  The size of the lot.
	 * @param processAverage The process average.
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @param aoql     The average outgoing quality limit.
	 * @return The sample size
	 * @exception IllegalArgumentException  Thrown if the lot size or aoql is invalid.
	 * @exception ClassNotFoundException    Thrown if underlying sampling data class cannot be found (amongst data classes).
	 * @exception NoSuchFieldException      Thrown if expected field is not present in underlying sampling data class.
	 * @exception IllegalAccessException    Thrown if field returned from underlying sampling data class is not public and hence inaccessible.
	 */
	public static int getSampleSize (int lotSize, 
	                                 double processAverage, 
	                                 int stage, 
	                                 String planType, 
	                                 double aoql) throws Exception {

		// get sampling data as 3d array of integers.
		Object[] sampleDataInfo = getDataArrayInfo(aoql, lotSize, processAverage, planType, stage);
		// rowIndex here is the process average index and colIndex the lot size index, matching the
		// order in which getDataArrayInfo returns them.
		int[][][] samplingPlans = (int[][][])sampleDataInfo[0];
		int rowIndex = ((Integer)sampleDataInfo[1]).intValue();
		int colIndex = ((Integer)sampleDataInfo[2]).intValue();
		
		// get sample size
		int sampleSize = -1;
		
		// for single samples the planType is always first stage.
		if (stage == 1) {
		    // Each plan entry holds the first-stage sample size at [0] and the second-stage sample
		    // size at [2].
		    sampleSize = samplingPlans[rowIndex][colIndex][0];
		}
		else if (stage == 2) {
			sampleSize = samplingPlans[rowIndex][colIndex][2];
		}
		
		// -1 in the table marks "inspect everything", so the whole lot becomes the sample.
		if (sampleSize == -1) {
		    sampleSize = lotSize;
		}
			
		return sampleSize;
	}
	
	/**
	 * Determine lot acceptability from defect count.
	 * @param aoql     The average outgoing quality limit.
	 * @param lotSize  The size of the lot.
	 * @param processAverage The process average.
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @param defectCount  The number of defects in a sample.
	 * @return Array of the lot acceptability (one of ACCEPT_OUTCOME, REJECT_OUTCOME or RESAMPLE_OUTCOME),
	 *         the acceptance number and the rejection number.
	 * @exception IllegalArgumentException  Thrown if the lot size or aoql is invalid.
	 * @exception ClassNotFoundException    Thrown if underlying sampling data class cannot be found (amongst data classes).
	 * @exception NoSuchFieldException      Thrown if expected field is not present in underlying sampling data class.
	 * @exception IllegalAccessException    Thrown if field returned from underlying sampling data class is not public and hence inaccessible.
	 */
	public static Object[] getLotAcceptability(double aoql, 
	                                           int lotSize, 
	                                           double processAverage, 
	                                           String planType, 
	                                           int stage, 
	                                           int defectCount) throws Exception {
	    
		// validate args, if defects count is < 0
		if (defectCount < 0) 
			throw new IllegalArgumentException("Invalid defect count " + defectCount + ", must be at least 0");

		// get sampling data as 3d array of integers.
		Object[] sampleDataInfo = getDataArrayInfo(aoql, lotSize, processAverage, planType, stage);
		// Same index order as in getSampleSize: process average first, then lot size.
		int[][][] samplingPlans = (int[][][])sampleDataInfo[0];
		int rowIndex = ((Integer)sampleDataInfo[1]).intValue();
		int colIndex = ((Integer)sampleDataInfo[2]).intValue();
		
		// get data for our specified plan
		int[] plan = samplingPlans[rowIndex][colIndex];
		
		// decide what the lot's acceptability is.
		int max = -1;
		int min = -1;
		String outcome = null;
		if (TYPE_SINGLE.equals(planType)) { 
		    // For a single plan, [1] is the acceptance number: up to that many defects is
		    // accepted.
		    max = plan[1];
			if (defectCount <= max) {
			    outcome = ACCEPT_OUTCOME;
			}
			else {
			    outcome = REJECT_OUTCOME;
			}
		}
		else if (TYPE_DOUBLE.equals(planType))
		{
			if (stage == 1) {
		        // For the first stage of a double plan, [1] is the first acceptance number and [4]
		        // the combined rejection threshold; counts strictly between them lead to a second
		        // sample.
		        max = plan[1];
		        min = plan[4];
				if (defectCount <= max) {
				    outcome = ACCEPT_OUTCOME; 
				}
				else if (defectCount > max && defectCount > min) {
				    outcome = REJECT_OUTCOME;
				}
				else if (defectCount > max && defectCount <= min) {
				    outcome = RESAMPLE_OUTCOME;
				}
		    }
		    else if (stage == 2) {
		        // At the second stage only [4] decides, so there is no resample outcome and the
		        // count is expected to be the total across both samples.
		        max = plan[4];
				if (defectCount <= max) {
				    outcome = ACCEPT_OUTCOME;
				}
				else {
				    outcome = REJECT_OUTCOME;
				}
		    }
		}
		
		// When no branch set an acceptance number (an unknown stage or a -1 table entry), the plan
		// falls back to zero acceptance; the rejection number reported is always the acceptance
		// number plus one.
		if (max == -1) {  // no acceptance number, so only zero defects are accepted
	    	outcome = defectCount == 0 ? ACCEPT_OUTCOME : REJECT_OUTCOME;
	    	max = 0;
		}

		// return the lot outcome, plus the acceptance and rejection numbers.
	    return new Object[]{outcome, new Integer(max), new Integer(max + 1)};
	}


//*****************************************************************************************
// Implementation Methods                                                                  *
//*****************************************************************************************

	/**
	 * Locates and returns sampling plan data for a given combination of aoql, lot size, 
	 * planType, stage, and process average.
	 * @param aoql  The average outgoing quality limit.
	 * @param lotSize  The size of the lot.
	 * @param processAverage The process average.
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @return Array of objects composed of the 3d plan data array [0], the process average index [1] and the lot size index [2].
	 * @exception IllegalArgumentException  Thrown if any invalid parameter is encountered (eg. invalid process average)
	 * @exception ClassNotFoundException    Thrown if underlying sampling data class cannot be found (amongst data classes).
	 * @exception NoSuchFieldException      Thrown if expected field is not present in underlying sampling data class.
	 * @exception IllegalAccessException    Thrown if field returned from underlying sampling data class is not public and hence inaccessible.
	 */
	private static Object[] getDataArrayInfo (double aoql, 
		                                      int lotSize, 
		                                      double processAverage, 
		                                      String planType, 
		                                      int stage) throws Exception {

	    // get data class from aoql
	    Class dataClass = getAOQLClass(aoql, stage, planType);
	    
	    // determine index of lot size row specified.
	    int rowIndex = getLotSizeIndex(dataClass, lotSize, processAverage, stage, planType);
		
		// determine index of process average column specified.
		int colIndex = getProcessAverageIndex(dataClass, processAverage, aoql, stage, planType);

		// get sampling plan data as a 3d array.
		Field primaryDataField = dataClass.getDeclaredField("samplingPlans");
		// The data field is static, so it is read with a null instance; the nested class must
		// declare samplingPlans as int[][][] or the cast fails.
		int[][][] samplingPlans = (int[][][])primaryDataField.get(null);
		
		// Element [1] holds the process average index and [2] the lot size index, so the plan
		// table is indexed by process average first and lot size second; callers name these
		// rowIndex and colIndex in that order.
		return new Object[]{samplingPlans, new Integer(colIndex), new Integer(rowIndex)};
	}

	/**
	 * Locates and returns the data class required for a given combination of aoql, 
	 * plan type and stage.
	 * @param aoql  The average outgoing quality limit.
	 * @param stage The sampling stage (only applies for DOUBLE sampling plans)
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @return The data class to be used for sampling data lookup.
	 * @exception IllegalArgumentException  Thrown if any invalid parameter is encountered (eg. invalid aoql or plan type)
	 * @exception ClassNotFoundException  Thrown if underlying D-R data class cannot be found (amongst data classes).
	 */
	private static Class getAOQLClass (double aoql, 
	                                   int stage, 
	                                   String planType) throws ClassNotFoundException {
	                                       
		// check stage and type of plan.
		checkStage(stage, planType);
		
		// check aoql.
		checkAOQL(aoql);
		
		// calculate class value from aoql
		String aql = new Double(aoql / 100.0).toString();
		// The class name is built from the AOQL as a fraction, keeping only the digits after the
		// decimal point: an AOQL of 1.0 becomes 0.01, giving "01" and the nested class
		// AOQL_01_Single or AOQL_01_Double.
		String decPart = aql.substring(aql.indexOf('.') + 1);
		
		// get DR data class.
		String prefix = "com.allevia.compatibility.apps.samplingplan.DRSamplingPlan$";
		Class dataClass = null;
		if (TYPE_SINGLE.equals(planType)) {
			dataClass = Class.forName(prefix + "AOQL_" + decPart + "_Single");
		}
		else if (TYPE_DOUBLE.equals(planType)) {
		    dataClass = Class.forName(prefix + "AOQL_" + decPart + "_Double");
		}
		else {
		    throw new IllegalArgumentException("Invalid sampling plan type : " + planType);
		}
		
		return dataClass;
	}
	
	/**
	 * Checks the sampling plan stage and type are compatible.
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @exception IllegalArgumentException  Thrown if the stage and planType are incompatible.
	 */
	private static void checkStage(int stage, String planType) {
	    
		// Stage is only capped from above, so a stage of 0 or below passes this check;
		// getSampleSize then returns the lot size for it.
		int maxStage = 0; 
		if (TYPE_DOUBLE.equals(planType)) {
		    maxStage = 2;
		}
		else if (TYPE_SINGLE.equals(planType)) {
		    maxStage = 1;
		}	
		else {
		    throw new IllegalArgumentException("Invalid sampling plan type: " + planType);
		}								   
		if (stage > maxStage) {
		    throw new IllegalArgumentException("Invalid sampling plan stage: " + stage);
		}
	}
	
	/**
	 * Checks the data class for a given aoql, and then returns the index
	 * at which data for the specified lot size resides.
	 * @param dataClass  The data class containing lot size definitions.
	 * @param lotSize  The size of the lot.
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @param processAverage The process average.
	 * @return The index within the data class at which data for the specified lot size resides.
	 * @exception IllegalArgumentException  Thrown if specified lotSize is invalid.
	 * @exception NoSuchFieldException    Thrown if expected field is not present in underlying sampling data class.
	 * @exception IllegalAccessException  Thrown if field returned from underlying sampling data class is not public and hence inaccessible.
	 */
	private static int getLotSizeIndex (Class dataClass, 
	                                    int lotSize, 
	                                    double processAverage, 
	                                    int stage, 
	                                    String planType) throws Exception {
	                                        
			// Each lotSizes row is an inclusive [low, high] pair, and the first matching row wins,
			// so the rows should not overlap.
			Field lotSizeField = dataClass.getDeclaredField("lotSizes");
			int[][] lotSizes = (int[][])lotSizeField.get(null);
			int rowIndex = -1;
			for (int i=0; i < lotSizes.length; i++) {
			    int[] lotSizeDefn = lotSizes[i];
			    if (lotSize >= lotSizeDefn[0] && lotSize <= lotSizeDefn[1]) {
			        rowIndex = i;
			        break;
			    }
			}
			
			// check lot size
			if (rowIndex == -1) {
			    // The error message quotes the span from the first row's low bound to the last
			    // row's high bound, which assumes the rows are in ascending order.
			    int lastIndex = lotSizes.length - 1;
			    throw new IllegalArgumentException("Invalid lot size " + lotSize + 
			                                       ", must be between " + lotSizes[0][0] + " and " + lotSizes[lastIndex][1]);
			}
			return rowIndex;
	}
	
	/**
	 * Checks the data class for a given aoql, and then returns the index
	 * at which data for the specified process average resides.
	 * @param dataClass  The data class containing process average definitions
	 * @param aoql  The average outgoing quality limit.
	 * @param stage    The sampling stage (only applies for DOUBLE sampling plans)
	 * @param planType The sampling plan type (SINGLE or DOUBLE)
	 * @param processAverage The process average.
	 * @return The index within the data class at which data for the specified process average resides.
	 * @exception IllegalArgumentException  Thrown if specified processAverage is invalid.
	 * @exception NoSuchFieldException    Thrown if expected field is not present in underlying sampling data class.
	 * @exception IllegalAccessException  Thrown if field returned from underlying sampling data class is not public and hence inaccessible.
	 */
	private static int getProcessAverageIndex (Class dataClass, 
	                                           double processAverage, 
	                                           double aoql, 
	                                           int stage, 
	                                           String planType) throws Exception {

			Field p_averageField = null;
	        p_averageField = dataClass.getDeclaredField("processAverages");
			double[][] processAverages = (double[][])p_averageField.get(null);
			int colIndex = -1;
			for (int i=0; i < processAverages.length; i++) {
			    double[] p_average = processAverages[i];
			    // Ranges are inclusive at both ends and the first match wins, so a value on a
			    // shared boundary selects the earlier column.
			    if (processAverage >= p_average[0] && processAverage <= p_average[1]) {
			        colIndex = i;
			        break;
			    }
			}
			
			// check process average
			if (colIndex == -1) {
			    throw new IllegalArgumentException("Invalid process average specified : " + processAverage);
			}
			
			return colIndex;
	}
	
	/**
	 * Checks that a number exactly matches a known AOQL value
	 * @param aoql The number to check
	 * @throws IllegalArgumentException if aoql doesn't match a known AOQL value
	 */
	private static void checkAOQL(double aoql) {
		double[] aoqlValues = DRSamplingPlan.AOQLs;
		int i = 0;
		boolean found = false;
		for (i=0; i < aoqlValues.length; i++) {
			// Exact double equality, so callers must pass one of the listed AOQL values literally;
			// a computed value such as 0.1 + 0.2 may not match.
			if (aoql == aoqlValues[i]) {
				found = true;
				break;
			}
		}
		if (!found) {			
			throw new IllegalArgumentException("Invalid AOQL value specified : " + aoql);
		}		
	}
}
