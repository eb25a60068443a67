package com.allevia.compatibility.apps.samplingplan;

/**
 * A utility class that provides c=0 (zero acceptance number) sampling plan information.
 */
public class CZero 
{
	/**
	 * Outcome when a lot is acceptable - "ACCEPT"
	 */
	public static final String ACCEPT_OUTCOME = "ACCEPT";
	
	/**
	 * Outcome when a lot is not acceptable - "REJECT"
	 */
	public static final String REJECT_OUTCOME = "REJECT";


	/**
	 * return the appropriate sample size for a given lot size and aql value.
	 * @param lotSize  The size of the lot.
	 * @param aql      The acceptable quality level.
	 * @return The sample size for the lot size and aql, never more than the lot size.
	 * @exception IllegalArgumentException  Thrown if the lot size or aql is invalid.
	 */
	public static int getSampleSize (int lotSize, double aql) {
		// -1 is never returned: both table lookups either yield a size or throw.
		int sampleSize = -1;
		
		// check input args
		if (lotSize < 2) 
			throw new IllegalArgumentException("Invalid lot size of " + new Integer(lotSize).toString());
		// This range check only bounds the value; the table lookup further requires it to equal
		// one of the listed AQL values exactly.
		if (aql < 0.01 || aql > 10.0) 
			throw new IllegalArgumentException("Invalid AQL of " + new Double(aql).toString());
			
		// get sample size
		if (lotSize > 4 && lotSize < 36 && 
		    aql > 0.15 && aql < 2.5) {
		    // Table 1-H is used only for lots of 5 to 35 with an AQL strictly between 0.15 and
		    // 2.5, which limits its AQL to 0.25 through 1.5.
		    sampleSize = getTable1HSampleSize(lotSize, aql);
		} else {
		    sampleSize = getTable1ASampleSize(lotSize, aql);
		}
		
		// Table entries can exceed small lots, so the sample is capped; for example, a lot of 3 at
		// AQL 2.5 gets 5 from Table 1-A and is capped to 3.
		if (sampleSize > lotSize) 
			sampleSize = lotSize;
			
		return sampleSize;
	}
	
	/**
	 * Determine lot acceptability from defect count.
	 * @param defectCount  The number of defects in a sample.
	 * @return ACCEPT if no defects were found, REJECT otherwise.
	 */
	public static String getLotAcceptability (int defectCount) {
	    String outcome = ACCEPT_OUTCOME;
	    
	    // This is a zero-acceptance plan: one defect rejects the lot, and negative counts are
	    // accepted.
	    if (defectCount > 0) 
	    	outcome = REJECT_OUTCOME;
	    	
	    return outcome;
	}


