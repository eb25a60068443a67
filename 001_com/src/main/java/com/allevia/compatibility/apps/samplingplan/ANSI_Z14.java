package com.allevia.compatibility.apps.samplingplan;

public class ANSI_Z14 {

    ////////////////////////////////////////////////////////////////////////////
    // --- Constants -------------------------------------------------------- //
    ////////////////////////////////////////////////////////////////////////////

    public static final String NORMAL_STATE = "NORMAL";
    public static final String REDUCED_STATE = "REDUCED";
    public static final String TIGHTENED_STATE = "TIGHTENED";
    public static final String DISCONTINUED_STATE = "DISCONTINUED";

    public static final String I_LEVEL = "I";
    public static final String II_LEVEL = "II";
    public static final String III_LEVEL = "III";

    public static final String S1_LEVEL = "S1";
    public static final String S2_LEVEL = "S2";
    public static final String S3_LEVEL = "S3";
    public static final String S4_LEVEL = "S4";

    public static final String TYPE_SINGLE = "SINGLE";
    public static final String TYPE_DOUBLE = "DOUBLE";
    public static final String TYPE_MULTIPLE = "MULTIPLE";

    public static final String ACCEPT_OUTCOME = "ACCEPT";
    public static final String REJECT_OUTCOME = "REJECT";
    public static final String RESAMPLE_OUTCOME = "RESAMPLE";

    public static final int MAXSTAGE_MULTIPLE = 7;
    public static final int MAXSTAGE_DOUBLE = 2;

    public static final double MIN_AQL = 0.01;
    public static final double MAX_AQL = 1000;

