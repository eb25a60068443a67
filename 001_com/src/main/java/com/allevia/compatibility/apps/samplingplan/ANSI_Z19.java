package com.allevia.compatibility.apps.samplingplan;

import com.allevia.compatibility.utility.Statistics;

/**
 * Contains static member functions to implement ANSI/ASQC Z1.9 sampling plan
 * functionality.
 *  
 */
public class ANSI_Z19 {

	static public final String ACCEPT_OUTCOME = "ACCEPT";
	static public final String REJECT_OUTCOME = "REJECT";
	
	static public final String S3_LEVEL = "S3";
	static public final String S4_LEVEL = "S4";
	static public final String I_LEVEL  = "I";
	static public final String II_LEVEL = "II";
	static public final String III_LEVEL= "III";
	
	static public final String NORMAL_STATE      = "NORMAL";
	static public final String REDUCED_STATE     = "REDUCED";
	static public final String TIGHTENED_STATE   = "TIGHTENED";
	static public final String DISCONTINUED_STATE= "DISCONTINUED";
	
	/**
	 * 
	 * Returns the sample size for a given aql, lot size, inspection level, and plan type.
	 */
	static public int getSampleSize(String planState, String levelCode, double[] aql,double maxStdev, int lotSize, double[] limits) {
		int code = -1;
		double ppdSingle = -1.0;
		double ppdSingle_second = -1.0;
		
		// check AQLs
		if(aql == null || aql.length != 2) {
			throw new IllegalArgumentException("Invalid AQLs.");
		}
		else {
		
			// check plan state
			if(planState == null) {
				throw new IllegalArgumentException("Invalid plan state.");
			}
			else {
				
				// check the limits
				if(limits == null) {
					throw new IllegalArgumentException("Invalid specification limits");
				}
				else {
					
					// check the standard deviation against the maximum
					if(maxStdev > 0.0 && !ANSI_Z19.deviationOK(aql, limits, maxStdev)) {
						throw new IllegalArgumentException("The specification limits exceed the maximum allowed process standard deviation.");
					}
					else {
						// get the lot size code that relates to the lot size
						code = ANSI_Z19.getCodeIndex(lotSize, levelCode);
						
						// get the aql index used to get the PPDs
						int aql_index = ANSI_Z19.getAQLIndex(aql[0]);
						// The second AQL is optional; a value of 0 or less leaves the index at -1,
						// so only the first AQL is used.
						int aql_index_second = -1;
						if(aql[1] > 0.0) aql_index_second = ANSI_Z19.getAQLIndex(aql[1]);
						
						// check against known and unknown sigma
						if(maxStdev == -1.0) {
		
							// unknown sigma (b)
							
							// 1 limit (k)
							if(limits[0] > 0.0 && limits[1] == -1.0) {
								
								if(planState.equals(NORMAL_STATE))ppdSingle = AnsiZ19SamplingPlan.ppdNormalUnknownK[aql_index][code][0];
								else if(planState.equals(TIGHTENED_STATE))ppdSingle = AnsiZ19SamplingPlan.ppdTightenedUnknownK[aql_index][code][0];
								else if (planState.equals(REDUCED_STATE)) ppdSingle = AnsiZ19SamplingPlan.ppdReducedUnknownK[aql_index][code][0];
							}
							// 2 limits (m)
							else if(limits[0] > 0.0 && limits[1] > 0.0) {
								
								if(planState.equals(NORMAL_STATE)){
										
									ppdSingle = AnsiZ19SamplingPlan.ppdNormalUnknownM[aql_index][code][0];
									if(aql_index_second != -1) ppdSingle_second = AnsiZ19SamplingPlan.ppdNormalUnknownM[aql_index_second][code][0];
								}
								else if(planState.equals(TIGHTENED_STATE)){
								
									ppdSingle = AnsiZ19SamplingPlan.ppdTightenedUnknownM[aql_index][code][0];
									if(aql_index_second != -1) ppdSingle_second = AnsiZ19SamplingPlan.ppdTightenedUnknownM[aql_index_second][code][0];
								}
								else if(planState.equals(REDUCED_STATE)){
										
									ppdSingle = AnsiZ19SamplingPlan.ppdReducedUnknownM[aql_index][code][0];
									if(aql_index_second != -1) ppdSingle_second= AnsiZ19SamplingPlan.ppdReducedUnknownM[aql_index_second][code][0];
								}
							}
						}
						else {
							
							// known sigma (d)
							
							// 1 limit (k)
							if(limits[0] > 0.0 && limits[1] == -1.0) {
							
								if(planState.equals(NORMAL_STATE))ppdSingle = AnsiZ19SamplingPlan.ppdNormalKnownK[aql_index][code][0];
								else if(planState.equals(TIGHTENED_STATE))ppdSingle = AnsiZ19SamplingPlan.ppdTightenedKnownK[aql_index][code][0];
								else if(planState.equals(REDUCED_STATE))ppdSingle   = AnsiZ19SamplingPlan.ppdReducedKnownK[aql_index][code][0];
							}
							// 2 limits (m)
							else if(limits[0] > 0.0 && limits[1] > 0.0) {
							 
							 	if(planState.equals(NORMAL_STATE)){
							 
							 		ppdSingle = AnsiZ19SamplingPlan.ppdNormalKnownM[aql_index][code][0];
							 		if(aql_index_second != -1) ppdSingle_second = AnsiZ19SamplingPlan.ppdNormalKnownM[aql_index_second][code][0];
							 	}
							 	else if(planState.equals(TIGHTENED_STATE)){
							 
							 		ppdSingle = AnsiZ19SamplingPlan.ppdTightenedKnownM[aql_index][code][0];
							 		if(aql_index_second != -1) ppdSingle_second = AnsiZ19SamplingPlan.ppdTightenedKnownM[aql_index_second][code][0];
							 	}
							 	else if(planState.equals(REDUCED_STATE)){
							 
							 		ppdSingle = AnsiZ19SamplingPlan.ppdReducedKnownM[aql_index][code][0];
							 		if(aql_index_second != -1) ppdSingle_second = AnsiZ19SamplingPlan.ppdReducedKnownM[aql_index_second][code][0];
							 	}
							}
						}
						
						int sampleSize = 0;
						// With two AQLs the larger of the two sample sizes is used; the [0] entry
						// of each ppd row holds the sample size.
						if(ppdSingle > ppdSingle_second) {
							sampleSize = new Double(ppdSingle).intValue();
						}
						else {
							sampleSize = new Double(ppdSingle_second).intValue();
						}
		
						// if the sample size is larger than the lot size set it equal to that
						if(sampleSize > lotSize) sampleSize = lotSize;
		
						return sampleSize;
					}				
				}
			}
		}
}
	/**
	 * Returns a string indicating whether the lot is acceptable or not.
	 *  
	 */
	static public String getLotAcceptability(String planState, String levelCode, double[] aql, double maxStdev, int lotSize, double[] limits, double[] sample) {
		
		String result = REJECT_OUTCOME;

		// check AQLs
		if(aql == null || aql.length != 2) {
			throw new IllegalArgumentException("Invalid AQLs.");
		}
		else {
			// check the plan state
			if(planState == null) {
				throw new IllegalArgumentException("Invalid plan state.");
			}	 
			else {
				// Only the length is checked; the acceptability routines read limits[0] and
				// limits[1], so one-element arrays fail there.
				if(limits == null || limits.length == 0) {
					throw new IllegalArgumentException("Invalid specification limits.");
				}

				// get the lot size code that relates to the lot size
				int code = ANSI_Z19.getCodeIndex(lotSize, levelCode);
							
				// check against known and unknown sigma
				if(maxStdev == -1.0) {

					// unknown sigma
					result = getBAcceptability(planState, code, aql, limits, sample);
				} // if unknown sigma
				else {
					result = getDAcceptability(planState, code, aql, limits, sample, maxStdev);
				} // if known sigma

			} // if invalid plan state
		} // if null aqls

		return result;
	}
	/**
	 * Determines the next state (normal, reduced, etc?) that should be used. 
	 * This would be used for periodic data that is being inspected for conformance.
	 *  
	 */
	static public String getNextState(String curr_state, String[] prev_outcomes, String[] prev_states) {
		String new_state = curr_state;

		// make sure we have a current state
		if(curr_state == null) {
			throw new IllegalArgumentException("Current plan state must be specified.");
		}
		else if(!curr_state.equals(NORMAL_STATE) && !curr_state.equals(REDUCED_STATE) && !curr_state.equals(TIGHTENED_STATE)) {
			throw new IllegalArgumentException("Invalid current plan state.");
		}
		else if(prev_outcomes == null) {
			throw new IllegalArgumentException("No previous results specified.");
		}
		
		// state rules for normal inspection
		if(curr_state.equals(NORMAL_STATE)) {

			// prev_states and prev_outcomes are read in step, index 0 being the most recent lot,
			// and both must cover at least as many entries as are indexed here.
			int states_count = countConsecutiveStates(prev_states, NORMAL_STATE);
			if(states_count < 1)
				return curr_state;
			else if(states_count <= 5) {
				int reject_count = 0;
				for(int index=0; index < states_count; index++)
					if(REJECT_OUTCOME.equals(prev_outcomes[index]))
						reject_count++;
				
				// Two rejections within the run of normal lots (at most five) switch to tightened
				// inspection.
				if(reject_count >= 2)
					return TIGHTENED_STATE;
			}
			else {
				int reject_count = 0;
				// Reads five outcomes, which is safe because the run has more than five entries
				// here.
				for(int index=0; index < 5; index++)
					if(REJECT_OUTCOME.equals(prev_outcomes[index]))
						reject_count++;
					
				if(reject_count >= 2)
					return TIGHTENED_STATE;
						
				int accept_count = 0;
				for(int index=0; index < states_count && index < 10; index++)
					if(ACCEPT_OUTCOME.equals(prev_outcomes[index]))
						accept_count++;
				
				// Reduced inspection needs the ten most recent normal lots all accepted;
				// the other switching conditions are not checked here.
				if(accept_count == 10)
					new_state = REDUCED_STATE;	
			}

		} // last state was normal

		// state rules from the reduced state
		else if(curr_state.equals(REDUCED_STATE)) {
			if(prev_outcomes.length < 1)
				return new_state;
				
			if(REJECT_OUTCOME.equals(prev_outcomes[0]))
				return NORMAL_STATE;	
		} // last state was reduced
		
		// state rules from the tightened state or to discontinue inspection
		else if(curr_state.equals(TIGHTENED_STATE)) {
			int states_count = countConsecutiveStates(prev_states, TIGHTENED_STATE);
			// Fewer than five consecutive tightened lots keeps tightened inspection, whatever the
			// outcomes were.
			if(states_count < 5) return curr_state;
			
			else if(states_count == 5) {	
				int accept_count = 0;
				for(int index=0; index < states_count; index++)
					if(ACCEPT_OUTCOME.equals(prev_outcomes[index]))
						accept_count++;
					
				if(accept_count == 5)	
					new_state = NORMAL_STATE;
				}
				else if(REJECT_OUTCOME.equals(prev_outcomes[0]))
					new_state = DISCONTINUED_STATE;		
				
				else if(ACCEPT_OUTCOME.equals(prev_outcomes[0])) {
					int accept_count = 0;
					for(int index=0; index < 5; index++)
						if(ACCEPT_OUTCOME.equals(prev_outcomes[index]))
							accept_count++;
					
					if(accept_count == 5)	
						new_state = NORMAL_STATE;
				}
				else {
					int tighten_count = 0;
					for(int index=0; index < 5; index++)
						if(TIGHTENED_STATE.equals(prev_states[index]))
							tighten_count++;
				
					if(tighten_count == 5)
						new_state = DISCONTINUED_STATE;
					}
			} // last state was tightened
		
		return new_state;
	}
	/**
	 * Determines if max. standard deviation specified is satisfied based on set values
	 * of aql and spec limits. (Tables)
	 *  
	 */
	static public boolean deviationOK(double[] aqls, double[] limits, double stdev) {
		
		// check the aqls
		if(aqls == null || aqls.length != 2)
			throw new IllegalArgumentException("Invalid AQLs.");
		else {
			// check the limits
			if(limits == null || limits.length == 0)
				throw new IllegalArgumentException("Invalid specification limits.");
			else {
				
				// no deviation can be computed
				if(limits[1] > limits[0])
					throw new IllegalArgumentException("Invalid specification limits.");
				else if(aqls[0] > 0.0 && aqls[1] > 0.0)
					return true;
				else {
				
					// aql index into pd array table
					int aql_index = ANSI_Z19.getAQLIndex(aqls[0]);
					// The allowed stdev is the table factor for the AQL times the width of the
					// specification range.
					if(stdev > (AnsiZ19SamplingPlan.pdMaximumStandardDeviations[aql_index] * (limits[0] - limits[1])))
						return false;
					else
						return true;
				}		
			}
		}
	}
	/**
	 * Returns the lot size/gl level code (the row in the table A-1)
	 */
	static private int getCodeIndex(int lotSize, String levelCode) {

		// validate the lot size
		if(lotSize < 2) {
			throw new IllegalArgumentException("Invalid lot size of " + new Integer(lotSize).toString());
		}   
		else {
		
			// find the lot size lot size code
			int ls_index=15;
			// Lower bounds of the lot-size bands; index i covers lots from ls_limits[i] up to
			// ls_limits[i+1]-1, and index 15 (the default) covers every lot of 500001 or more.
			int[] ls_limits = new int[]{2,9,16,26,51,91,151,281,401,501,1201,3201,10001,35001,150001,500001}; 
			int start  = 7;
			int end    = ls_limits.length;
			boolean up = true;
			 
			// The search starts from the middle bound (401): lots up to 401 are scanned downward
			// from index 7, larger lots upward from index 8. Example: 300 scans down until 281 <=
			// 300, giving index 6; 1000 scans up until 1201 > 1000, giving index 9.
			if(lotSize <= ls_limits[start]) {
				up = false; end = -1; 
			} 
			else {
				start = 8; end = ls_limits.length;
			}

			// start is the middle of the table
			if(up == true) {
				for(int index=start; index < end; index++) {
					if(ls_limits[index] > lotSize) {
						// The first bound above the lot size ends the band, so the band is the one
						// before it; if no bound is above the lot, ls_index stays 15.
						ls_index = index - 1; break;
					}  
				}
			}
			else {	// count down through the table
				for(int index=start; index > end; index--) {
					if(ls_limits[index] <= lotSize) {
						ls_index = index; break;
					} 
				}
			}

			// corresponds to the column in table A-1
			int level_index = -1;
			if(levelCode.equals(ANSI_Z19.III_LEVEL)) level_index = 4;
			else if(levelCode.equals(ANSI_Z19.II_LEVEL)) level_index = 3;
			else if(levelCode.equals(ANSI_Z19.I_LEVEL)) level_index = 2;
			else if(levelCode.equals(ANSI_Z19.S3_LEVEL)) level_index = 0;
			else if(levelCode.equals(ANSI_Z19.S4_LEVEL)) level_index = 1;
			
			if (level_index == -1) {
				throw new IllegalArgumentException("Invalid inspection level " + levelCode);}

			// Converts the lot-size band and inspection level into the code index used as the
			// second subscript of every ppd table.
			int code = AnsiZ19SamplingPlan.ppuLetterCodes[ls_index][level_index];
		
			return code;
		}
	}
	/**
	 * Returns the number of leading items that have the same state. 
	 *  
	 */
	static private int countConsecutiveStates(String[] states, String match) {
		
		// A -1 result makes every caller treat the history as empty: NORMAL keeps its state and
		// TIGHTENED stays tightened.
		if(match == null || match.length() == 0) return -1;
		if(states == null || states.length == 0) return -1;
			
		// be sure the first state matches what is looked for
		if(!match.equals(states[0])) return -1;
		
		int count = 0;
		for(int index = 0; index < states.length; index++) {
			String state = states[index];
			if(match.equals(state)) {
				count++;
			}
			else
				return count;
		}

		// Only reachable when the loop runs to the end of the array, and then count equals
		// states.length, which is at least 1.
		if(count == 0)
			throw new IllegalArgumentException("State " + match + " not found in history of states.");
		else
			return count;
	}
	/**
	 * Returns the AQL index used to get the pd (table ).
	 */
	static private int getAQLIndex(double aql) {

		// Range check only; the value must also match one of the listed AQLs exactly, because the
		// lookup below compares with ==.
		if(aql < 0.1 || aql > 10.0)
			throw new IllegalArgumentException("Invalid AQL of " + new Double(aql).toString());
			
		double[] aqls = new double[] { 0.10, 0.15, 0.25, 0.40, 0.65, 1.0, 1.5, 2.5, 4.0, 6.5, 10.0 };

		// get the index to the array of aqls
		int index = -1;
		for(int i=0; i < aqls.length; i++) {
			double val = aqls[i];
			// Exact floating-point comparison: a value such as 0.65 matches only when the caller
			// passes the same double literal.
			if(aql == val) {
				index = i; break;
			}
		}
	
		// check the index value
		if(index == -1) throw new IllegalArgumentException("No index found for an AQL of " + aql);

		return index;
	}
	/**
	 * Determines if a lot is acceptable based on the variation being UNKNOWN 
	 * using tables B-1 and B-3.
	 */
	 static private String getBAcceptability(String planState, int code, double[] aqls, double[] limits, double[] sample) {
		String result = REJECT_OUTCOME;
		
		// we must always have at least one aql
		int aql_index = getAQLIndex(aqls[0]);
		
		// but we may have two
		int aql_index_second = -1;
		if(aqls[1] > 0.0) aql_index_second = getAQLIndex(aqls[1]);
		
		int size = sample.length;
		double avg = Statistics.average(sample);
	
		double sum = avg * size;
		double var = 0.0;
		for (int i=0; i < size; i++)
			var = var + (sample[i] * sample[i]);
		
		// sample standard deviation
		double stdev = Math.sqrt((var - ((sum * sum)/((double) size))) / ((double) (size - 1)));
		
		// step 1A...single specification limit
		if(limits[0] > 0.0 && limits[1] == -1.0) {
			// The distance below the limit is used, so it is negative when the average lies
			// above the limit.
			double upper = (limits[0] - avg)/stdev;
			
			double pd = -1.0;
			
			if(planState.equals(NORMAL_STATE))pd = AnsiZ19SamplingPlan.ppdNormalUnknownK[aql_index][code][1];
			else if(planState.equals(TIGHTENED_STATE))pd = AnsiZ19SamplingPlan.ppdTightenedUnknownK[aql_index][code][1];
			else if (planState.equals(REDUCED_STATE)) pd = AnsiZ19SamplingPlan.ppdReducedUnknownK[aql_index][code][1];

			// In the single-limit case the [1] entry is compared directly against the quality
			// index, while in the two-limit case p1 and p2 below are compared as percent
			// nonconforming against it.
			if(upper >= pd)
				result = ACCEPT_OUTCOME;
		}
		// step 1B...two specification limits
		else if(limits[0] > 0.0 && limits[1] > 0.0) {
			if(limits[1] > limits[0]) {
				throw new IllegalArgumentException("The upper specification limit of " + new Double(limits[0]).toString() + " must be less than the lower specification limit of " + new Double(limits[1]).toString());
			}
			
			// limits[0] is the upper limit and limits[1] the lower one. If the average falls
			// outside a limit, the index goes negative and getBLotPercentNonconforming throws.
			double upper = (limits[0] - avg)/stdev;
			double lower = (avg - limits[1])/stdev;
			
			// The B tables only hold the sample sizes listed in getBLotPercentNonconforming, so
			// the sample length must be exactly one of them.
			double p1 = getBLotPercentNonconforming(upper, size);
			double p2 = getBLotPercentNonconforming(lower, size);
			
			double pd = -1.0;
			double pd_second = -1.0;
			
			if(planState.equals(NORMAL_STATE)){
					
				pd = AnsiZ19SamplingPlan.ppdNormalUnknownM[aql_index][code][1];
				if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdNormalUnknownM[aql_index_second][code][1];
			}
				else if(planState.equals(TIGHTENED_STATE)){
			 
					pd = AnsiZ19SamplingPlan.ppdTightenedUnknownM[aql_index][code][1];
					if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdTightenedUnknownM[aql_index_second][code][1];
				}
				else if(planState.equals(REDUCED_STATE)){
			 
					pd = AnsiZ19SamplingPlan.ppdReducedUnknownM[aql_index][code][1];
					if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdReducedUnknownM[aql_index_second][code][1];
				}
		
			// With one AQL, only the total of both tails is checked. With a second AQL, each tail
			// is checked against its own value and the total against the second.
			if(pd_second == -1.0) {
				if(p1 + p2 < pd) result = ACCEPT_OUTCOME;
			}
			else if(p1 < pd && p2 < pd_second && p1 + p2 < pd_second) result = ACCEPT_OUTCOME;
		}
		else {
			throw new IllegalArgumentException("Invalid specification limits.");
		}
		
		return result;
	}
	/**
	 * Determines if a lot is acceptable based on the variation being KNOWN.
	 */
	static private String getDAcceptability(String planState, int code, double[] aqls, double[] limits, double[] sample, double maxStdev) {
		String result = REJECT_OUTCOME;
					
		// we must always have at least one aql
		int aql_index = getAQLIndex(aqls[0]);
		
		// but we may have two
		int aql_index_second = -1;
		if(aqls[1] > 0.0) aql_index_second = getAQLIndex(aqls[1]);
		
		int size = sample.length;
		double avg = Statistics.average(sample);
	
		// step 1A...single specification limit
		if(limits[0] > 0.0 && limits[1] == -1.0) {
			double upper = (limits[0] - avg)/maxStdev;

			double pd = -1.0;

			if(planState.equals(NORMAL_STATE))pd = AnsiZ19SamplingPlan.ppdNormalKnownK[aql_index][code][1];
			else if(planState.equals(TIGHTENED_STATE))pd = AnsiZ19SamplingPlan.ppdTightenedKnownK[aql_index][code][1];
			else if(planState.equals(REDUCED_STATE))pd = AnsiZ19SamplingPlan.ppdReducedKnownK[aql_index][code][1];

			if(upper >= pd) result = ACCEPT_OUTCOME;
		}	// step 1B...two specification limits
		else if(limits[0] > 0.0 && limits[1] > 0.0) {
			// we must always have at least one pd
			double pd = -1.0;
			double pd_second = -1.0;
		
			if(limits[1] > limits[0]) {
				throw new IllegalArgumentException("The upper specification limit of " + new Double(limits[0]).toString() + " must be less than the lower specification limit of " + new Double(limits[1]).toString());
			}

			if(planState.equals(NORMAL_STATE)){
		
				pd = AnsiZ19SamplingPlan.ppdNormalKnownM[aql_index][code][1];
				if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdNormalKnownM[aql_index_second][code][1];
			}
			else if(planState.equals(TIGHTENED_STATE)){
	 
				pd = AnsiZ19SamplingPlan.ppdTightenedKnownM[aql_index][code][1];
				if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdTightenedKnownM[aql_index_second][code][1];
			}
			else if(planState.equals(REDUCED_STATE)){
	 
				pd = AnsiZ19SamplingPlan.ppdReducedKnownM[aql_index][code][1];
				if(aql_index_second != -1) pd_second = AnsiZ19SamplingPlan.ppdReducedKnownM[aql_index_second][code][1];
			}
	
	
			// Scales the known-sigma quality indices by sqrt(n/(n-1)). Example: n = 10 gives
			// sqrt(10/9), about 1.054.
			double factor = Math.sqrt((double) size / ((double) (size - 1)));
		
			double upper = (limits[0] - avg) * factor / maxStdev;
			double lower = (avg - limits[1]) * factor / maxStdev;
			 
			double p1 = getDLotPercentNonconforming(upper);
			double p2 = getDLotPercentNonconforming(lower);
			
			if(pd_second == -1.0) {
				if(p1 + p2 < pd) result = ACCEPT_OUTCOME;
			}
			else if(p1 < pd && p2 < pd_second && p1 + p2 < pd_second) result = ACCEPT_OUTCOME;
		}
		else {
			throw new IllegalArgumentException("Invalid specification limits.");
		}
		return result;
	}
	/**
	 * Gets the percent nonconforming for quality index and sample size of the lot. 
	 * Based on the B-5 tables for UNKNOWN standard deviation.
	 *  
	 */
	static private double getBLotPercentNonconforming(double qi, int size) {
		
		// Outside 0 to 3.9 there is no table row; a negative index means the average lies beyond a
		// limit.
		if(qi < 0.0 || qi > 3.9)
			throw new IllegalArgumentException("Invalid quality index of " + new Double(qi).toString());
		
		if (size < 3 || size > 200)
			throw new IllegalArgumentException("Invalid sample size of " + new Integer(size).toString());
		
		// map index values to data (sample sizes * quality indices)
		int[] sizes = new int[] {3, 4, 5, 7, 10, 15, 20, 25, 30, 35, 50, 75, 100, 150, 200};
		
		int i_index = -1;
		for(int index=0; index < sizes.length; index++)
			if(size == sizes[index])
				i_index = index;

		if(i_index == -1) {
			throw new IllegalArgumentException("Invalid sample size of " + new Integer(size).toString());
		}
		
		double div = 0.01;

		double result = 0.0;

		// Each band has its own table, and the row is counted in steps of 0.01 from that band's
		// lower edge. Example: qi 1.234 uses tableB54, row round(13.4) = 13.
		if (qi < 0.3)			// 0.00 to 0.30
			result = AnsiZ19SamplingPlan.tableB51[(int)end(0.0, qi, div, AnsiZ19SamplingPlan.tableB51.length)][i_index];
		else if(qi < 0.7)	// 0.30 to 0.70
			result = AnsiZ19SamplingPlan.tableB52[(int)end(0.3, qi, div, AnsiZ19SamplingPlan.tableB52.length)][i_index];
		else if(qi < 1.1)	// 0.70 to 1.10
			result = AnsiZ19SamplingPlan.tableB53[(int)end(0.7, qi, div, AnsiZ19SamplingPlan.tableB53.length)][i_index];
		else if(qi < 1.5)	// 1.10 to 1.50
			result = AnsiZ19SamplingPlan.tableB54[(int)end(1.1, qi, div, AnsiZ19SamplingPlan.tableB54.length)][i_index];
		else if(qi < 1.9)	// 1.50 to 1.90
			result = AnsiZ19SamplingPlan.tableB55[(int)end(1.5, qi, div, AnsiZ19SamplingPlan.tableB55.length)][i_index];
		else if(qi < 2.3)	// 1.90 to 2.30
			result = AnsiZ19SamplingPlan.tableB56[(int)end(1.9, qi, div, AnsiZ19SamplingPlan.tableB56.length)][i_index];
		else if(qi < 2.7)	// 2.30 to 2.70
			result = AnsiZ19SamplingPlan.tableB57[(int)end(2.3, qi, div, AnsiZ19SamplingPlan.tableB57.length)][i_index];
		else if(qi < 3.1)	// 2.70 to 3.10
			result = AnsiZ19SamplingPlan.tableB58[(int)end(2.7, qi, div, AnsiZ19SamplingPlan.tableB58.length)][i_index];
		else if(qi < 3.5)	// 3.10 to 3.50
			result = AnsiZ19SamplingPlan.tableB59[(int)end(3.1, qi, div, AnsiZ19SamplingPlan.tableB59.length)][i_index];
		else				// 3.50 to 3.90
			result = AnsiZ19SamplingPlan.tableB510[(int)end(3.5, qi, div, AnsiZ19SamplingPlan.tableB510.length)][i_index];
	
		return result;
	}
	/**
	 * Gets the percent nonconforming for a quality index. 
	 * Based on table D5 for KNOWN standard deviation.
	 *  
	 */
	static private double getDLotPercentNonconforming(double qi) {

		// tableD5 covers 0 to 4.0 in steps of 0.01, counted from 0.
		if(qi < 0.0 || qi > 4.0)
			throw new IllegalArgumentException("Invalid quality index of " + new Double(qi).toString());
		
		double div = 0.01;
		double base = 0.0;
		return AnsiZ19SamplingPlan.tableD5[(int)end(base, qi, div, AnsiZ19SamplingPlan.tableD5.length)];
	}
	/**
	 * Finds the row of the quality index cell, limited to the last row of the table.
	 */
	static private long end(double base, double original, double div, int length) {
		
		// Rounds to the nearest table row. Example: base 0.3, qi 0.456, div 0.01 gives 15.6,
		// rounded to row 16.
		long xm = Math.round((original - base)/div);
		
		// A quality index past the last row is clamped to the final row instead of indexing out of
		// bounds.
		if(xm >= length)
			xm = length - 1;
		
		return xm;
	}
}
