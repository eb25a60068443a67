/*
 * Shows a live weight reading from an attached Scales object as a large right-aligned label above
 * a dosage bar, and recolours both as the reading changes. setScales registers the control as a
 * property listener on the scales. Display-string, mode, tare-type and tolerance events then drive
 * setScalesDisplay, which updates the label text, the bar percentages and the label colours in
 * that order. The label background depends on the bar values, so the bar must be updated before
 * the colours. Tolerances are kept as plain doubles {min, nominal, max} and are cleared whenever
 * the scales changes.
 */
package com.talvaria.scales.ui;

import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.Scales;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds at most one scales reference at a time, and recomputes the tolerances, bar and colours
 * from it.
 */
public class JScalesControl extends JPanel implements PropertyChangeListener
{
    // Constants
    private static final double overWeighFactor = 1.1;
    /**
     * Label width in characters; setWidth multiplies it by the pixel width of the glyph '8'.
     */
    private static final int    width           = 12;

    /**
     * Shown whenever no reading is available; getInitialText turns null or empty text into a
     * single space.
     */
    private String initialText         = "-";
    /**
     * Taken from the panel's own background at construction, so without scales or tare the label
     * shows the panel colour.
     */
    private Color  defaultBgColor      = this.getBackground();
    private Color  defaultFgColor      = Color.black;
    /**
     * These two background colours apply only when the scales has a tare type other than 0, and
     * calcBgColor chooses between them through isInTolerance.
     */
    private Color  tareInToleranceBgColor    = Color.black;
    private Color  tareNotInToleranceBgColor = Color.blue;
    /**
     * Foreground colours are chosen by calcFgColor from the scales' current weighing mode.
     */
    private Color  weighFromZeroFgColor     = Color.yellow;
    private Color  weighToZeroFgColor = Color.white;
    private Color  weighErrorFgColor = Color.red;

    private JLabel label = null;
    private LabelPanel panel = null;
    private DosageBar  dosageBar = null;
    private Scales     scales = null;
    /**
     * Null means the bar shows no deviation; setTolerances places a nominal marker only when min
     * <= nominal <= max and min != max.
     */
    private double[]   tolerances = null;  // {min, nominal, max}

    /**
     * These indexes are used both for the double tolerance array and for the IMeasuredValue array
     * received in propertyChange.
     */
    private static final int MinusIdx   = 0;
    private static final int NominalIdx = 1;
    private static final int PlusIdx    = 2;

    /**
     * The label is sized before anything is added, using the 110-point bold font that getLabel
     * creates. Then the label panel goes in the centre and the bar at the bottom. Creating the bar
     * here also guarantees the dosageBar field is set before setTolerances uses it directly.
     */
    public JScalesControl()
    {
        super();

        setWidth( width );

        BorderLayout layout = new BorderLayout();
        // One pixel gap between the label panel and the bar.
        layout.setVgap( 1 );
        setLayout( layout );

        add( getPanel(), BorderLayout.CENTER );
        add( getDosageBar(), BorderLayout.SOUTH );
    }

