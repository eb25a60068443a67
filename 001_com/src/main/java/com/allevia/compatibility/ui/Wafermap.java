/*
 * Keeps the wafer map settings as fields and draws them on a private WaferPanel, which
 * getNativeComponent hands out as the Swing component. Each setter stores its value and calls
 * changed, which repaints the panel and fires a property change with the old and new values. Range
 * checks run before the store, so a rejected value leaves the field untouched. Painting reads the
 * fields anew each time: the panel scales millimetres to pixels around its centre, builds the
 * outline with its flat or notch, and tests each grid cell against that outline and the inner
 * usable circle.
 */
package com.allevia.compatibility.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Draws a wafer with its orientation feature (flat or notch) and the die grid on it. The grid
 * spans the columns leftColumnIndex..rightColumnIndex and rows topRowIndex..bottomRowIndex
 * across the wafer diameter, shifted by gridOffsetX/Y millimetres. Dies reaching into the edge
 * exclusion ring are border dies, drawn only with showDieOnBorder.
 */
public class Wafermap extends CControl
{
    /**
     * Side of the wafer that carries the flat or notch, checked by setFeatureLocation against the
     * inclusive range 1 to 4.
     */
    public static final int FEATURE_TOP = 1;
    public static final int FEATURE_LEFT = 2;
    public static final int FEATURE_RIGHT = 3;
    public static final int FEATURE_BOTTOM = 4;

    /**
     * These share the values 1 and 2 with the location constants; which meaning applies depends
     * only on the setter they are passed to.
     */
    public static final int FEATURE_FLAT = 1;
    public static final int FEATURE_NOTCH = 2;

    // Diameters in mm of the wafer sizes 1 to 6.
    private static final double[] WAFER_DIAMETERS = { 50, 80, 100, 125, 150, 200 };

    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged" };

    /**
     * Created in the constructor before any setter can run, so changed and the CControl hooks can
     * use it without a null check.
     */
    private WaferPanel jpanel;
    /**
     * The control's own enabled setting. The panel's enabled state can differ, since setEnabled_
     * also takes the parent into account.
     */
    private boolean enabled = true;

    private boolean drawBorder = true;
    private boolean drawDie = true;
    private boolean drawGrid = true;
    private boolean drawText = false;
    private boolean showDieOnBorder = false;
    private int featureLocation = FEATURE_BOTTOM;
    private int featureType = FEATURE_FLAT;
    /**
     * A 1-based index into WAFER_DIAMETERS, so the default 6 means a 200 mm wafer; paintComponent
     * reads WAFER_DIAMETERS[waferSize - 1].
     */
    private int waferSize = 6;
    /**
     * The default indexes 0..9 across and down give a 10 by 10 grid, so each die on a 200 mm wafer
     * is 20 mm square.
     */
    private int leftColumnIndex = 0;
    private int rightColumnIndex = 9;
    private int topRowIndex = 0;
    private int bottomRowIndex = 9;
    private double gridOffsetX = 0;
    private double gridOffsetY = 0;
    /**
     * With the defaults, the usable radius is 100 - 3 = 97 mm.
     */
    private double edgeExclusion = 3;
    private Color gridColor = Color.gray;
    private Color nameColor = Color.black;

    public Wafermap()
    {
        jpanel = new WaferPanel();
        setPreferredSize(new Dimension(200, 200));
    }

    public String getBaseName()
    {
        return "wafermap";
    }

    public String[] getEvents()
    {
        return events;
    }

    public Object getNativeComponent()
    {
        return jpanel;
    }

    // Properties

    public boolean getDrawBorder() { return drawBorder; }
    public boolean getDrawDie() { return drawDie; }
    public boolean getDrawGrid() { return drawGrid; }
    public boolean getDrawText() { return drawText; }
    public boolean getShowDieOnBorder() { return showDieOnBorder; }
    public int getFeatureLocation() { return featureLocation; }
    public int getFeatureType() { return featureType; }
    public int getWaferSize() { return waferSize; }
    public int getLeftColumnIndex() { return leftColumnIndex; }
    public int getRightColumnIndex() { return rightColumnIndex; }
    public int getTopRowIndex() { return topRowIndex; }
    public int getBottomRowIndex() { return bottomRowIndex; }
    public double getGridOffsetX() { return gridOffsetX; }
    public double getGridOffsetY() { return gridOffsetY; }
    public double getEdgeExclusion() { return edgeExclusion; }
    public Color getGridColor() { return gridColor; }
    public Color getNameColor() { return nameColor; }