	/**
	 * Return single sampling plan from Table 1-A for a given lot size and aql.
	 * @param  lotSize  The size of the lot.
	 * @param  aql      The acceptable quality level.
	 * @return The sample size for the lot size and aql.
	 */
	private static int getTable1ASampleSize (int lotSize, double aql) {
		
		int i, j, row;
		
		// define the lower ends of lot size intervals in table 1A
		int[] lotUpperEnds = {2, 9, 16, 26, 51, 91, 151, 281, 
				501, 1201, 3201, 10001, 35001, 150001, 500001};
		
		// define the aql values in table 1A
		double[] aqlValues = {0.01, 0.015, 0.025, 0.04, 0.065, 0.10, 0.15, 
				0.25, 0.40, 0.65, 1.00, 1.50, 2.50, 4.00, 6.50, 10.0};
		
		// search for the last row of table 1A whose lower end is less than or equal to
		// the actual lot size, starting in the middle of the table.
		int startAt = 7;
		int endAt   = 14;
		int start   = -1;
		int end     = -1;
		boolean down = false;
		// lotUpperEnds holds lower bounds despite the name; index 7 (281) splits the search so
		// that only half of the table is scanned.
		if (lotSize > lotUpperEnds[startAt]) {
			start = startAt;
			end = 15;
		}
		else {
			start = startAt;
			end   = -1;
			down  = true;
		}
		
		row = endAt;
		if (down) {
			// Scanning downward, the first lower bound not above the lot size gives the row; a lot
			// of 100 stops at index 5 (91).
			for (i=start; i > end; i--) {
				if (lotUpperEnds[i] <= lotSize) {
					row = i;
					break;
				}
			}
		}
		else {
			// Scanning upward, the row is the one just before the first lower bound above the lot
			// size; if no bound exceeds it, row stays at 14 for lots of 500001 or more.
			for (i=start; i < end; i++) {
				if (lotUpperEnds[i] > lotSize) {
					row = i-1;
					break;
				}
			}
		}
		
		
		// Table 1A - General standard inspection levels 1, 2 and 3 - single sampling plans
		int[] t1ArowRaw = null;
		switch (row) {
			case 0:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 5, 3, 2, 2};
				break;
			case 1:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 13, 8, 5, 3, 2, 2};
				break;
			case 2:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, 20, 13, 8, 5, 3, 3, 2};
				break;
			case 3:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, 32, 20, 13, 8, 5, 5, 5, 3};
				break;
			case 4:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, -1, 80, 50, 32, 20, 13, 8, 7, 6, 5, 4};
				break;
			case 5:
				t1ArowRaw = new int[] {-1, -1, -1, -1, -1, 125, 80, 50, 32, 20, 13, 12, 11, 7, 6, 5};
				break;
			case 6:
				t1ArowRaw = new int[] {-1, -1, -1, -1, 200, 125, 80, 50, 32, 20, 20, 19, 13, 10, 7, 6};
				break;
			case 7:
				t1ArowRaw = new int[] {-1, -1, -1, 315, 200, 125, 80, 50, 48, 47, 29, 21, 16, 11, 9, 7};
				break;
			case 8:
				t1ArowRaw = new int[] {-1, 800, 500, 315, 200, 125, 80, 75, 73, 47, 34, 27, 19, 15, 11, 8};
				break;
			case 9:
				t1ArowRaw = new int[] {1250, 800, 500, 315, 200, 125, 120, 116, 73, 53, 42, 35, 23, 18, 13, 9};
				break;
			case 10:
				t1ArowRaw = new int[] {1250, 800, 500, 315, 200, 192, 189, 116, 86, 68, 50, 38, 29, 22, 15, 9};
				break;
			case 11:
				t1ArowRaw = new int[] {1250, 800, 500, 315, 300, 294, 189, 135, 108, 77, 60, 46, 35, 29, 15, 9};
				break;
			case 12:
				t1ArowRaw = new int[] {1250, 800, 500, 490, 476, 294, 218, 170, 123, 96, 74, 56, 40, 29, 15, 9};
				break;
			case 13:
				t1ArowRaw = new int[] {1250, 800, 750, 715, 476, 345, 270, 200, 156, 119, 90, 64, 40, 29, 15, 9};
				break;
			case 14:
				t1ArowRaw = new int[] {1250, 1200, 1112, 715, 556, 435, 303, 244, 189, 143, 102, 64, 40, 29, 15, 9};
				break;
			default:
				break;
		}
		
		// Get index of specified aql in arr of possible aql values, 
		// then retrieve sampleSize at that index from t1ArowRaw.
		int index = -1;
		for (j=0; j < aqlValues.length; j++) {
			// Exact double equality, so the AQL must be one of the listed literals; 0.2 passes the
			// range check in getSampleSize but throws here.
			if (aqlValues[j] == aql) {
				index = j;
				break;
			}
		}
		if (index == -1) 
			throw new IllegalArgumentException("Invalid AQL of " + new Double(aql).toString());
			
		int sz = t1ArowRaw[index];
		// -1 cells mean the AQL is too tight for the lot, so the whole lot is inspected.
		if (sz == -1) 
			sz = lotSize;
		return sz;
	}
	
	
	/**
	 * Return single sampling plan from Table 1-H for a given lot size and aql.
	 * @param  lotSize  The size of the lot.
	 * @param  aql      The acceptable quality level.
	 * @return The sample size for the lot size and aql.
	 */
	private static int getTable1HSampleSize (int lotSize, double aql) {
	    
		// define the lower ends of lot size intervals in table 1H
		int[] lotUpperEnds = {5, 11, 16, 21, 26, 31};
		
		// define the aql values in table 1H
		double[] aqlValues = {0.25, 0.4, 0.65, 1.00, 1.50};
		
		// search for the last row of table 1H whose lower end is less than or equal to
		// the actual lot size.
		int row = 5;		// default to last interval
		// A lot below 5 would give row -1 and leave no table row; getSampleSize only routes lots
		// of 5 to 35 here, so row always falls between 0 and 5.
		for (int i=0; i < 6; i++) {
			if (lotUpperEnds[i] > lotSize) {
				row = i-1;
				break;
			}
		}
		
		// Table 1-H - General standard inspection levels 1, 2 and 3
		//             single sampling plans
		int[] t1HrowRaw = null;
		switch (row) {
			case 0:
				t1HrowRaw = new int[] {-1, -1, -1,  8,  5};
				break;
			case 1:
				t1HrowRaw = new int[] {-1, -1, 11,  8,  5};
				break;
			case 2:
				t1HrowRaw = new int[] {-1, 16, 12,  9,  6};
				break;
			case 3:
				t1HrowRaw = new int[] {22, 17, 13, 10,  6};
				break;
			case 4:
				t1HrowRaw = new int[] {25, 20, 16, 11,  7};
				break;
			case 5:
				t1HrowRaw = new int[] {28, 23, 18, 12,  8};
				break;
			default:
				break;
		}
		
		// Get index of specified aql in arr of possible aql values, 
		// then retrieve sampleSize at that index from t1HrowRaw.
		int index = -1;
		for (int j=0; j < 5; j++) {
			// 0.4 and 0.40 are the same double, so either spelling from the caller matches.
			if (aqlValues[j] == aql) {
				index = j;
				break;
			}
		}
		if (index == -1) 
			throw new IllegalArgumentException("Invalid AQL of " + new Double(aql).toString());
			
		int sz = t1HrowRaw[index];
		// As in Table 1-A, -1 means the whole lot is inspected.
		if (sz == -1) 
			sz = lotSize;
		return sz;
	}
	
}
