package com.allevia.compatibility.spc;

import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.compatibility.utility.NumberFormatter;
import com.allevia.plantops.spcstats.SPCMovingStats;

import java.awt.Color;
import java.util.Vector;

/**
    <P>SPC Moving Stats functions.</P>
    <P>This is an extension to the base class SPCMovingStats implemented in the core.
       This is needed to add a few more member fields and methods and override a few
       methods of the base class to properly handle them in the context of UI.</P>
       
*/
public class SPCMoving extends SPCMovingStats
{
    /* Standard SPC rules descriptions */
    /** 1 point beyond 3 sigma **/
    public final static String RULE_1_POINT_BEYOND_3_SIGMA = "1 point beyond 3 sigma";
    /** 2 out of 3 points beyond 2 sigma **/
    public final static String RULE_2_OUT_OF_3_POINTS_BEYOND_2_SIGMA = "2 out of 3 points beyond 2 sigma";
    /** 4 out of 5 points beyond 1 sigma  **/
    public final static String RULE_4_OUT_OF_5_POINTS_BEYOND_1_SIGMA = "4 out of 5 points beyond 1 sigma";
    /** 6 points increasing **/
    public final static String RULE_6_POINTS_INCREASING = "6 points increasing";
    /** 6 points decreasing **/
    public final static String RULE_6_POINTS_DECREASING = "6 points decreasing";
    /** 8 points above or below center **/
    public final static String RULE_8_POINTS_ABOVE_OR_BELOW_CENTER = "8 points above or below center";
    /** 14 points oscillating **/
    public final static String RULE_14_POINTS_OSCILLATING = "14 points oscillating";
    /** 15 points within 1 sigma **/
    public final static String RULE_15_POINTS_WITHIN_1_SIGMA = "15 points within 1 sigma";
    /** Subgroup ID **/
    private final static String SUB_GROUP_ID = "SubGroup ID";
    /** Subgroup Size **/
    private final static String SUB_GROUP_SIZE = "SubGroup Size";
    /** Range for Subgroup **/
    private final static String RANGE_FOR_SUBGROUP = "Range for Subgroup";
    
    /** Tooltip context name **/
    private String contextName;
    /** Indicate if 'additional' tooltip be added **/
    private boolean enableAddToolTip;
    
    /**
       Plot SPC chart in the chart component.
	   If 'add limits' is specified, the following bands are added:
	   -       average
	   - UpperControlLimit
	   - LowerControlLimit
	   The axis labels are set to "Element" and the specified 'yAxisLabel'.
      @param chart the chart component
      @param type XBAR, XR or XS Type
      @param yAxisLabel the label placed on y axis
      @param addLimits if true the band for average and limits is added
    */
    private void plotChart(DsChart chart, int type,
			         String yAxisLabel, boolean addLimits)
    {
        double avg = getAverage(type); 
        Vector data = getDataVector(type);
        
        //Clear previous chart values
        chart.getDataset().clear();
        // The dataset and labels are cleared first, otherwise each call would append onto the
        // bands of the previous plot.
        chart.getXAxis().clearLabels();
        
        chart.setXAxisLabel("Element");
        chart.setYAxisLabel(yAxisLabel);
      
        for (int i = 0; i < data.size(); i++)
        {
            Double datum = (Double)data.elementAt(i);
            
            //generate the tooltip for this point
            String toolTip = generateToolTips(i, type, datum);
            
            //Add point to the data band 
            if (!datum.isNaN())
                chart.getDataset().addElement(i, datum.doubleValue(), 0, toolTip);
            
            if (addLimits)
            {
	            // Limits are read per index because they may vary from point to point, for example
	            // when subgroup sizes differ.
	            double upperControlLimit = getUpperControlLimitValue(type, i);
	            double lowerControlLimit = getLowerControlLimitValue(type, i);
	            
	            //Add point to average band
                chart.getDataset().addElement(i, avg, 1);

	             //Add points to upper and lower control limits bands
	            if (i > 0)
	            {
	                double lastUpperWarning = getUpperControlLimitValue(type, i-1);
	                double lastLowerWarning = getLowerControlLimitValue(type, i-1);
	                
	                // When the limit changes between two indexes, the previous limit is added
	                // again at the current x first, so the UCL and LCL bands draw a vertical step
	                // instead of a slanted line between the two values.
	                if ( lastUpperWarning != upperControlLimit)
	                    chart.getDataset().addElement(i, lastUpperWarning, 2);
	                    
	                if (lastLowerWarning != lowerControlLimit)
	                    chart.getDataset().addElement(i, lastLowerWarning, 3);
	            }
	            
	            chart.getDataset().addElement(i, upperControlLimit, 2);
	            
	            chart.getDataset().addElement(i, lowerControlLimit, 3);
	        }
        }
        
        //Add name to the data band
        chart.getDataset().setName(0, TYPE_STRING[type]);
        chart.getDataset().setPointStyle(0, 1);
        chart.getDataset().setLineColor(0, Color.darkGray);
        chart.getDataset().setPointColor(0, Color.darkGray);
        
        // Band properties are set only when the limit bands were added, so that bands 1 to 3
        // exist.
        if (addLimits)
        {
	        //Set bands properties
	        chart.getDataset().setPointStyle(1, 0);
            chart.getDataset().setPointStyle(2, 0);
            chart.getDataset().setPointStyle(3, 0);

	        chart.getDataset().setLineColor(1, Color.green);
	        chart.getDataset().setLineColor(2, Color.red);
	        chart.getDataset().setLineColor(3, Color.magenta);

	        // The band name carries the average rounded to two places; for example, 3.14159 is
	        // shown as "AVG3.14".
	        chart.getDataset().setName(1, "AVG"+ NumberFormatter.formatNumber(avg,2));
            chart.getDataset().setName(2, "UCL");
            chart.getDataset().setName(3, "LCL");
        }
        
        //Set the display mode
		chart.getDataset().setMode(1);
		chart.repaint();
    }