    public void setDrawBorder(boolean value)
    {
        boolean old = drawBorder;
        drawBorder = value;
        changed("drawBorder", old, value);
    }

    public void setDrawDie(boolean value)
    {
        boolean old = drawDie;
        drawDie = value;
        changed("drawDie", old, value);
    }

    public void setDrawGrid(boolean value)
    {
        boolean old = drawGrid;
        drawGrid = value;
        changed("drawGrid", old, value);
    }

    public void setDrawText(boolean value)
    {
        boolean old = drawText;
        drawText = value;
        changed("drawText", old, value);
    }

    public void setShowDieOnBorder(boolean value)
    {
        boolean old = showDieOnBorder;
        showDieOnBorder = value;
        changed("showDieOnBorder", old, value);
    }

    /**
     * 1 top, 2 left, 3 right, 4 bottom.
     */
    public void setFeatureLocation(int value)
    {
        // Checked before the old value is read, so an out-of-range value throws and fires no
        // event.
        checkRange("featureLocation", value, FEATURE_TOP, FEATURE_BOTTOM);
        int old = featureLocation;
        featureLocation = value;
        changed("featureLocation", old, value);
    }

    /**
     * 1 flat, 2 notch.
     */
    public void setFeatureType(int value)
    {
        checkRange("featureType", value, FEATURE_FLAT, FEATURE_NOTCH);
        int old = featureType;
        featureType = value;
        changed("featureType", old, value);
    }

    /**
     * 1 to 6: 50, 80, 100, 125, 150 or 200 mm.
     */
    public void setWaferSize(int value)
    {
        // The upper bound follows the table length, currently 6, so adding a diameter widens the
        // accepted range.
        checkRange("waferSize", value, 1, WAFER_DIAMETERS.length);
        int old = waferSize;
        waferSize = value;
        changed("waferSize", old, value);
    }

    /**
     * The column and row indexes are not checked against each other: left may exceed right, and
     * the grid is then numbered downwards, as paintDies shows.
     */
    public void setLeftColumnIndex(int value)
    {
        int old = leftColumnIndex;
        leftColumnIndex = value;
        changed("leftColumnIndex", old, value);
    }

    public void setRightColumnIndex(int value)
    {
        int old = rightColumnIndex;
        rightColumnIndex = value;
        changed("rightColumnIndex", old, value);
    }

    public void setTopRowIndex(int value)
    {
        int old = topRowIndex;
        topRowIndex = value;
        changed("topRowIndex", old, value);
    }

    public void setBottomRowIndex(int value)
    {
        int old = bottomRowIndex;
        bottomRowIndex = value;
        changed("bottomRowIndex", old, value);
    }

    public void setGridOffsetX(double value)
    {
        double old = gridOffsetX;
        gridOffsetX = value;
        // Doubles are boxed because changed takes Objects.
        changed("gridOffsetX", Double.valueOf(old), Double.valueOf(value));
    }

    public void setGridOffsetY(double value)
    {
        double old = gridOffsetY;
        gridOffsetY = value;
        changed("gridOffsetY", Double.valueOf(old), Double.valueOf(value));
    }

    /**
     * Width in mm of the ring at the wafer edge where no good die can lie.
     */
    public void setEdgeExclusion(double value)
    {
        // Zero is allowed. A value at or above the wafer radius makes the inner circle empty, so
        // every drawn die counts as a border die and shows only with showDieOnBorder.
        if (value < 0)
        {
            throw new IllegalArgumentException("edgeExclusion must not be negative: " + value);
        }
        double old = edgeExclusion;
        edgeExclusion = value;
        changed("edgeExclusion", Double.valueOf(old), Double.valueOf(value));
    }

    public void setGridColor(Color value)
    {
        Color old = gridColor;
        gridColor = value;
        changed("gridColor", old, value);
    }

    /**
     * Colour of the die names (column,row) drawn with drawText.
     */
    public void setNameColor(Color value)
    {
        Color old = nameColor;
        nameColor = value;
        changed("nameColor", old, value);
    }

    /**
     * Both bounds are inclusive.
     */
    private void checkRange(String name, int value, int min, int max)
    {
        if (value < min || value > max)
        {
            throw new IllegalArgumentException("Invalid " + name + ": " + value);
        }
    }