    ////////////////////////////////////////////////////////////////////////////
    // --- Public Methods --------------------------------------------------- //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Retrieves the sample size for a given plan state, inspection level,
     * AQL, and lot size.
     *
     * @param    planState          The current plan state.  NORMAL, REDUCED,
     *                              or TIGHTENED.
     * @param    inspectionLevel    The inspection level.  I, II, III,
     *                              S-1, S-2, S-3, S-4.
     * @param    aql                Acceptable quality level.  Specifies
     *                  the maximum number of defects allowed in a given lot
     *                              size.  Values are from 0.01 to 1000 as
     *                              given in ANSI Z1.4.
     * @param    lotSize            Lot size.
     * @param    planType           The sampling plan type.  Single, double,
     *                              or multiple.
     * @return   The sample size given the code letter and plan type.
     */
    public static int getSampleSize(String planState,
                                    String inspectionLevel,
                                    double aql,
                                    int lotSize,
                                    String planType) throws Exception {
        // The checks run before any table lookup, so an out-of-range argument fails with
        // IllegalArgumentException instead of an index error in getCodeLetter or getAQLIndex.
        ParamChecker.checkLotSize(lotSize);
        ParamChecker.checkAQL(aql);
        ParamChecker.checkInspectionLevel(inspectionLevel);
        ParamChecker.checkPlanType(planType);
        ParamChecker.checkPlanState(planState);

        // Element 1 of the getCodeLetter result is the Integer column index into the sampling plan
        // tables; element 0, the Character letter, is not needed here.
        int index = ((Integer)getCodeLetter(inspectionLevel, lotSize)[1]).intValue();

        int[] rtvSampleSize = null;
        // getAQLIndex matches with exact double equality, so aql must equal one of the defectsAQLs
        // values exactly; any value between table entries throws even though checkAQL accepted it.
        int aqlIndex = getAQLIndex(aql);
        int sampleSize = 0;

        // index is the code letter column of the sample size tables.  For
        // double and multiple plans a missing entry (0) falls back to the
        // single or double plan.
        if (TYPE_SINGLE.equalsIgnoreCase(planType)) {
            if (NORMAL_STATE.equalsIgnoreCase(planState)) {
                // In every plan table the first element of an entry is the sample size; a 0 there
                // marks a cell with no plan of that type.
                rtvSampleSize = AnsiZ14SamplingPlan.normalSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else if (REDUCED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else if (TIGHTENED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            }
        } else if (TYPE_DOUBLE.equalsIgnoreCase(planType)) {
            if (NORMAL_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.normalDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    rtvSampleSize = AnsiZ14SamplingPlan.normalSingleSamplingPlans[aqlIndex][index];
                    sampleSize = rtvSampleSize[0];
                }
            } else if (REDUCED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
                    sampleSize = rtvSampleSize[0];
                }
            } else if (TIGHTENED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.tightenedDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    rtvSampleSize = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[aqlIndex][index];
                    sampleSize = rtvSampleSize[0];
                }
            }
        } else if (TYPE_MULTIPLE.equalsIgnoreCase(planType)) {
            if (NORMAL_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.normalMultipleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    // Multiple plans with no table entry take their size from the single or double
                    // table, chosen by AQL and column in the getMultiple...SampleSize helpers.
                    sampleSize = getMultipleNormalSampleSize(aql, aqlIndex, index);
                }
            } else if (REDUCED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedMultipleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    sampleSize = getMultipleReducedSampleSize(aql, aqlIndex, index);
                }
            } else if (TIGHTENED_STATE.equalsIgnoreCase(planState)) {
                rtvSampleSize = AnsiZ14SamplingPlan.tightenedMultipleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
                if (sampleSize == 0) {
                    sampleSize = getMultipleTightenedSampleSize(aql, aqlIndex, index);
                }
            }
        }

        // Reached when even the fallback table holds 0 for this AQL and code letter.
        if (sampleSize == 0) {
            throw new Exception("No sample size found for lot size " +
                                 lotSize + " and AQL " + aql + ".");
        }

        // The sample never exceeds the lot; for example a table size of 13 with a lot of 8 returns
        // 8.
        return sampleSize >= lotSize ? lotSize : sampleSize;
    }

    /**
     * Retrieve the next plan state given the results from the previous lot
     * and the current plan state.  <b>Please note, the following requirements
     * must be met before the next plan state is adopted:</b><br>
     * <pre>
     * 1) NORMAL to TIGHTENED
     * two out of five consecutive normal lots have been rejected.
     *
     * 2) NORMAL to REDUCED
     * 3) REDUCED to NORMAL
     * 4) TIGHTENED to NORMAL
     * 5) TIGHTENED to DISCONTINUED
     * </pre><br>
     * The following conditions change inspection from reduced to normal:<pre>
     * a lot inspected under reduced inspection has been rejected.
     * the current defect count exceeds the limit in statsList[0].
     * </pre>
     *
     * @param    currentState     The current plan state
     * @param    previousOutcomes The previous lot dispositions.
     * @param    previousStates   The plan state in effect for the previous
     *                          lots.
     * @param    currentDefectCount  The previous lot's total number of defects.
     * @param    statsList        Limit values for consecutive rejected or
     *                              accepted lots.  The value in index 0
     *                              corresponds to the limit used when
     *                              switching from reduced to normal.
     * @return   The next plan state.
     */
    public static String getNextState(String currentState,
                                      String[] previousOutcomes,
                                      String[] previousStates,
                                      int currentDefectCount,
                                      int[] statsList) {
        // Only the defect count and current state are checked; statsList is read only on the
        // REDUCED path, so it may be null for NORMAL or TIGHTENED.
        ParamChecker.checkDefectCount(currentDefectCount, 0);
        ParamChecker.checkPlanState(currentState);

        String nextState = null;
        int reduceCondition = 10;
        int equivalentLots = 0;

        // Both history arrays are ordered most recent first: index 0 is the lot just disposed, and
        // index x of previousOutcomes pairs with index x of previousStates.
        if (previousOutcomes == null || previousOutcomes.length == 0) {
            throw new IllegalArgumentException("Invalid array of outcomes: " +
                                                previousOutcomes);
        }
        if (previousStates == null || previousStates.length == 0) {
            throw new IllegalArgumentException("Invalid array of plan states: " +
                                                previousStates);
        }

        // Unless a switching rule below fires, the state is left unchanged.
        nextState = currentState;
        // State comparisons here are case-sensitive, unlike checkPlanState; a lower-case state
        // passes the check but matches no branch and is returned unchanged.
        if (NORMAL_STATE.equals(currentState)) {
            equivalentLots = 5;

            // How many consecutive lots disposed NORMAL?
            // Is this sublot greater than 5?  If so, switch to
            // REDUCED, if it passes the reduce rules.
            int consecutiveNormalCount =
                countConsecutiveStates(previousStates, NORMAL_STATE);

            if (consecutiveNormalCount < 1) {
                return currentState;
            }

            // With at most five NORMAL lots in the run, any two rejections among them move to
            // TIGHTENED.
            if (consecutiveNormalCount <= equivalentLots) {
                int rejectedLotCount = 0;
                for (int x = 0; x < consecutiveNormalCount; x++) {
                    if (REJECT_OUTCOME.equals(previousOutcomes[x])) {
                        rejectedLotCount++;
                    }
                }
                if (rejectedLotCount >= 2) {
                    nextState = TIGHTENED_STATE;
                }
            } else {
                int rejectedLotCount = 0;
                // With a longer run only the latest five lots count toward tightening, so older
                // rejections no longer do.
                for (int x = 0; x < equivalentLots; x++) {
                    if (REJECT_OUTCOME.equals(previousOutcomes[x])) {
                        rejectedLotCount++;
                    }
                }
                if (rejectedLotCount >= 2) {
                    nextState = TIGHTENED_STATE;
                } else {
                    int acceptedLotCount = 0;
                    // Accepted lots are counted across the whole NORMAL run, and REDUCED follows
                    // only when that count is exactly 10; a run of 12 accepted lots gives 12 and
                    // stays NORMAL.
                    for (int x = 0; x < consecutiveNormalCount; x++) {
                        if (ACCEPT_OUTCOME.equals(previousOutcomes[x])) {
                            acceptedLotCount++;
                        }
                    }
                    if (acceptedLotCount == reduceCondition) {
                        nextState = REDUCED_STATE;
                    }
                }
            }
        } else if (TIGHTENED_STATE.equals(currentState)) {
            equivalentLots = 5;
            int consecutiveLen =
                countConsecutiveStates(previousStates, TIGHTENED_STATE);

            // At least five consecutive TIGHTENED lots are needed before any switch away from
            // TIGHTENED is considered.
            if (consecutiveLen < equivalentLots) {
                return currentState;
            } else if (consecutiveLen == equivalentLots) {
                int val = 0;
                for (int x = 0; x < equivalentLots; x++) {
                    if (ACCEPT_OUTCOME.equals(previousOutcomes[x])) {
                        val++;
                    }
                }
                // With exactly five TIGHTENED lots, all five must have been accepted to return to
                // NORMAL.
                if (val == equivalentLots) {
                    nextState = NORMAL_STATE;
                }
            } else {
                int tightAcceptedLotCount = 0;

                // Get the most recent tightened state..
                if (REJECT_OUTCOME.equals(previousOutcomes[0])) {
                    nextState = DISCONTINUED_STATE;
                } else if (ACCEPT_OUTCOME.equals(previousOutcomes[0])) {
                    // Only the latest five outcomes decide the return to NORMAL, so all five must
                    // be ACCEPT.
                    for (int x = 0; x < equivalentLots; x++) {
                        if (ACCEPT_OUTCOME.equals(previousOutcomes[x])) {
                            tightAcceptedLotCount++;
                        }
                    }

                    if (tightAcceptedLotCount == equivalentLots) {
                        nextState = NORMAL_STATE;
                    }
                } else {
                    // The latest outcome is neither ACCEPT nor REJECT; inspection is discontinued
                    // when the last five states were all TIGHTENED, which the run length already
                    // guarantees.
                    int tightCount = 0;
                    for (int x = 0; x < equivalentLots; x++) {
                        if (TIGHTENED_STATE.equals(previousStates[x])) {
                            tightCount++;
                        }
                    }
                    if (tightCount == equivalentLots) {
                        nextState = DISCONTINUED_STATE;
                    }
                }
            }
        } else if (REDUCED_STATE.equals(currentState)) {
            int rejectedLotCount = 0;
            equivalentLots = 1;

            // A count of -1 means the latest lot was not REDUCED, so the loop runs zero times and
            // only the defect limit can cause a switch.
            int reducedLen =
                countConsecutiveStates(previousStates, REDUCED_STATE);

            for (int x = 0; x < reducedLen; x++) {
                if (REJECT_OUTCOME.equals(previousOutcomes[x])) {
                    rejectedLotCount++;
                }
            }

            // Any rejection within the current REDUCED run returns to NORMAL.
            if (rejectedLotCount > 0) {
                nextState = NORMAL_STATE;
            } else if (currentDefectCount > statsList[0]) {
                nextState = NORMAL_STATE;
            }
        }
        return nextState;
    }

    /**
     * Computes the acceptability of a lot given the state, inspection level,
     * aql, lot size, plan type, current stage, and defect count.
     *
     * @param    planState          The current plan state.  Values can
                                    be NORMAL, REDUCED or TIGHTENED.
     * @param    inspectionLevel    The inspection level.  Values can be
                                    I, II, III, or S-1 to S-4.
     * @param    aql                Acceptable quality level.
     * @param    lotSize            The lot size.
     * @param    planType           The plan type.  Single, double, or
                                    multiple.
     * @param    stage              For a single sampling plan, this value
     *                              is always 1.  For a double sampling
     *                              plan, 1 or 2.  For a multiple sampling
     *                              plan, 1-7.
     * @param    defectCount        The count of defects.
     * @return   An array containing the lot acceptability, the acceptance
     *           number, and the rejection number.  The return array is of
     *           length 3.  Index 0 contains an acceptability flag.
     *           Accept, Reject, or Resample.  Index 1 and 2 contain the
     *           ACCEPTANCE_NUMBER and REJECTION_NUMBER for matching criteria.
     */
    public static Object[] getLotAcceptability(String planState,
                                               String inspectionLevel,
                                               double aql,
                                               int lotSize,
                                               String planType,
                                               int stage,
                                               int defectCount) {
        // The checks run before table lookups so bad input throws IllegalArgumentException rather
        // than an array index error.
        ParamChecker.checkPlanType(planType);
        ParamChecker.checkDefectCount(defectCount, 0);
        ParamChecker.checkAQL(aql);
        // Stage is compared only against the plan type's maximum, so a stage below 1 is not
        // rejected here.
        ParamChecker.checkStage(stage, planType);
        ParamChecker.checkInspectionLevel(inspectionLevel);
        ParamChecker.checkLotSize(lotSize);
        ParamChecker.checkPlanState(planState);

        int aqlIndex = getAQLIndex(aql);

        Object[] rtvArr = null;
        // Element 1 is the column index; the letter itself is not used.
        Object[] codeLetter = getCodeLetter(inspectionLevel, lotSize);
        int codeAlphaNumeric = ((Integer)codeLetter[1]).intValue();

        if (TYPE_SINGLE.equalsIgnoreCase(planType)) {
            rtvArr = doSingle(planState,
                              codeAlphaNumeric,
                              aqlIndex,
                              defectCount);
        } else if (TYPE_DOUBLE.equalsIgnoreCase(planType)) {
            rtvArr = doDouble(planState, stage, codeAlphaNumeric, aqlIndex, defectCount);
        } else if (TYPE_MULTIPLE.equalsIgnoreCase(planType)) {
            rtvArr = doMultiple(planState, stage, codeAlphaNumeric, aqlIndex, defectCount);
        }
        // Outcome is at index 0, acceptance number (Integer) at 1 and rejection number (Integer)
        // at 2.
        return rtvArr;
    }

    ////////////////////////////////////////////////////////////////////////////
    // --- Static helper methods -------------------------------------------- //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Counts the number of consecutive plan states given an array of states.
     *
     * @param    states         The plan states.
     * @param    state          Either NORMAL, REDUCED, TIGHTENED, DISCONTINUED.
     * @return   The number of occurrences in sequential order from the
     *           first element of the states array.  Returns -1 on error
     */
    private static int countConsecutiveStates(String[] states, String state) {
        // -1 signals that the most recent state is not the requested one; callers rely on it being
        // below every valid count.
        if (state == null || state.length() == 0) {
            return -1;
        }

        if (states == null || states.length == 0) {
            return -1;
        }

        // Counting starts only at element 0, so a run that begins later in the history is never
        // counted.
        if (!state.equals(states[0])) {
            return -1;
        }

        int len = states.length;
        int consecutiveFound = 0;

        for (int x = 0; x < len; x++) {
            if (state.equals(states[x])) {
                consecutiveFound++;
            } else {
                break;
            }
        }

        // This point is reached only with at least one match, since element 0 equals state.
        if (consecutiveFound == 0) {
            throw new IllegalArgumentException("State " + state +
                " not found in history of states.");
        }
        return consecutiveFound;
    }

    /**
     * Retrieve multiple sampling sample size values for normal inspection.
     *
     * @param    aql         The Acceptable Quality Level
     * @param    aqlIndex    The index position of the AQL in the AQLs array.
     * @param    index       The SAMPLE SIZE index position
     * @return   The sample size for the inspection.
     */
    private static int getMultipleNormalSampleSize(double aql,
                                                   int aqlIndex,
                                                   int index) {
        int[] rtvSampleSize = null;
        int sampleSize = 0;
        // AQL thresholds pick the fallback: single below 10, double at 10 and 15, and above that
        // single for column 0 and double otherwise.
        if (aql < 10) {
            rtvSampleSize = AnsiZ14SamplingPlan.normalSingleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else if (aql == 10 || aql == 15) {
            rtvSampleSize = AnsiZ14SamplingPlan.normalDoubleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else {
            if (index == 0) {
                rtvSampleSize = AnsiZ14SamplingPlan.normalSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else {
                rtvSampleSize = AnsiZ14SamplingPlan.normalDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            }
        }
        return sampleSize;
    }

    /**
     * Retrieve multiple sampling sample size values for tightened inspection.
     *
     * @param    aql         The Acceptable Quality Level
     * @param    aqlIndex    The index position of the AQL in the AQLs array.
     * @param    index       The SAMPLE SIZE index position
     * @return   The sample size for the inspection.
     */
    private static int getMultipleTightenedSampleSize(double aql,
                                                      int aqlIndex,
                                                      int index) {
        int[] rtvSampleSize = null;
        int sampleSize = 0;

        // Tightened fallback: single below 15, double at 15 and 25, and above that single for
        // column 0 and double otherwise.
        if (aql < 15) {
            rtvSampleSize = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else if (aql == 15 || aql == 25) {
            rtvSampleSize = AnsiZ14SamplingPlan.tightenedDoubleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else {
            if (index == 0) {
                rtvSampleSize = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else {
                rtvSampleSize = AnsiZ14SamplingPlan.tightenedDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            }
        }
        return sampleSize;

    }

    /**
     * Retrieve multiple sampling sample size values for reduced inspection.
     *
     * @param    aql         The Acceptable Quality Level
     * @param    aqlIndex    The index position of the AQL in the AQLs array.
     * @param    index       The SAMPLE SIZE index position
     * @return   The sample size for the inspection.
     */
    private static int getMultipleReducedSampleSize(double aql,
                                                    int aqlIndex,
                                                    int index) {
        int[] rtvSampleSize = null;
        int sampleSize = 0;
        // The lot size column index is used to determine the datatable
        // used to retrieve the correct sample size.
        if (aql < 4) {
            rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else if (aql == 6.5) {
            if (index < 2) {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            }
        } else if (aql == 650 || aql == 1000) {
            rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
            sampleSize = rtvSampleSize[0];
        } else {
            if (index < 3) {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            } else {
                rtvSampleSize = AnsiZ14SamplingPlan.reducedDoubleSamplingPlans[aqlIndex][index];
                sampleSize = rtvSampleSize[0];
            }
        }
        return sampleSize;
    }

    /**
     * Return the limit values related to a sample size given a state, AQL,
     * and lot size.
     *
     * @param    state     The plan state.
     * @param    row       The AQL index.
     * @param    column    The code letter index.
     * @param    stage     The multiple sampling stage, 1-7.
     * @return   The acceptance and rejection numbers.
     */
    private static int[] getAcRePair(String state, int row, int column, int stage) {
        // -1 remains for both numbers when stage is outside 1 to 7 and the multiple entry exists;
        // doMultiple turns that into RESAMPLE.
        int acceptanceNumber = -1;
        int rejectionNumber = -1;

        if (NORMAL_STATE.equalsIgnoreCase(state)) {
            // Multiple table entries hold the sample size at 0, then acceptance and rejection
            // pairs for stages 1 to 7 at indexes 1-2, 3-4, ... 13-14.
            int[] arr = AnsiZ14SamplingPlan.normalMultipleSamplingPlans[row][column];
            // With no multiple plan, the single plan applies whatever the stage; normal and
            // tightened take rejection as acceptance + 1, so there is no gap.
            if (arr[0] == 0) {
                int[] rtvArr = AnsiZ14SamplingPlan.normalSingleSamplingPlans[row][column];
                acceptanceNumber = rtvArr[1];
                rejectionNumber = acceptanceNumber + 1;
            } else if (stage == 1) {
                acceptanceNumber = arr[1];
                rejectionNumber = arr[2];
            } else if (stage == 2) {
                acceptanceNumber = arr[3];
                rejectionNumber = arr[4];
            } else if (stage == 3) {
                acceptanceNumber = arr[5];
                rejectionNumber = arr[6];
            } else if (stage == 4) {
                acceptanceNumber = arr[7];
                rejectionNumber = arr[8];
            } else if (stage == 5) {
                acceptanceNumber = arr[9];
                rejectionNumber = arr[10];
            } else if (stage == 6) {
                acceptanceNumber = arr[11];
                rejectionNumber = arr[12];
            } else if (stage == 7) {
                acceptanceNumber = arr[13];
                rejectionNumber = arr[14];
            }
        } else if (TIGHTENED_STATE.equalsIgnoreCase(state)) {
            int[] arr = AnsiZ14SamplingPlan.tightenedMultipleSamplingPlans[row][column];
            if (arr[0] == 0) {
                int[] rtvArr = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[row][column];
                acceptanceNumber = rtvArr[1];
                rejectionNumber = acceptanceNumber + 1;
            } else if (stage == 1) {
                acceptanceNumber = arr[1];
                rejectionNumber = arr[2];
            } else if (stage == 2) {
                acceptanceNumber = arr[3];
                rejectionNumber = arr[4];
            } else if (stage == 3) {
                acceptanceNumber = arr[5];
                rejectionNumber = arr[6];
            } else if (stage == 4) {
                acceptanceNumber = arr[7];
                rejectionNumber = arr[8];
            } else if (stage == 5) {
                acceptanceNumber = arr[9];
                rejectionNumber = arr[10];
            } else if (stage == 6) {
                acceptanceNumber = arr[11];
                rejectionNumber = arr[12];
            } else if (stage == 7) {
                acceptanceNumber = arr[13];
                rejectionNumber = arr[14];
            }
        } else if (REDUCED_STATE.equalsIgnoreCase(state)) {
            int[] arr = AnsiZ14SamplingPlan.reducedMultipleSamplingPlans[row][column];

            if (arr[0] == 0) {
                // Use single..
                int[] rtvArr = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[row][column];
                acceptanceNumber = rtvArr[1];
                rejectionNumber = rtvArr[2];
            } else if (stage == 1) {
                acceptanceNumber = arr[1];
                rejectionNumber = arr[2];
            } else if (stage == 2) {
                acceptanceNumber = arr[3];
                rejectionNumber = arr[4];
            } else if (stage == 3) {
                acceptanceNumber = arr[5];
                rejectionNumber = arr[6];
            } else if (stage == 4) {
                acceptanceNumber = arr[7];
                rejectionNumber = arr[8];
            } else if (stage == 5) {
                acceptanceNumber = arr[9];
                rejectionNumber = arr[10];
            } else if (stage == 6) {
                acceptanceNumber = arr[11];
                rejectionNumber = arr[12];
            } else if (stage == 7) {
                acceptanceNumber = arr[13];
                rejectionNumber = arr[14];
            }
        }
        return new int[] {acceptanceNumber, rejectionNumber};
    }

    /**
     * Retrieve a code letter and column position based on known input values
     * of inspection level and lot size.  This method uses values in the
     * LetterCodes, lotSizes, and letterCodes in the AnsiZ14SamplingPlan class.
     * @param    _inspectionLevel    I, II, III, S-1 to S-4
     * @param    _lotSize            An integer
     * @return   An object array.  The first position contains an object holding
     *           the retrieved code letter.  The second object array position
     *           contains an object holding the column index in the letter codes
     *           array, LetterCodes.
     */
    private static Object[] getCodeLetter(String _inspectionLevel, int _lotSize) {
        int[][] lotSizeArray = AnsiZ14SamplingPlan.lotSizes;
        int rowPosition = -1;
        int colPosition = -1;
        int _codeLetterFinalIndex = -1;
        char _codeLetter = ' ';
        int r = 0;

        // lotSizes rows are inclusive [min, max] ranges; the first matching row wins.
        for (r = 0; r < lotSizeArray.length; r++) {
            int min = lotSizeArray[r][0];
            int max = lotSizeArray[r][1];
            if (_lotSize >= min && _lotSize <= max) {
                rowPosition = r;
                break;
            }
        }

        // Lot sizes beyond the last range use the last row.
        if (r == lotSizeArray.length && rowPosition == -1) {
            rowPosition = r - 1;
        }

        // Pick the column of the row for the inspection level..
        int[] arr = AnsiZ14SamplingPlan.LetterCodes[rowPosition];
        if ("S-1".equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[0];
        } else if ("S-2".equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[1];
        } else if ("S-3".equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[2];
        } else if ("S-4".equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[3];
        } else if (I_LEVEL.equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[4];
        } else if (II_LEVEL.equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[5];
        } else if (III_LEVEL.equals(_inspectionLevel)) {
            _codeLetterFinalIndex = arr[6];
        }

        // An unmatched level leaves the index at -1; checkInspectionLevel normally prevents
        // reaching this.
        if (_codeLetterFinalIndex == -1) {
            throw new IllegalArgumentException("No sample size code letter found" +
                " for inspection level " + _inspectionLevel +
                " and lot size " + _lotSize + ".");
        }

        // The column index doubles as the position in letterCodes and in the plan tables.
        _codeLetter = AnsiZ14SamplingPlan.letterCodes[_codeLetterFinalIndex];
        return new Object[] {new Character(_codeLetter),
                             new Integer(_codeLetterFinalIndex)};
    }

    /**
     * Returns the index of an AQL value in the defects table.
     * @param    _aql       The AQL for which to find an index position
     * @return   The array index position of the AQL value.
     */
    private static int getAQLIndex(double _aql) {
        double[] aqls = AnsiZ14SamplingPlan.defectsAQLs;
        int aqlIndex = -1;

        for (int x = 0, len = AnsiZ14SamplingPlan.defectsAQLs.length; x < len; x++) {
            double a = aqls[x];

            // Exact equality: 0.65 must be passed as the same double literal stored in
            // defectsAQLs.
            if (_aql == a) {
                aqlIndex = x;
                break;
            }
        }

        if (aqlIndex < 0) {
            throw new IllegalArgumentException("AQL " + _aql +
                                               " is not in the Z1.4 specification.");
        }

        return aqlIndex;
    }

    /**
     * Perform a single sampling plan calculation to determine the
     * outcome and the ACCEPTANCE and REJECTION numbers.
     *
     * @param    state        The plan state.
     * @param    colIndex     The code letter index.
     * @param    rowIndex     The AQL index.
     * @param    dfctCount    The defect count.
     * @return   Object array containing the outcome (String)
     *           and the acceptance and rejection numbers (Integer, Integer).
     */
    private static Object[] doSingle(String state,
                              int colIndex,
                              int rowIndex,
                              int dfctCount) {
        Object[] rtv = new Object[3];
        int[] arr = null;
        int acceptanceNumber = -1;
        int rejectionNumber = -1;

        if (NORMAL_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.normalSingleSamplingPlans[rowIndex][colIndex];
            acceptanceNumber = arr[1];
            // Normal and tightened single plans have no gap: rejection is always acceptance + 1,
            // so every count is ACCEPT or REJECT.
            rejectionNumber = acceptanceNumber + 1;

            if (dfctCount <= acceptanceNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            } else {
                rtv[0] = REJECT_OUTCOME;
            }
        } else if (REDUCED_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[rowIndex][colIndex];
            acceptanceNumber = arr[1];
            rejectionNumber = arr[2];
            if (dfctCount <= acceptanceNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            } else if (dfctCount >= rejectionNumber) {
                rtv[0] = REJECT_OUTCOME;
            } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            }
        } else if (TIGHTENED_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[rowIndex][colIndex];
            acceptanceNumber = arr[1];
            rejectionNumber = acceptanceNumber + 1;
            if (dfctCount <= acceptanceNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            } else {
                rtv[0] = REJECT_OUTCOME;
            }
        }
        rtv[1] = new Integer(acceptanceNumber);
        rtv[2] = new Integer(rejectionNumber);
        return rtv;
    }

    /**
     * Double sampling: stage 1 may return RESAMPLE when the count falls between the numbers; stage
     * 2 must decide. Index 0 of the result stays null when planStage is neither 1 nor 2.
     */
    private static Object[] doDouble(String state,
                              int planStage,
                              int colIndex,
                              int rowIndex,
                              int dfctCount) {
        Object[] rtv = new Object[3];
        int[] arr = null;
        int acceptanceNumber = -1;
        int rejectionNumber = -1;

        if (NORMAL_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.normalDoubleSamplingPlans[rowIndex][colIndex];

            // With no double plan the single plan applies, and its acceptance + 1 rejection leaves
            // no RESAMPLE band.
            if (arr[0] == 0) {
                int[] rtvArr = AnsiZ14SamplingPlan.normalSingleSamplingPlans[rowIndex][colIndex];
                acceptanceNumber = rtvArr[1];
                rejectionNumber = acceptanceNumber + 1;
            } else {
                if (planStage == 1) {
                    acceptanceNumber = arr[1];
                    rejectionNumber = arr[2];
                } else if (planStage == 2) {
                    acceptanceNumber = arr[3];
                    // Normal and tightened second stages derive rejection as acceptance + 1, so
                    // stage 2 always yields ACCEPT or REJECT.
                    rejectionNumber = acceptanceNumber + 1;
                }
            }

            if (planStage == 1) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                    rtv[0] = RESAMPLE_OUTCOME;
                }
            } else if (planStage == 2) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                }
            }
        } else if (REDUCED_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.reducedDoubleSamplingPlans[rowIndex][colIndex];
            if (arr[0] == 0) {
                int[] a2 = AnsiZ14SamplingPlan.reducedSingleSamplingPlans[rowIndex][colIndex];
                acceptanceNumber = a2[1];
                rejectionNumber = a2[2];
            } else {
                if (planStage == 1) {
                    acceptanceNumber = arr[1];
                    rejectionNumber = arr[2];
                } else if (planStage == 2) {
                    acceptanceNumber = arr[3];
                    // Reduced second stages use the table's own rejection number, so the gap case
                    // below is needed.
                    rejectionNumber = arr[4];
                }
            }

            if (planStage == 1) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                    rtv[0] = RESAMPLE_OUTCOME;
                }
            } else if (planStage == 2) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                    // A count between the numbers at the final reduced stage accepts the lot
                    // rather than resampling.
                    rtv[0] = ACCEPT_OUTCOME;
                }
            }
        } else if (TIGHTENED_STATE.equalsIgnoreCase(state)) {
            arr = AnsiZ14SamplingPlan.tightenedDoubleSamplingPlans[rowIndex][colIndex];

            if (arr[0] == 0) {
                int[] rtvArr = AnsiZ14SamplingPlan.tightenedSingleSamplingPlans[rowIndex][colIndex];
                acceptanceNumber = rtvArr[1];
                rejectionNumber = acceptanceNumber + 1;
            } else {
                if (planStage == 1) {
                    acceptanceNumber = arr[1];
                    rejectionNumber = arr[2];
                } else if (planStage == 2) {
                    acceptanceNumber = arr[3];
                    rejectionNumber = acceptanceNumber + 1;
                }
            }

            if (planStage == 1) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                    rtv[0] = RESAMPLE_OUTCOME;
                }
            } else if (planStage == 2) {
                if (dfctCount <= acceptanceNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                } else if (dfctCount >= rejectionNumber) {
                    rtv[0] = REJECT_OUTCOME;
                } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                    rtv[0] = ACCEPT_OUTCOME;
                }
            }
        }
        rtv[1] = new Integer(acceptanceNumber);
        rtv[2] = new Integer(rejectionNumber);
        return rtv;
    }

    private static Object[] doMultiple(String state,
                                int planStage,
                                int colIndex,
                                int rowIndex,
                                int dfctCount) {
        Object[] rtv = new Object[3];
        int acceptanceNumber = -1;
        int rejectionNumber = -1;
        int[] acre = getAcRePair(state, rowIndex, colIndex, planStage);
        acceptanceNumber = acre[0];
        rejectionNumber = acre[1];

        // Stage 7 is the last stage, so a count between the numbers is accepted instead of
        // resampled.
        if (planStage == 7) {
            if (dfctCount <= acceptanceNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            } else if (dfctCount >= rejectionNumber) {
                rtv[0] = REJECT_OUTCOME;
            } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            }
        } else {
            if (dfctCount <= acceptanceNumber) {
                rtv[0] = ACCEPT_OUTCOME;
            } else if (dfctCount >= rejectionNumber) {
                rtv[0] = REJECT_OUTCOME;
            } else if (dfctCount > acceptanceNumber && dfctCount < rejectionNumber) {
                rtv[0] = RESAMPLE_OUTCOME;
            }
        }

        // -1 means getAcRePair matched no stage, so the lot is sent back for resampling.
        if (acceptanceNumber == -1) {
            rtv[0] = RESAMPLE_OUTCOME;
        }
        rtv[1] = new Integer(acceptanceNumber);
        rtv[2] = new Integer(rejectionNumber);
        return rtv;
    }

    ////////////////////////////////////////////////////////////////////////////
    // --- ParamChecker ----------------------------------------------------- //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Helper class to validate method input parameters.
     */
    static private class ParamChecker {

        /**
         * Lot size check:
         * <ul>
         * <li>Must be at least 2.</li>
         * </ul>
         *
         * @param   lotSize The lot size to check
         */
        static void checkLotSize(int lotSize) {
            // The minimum of 2 is the only lot size limit; larger lots fall through to the last
            // lotSizes row.
            if (lotSize < 2) {
                throw new IllegalArgumentException("Invalid lot size " + lotSize +
                                                   ". Please specify a lot size of at least 2.");
            }
        }

        /**
         * Inspection level check:
         * <ul>
         * <li>Value must not be null or zero length</li>
         * <li>Value must be a Z1.4 standard value</li>
         * </ul>
         *
         * @param   inspectionLevel     The inspection level String to check
         */
        static void checkInspectionLevel(String inspectionLevel) {
            if (inspectionLevel == null || inspectionLevel.length() == 0) {
                throw new IllegalArgumentException("Invalid inspection level "
                                                   + inspectionLevel);
            }

            else if (!"S-1".equals(inspectionLevel) &&
                     !"S-2".equals(inspectionLevel) &&
                     !"S-3".equals(inspectionLevel) &&
                     !"S-4".equals(inspectionLevel) &&
                     !I_LEVEL.equals(inspectionLevel) &&
                     !II_LEVEL.equals(inspectionLevel) &&
                     !III_LEVEL.equals(inspectionLevel)) {
                throw new IllegalArgumentException("Inspection level " +
                    inspectionLevel + " not found.");
            }
        }

        /**
         * Stage check:
         * <ul>
         * <li>Value must be within the range of <code>planType</code></li>
         * </ul>
         *
         * @param   stage       The stage to check
         * @param   planType    A String of sampling plan type:
         *                      "SINGLE", "DOUBLE", "MULTIPLE"
         */
        static void checkStage(int stage, String planType) {

            int maxStage = 0;

            // These comparisons are case-sensitive, while checkPlanType ignores case; only
            // upper-case plan type names get past this check.
            if (TYPE_DOUBLE.equals(planType)) {
                maxStage = MAXSTAGE_DOUBLE;
            }

            else if (TYPE_MULTIPLE.equals(planType)) {
                maxStage = MAXSTAGE_MULTIPLE;
            }

            else if (TYPE_SINGLE.equals(planType)) {
                maxStage = 1;
            }

            else {
                throw new IllegalArgumentException("Invalid plan type: " +
                                                   planType);
            }

            // Only the upper bound is enforced; 0 or negative stages pass.
            if (stage > maxStage) {
                throw new IllegalArgumentException("Invalid stage: " + stage);
            }
        }

        /**
         * Defect Count check:
         * <ul>
         * <li>Value must be at least <code>min</code> defects</li>
         * </ul>
         *
         * @param   count   The defect count to check
         * @param   min     The minimum allowed for <code>count</code>
         */
        static void checkDefectCount(int count, int min) {
            if (count < min) {
                throw new IllegalArgumentException("Defect count must be at least " +
                                                   min);
            }
        }

        /**
         * AQL parameter check:
         * <ul>
         * <li>A fatal error occurs if the value is not between MIN_AQL
         * and MAX_AQL</li>
         * </ul>
         *
         * @param   aql     The AQL to check
         */
        static void checkAQL(double aql) {
            // Passing this range check does not make the AQL usable; getAQLIndex still requires an
            // exact table value.
            if (aql < MIN_AQL || aql > MAX_AQL) {
                throw new IllegalArgumentException("Invalid AQL " +
                                                   aql +
                                                   ". Please specify an AQL between " +
                                                   MIN_AQL + " and " + MAX_AQL);
            }
        }

        /**
         * Plan state check:
         * <ul>
         * <li>Value must be NORMAL ("NORMAL"), REDUCED ("REDUCED"), or
         * TIGHTENED ("TIGHTENED")</li>
         * </ul>
         *
         * @param   planState   The plan state to check
         */
        static void checkPlanState(String planState) {
            // Case is ignored here, though getNextState compares states case-sensitively.
            if (!NORMAL_STATE.equalsIgnoreCase(planState) &&
                !REDUCED_STATE.equalsIgnoreCase(planState) &&
                !TIGHTENED_STATE.equalsIgnoreCase(planState)) {
                throw new IllegalArgumentException("Invalid plan state " +
                                                   planState);
            }
        }

        /**
         * Plan type check:
         * <ul>
         * <li>Value must be Z1.4 sampling plan type "SINGLE",
         * "DOUBLE" or "MULTIPLE"</li>
         * </ul>
         *
         * @param   planType    The plan type to check
         */
        static void checkPlanType(String planType) {
            if (!TYPE_SINGLE.equalsIgnoreCase(planType) &&
                !TYPE_DOUBLE.equalsIgnoreCase(planType) &&
                !TYPE_MULTIPLE.equalsIgnoreCase(planType)) {
                throw new IllegalArgumentException("Invalid plan type " +
                                                   planType);
            }
        }

    }

}
