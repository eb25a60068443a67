package com.allevia.compatibility.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Base of the controls that show text (Edit, MaskEdit, ListBox, TreeView and the flat controls).
 * With autoResize on, the control grows or shrinks to fit the text it shows.
 */
public abstract class TextBase extends CControl
{
    // Room left between the text and the border on each side.
    private static final int TEXT_MARGIN = 4;

    private boolean autoResize = false;

    // Render context of the last paint, so text is measured the way it is drawn.
    private FontRenderContext renderContext;

    public TextBase()
    {
    }

    public boolean getAutoResize()
    {
        return autoResize;
    }

    public void setAutoResize(boolean value)
    {
        boolean old = autoResize;
        autoResize = value;
        firePropertyChange("autoResize", old, value);
    }

    /**
     * Called by the painting Swing component with its graphics; only the font render context is
     * kept, since the graphics object itself is disposed after painting.
     */
    protected void setGraphics(Graphics g)
    {
        if (g instanceof Graphics2D)
        {
            // A non-2D graphics object leaves the last context in place.
            renderContext = ((Graphics2D) g).getFontRenderContext();
        }
    }

    /**
     * Fits the control to one line of text shown in the given component.
     */
    protected void resize(JComponent component, String text)
    {
        resize(component, new String[] { text });
    }

    /**
     * Fits the control to the given lines shown in the given component: the widest line sets the
     * width, the line count the height. Does nothing unless autoResize is on.
     */
    protected void resize(JComponent component, String[] lines)
    {
        // A null or empty array, a null component, or autoResize off leaves the size unchanged.
        if (!autoResize || component == null || lines == null || lines.length == 0)
        {
            return;
        }
        Font font = component.getFont();
        if (font == null)
        {
            return;
        }
        FontMetrics metrics = component.getFontMetrics(font);

        int textWidth = 0;
        for (int i = 0; i < lines.length; i++)
        {
            textWidth = Math.max(textWidth, textWidth(font, metrics, lines[i]));
        }
        // Null or empty lines add no width but still count toward the height.
        int textHeight = metrics.getHeight() * lines.length;

        Insets insets = component.getInsets();
        // Text gets a margin on both sides but only one in height; e.g. 100 px text, insets 2 each
        // side, line height 16 and 2 lines gives 112 x 40.
        int width = textWidth + insets.left + insets.right + 2 * TEXT_MARGIN;
        int height = textHeight + insets.top + insets.bottom + TEXT_MARGIN;

        // setSize runs only when the size actually changes.
        if (width != getWidth() || height != getHeight())
        {
            setSize(width, height);
        }
    }

    private int textWidth(Font font, FontMetrics metrics, String text)
    {
        if (text == null || text.length() == 0)
        {
            return 0;
        }
        // Before the first paint there is no context, so FontMetrics measures the width instead.
        if (renderContext != null)
        {
            Rectangle2D bounds = font.getStringBounds(text, renderContext);
            return (int) Math.ceil(bounds.getWidth());
        }
        return metrics.stringWidth(text);
    }
}