    /**
     * Every setter ends here, so no property change is fired without the panel being asked to
     * repaint with the new value.
     */
    private void changed(String name, Object old, Object value)
    {
        jpanel.repaint();
        firePropertyChange(name, old, value);
    }

    /**
     * Paints the wafer scaled to the panel; all geometry is in mm around the wafer centre.
     */
    class WaferPanel extends JPanel
    {
        /**
         * Worked example: on a 200 x 150 panel with a 200 mm wafer, side is 146, scale is 0.73 px
         * per mm, and the origin moves to (100, 75). The stroke of 1/scale mm then draws lines one
         * pixel wide after scaling.
         */
        protected void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            // Translating and scaling a copy keeps the transform from leaking into the caller's
            // graphics; the finally block disposes only the copy.
            Graphics2D g2 = (Graphics2D) g.create();
            try
            {
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                double diameter = WAFER_DIAMETERS[waferSize - 1];
                // Taking 4 from the smaller side leaves 2 pixels around the wafer so its border
                // line is not clipped at the panel edge.
                int side = Math.min(getWidth(), getHeight()) - 4;
                // A panel 4 pixels or smaller would give a zero or negative scale, so nothing is
                // drawn.
                if (side <= 0)
                {
                    return;
                }
                double scale = side / diameter;
                g2.translate(getWidth() / 2.0, getHeight() / 2.0);
                g2.scale(scale, scale);
                g2.setStroke(new BasicStroke((float) (1 / scale)));

                Shape wafer = waferShape(diameter / 2);
                // The wafer is filled with a darker shade of the background, and paintDies fills
                // dies with a brighter one, so the dies stand out against the wafer.
                g2.setColor(getBackground().darker());
                g2.fill(wafer);
                double usable = diameter / 2 - edgeExclusion;
                Shape inner = new Ellipse2D.Double(-usable, -usable, 2 * usable, 2 * usable);

                paintDies(g2, diameter, wafer, inner, scale);

                if (drawBorder)
                {
                    g2.setColor(getForeground());
                    g2.draw(wafer);
                }
            }
            finally
            {
                g2.dispose();
            }
        }

        /**
         * A circle with the flat cut off or the notch cut out at the feature location.
         */
        private Shape waferShape(double r)
        {
            // Example with r = 100: cut is 95, so a flat removes a 5 mm strip at the edge, and a
            // notch is a circle of radius 4 centred on the edge point.
            Area area = new Area(new Ellipse2D.Double(-r, -r, 2 * r, 2 * r));
            // The flat is cut at 95% of the radius; the notch is a small circle on the edge.
            double cut = r * 0.95;
            double notch = r * 0.04;
            Shape feature;
            if (featureType == FEATURE_FLAT)
            {
                switch (featureLocation)
                {
                case FEATURE_TOP: feature = new Rectangle2D.Double(-r, -r, 2 * r, r - cut); break;
                case FEATURE_LEFT: feature = new Rectangle2D.Double(-r, -r, r - cut, 2 * r); break;
                case FEATURE_RIGHT: feature = new Rectangle2D.Double(cut, -r, r - cut, 2 * r); break;
                // The default branch serves FEATURE_BOTTOM; setFeatureLocation keeps any other
                // value out.
                default: feature = new Rectangle2D.Double(-r, cut, 2 * r, r - cut); break;
                }
            }
            else
            {
                double x = 0, y = 0;
                switch (featureLocation)
                {
                case FEATURE_TOP: y = -r; break;
                case FEATURE_LEFT: x = -r; break;
                case FEATURE_RIGHT: x = r; break;
                default: y = r; break;
                }
                feature = new Ellipse2D.Double(x - notch, y - notch, 2 * notch, 2 * notch);
            }
            // Subtracting from the circle means dies that overlap the flat or notch are not fully
            // inside the wafer and are treated as border dies.
            area.subtract(new Area(feature));
            return area;
        }