    private void plotChart(DsChart chart, Vector values,
                         Vector ucl, Vector lcl,
						 String chartType, String yAxisLabel)
    {
        //Clear previous chart values
        chart.getDataset().clear();
        // The previous plot is cleared so its bands do not carry over into this one.
        chart.getXAxis().clearLabels();

        chart.setXAxisLabel("Element");
        chart.setYAxisLabel(yAxisLabel);

        for (int i = 0; i < values.size(); i++)
        {
            Double point = (Double)values.elementAt(i);
            double dp = point.doubleValue();

            //generate the tooltip for this point
            String toolTip = generateToolTips(i, point);

            //Add point to the data band
            chart.getDataset().addElement(i, dp, 0, toolTip);

            // The UCL vector is read at the same index as values, so when it is given it must be
            // at least as long as values.
            if (ucl != null)
            {
                double x = ((Double)ucl.elementAt(i)).doubleValue();
                if (i > 0)
                {
                    double lx = ((Double)ucl.elementAt(i-1)).doubleValue();
                    if ( lx != x)
                        chart.getDataset().addElement(i, lx, 1);
                }
                // The UCL goes to band 1 here, unlike the XBAR layout, where band 1 is the
                // average.
                chart.getDataset().addElement(i, x, 1);
            }

            // The LCL vector must likewise be at least as long as values.
            if (lcl != null)
            {
                double x = ((Double)lcl.elementAt(i)).doubleValue();
                if (i > 0)
                {
                    double lx = ((Double)lcl.elementAt(i-1)).doubleValue();
                    if ( lx != x)
                        chart.getDataset().addElement(i, lx, 2);
                }
                chart.getDataset().addElement(i, x, 2);
            }
        }

        //Add name to the data band
        chart.getDataset().setName(0, chartType);
        chart.getDataset().setPointStyle(0, 1);
        chart.getDataset().setLineColor(0, Color.darkGray);
        chart.getDataset().setPointColor(0, Color.darkGray);

        // Band 1 exists only when a UCL vector was given.
        if (ucl != null)
        {
            //Set bands properties
            chart.getDataset().setPointStyle(1, 0);
            chart.getDataset().setLineColor(1, Color.red);
            chart.getDataset().setName(1, "UCL");
        }

        // Band 2 exists only when an LCL vector was given.
        if (lcl != null)
        {
            //Set bands properties
            chart.getDataset().setPointStyle(2, 0);
            chart.getDataset().setLineColor(2, Color.magenta);
            chart.getDataset().setName(2, "LCL");
        }

        //Set the display mode
		chart.getDataset().setMode(1);
		chart.repaint();

    }

