package com.allevia.plantops.property.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * A grid of color swatches. This panel shows the main palette: a gray column followed by hue
 * columns, each going from light at the top to dark at the bottom. Subclasses change the grid in
 * initValues and the colors in initColors.
 */
class SwatchPanel extends JPanel
{
    protected Color[] colors;
    protected Dimension swatchSize;
    protected Dimension numSwatches;
    protected Dimension gap;

    public SwatchPanel()
    {
        initValues();
        initColors();
        setToolTipText(""); // register for events
        setOpaque(true);
        setBackground(Color.white);
        setRequestFocusEnabled(false);
        setFocusable(false);
    }

    protected void initValues()
    {
        swatchSize = new Dimension(10, 10);
        numSwatches = new Dimension(25, 9);
        gap = new Dimension(1, 1);
    }

    protected void initColors()
    {
        int columns = numSwatches.width;
        int rows = numSwatches.height;
        colors = new Color[columns * rows];
        for (int row = 0; row < rows; row++) {
            // Row 0 is the lightest, the last row the darkest.
            float level = 1.0f - (float) row / (rows - 1);
            colors[row * columns] = Color.getHSBColor(0f, 0f, level);
            for (int column = 1; column < columns; column++) {
                float hue = (float) (column - 1) / (columns - 1);
                // The upper half fades from pastel to pure, the lower half from pure to dark.
                float saturation = Math.min(1.0f, 2.0f * (1.0f - level) + 0.15f);
                float brightness = Math.min(1.0f, 2.0f * level);
                colors[row * columns + column] = Color.getHSBColor(hue, saturation, brightness);
            }
        }
    }

    public void paintComponent(Graphics g)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int row = 0; row < numSwatches.height; row++) {
            for (int column = 0; column < numSwatches.width; column++) {
                g.setColor(getColorForCell(column, row));
                int x = column * (swatchSize.width + gap.width);
                int y = row * (swatchSize.height + gap.height);
                g.fillRect(x, y, swatchSize.width, swatchSize.height);
                g.setColor(Color.black);
                g.drawLine(x + swatchSize.width - 1, y, x + swatchSize.width - 1, y + swatchSize.height - 1);
                g.drawLine(x, y + swatchSize.height - 1, x + swatchSize.width - 1, y + swatchSize.height - 1);
            }
        }
    }

    public Dimension getPreferredSize()
    {
        int x = numSwatches.width * (swatchSize.width + gap.width) - 1;
        int y = numSwatches.height * (swatchSize.height + gap.height) - 1;
        return new Dimension(x, y);
    }

    public String getToolTipText(MouseEvent e)
    {
        Color color = getColorForLocation(e.getX(), e.getY());
        if (color == null) {
            return null;
        }
        return color.getRed() + ", " + color.getGreen() + ", " + color.getBlue();
    }

    /**
     * The color of the swatch under the point, or null outside the grid.
     */
    public Color getColorForLocation(int x, int y)
    {
        int column = x / (swatchSize.width + gap.width);
        int row = y / (swatchSize.height + gap.height);
        if (x < 0 || y < 0 || column >= numSwatches.width || row >= numSwatches.height) {
            return null;
        }
        return getColorForCell(column, row);
    }

    private Color getColorForCell(int column, int row)
    {
        return colors[row * numSwatches.width + column];
    }
}