        private void paintDies(Graphics2D g2, double diameter, Shape wafer, Shape inner, double scale)
        {
            // Inclusive count in either direction: 0..9 and 9..0 both give 10 columns.
            int columns = Math.abs(rightColumnIndex - leftColumnIndex) + 1;
            int rows = Math.abs(bottomRowIndex - topRowIndex) + 1;
            // The grid always spans the full diameter regardless of the offsets, so dies are
            // diameter / count millimetres wide and high.
            double dieWidth = diameter / columns;
            double dieHeight = diameter / rows;
            // The grid starts at the wafer's left and top edges, moved by the offsets; a positive
            // offset shifts it right or down.
            double left = -diameter / 2 + gridOffsetX;
            double top = -diameter / 2 + gridOffsetY;
            // The step lets die names count down when the indexes run backwards.
            int columnStep = (rightColumnIndex >= leftColumnIndex) ? 1 : -1;
            int rowStep = (bottomRowIndex >= topRowIndex) ? 1 : -1;

            // The font is a quarter of the smaller die side in mm, for example 5 units for 20 mm
            // dies, and the graphics scale enlarges it with everything else.
            Font font = getFont().deriveFont((float) (Math.min(dieWidth, dieHeight) / 4));
            g2.setFont(font);
            FontMetrics metrics = g2.getFontMetrics();
            Color dieColor = getBackground().brighter();

            for (int c = 0; c < columns; c++)
            {
                for (int r = 0; r < rows; r++)
                {
                    Rectangle2D die = new Rectangle2D.Double(left + c * dieWidth, top + r * dieHeight,
                            dieWidth, dieHeight);
                    // Three cases. A cell off the wafer is always skipped. A cell crossing the
                    // outline is a border die. A cell inside the outline but crossing the edge
                    // exclusion ring is also a border die. Both kinds of border die are drawn only
                    // with showDieOnBorder.
                    if (!wafer.contains(die))
                    {
                        if (!wafer.intersects(die) || !showDieOnBorder)
                        {
                            continue;
                        }
                    }
                    else if (!inner.contains(die) && !showDieOnBorder)
                    {
                        continue;
                    }
                    if (drawDie)
                    {
                        g2.setColor(dieColor);
                        g2.fill(die);
                    }
                    if (drawGrid)
                    {
                        g2.setColor(gridColor);
                        g2.draw(die);
                    }
                    // Names are skipped when the line height, converted to pixels by scale, is
                    // under 6, because text that small would not be readable.
                    if (drawText && metrics.getHeight() * scale >= 6)
                    {
                        // Example: with indexes running 9..0, columnStep is -1, so c = 2 is named
                        // column 7.
                        String name = (leftColumnIndex + c * columnStep) + "," + (topRowIndex + r * rowStep);
                        g2.setColor(nameColor);
                        // Centred horizontally by half the string width; the baseline sits half
                        // the ascent below the die centre.
                        g2.drawString(name,
                                (float) (die.getCenterX() - metrics.stringWidth(name) / 2.0),
                                (float) (die.getCenterY() + metrics.getAscent() / 2.0));
                    }
                }
            }
        }
    }

    // CControl

    protected boolean getEnabled_()
    {
        return enabled;
    }

    /**
     * The panel is enabled only when both this control and its parent are enabled.
     */
    protected void setEnabled_(boolean value)
    {
        enabled = value;
        jpanel.setEnabled(value && isParentEnabled());
    }

    protected void enable()
    {
        jpanel.setEnabled(true);
    }

    protected void disable()
    {
        jpanel.setEnabled(false);
    }

    protected boolean focus_()
    {
        jpanel.requestFocus();
        return jpanel.hasFocus();
    }

    protected boolean getFocused_()
    {
        return jpanel.hasFocus();
    }

    /**
     * The wafer map has no text; setText_ ignores any value it is given.
     */
    protected String getText_()
    {
        return null;
    }

    protected void setText_(String value)
    {
    }

    protected void repaint_()
    {
        jpanel.repaint();
    }

    protected void select_()
    {
        jpanel.requestFocus();
    }

    protected void setBackColor_(Color value)
    {
        jpanel.setBackground(value);
    }

    protected void setFont_(Font value)
    {
        jpanel.setFont(value);
    }

    protected void setForeColor_(Color value)
    {
        jpanel.setForeground(value);
    }

    protected void setToolTipText_(String value)
    {
        jpanel.setToolTipText(value);
    }

    protected void setVisible_(boolean value)
    {
        jpanel.setVisible(value);
    }

    /**
     * Only records whether the control runs on the web; there is nothing to start.
     */
    protected void start_(boolean web)
    {
        setWeb(web);
    }

    protected void stop_()
    {
    }
}