    private void plotChart(DsChart chart, Vector values, Vector ctrValues,
                         double center, double warning,
                         String seriesName, String ctrSeriesName, String yAxisLabel)
    {
        //Clear previous chart values
        chart.getDataset().clear();
        // The previous plot is cleared so its bands do not carry over into this one.
        chart.getXAxis().clearLabels();

        chart.setXAxisLabel("Element");
        chart.setYAxisLabel(yAxisLabel);

        for (int i = 0; i < values.size(); i++)
        {
            Double point = (Double)values.elementAt(i);
            double dp = point.doubleValue();

            //generate the tooltip for this point
            String toolTip = generateToolTips(i, point);

            chart.getDataset().addElement(i, dp, 0, toolTip);
            // The center and threshold are constants, drawn as flat lines on bands 2 and 3 at
            // every data index.
            chart.getDataset().addElement(i, center, 2);
            chart.getDataset().addElement(i, warning, 3);
        }

        // The second series may be shorter than the first, but not longer, because each index is
        // also read from values.
        for (int i = 0; i < ctrValues.size(); i++)
        {
            Double point = (Double)values.elementAt(i);
            double ctr = ((Double)ctrValues.elementAt(i)).doubleValue();
            String toolTip = generateToolTips(i, point);

            // The second series goes to band 1, drawn in gray with its own point style next to the
            // first series.
            chart.getDataset().addElement(i, ctr, 1);
        }

        chart.getDataset().setName(0, seriesName);
        chart.getDataset().setPointStyle(0, 1);
        chart.getDataset().setLineColor(0, Color.darkGray);
        chart.getDataset().setPointColor(0, Color.darkGray);

        chart.getDataset().setName(1, ctrSeriesName);
        chart.getDataset().setPointStyle(1, 4);
        chart.getDataset().setLineColor(1, Color.gray);
        chart.getDataset().setPointColor(1, Color.gray);

        //Set bands properties
        chart.getDataset().setPointStyle(2, 0);
        chart.getDataset().setLineColor(2, Color.green);
        chart.getDataset().setName(2, "CENTER");

        //Set bands properties
        chart.getDataset().setPointStyle(3, 0);
        chart.getDataset().setLineColor(3, Color.red);
        chart.getDataset().setName(3, "THRESHOLD");

        //Set the display mode
		chart.getDataset().setMode(1);
		chart.repaint();

    }

    private void plotFailures(DsChart chart, Vector data, int[] bad)
    {
        if (bad == null) return;

        // The failure band takes the next free band index after all bands already plotted, so it
        // must be called after the chart has been drawn.
        int index = chart.getDataset().pointSet().size();
        // When the first data value is NaN, every out-of-control index is shifted by one before it
        // is used to look up the point and place the marker.
        boolean includesNaN = ((Double)data.elementAt(0)).isNaN();
        int offset = includesNaN ? 1 : 0;

        for (int i = 0; i < bad.length; i++)
        {
            int dpIndex = 0;

            // The first entry is always plotted, even when it is zero. Any later entry of zero
            // ends the list, so the array is zero-terminated after its first slot.
            if (i == 0)
                dpIndex += bad[i] + offset;
            else
            {
                // Negative later entries are skipped without ending the loop.
                if (bad[i] > 0)
                    dpIndex += bad[i] + offset;
                else if (bad[i] == 0)
                    break;
            }

            Double point = (Double)data.elementAt(dpIndex);
            chart.getDataset().addElement(dpIndex, point.doubleValue(), index);
        }

        chart.getDataset().setPointColor(index, Color.RED);
        chart.getDataset().setLineStyle(index, 0);
        chart.getDataset().setName(index, "BAD");
    }

    /**
    * Plot the CUSUM Chart
    *
    * @param type CUSUMU or CUSUML, all others will not be plotted if used
    * @param chart DsChart to plot the value.
    * @param yAxisLabel label placed on the y axis
    * @exception IllegalArgumentException the CUSUM type is invalid
    */
    public void plotCusumChart(int type, DsChart chart, String yAxisLabel)
        throws IllegalArgumentException
    {
        checkCusumType(type);

        // checkCusumType runs first and throws for an invalid type. Only codes 20 and 21 are then
        // plotted, and anything else passes silently with the chart left unchanged.
        if (type >= 20 && type <= 21)
        {
            // update refreshes the statistics before the CUSUM vectors are read, so the plot
            // reflects the current data.
            update();
            Vector cusumUpper = getCusumUpperDataVector(type);
            Vector cusumLower = getCusumLowerDataVector(type);
            plotChart(chart, cusumUpper, cusumLower, 0.0,
                      m_cusumThreshold, "UPPER CUSUM", "LOWER CUSUM", yAxisLabel);
        }
    }

