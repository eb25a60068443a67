package com.allevia.plantops.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A mobile friendly dialog, which simply displays an informational message
 * with an "OK" button for the operator to press.
 * 
 */
public class DlgMobileMessage extends JBaseDialog
{
    // Screen size of the target mobile devices.
    private static final int MOBILE_WIDTH = 240;
    private static final int MOBILE_HEIGHT = 320;
    
    /**
     * Stays false unless OK closed the dialog; closeDialog also leaves it false.
     */
    boolean rc = false;
    
    private JTextArea  textMessage = null;

    // When the message text is provided, it will be used as the text label 
    private JScrollPane spMessage = null;
    
    // The "OK" button.
    private JButton btnOK = new JButton();
    
    // The information panel either provided, or generated from the message text
    private JPanel pInfo = null;
    
    // Main Constructor: message text supplied, so create panel.
    public DlgMobileMessage(Component parent, String title, String message)
    {
        // The dialog needs a Frame owner, so a parent that is not a Frame is replaced by its
        // nearest Frame ancestor. This is null when there is none. The dialog is always modal.
        this((Frame)(parent instanceof Frame ? parent : SwingUtilities.getAncestorOfClass(Frame.class, parent)), true, title, message);
        // Runs after initForm has sized the dialog, so the position can use the final size. The
        // dialog is centered on the given component, not on the owner frame.
        setLocationRelativeTo(parent);
    }
    
    // Main Constructor: panel provided
    public DlgMobileMessage(Component parent, String title, JPanel info)
    {
        this((Frame)(parent instanceof Frame ? parent : SwingUtilities.getAncestorOfClass(Frame.class, parent)), true, title, info);
        setLocationRelativeTo(parent);
    }
    
    // Message text supplied, so create panel.
    private DlgMobileMessage(Frame parent, boolean modal, String title, String message)
    {
        super(parent, modal);
        initForm(title, message, null);
    }

    // Panel provided
    private DlgMobileMessage(Frame parent, boolean modal, String title, JPanel info)	
    {
        super(parent, modal);
        initForm(title, null, info);
    } 
    
    // Initialize the form.
    private void initForm(String title, String message, JPanel info)
    {
        // The desired height of the dialog.
        int dialogHeight = 300;
        
        // If an information message has been provided ....
        if (message != null && message.length() > 0)
        {
            // ... put it in a JTextArea label.
            this.textMessage = new JTextArea();
            // A non-empty message takes precedence over an info panel. The text is read-only and
            // wraps at word boundaries to fit the narrow dialog.
            this.textMessage.setEditable(false);
            this.textMessage.setLineWrap(true);
            this.textMessage.setWrapStyleWord(true);
            this.textMessage.setText(message);

            // Create a scroll pane for the text.
            this.spMessage = new JScrollPane(this.textMessage);
            this.spMessage.setEnabled(false);
            
            // Put the scroll pane into the information panel.
            this.pInfo = new JPanel();
            this.pInfo.setLayout(new BorderLayout());
            this.pInfo.add(this.spMessage, BorderLayout.CENTER);
        }
        // Otherwise, when information panel is provided ...
        else if (info != null)
        {
            // Use it.
            this.pInfo = info;
        }
        // Otherwise, use an empty information panel.
        else
        {
            this.pInfo = new JPanel();
        }

        // Set the button text.
        btnOK.setText(UIConstants.okButtonText);
        
        // Add an action listener.
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // OK stores true before hiding, so showDialog returns true.
                close(true);
            }
        });
        
        // Put the "OK" button in a panel.
        JPanel pButtons = new JPanel();
        pButtons.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        pButtons.add(btnOK);
        
        // Layout components in the dialog
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(this.pInfo);
        // Puts an 11-pixel vertical gap between the info panel and the button row.
        mainPanel.add(Box.createRigidArea(new Dimension(0, 11)));
        mainPanel.add(pButtons, BorderLayout.SOUTH);
        mainPanel.setBorder(UIConstants.dialogBorder);  // Add space on the edges.
        
        // Use BorderLayout for the content pane.
        getContentPane().setLayout(new BorderLayout());
        
        // Add the main panel to the dialog.
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        
        // Make the button the default so that pressing <Enter> will press it.
        getRootPane().setDefaultButton(btnOK);

        // Set the title.
        setTitle(title);
        
        // Size the dialog.
        setSize(MOBILE_WIDTH, dialogHeight);
    }
    
    /**
     * When the caller wants to display the dialog, do it with this method.
     * @return true if the dialog was closed with the "OK" button, false otherwise.
     */
    public boolean showDialog()
    {
        // show() on a modal dialog blocks until the dialog is hidden, so rc is read only after
        // close has set it.
        show();
        return rc;
    }

    // This is used to close the dialog in an identifiable way.
    private void close(boolean rc)
    {
        // rc must be set before hiding, because hiding releases the caller blocked in showDialog.
        this.rc = rc;
        MobileMessageBox_windowClosing();
    }
    
    /** Closes the dialog */
    private void MobileMessageBox_windowClosing()
    {
        // The dialog is only hidden, not disposed, so callers must dispose it when done, as main
        // does.
        setVisible(false);
    }
    
    // Manual test of the dialog.
    public static void main(String args[])
    {       
        // Create a message.
        String message = "This is a message to display to the operator.";
        
        // Create a parent.
        Frame parent = new Frame();
        
        // Create the mobile message dialog with a message (not a panel).
        DlgMobileMessage dlgMobileMessage = new DlgMobileMessage(parent, "Error", message);
        
        // Show the dialog.
        dlgMobileMessage.show();

        // Clean up any resources used by the dialog when finished with it.
        dlgMobileMessage.dispose();
        
        // Create a text area with the message.
        JTextArea textMessage = new JTextArea();
        textMessage.setEditable(false);
        textMessage.setLineWrap(true);
        textMessage.setWrapStyleWord(true);
        textMessage.setText(message);
        // Create a scroll pane for the text.
        JScrollPane spMessage = new JScrollPane(textMessage);
        // Create a panel for the text.
        JPanel pInfo = new JPanel();
        pInfo.setLayout(new BorderLayout());
        pInfo.add(spMessage, BorderLayout.CENTER);

        // Create the mobile message dialog with a panel (not a message).
        DlgMobileMessage dlgMobileMessage2 = new DlgMobileMessage(parent, "Error", pInfo);

        // Show the dialog.
        dlgMobileMessage2.show();
        
        // Cleanup any resources used by the dialog when finished with it.
        dlgMobileMessage2.dispose();
    }

    /**
     * Abort the dialog.
     * @see com.allevia.plantops.swing.JBaseDialog#closeDialog()
     */
    protected void closeDialog()
    {
        // Every abort path reports false to showDialog.
        close(false);
    }
}
