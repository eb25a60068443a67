/*
 * Edits a Dimension through two numeric text fields, width and height, laid out with labels in a
 * horizontal panel. setValue writes the numbers into the fields; getValue parses them back,
 * showing an error dialog and returning null on failure. Right arrow in either field moves focus
 * to the other, first detaching the stored focus listener from the field being left; Enter or Tab
 * re-attaches it. Border style and opacity apply to both fields.
 */
package com.allevia.plantops.property.editor;

import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;
import com.talvaria.operationalreporting.I18NUtility;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

public class DimensionPropertyEditor extends EditorSupport {

    private SmartTextField widthTF;
    private SmartTextField heightTF;
    /**
     * Holds only the listener from the most recent addFocusListener call; the arrow, Enter and Tab
     * handlers remove and re-add this one.
     */
    private FocusListener fListener;

    public DimensionPropertyEditor() {
        widthTF = new SmartTextField();
        widthTF.setDocument(new NumberDocument());
        heightTF = new SmartTextField();
        heightTF.setDocument(new NumberDocument());

        // create the panel
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // The add order is label, gap, width field, gap, label, gap, height field;
        // getInitialFocusedComponent relies on the width field sitting at index 2.
        panel.add(new JLabel(I18NUtility.getUILabel(getServer(), "WIDTH", UIConstants.WIDTH) + ":"));
        panel.add(Box.createRigidArea(new Dimension(5,0)));
        panel.add(widthTF);
        panel.add(Box.createRigidArea(new Dimension(10,0)));
        panel.add(new JLabel(I18NUtility.getUILabel(getServer(), "HEIGHT", UIConstants.HEIGHT) + ":"));
        panel.add(Box.createRigidArea(new Dimension(5,0)));
        panel.add(heightTF);

        widthTF.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
                    // The listener is removed before focus moves, so leaving the width field by
                    // arrow does not reach fListener; it stays off this field until Enter or Tab
                    // re-adds it.
                    widthTF.removeFocusListener(fListener);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            heightTF.requestFocusInWindow();
                        }
                    });
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_TAB) {
                    // Removing before adding inside the deferred run leaves the listener attached
                    // once, whether or not a right-arrow press detached it earlier.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            widthTF.removeFocusListener(fListener);
                            widthTF.addFocusListener(fListener);
                        }
                    });
                }
            }
        });
        // Mirrors the width handler: right arrow goes back to width, and Enter or Tab restores the
        // focus listener on height.
        heightTF.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
                    heightTF.removeFocusListener(fListener);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            widthTF.requestFocusInWindow();
                        }
                    });
                }
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_TAB) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            heightTF.removeFocusListener(fListener);
                            heightTF.addFocusListener(fListener);
                        }
                    });
                }
            }
        });
    }

    public void setFont(Font font) {
        widthTF.setFont(font);
        heightTF.setFont(font);
        panel.setFont(font);
    }

    public void setValue(Object value) {
        super.setValue(value);

        // A value that is not a Dimension throws here; null leaves both fields showing their
        // previous text.
        Dimension dim = (Dimension)value;
        if (dim != null) {
            widthTF.setText(Integer.toString(dim.width));
            heightTF.setText(Integer.toString(dim.height));
        }
    }

    public Object getValue() {
        try {
            // A blank field counts as 0, so width "" and height "40" give 0 by 40; other text is
            // passed to parseInt untrimmed, so spaces, a lone minus sign or an out-of-range number
            // fall into the catch.
            int width = Integer.parseInt(widthTF.getText().trim().length() == 0 ? "0" : widthTF.getText());
            int height = Integer.parseInt(heightTF.getText().trim().length() == 0 ? "0" : heightTF.getText());
            return new Dimension(width, height);
        } catch(Exception e) {
            JOptionPane.showMessageDialog(getCustomEditor(),
                                          "Invalid dimension value." + System.getProperty("line.separator") + "Please try again.",
                                          "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }

    public void addMouseListener(MouseListener listener) {
        widthTF.addMouseListener(listener);
        heightTF.addMouseListener(listener);
    }

    public void addKeyListener(KeyListener listener) {
        widthTF.addKeyListener(listener);
        heightTF.addKeyListener(listener);
    }

    public void addFocusListener(FocusListener listener) {
        // Every listener is added to both fields, but only the latest one is remembered for the
        // key handlers.
        fListener = listener;
        widthTF.addFocusListener(listener);
        heightTF.addFocusListener(listener);
    }

    public void addDocumentListener(DocumentListener listener) {
        widthTF.getDocument().addDocumentListener(listener);
        heightTF.getDocument().addDocumentListener(listener);
    }

    public void setBorderStyle(int style) {
        JPanel panel = this.panel;
        // Only SmartTextField children get a border; labels and spacing boxes are skipped.
        for (int i = 0; i < panel.getComponentCount(); i++) {
            if (panel.getComponent(i) instanceof SmartTextField) {
                SmartTextField stf = (SmartTextField)panel.getComponent(i);
                switch (style) {
                    case 0:
                        stf.setBorder(UIConstants.noneBorder);
                        break;

                    case 1:
                        stf.setBorder(UIConstants.singleBorder);
                        break;

                    case 2:
                        stf.setBorder(UIConstants.fixed3dBorder);
                        break;

                    case 3:
                        stf.setBorder(UIConstants.raised3dBorder);
                        break;

                    case 4:
                        // Builds a separate RoundBorder for each field from the inherited size and
                        // colour settings.
                        stf.setBorder(new RoundBorder(editRoundBorderSize, editRoundBorderColor));
                        break;
                }
                // The field is told the style even when it is outside 0 to 4 and no border was set
                // above.
                stf.setBorderStyle(style);
            }
        }
        borderStyle = style;
    }

    public void setOpaque(boolean opaque) {
        JComponent[] components = new JComponent[] {widthTF, heightTF};

        // The superclass handles the editor's own opacity; the fields are set here, with a null
        // check on each.
        super.setOpaque(opaque);
        for (int i = 0; i < components.length; i++) {
            if (components[i] != null) {
                components[i].setOpaque(opaque);
            }
        }
    }

    public JComponent getInitialFocusedComponent() {
        // Index 2 is the width field, per the constructor's add order.
        return (JComponent)((JComponent)getCustomEditor()).getComponent(2);
    }

    public void setNextFocusableComponent() {
        // Only the width-to-height step is set; height gets no next component here.
        widthTF.setNextFocusableComponent(heightTF);
    }

    public JComponent getLastFocusComponent() {
        return heightTF;
    }
}