    /**
     * Detaches from any scales during finalization, and always lets the superclass finalize even
     * if detaching throws.
     */
    @Override
    public void finalize() throws Throwable
    {
        try
        {
            cleanUp();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Cleans up this control by detaching it from its scales.
     */
    public final void cleanUp() throws Exception
    {
        // Going through setScales stops the old scales' permanent weighing, removes this listener
        // and resets the display to the initial text.
        setScales( null );
    }

    /**
     * Judges tolerance from the bar values last pushed by updateDosageBar, not from the reading
     * itself; the result is true only for blue 100 with red 0.
     */
    private boolean isInTolerance()
    {
        if ((dosageBar.getBlue() == 100) && (dosageBar.getRed() == 0))
        {
            return true;
        }

        return false;
    }

    /**
     * Calculates the label background color for the given scales.
     */
    private Color calcBgColor( Scales scales )
    {
        // Falls back to the default background when there is no scales or its tare type is 0;
        // otherwise the tolerance state picks one of the two tare colours.
        Color color = defaultBgColor;
        if (scales == null)
        {
            // Scales not found => return color
        }
        else if (scales.getTareType() == 0)
        {
            // Tare type is none => return color
        }
        else if (isInTolerance())
        {
            color = tareInToleranceBgColor;
        }
        else
        {
            color = tareNotInToleranceBgColor;
        }

        return color;
    }

    /**
     * Calculates the label foreground color for the given scales.
     */
    private Color calcFgColor( Scales scales )
    {
        Color color = defaultFgColor;
        if (scales == null)
        {
            // Scales not found => return color
        }
        else
        {
            // Mode 0 always uses the from-zero colour. Mode 1 uses it only without tare and uses
            // the to-zero colour with tare. Mode 2 uses the error colour, and any other mode keeps
            // the default foreground.
            switch (scales.getScalesCurrentWeighingMode())
            {
            default:
                break;
            case 0:
                color = weighFromZeroFgColor;
                break;
            case 1:
                if (scales.getTareType() == 0)
                {
                    color = weighFromZeroFgColor;
                }
                else
                {
                    color = weighToZeroFgColor;
                }
                break;
            case 2:
                color = weighErrorFgColor;
                break;
            }
        }

        return color;
    }

    /**
     * Set label control width. 
     */
    private void setWidth( int characters )
    {
        // The height follows the font's line height, and the width is the character count times
        // the width of '8'; for example, 12 characters of a 50-pixel glyph give 600 pixels. The
        // size is computed only once, so a later setLabelFont does not resize the label.
        JLabel label = getLabel();

        // Get font metrics
        FontMetrics fontMetrics = label.getFontMetrics( label.getFont() );

        // Calculate average character width
        int charWidth = fontMetrics.charWidth('8');
        // Calculate character height
        int charHeight = fontMetrics.getHeight();

        // Get size and set width of the label
        Dimension size = new Dimension( charWidth * characters, charHeight );

        // Setting both the preferred and the minimum size keeps the layout from shrinking the
        // label below this width.
        label.setPreferredSize( size );
        label.setMinimumSize( size );
    }

    /**
     * Update background+foreground colors.
     */
    private void updateLabelColors()
    {
        JLabel label = getLabel();

        // Colours are compared by reference, so an equal but distinct Color object is still set
        // again.
        Color color = calcBgColor(scales);
        if (calcBgColor(scales) != label.getBackground())
        {
            label.setBackground(color);
        }

        color = calcFgColor(scales);
        if (color != label.getForeground())
        {
            label.setForeground(color);
        }
    }

    /**
     * Order matters: the bar must be updated before the colours, because calcBgColor reads the bar
     * through isInTolerance.
     */
    private void setScalesDisplay(String dispString)
    {
        updateValueDisplay(dispString); 
        updateDosageBar(dispString);
        updateLabelColors();
    }

    /**
     * Shows the raw display string unless the scales parses it and is in weighing mode 1 with a
     * tare type and a nominal value. In that case the reading is shown relative to the nominal;
     * for example, reading 120 with nominal 100 in operation mode 0 shows the formatted 20.
     */
    private void updateValueDisplay(String dispString)
    {
        IMeasuredValue valueCurrent = null;
        if (scales instanceof Scales)
        {
            // Any non-null scales passes this test; a null scales leaves valueCurrent null, so the
            // raw string is shown.
            valueCurrent = scales.parse(dispString);
        }

        if (valueCurrent != null)
        {
            // Calculate weight related to tare
            if ((scales.getScalesWeighingMode() == 1) &&
                (scales.getTareType() != 0) &&
                (scales.getNominalValue() != null))
            {
                try
                {
                    IMeasuredValue value = null;
                    // Operation mode 0 subtracts the nominal value, and every other mode adds it.
                    if (scales.getOperationMode() == 0)
                    {
                        value = valueCurrent.subtract( scales.getNominalValue() );
                    }
                    else
                    {
                        value = valueCurrent.add( scales.getNominalValue() ); 
                    }

                    // Set label text
                    getLabel().setText( scales.format(value) );
                }
                catch(Exception e)
                {
                    // If the calculation or formatting fails, the label keeps its previous text.
                    e.printStackTrace();
                }
            }
            else
            {
                getLabel().setText( dispString );                
            }
        }
        else
        {
            // Set label text
            getLabel().setText( dispString );
        }        
    }

    /**
     * Returns dflt when q is 0. Otherwise it rounds p/q up if dflt is non-zero and down if dflt is
     * zero; for example, 250/100 gives 3 with dflt 100 and 2 with dflt 0.
     */
    private static final int divide(double p, double q, int dflt)
    {
        if (q == 0)
        {
            return dflt;
        }

        if (dflt != 0)
        {
            return (int)Math.ceil( p / q );
        }

        return (int)Math.floor( p / q );
    }

    /**
     * Converts the reading into three 0-100 percentages for the bar; all stay 0 when the text does
     * not parse or no tolerances are set. Example with tolerances {90, 100, 110}: 45 gives yellow
     * 50; 105 gives yellow 100 and red 75; 115 gives yellow and red 100 and blue 46; anything
     * above 121 gives all three 100.
     */
    private void updateDosageBar(String dispString)
    {
        int barBlue = 0;
        int barRed = 0;
        int barYellow = 0;

        IMeasuredValue valueCurrent = null;
        if (scales instanceof Scales)
        {
            valueCurrent = scales.parse(dispString);
        }

        if ((valueCurrent != null) && (getTolerances() != null))
        {
            double min = getTolerances()[MinusIdx];
            double nominal = getTolerances()[NominalIdx];
            double max = getTolerances()[PlusIdx];
            double current = valueCurrent.getValue().doubleValue();

            // In operation mode 1 the reading is negated, so the comparisons below work on the
            // same positive scale as the tolerances.
            if (scales.getOperationMode() == 1)
            {
                // Under weigh operation mode => minus all values
                current = -current;
            }

            // When the reading exceeds max by more than the over-weigh factor, that is above max
            // times 1.1, the bar is full in all three colours.
            if (current > (max * overWeighFactor))
            {
                // Over weighing
                barBlue = barRed = barYellow = 100;
            }
            else if (current > max)
            {
                // Positive deviation
                barYellow = barRed = 100;
                // Blue grows from 0 at max to 100 at max times 1.1. It is rounded up, so any
                // excess over max shows at least 1.
                barBlue = divide( (current - max) * 100, (max * overWeighFactor - max), 100 );
            }
            else if (current >= min)
            {
                // In tolerance
                barYellow = 100;
                barBlue = 0;
                // Red grows from 0 at min to 100 at max, rounded down; when min equals max the
                // divisor is 0, so red is 0.
                barRed = divide( (current - min) * 100, (max - min), 0 );
            }
            else if (current < 0)
            {
                // Negative
                barBlue = barRed = barYellow = 0;
            }
            else
            {
                // Negative deviation
                barBlue = barRed = barYellow = 0;
                // Below min, yellow grows proportionally toward 100, rounded down.
                barYellow = divide( current * 100, min, 0 );
            }
        }

        getDosageBar().setBarValues(barYellow, barRed, barBlue);
    }

    /**
     * Sets scales driver for this control.
     * If newScales is null, then this control is detached from a driver.
     */
    public final void setScales( Scales newScales )
    {
        // Passing the same reference does nothing. Otherwise the old scales is stopped and
        // unhooked first, and the tolerances and display are reset while no scales is listening.
        // Only then does the new scales get this listener and start permanent weighing.
        if (scales != newScales)
        {
            if (scales != null)
            {
                scales.stopPermanentWeighing();
                scales.removePropertyChangeListener( this );
            }
            scales = newScales;

            // Clear tolerances
            setTolerances( null );
            // Set initial display
            setScalesDisplay( getInitialText() );

            if (scales != null)
            {
                scales.addPropertyChangeListener( this );
                scales.startPermanentWeighing();
            }
		}
	}

    /**
     * Returns the weight label, creating it on first use.
     * @return javax.swing.JLabel
     */
    public JLabel getLabel()
    {
        // Created lazily because setWidth needs the label in the constructor before the panel adds
        // it. The label must be opaque for its background colours to be painted.
        if (label == null)
        {
            label = new JLabel();
            label.setText( getInitialText() );

            // setWidth measures this font in the constructor.
            Font font = new Font( "Default", Font.BOLD, 110 );
            label.setFont( font );

            // Set alignment
            label.setHorizontalAlignment( JLabel.RIGHT );
            // Set opaque
            label.setOpaque( true );
        }

        return label;
    }

    /**
     * Returns the dosage bar, creating it on first use.
     * @return DosageBar
     */
    public DosageBar getDosageBar()
    {
        if (dosageBar == null)
        {
            dosageBar = new DosageBar();
        }

        return dosageBar;
    }

    /**
     * Reacts to property changes of the attached scales.
     */
    @Override
    public final void propertyChange(PropertyChangeEvent event)
    {
        String propertyName = event.getPropertyName();
        if (propertyName == "displayString")
        {
            // Scales display string changed => update this control
            setScalesDisplay( (String)event.getNewValue() );
        }
        else if ((propertyName == "currentScalesWeighingMode") ||
                 (propertyName == "tareType"))
        {
            // Mode and tare-type changes affect only the colours, not the text or the bar.
            updateLabelColors();
        }
        else if (propertyName == "tolerances")
        {
            // Expects an array of at least three values ordered minus, nominal, plus, and reduces
            // them to doubles without their units.
            IMeasuredValue[] tolerances = (IMeasuredValue[])event.getNewValue();
            setTolerances( new double[] {
                tolerances[MinusIdx].getValue().doubleValue(),
                tolerances[NominalIdx].getValue().doubleValue(),
                tolerances[PlusIdx].getValue().doubleValue() } );
        }
        else if ((propertyName == "operationMode") ||
                 (propertyName == "scalesWeighingMode"))
        {
            // These modes change how the same reading is presented, so the current display string
            // is re-read and processed in full.
            setScalesDisplay( scales.getDisplayString() );
        }
    }

    /**
     * Returns scales driver belonged to this control.
     */
    public final Scales getScales()
    {
        return scales;
    }

    /**
     * Sets tolerances for this control.
     * @param newTolerances An array holding three values {minus, nominal, plus} or null.
     */
    private final void setTolerances( double[] newTolerances )
    {
        // Stores the array as given and sets the nominal marker as a 0-100 position between min
        // and max; for example, {90, 100, 110} gives (100-90)*100/20 = 50. Null or inconsistent
        // tolerances put the marker at 0. The bar is then recomputed from the label's current
        // text.
        tolerances = newTolerances;

        int nominalScale = 0;	
        if (tolerances != null)
        {
            if ((tolerances[MinusIdx] <= tolerances[NominalIdx]) &&
                (tolerances[NominalIdx] <= tolerances[PlusIdx]) &&
                (tolerances[MinusIdx] != tolerances[PlusIdx]))
            {
                nominalScale = (int)(( tolerances[NominalIdx] - tolerances[MinusIdx]) * 100 /
                                     ( tolerances[PlusIdx]    - tolerances[MinusIdx]));
                updateDosageBar(getLabel().getText());
            }
        }

        // Set nominal marker position
        dosageBar.setNominalMarkerPos( nominalScale );
        // Update dosage bar
        updateDosageBar(getLabel().getText());
        // Repaint window
        repaint();
    }

    /**
     * Returns current tolerances.
     */
    private final double[] getTolerances()
    {
        return tolerances;
    }

    /**
     * @param newFont java.awt.Font
     */
    public final void setLabelFont( Font newFont )
    {
        getLabel().setFont( newFont );
    }

    /**
     * @return java.awt.Font
     */
    public final Font getLabelFont()
    {
        return getLabel().getFont();
    }

    /**
     * @param newInitialText java.lang.String
     */
    public final void setInitialText( String newInitialText )
    {
        // Null or empty text becomes a single space. The label is rewritten only while no scales
        // is attached, since otherwise it shows the live reading.
        if ((newInitialText == null) || (newInitialText.length() <= 0))
        {
            newInitialText = " ";
        }
        initialText = newInitialText;

        if (getScales() == null)
        {
            getLabel().setText( initialText );
        }
    }

    /**
     * @return java.lang.String
     */
    public final String getInitialText()
    {
        String ret = initialText;
 	 	 	 
        if ((ret == null) || (ret.length() <= 0))
        {
            ret = " ";
        }

        return ret;
    }

    /**
     * @return java.awt.Color
     */
    public final Color getDefaultBgColor()
    {
        return defaultBgColor;
    }

    /**
     * @param newDefaultBgColor java.awt.Color
     */
    public final void setDefaultBgColor( Color newDefaultBgColor )
    {
        // Each colour setter re-applies the label colours at once from the current scales and bar
        // state.
        defaultBgColor = newDefaultBgColor;
        updateLabelColors();
    }

    public final Color getDefaultFgColor()
    {
        return defaultFgColor;
    }

    public final void setDefaultFgColor( Color newDefaultFgColor )
    {
        defaultFgColor = newDefaultFgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getTareInToleranceBgColor()
    {
        return tareInToleranceBgColor;
    }

    /**
     * @param newTareInToleranceBgColor java.awt.Color
     */
    public final void setTareInToleranceBgColor( Color newTareInToleranceBgColor )
    {
        tareInToleranceBgColor = newTareInToleranceBgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getTareNotInToleranceBgColor()
    {
        return tareNotInToleranceBgColor;
    }

    /**
     * @param newTareNotInToleranceBgColor java.awt.Color
     */
    public final void setTareNotInToleranceBgColor( Color newTareNotInToleranceBgColor )
    {
        tareNotInToleranceBgColor = newTareNotInToleranceBgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getWeighErrorFgColor()
    {
        return weighErrorFgColor;
    }

    /**
     * @param newWeighErrorFgColor java.awt.Color
     */
    public final void setWeighErrorFgColor( Color newWeighErrorFgColor )
    {
        weighErrorFgColor = newWeighErrorFgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getWeighFromZeroFgColor()
    {
        return weighFromZeroFgColor;
    }

    /**
     * @param newWeighFromZeroFgColor java.awt.Color
     */
    public final void setWeighFromZeroFgColor( Color newWeighFromZeroFgColor )
    {
        weighFromZeroFgColor = newWeighFromZeroFgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getWeighToZeroFgColor()
    {
        return weighToZeroFgColor;
    }

    /**
     * @param newWeighToZeroFgColor java.awt.Color
     */
    public final void setWeighToZeroFgColor( Color newWeighToZeroFgColor )
    {
        weighToZeroFgColor = newWeighToZeroFgColor;
        updateLabelColors();
    }

    /**
     * @return java.awt.Color
     */
    public final Color getDosageBarBgColor()
    {
        // The dosage bar colour accessors only delegate to the bar.
        return getDosageBar().getDosageBarBgColor();
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setDosageBarBgColor( Color newColor )
    {
        getDosageBar().setDosageBarBgColor( newColor );
    }

    /**
     * @return java.awt.Color
     */
    public final Color getDosageBarFgColor()
    {
        return getDosageBar().getDosageBarFgColor();
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setDosageBarFgColor( Color newColor )
    {
        getDosageBar().setDosageBarFgColor( newColor );
    }

    /**
     * @return java.awt.Color
     */
    public final Color getBelowToleranceColor()
    {
        return getDosageBar().getBelowToleranceColor();
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setBelowToleranceColor( Color newColor )
    {
        getDosageBar().setBelowToleranceColor( newColor );
    }

    /**
     * @return java.awt.Color
     */
    public final Color getInToleranceColor()
    {
        return getDosageBar().getInToleranceColor();
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setInToleranceColor( Color newColor )
    {
        getDosageBar().setInToleranceColor( newColor );
    }

    /**
     * @return java.awt.Color
     */
    public final Color getAboveToleranceColor()
    {
        return getDosageBar().getAboveToleranceColor();
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setAboveToleranceColor( Color newColor )
    {
        getDosageBar().setAboveToleranceColor( newColor );
    }

    /**
     * @param newColor java.awt.Color
     */
    public final void setNominalMarkerColor( Color newColor )
    {
        getDosageBar().setNominalMarkerColor( newColor );
    }

    /**
     * @return java.awt.Color
     */
    public final Color getNominalMarkerColor()
    {
        return getDosageBar().getNominalMarkerColor();
    }

    /**
     * Returns the panel holding the label, creating it on first use.
     * @return LabelPanel
     */
    private LabelPanel getPanel()
    {
        // The label sits in the south of the LabelPanel; it is the panel, not the label, that the
        // constructor adds to this control.
        if (panel == null)
        {
            panel = new LabelPanel();

            panel.add( getLabel(), BorderLayout.SOUTH );
        }

        return panel;
    }

    /**
     * @return  true if the label is visible and false otherwise.
     */
    public boolean isLabelVisible()
    {
       // Reports the panel's visibility, which setLabelVisible keeps in step with the label.
       return getPanel().isVisible();
    }

    /**
     * Sets the label visible according to the isVisible 
     * parameter.
     * @param isVisible  If true, the label is visible, 
     * otherwise it is invisible.
     */
    public void setLabelVisible(boolean isVisible)
    {
       // The label is visible only if this control is itself visible and isVisible is true, so
       // calling setLabelVisible(true) on a hidden control still hides the label.
       boolean oldVal = (super.isVisible() && isVisible);
       JPanel label = getPanel();
       getLabel().setVisible(oldVal);
       label.setVisible(oldVal);
       label.repaint();
       revalidate();
       repaint();
    }

    /**
     * @return  true if the dosage bar is visible and false otherwise.
     */
    public boolean isDosageBarVisible()
    {
       return getDosageBar().isVisible();
    }

    /**
     * Sets the dosage bar visible according to the isVisible 
     * parameter.
     * @param isVisible  If true, the dosage bar is visible, 
     * otherwise it is invisible.
     */
    public void setDosageBarVisible(boolean isVisible)
    {
       // Same rule as setLabelVisible: the bar is shown only while this control is visible, and
       // the layout is revalidated after the change.
       boolean oldVal = (super.isVisible() && isVisible);
       getDosageBar().setVisible(oldVal);
       revalidate();
       repaint();
    }
}