    /**
    * Plot the EWMA Chart
    *
    * @param type EWMA or EWMAV, all others will not be plotted
    * @param chart DsChart to plot the value.
    * @param yAxisLabel label placed on the y axis
    * @exception IllegalArgumentException the EWMA type is invalid
    */
    public void plotEwmaChart(int type, DsChart chart, String yAxisLabel)
        throws IllegalArgumentException
    {
        checkEwmaType(type);

        // Only codes 10 and 11 are plotted after checkEwmaType has accepted the type.
        if (type >= 10 && type <= 11)
        {
            // The statistics are refreshed before the EWMA value and limit vectors are read.
            update();
            Vector ewma = getEwmaDataVector(type);
            Vector ewmaUcl = getEwmaUclVector(type);
            Vector ewmaLcl = getEwmaLclVector(type);
            plotChart(chart, ewma, ewmaUcl, ewmaLcl, "EWMA", yAxisLabel);
        }
    }

	/**
       Plot SPC chart in the chart component.
	   The axis labels are set to "Element" and the specified 'yAxisLabel'.
	  Upper and lower control limits are automatically determined.
      @param type XBAR, XR or XS type
      @param chart the chart component
      @param yAxisLabel the label placed on the y axis
    */
    public void plotControlChart(int type, DsChart chart, String yAxisLabel)
    throws IllegalArgumentException
	{
        checkType(type);
        update();
        // Rules are tested before plotting because the tooltips read the rule arrays while points
        // are added.
        updateAllViolationRule(type);
        Vector data = getDataVector(type);
        double avg = getAverage(type);
		plotChart(chart, type, yAxisLabel, true);

	}

    /**
    * Draw the Chart based on the specified type, and place some crosses at the
    * points that are out of control, based on the specified test index.
    * @param type XBAR, XR or XS type
    * @param chart DsChart used to draw the chart
    * @param yAxisLabel the label placed on the y axis
    * @param testIndex the test, used to determine out of control data points
    * @exception IllegalArgumentException the type is invalid
    */
    public void plotChartWithFailures(int type, DsChart chart, String yAxisLabel,
                                      int testIndex) throws IllegalArgumentException
    {
        checkType(type);
        // plotControlChart updates the statistics and tests all rules, so isInControlByTest and
        // getOutOfControlPoints below see fresh results.
        plotControlChart(type, chart, yAxisLabel);

        // The BAD band is added only when the test reports an out-of-control point.
        if (!isInControlByTest(type, testIndex))
        {
            Vector data = getDataVector(type);
            int[] bad = getOutOfControlPoints(type, testIndex);
            plotFailures(chart, data, bad);
        }
    }

    /**
     * Generate tooltips.
     *
     * @param id index of point
     * @param size point value
     * @return tooltip string
     */
    private String generateToolTips(int id,
            Double size)
    {
        return generateToolTips(id, -1, size);
    }

    /**
     * Generate tooltips.
     *
     * @param id index of point
     * @param arrayIndex chart type index, or -1 for none
     * @param point point value
     * @return tooltip string
     */
    private String generateToolTips(int id, int arrayIndex,
            Double point)
    {
        StringBuffer tip = new StringBuffer();
        // The tooltip lines are newline-separated, in a fixed order: id, value, subgroup size and
        // range, then optional context and time, then rule text.
        tip.append(SUB_GROUP_ID).append(':').append(id);
        tip.append("\nValue:").append(point).append('\n');
        tip.append(SUB_GROUP_SIZE).append(':').append(getSubgroupSize()).append('\n');
        tip.append(RANGE_FOR_SUBGROUP).append(':').append(getDataSize(arrayIndex));

        // Context and time lines are appended only when enabled and the vectors are non-empty.
        // Null entries are skipped per point.
        if (isAdditionalToolTipsEnable())
        {
            if (!getAdditionalContextFieldVector().isEmpty())
            {
                // The additional context and time vectors are indexed by point id, so when they
                // are not empty they must hold at least as many entries as there are plotted
                // points.
                String contextValue = (String) getAdditionalContextFieldVector().elementAt(id);
                if (contextValue != null)
                {
                    tip.append('\n').append(getContextName()).append(':').append(
                            contextValue);
                }
            }
            if (!getAdditionalTimeFieldVector().isEmpty())
            {
                String timeValue = (String) getAdditionalTimeFieldVector().elementAt(id);
                if (timeValue != null)
                {
                    tip.append('\n').append(timeValue);
                }
            }
        }

        tip.append(generateViolationRulesForPoint(id, arrayIndex));
        return tip.toString();
    }

    /**
     * Generate Violation Rules For Point.
     *
     * @param id int
     * @param sampleCount int
     * @return String
     */
    private String generateViolationRulesForPoint(final int id, final int sampleCount)
    {
        // Rule arrays are indexed only by chart types 0 to 2. Tooltips built with -1, as the CUSUM
        // and EWMA charts do, and any other type return no rule text.
        if (sampleCount < 0 || sampleCount > 2)
        {
            return "";
        }

        int elementId = id;
        // type 2 is indexed one point back
        if (sampleCount == 2)
        {
            // For example, point 5 on a type 2 chart is checked against element 4 in the rule
            // arrays.
            elementId = id - 1;
        }

        /** buf keeps the concatenated description of the rule violations **/
        StringBuffer buf = new StringBuffer();

        if (existInArray(m_rule0Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_1_POINT_BEYOND_3_SIGMA);
        }
        if (existInArray(m_rule1Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_2_OUT_OF_3_POINTS_BEYOND_2_SIGMA);
        }
        if (existInArray(m_rule2Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_4_OUT_OF_5_POINTS_BEYOND_1_SIGMA);
        }
        if (existInArray(m_rule3Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_8_POINTS_ABOVE_OR_BELOW_CENTER);
        }
        if (existInArray(m_rule4Bad[sampleCount],elementId))
        {
            buf.append('\n');

            // Rule 4 covers both trend directions, so the direction decides which of the two
            // descriptions is shown.
            if (isIncreasingOfMrule4Bad(elementId,sampleCount))
            {
                buf.append(RULE_6_POINTS_INCREASING);
            }
            else
            {
                buf.append(RULE_6_POINTS_DECREASING);
            }
        }
        if (existInArray(m_rule5Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_14_POINTS_OSCILLATING);
        }
        if (existInArray(m_rule6Bad[sampleCount],elementId))
        {
            buf.append('\n');
            buf.append(RULE_15_POINTS_WITHIN_1_SIGMA);
        }

        // The header is added only when at least one rule matched, so a point with no violations
        // adds nothing to its tooltip.
        if (buf.length() > 0)
        {
            return "\nThe violation rule(s):" + buf.toString();
        }
        else
        {
            return buf.toString();
        }
    }

    /**
     * Update all the Violation Rules.
     *
     * @param type int type
     */
    private void updateAllViolationRule(final int type)
    {
        testAllRules(type);
    }

    /**
     * Set Context Name
     *
     * @param contextName the name of Context
     */
    public void setContextName(final String contextName)
    {
        this.contextName = contextName;
    }

    /**
     * Get Context Name
     *
     * @return contextName the name of Context
     */
    public String getContextName()
    {
        return contextName;
    }

    /**
     * Enable additional tooltips
     *
     * @param enable if true, additional tooltips will be generated
     */
    public void setAdditionalToolTipsEnable(final boolean enable)
    {
        this.enableAddToolTip = enable;
    }

    /**
     * Indicate if additional tooltips are enabled
     *
     * @return true if additional tooltips are enabled
     */
    public boolean isAdditionalToolTipsEnable()
    {
        return this.enableAddToolTip;
    }

    /**
     * Check if an integer target is in the integer array.
     * The search stops at the first zero entry.
     *
     * @param value int[]
     * @param target int
     * @return boolean true if the target is found in the array
     */
    private boolean existInArray(final int[] value, final int target)
    {
        boolean result = false;
        // if it is found that the value is included in the array,
        // no need to loop again
        for (int i = 0; i < value.length && !result 
              && value[i]!=0 ; i++)
        {
            if (value[i] == target)
            {
                result = true;
            }
        }
        return result;
    }
}
