/*
 * Collects an electronic signature for an access privilege from a performer and, when the
 * privilege also defines a verifier signature, from a second user, showing the two forms side by
 * side in a split pane. The constructor reads both signature definitions, loads comment lists,
 * predefined comments and security flags, and sizes the widgets; initForm then lays out both
 * sub-panels and wires their OK and Cancel buttons. The performer's OK authenticates through the
 * server's user manager, stores a PerformerESignature in slot 0 of resultVector, and then either
 * closes or unlocks the verifier form, whose OK fills slot 1 and closes. Results and errors build
 * up in the shared Response signRS, which close passes to the form environment or parent dialog
 * and getResult returns. An optional external authenticator, created by class name from a system
 * property, runs on its own thread and can fill in the credentials and press OK.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.ESignatureDefinition;
import com.allevia.compatibility.client.PerformerESigDefinition;
import com.allevia.compatibility.client.PerformerESignature;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.VerifierESigDefinition;
import com.allevia.compatibility.client.VerifierESignature;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnutsfunctions.gui.DlgESignature;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUserTicket;
import com.allevia.plantops.common.utility.DataObjectUtility;
import com.allevia.plantops.common.utility.TrxTicketUtils;
import com.allevia.plantops.swing.UIConstants;
import com.allevia.plantops.swing.util.UIUtilities;
import com.talvaria.external.AuthenticationEvent;
import com.talvaria.external.AuthenticationEventListener;
import com.talvaria.external.CustomAuthentication;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.JTextComponent;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Panel that requests the performer's and, when required, the verifier's electronic signature
 * for an access privilege and collects the result in a Response.
 */
public class ESignature extends JPanel {
    /**
     * Inserted between the typed comment and the predefined comment text when both are non-empty;
     * for example "ok" and "std" become "ok\n--------\nstd" before they reach the authentication
     * call.
     */
    static final String SEPARATOR = "\n--------\n";
    /**
     * Pixel widths for the layout used when the display mode is not "T": captions get
     * CAPTION_WIDTH x 22, and value fields get FIELD_WIDTH x 22. The "T" mode uses getButtonSize
     * and getEditSize instead.
     */
    static final int CAPTION_WIDTH = 108;
    static final int FIELD_WIDTH = 255;
    /**
     * Maximum and preferred height of the scroll panes that show the selected predefined comment
     * text.
     */
    static final int PREDEFINED_COMMENT_HEIGHT = 76;
    /**
     * Item lists for the comment combo boxes. The combo boxes are built from these vectors during
     * field initialization, and setMessageVector fills the vectors later, so the entries appear in
     * the combo boxes through the shared vector.
     */
    private Vector performerComment = new Vector();
    private Vector verifierComment = new Vector();
    /**
     * Message packs loaded by setMessageVector for the comment lists; dsm is the error-message
     * pack loaded in the constructor and used for every validation dialog. It stays null if that
     * lookup throws.
     */
    private DsMessages performerMessages = null;
    private DsMessages verifierMessages = null;
    private DsMessages dsm = null;
    /**
     * Used to show server error responses, to read the sender e-mail address, and in ESIGPANEL
     * mode to hide the panel and pass it signRS.
     */
    private FormEnvironment eSigEenvironment;
    private PerformerESigDefinition eSigPerformer;
    private VerifierESigDefinition eSigVerifier;
    /**
     * Created lazily, either by validatePerformer/validateVerifier when a transaction key has to
     * be stored or by the OK handler. The same instance is then filled in, so a key set during
     * validation survives.
     */
    private VerifierESignature verifierSigned = null;
    private PerformerESignature performerSigned = null;
    private AccessPrivilege accessPrivilege = null;
    private DlgESignature parentDialog = null;
    private Context context = null;
    private ServerImpl server = null;
    /**
     * Set only when the privilege has a verifier definition; it selects the split-pane layout and
     * the handoff to the second form after the performer signs.
     */
    private boolean isNeedVerifier = false;
    /**
     * When true, the performer form starts disabled and the constructor starts no external
     * authenticator; enableESig does both later.
     */
    private boolean isBelowForm = false;
    /**
     * Set once by ReadOnlyTask after the verifier time interval has passed. The flag is read only
     * when the verifier presses OK: that press then records an error and closes instead of
     * signing.
     */
    private boolean isTimeOut = false;
    /**
     * Comment formats taken from the definitions: 1 shows a free text field and 2 shows the combo
     * box of pack messages. Any other value gets no comment input, and values below 1 get no
     * comment row at all.
     */
    private int performerCommentFormatInt = 0;
    private int verifierCommentFormatInt = 0;
    private static int CommentFormatOne = 1; // one text field
    private static int CommentFormatTwo = 2; // combo text field
    private String accessPrivilegeName = null;
    /**
     * Holds the logged-in user's name first. After the performer signs successfully it holds the
     * performer's normalized name, which the verifier OK compares against to stop the same person
     * signing twice.
     */
    private String mstrUserNamePD = "";
    /**
     * The single Response returned by getResult. Cancel, timeout, a missing performer definition
     * and validation failures add errors to it, and each successful signature sets its result to
     * resultVector.
     */
    private Response signRS = new Response();
    private com.allevia.compatibility.client.Error error = null;
    /**
     * Slot 0 holds the performer signature and slot 1 the verifier signature; the performer slot
     * must be filled before the verifier can be inserted at index 1.
     */
    private Vector resultVector = new Vector(2);
    /**
     * Localized title for every error dialog, read from the UI message EXCEPTION; it stays empty
     * if that lookup fails.
     */
    private String exceptionMsg = "";
    /**
     * Compared with ESIGPANEL, where close hides the panel through the environment, and with
     * ESIGDIALOG_CUD, where errors go to plain message dialogs, unexpected exceptions are rethrown
     * as PnutsException, no e-mail is sent and the "T" sizing is skipped.
     */
    private String parentType = "";

    /**
     * At most one authenticator is held at a time. It is replaced when control passes to the
     * verifier form, and close unregisters and drops it.
     */
    private ExternalAuthentication extAuthenticator = null;
    private AuthenticationEventListener authenticatorListener = null;
    /**
     * One listener per side, so that any edit of the user name or password fields re-runs
     * doConfirm for the matching OK button.
     */
    private DocumentListenerAdapter performerDocumentListener = new DocumentListenerAdapter(ESignatureDefinition.PERFORMERTYPE);
    private DocumentListenerAdapter verifierDocumentListener = new DocumentListenerAdapter(ESignatureDefinition.VERIFIERTYPE);

    /**
     * Read from the server's DB info in the constructor; handleUserName uses them to decide
     * whether and how to change the case of a typed user name.
     */
    private boolean isSecurityProviderIsAllevia;
    private boolean isCaseSensitiveAuthentication;
    private boolean isCaseInSensitiveTargetLowerCase;
    /**
     * Map each predefined comment title to its text. A map is null when the definition has no
     * predefined comments; when it is non-null, a title must be selected before OK is accepted.
     */
    private HashMap<String, String> mapPerformerComment = null;
    private HashMap<String, String> mapVerifierComment = null;

    /**
     * Widgets ending in 2 display values next to their caption labels, and a trailing V marks the
     * copy used on the verifier form.
     */
    JLabel labelPrivilege = new JLabel();
    JLabel labelPrivilege2 = new JLabel();
    JLabel labelDescription = new JLabel();
    JEditorPane labelDescription2 = new JEditorPane();
    JLabel labelReason = new JLabel();
    JEditorPane labelReason2 = new JEditorPane();
    JLabel labelUserName = new JLabel();
    JLabel labelPassword = new JLabel();
    JLabel labelComment = new JLabel();
    JEditorPane labelComment2 = new JEditorPane();
    /**
     * Hidden until the performer signs; readOnly then copies the performer's comment into
     * labelComment2 to show it read-only in place of the input.
     */
    JScrollPane scrollPane_C = new JScrollPane(labelComment2);
    JLabel labelTimestamp = new JLabel();
    JLabel labelTimestamp2 = new JLabel();
    JLabel labelEditUserName = new JLabel();
    JTextField editUserName = new JTextField();
    JPasswordField editPassword = new JPasswordField();
    /**
     * Shares the performerComment vector, so it shows whatever setMessageVector added.
     */
    JComboBox cmbCommentPerformer = new JComboBox(performerComment);
    JTextField textCommentPerformer = new JTextField();
    JButton btnSubmit = new JButton();
    JButton btnCancel = new JButton();
    JLabel labelDescriptionV = new JLabel();
    JEditorPane labelDescription2V = new JEditorPane();
    JLabel labelReasonV = new JLabel();
    JEditorPane labelReason2V = new JEditorPane();
    JLabel labelUserNameV = new JLabel();
    JLabel labelPasswordV = new JLabel();
    JLabel labelCommentV = new JLabel();
    JLabel labelComment2V = new JLabel();
    JLabel labelTimestampV = new JLabel();
    JLabel labelTimestamp2V = new JLabel();
    JLabel labelEditUserNameV = new JLabel();
    JTextField editUserNameV = new JTextField();
    JPasswordField editPasswordV = new JPasswordField();
    JComboBox cmbCommentVerifier = new JComboBox(verifierComment);
    JTextField textCommentVerifier = new JTextField();
    JButton btnSubmitV = new JButton();
    JButton btnCancelV = new JButton();
    /**
     * Shows the access privilege name along the bottom edge of the panel.
     */
    StatusBar statusBar = new StatusBar();

    /**
     * The predefined comment combo boxes list titles after a leading null entry, and the editor
     * panes below them show the text mapped to the selected title.
     */
    JLabel labelPredefinedComment = new JLabel();
    JLabel labelPredefinedCommentFiller = new JLabel();
    JComboBox cbPerformerPredefinedComment = new JComboBox();
    JEditorPane epPerformerPredefinedComment = new JEditorPane();

    JLabel labelPredefinedCommentV = new JLabel();
    JLabel labelPredefinedCommentFillerV = new JLabel();
    JComboBox cbVerifierPredefinedComment = new JComboBox();
    JEditorPane epVerifierPredefinedComment = new JEditorPane();

    /**
     * Acts both as the performer form's container and as the listener for external authentication
     * events, so the callback below may run on the authenticator's thread rather than the event
     * dispatch thread.
     */
    AuthenticationPanel pPerformer = new AuthenticationPanel() {
        public void onAuthenticationEvent(final AuthenticationEvent event) {
            // Remove document-listeners to avoid this class from receiving synchronization-events
            editUserName.getDocument().removeDocumentListener(performerDocumentListener);
            editPassword.getDocument().removeDocumentListener(performerDocumentListener);

            // Off the event dispatch thread, invokeAndWait blocks until the text is set, so the
            // doConfirm call below sees the new values. Failures are only logged, and the method
            // goes on.
            if (SwingUtilities.isEventDispatchThread()) {
                editUserName.setText(event.getUserName());
                editPassword.setText(event.getPassword());
            } else {
                try {
                    SwingUtilities.invokeAndWait(
                            new Runnable() {
                                public void run() {
                                    editUserName.setText(event.getUserName());
                                    editPassword.setText(event.getPassword());
                                }
                            }
                    );
                } catch (InvocationTargetException e) {
                    EventLog.logException(e, this, "onAuthenticationEvent(), setEditUserName or setEditPassword in Event Dispatch Thread throw InvocationTargetException: " + e.getStackTrace());
                } catch (InterruptedException e) {
                    EventLog.logException(e, this, "onAuthenticationEvent(), setEditUserName or setEditPassword in Event Dispatch Thread throw InterruptedException: " + e.getStackTrace());
                }

            }

            // Re-Add the document listeners and simulate changes
            editUserName.getDocument().addDocumentListener(performerDocumentListener);
            // Because the listeners were off while the text changed, this single doConfirm call is
            // what enables or disables OK for the injected credentials.
            editPassword.getDocument().addDocumentListener(performerDocumentListener);
            doConfirm(ESignatureDefinition.PERFORMERTYPE);

            // For an auto-OK event, waits for the authenticator's delay in milliseconds (0 when
            // there is no authenticator) and then clicks OK on the event dispatch thread.
            if (event.isAutoOK()) {
                int autoOKDelay = 0;

                if (extAuthenticator != null) {
                    autoOKDelay = extAuthenticator.getAutoOKDelay();
                }

                if (autoOKDelay > 0) {
                    try {
                        Thread.sleep(autoOKDelay);
                    } catch (Throwable t) {
                    }
                }

                // Only clicks when doConfirm has enabled the button, that is, when both the user
                // name and the password are non-empty.
                if (btnSubmit.isEnabled()) {

                    if (SwingUtilities.isEventDispatchThread()) {
                        btnSubmit.doClick();
                    } else {
                        try {
                            SwingUtilities.invokeAndWait(
                                    new Runnable() {
                                        public void run() {
                                            btnSubmit.doClick();
                                        }
                                    }
                            );
                        } catch (InvocationTargetException e) {
                            EventLog.logException(e, this, "onAuthenticationEvent(), btnSubmit.doClick() in Event Dispatch Thread throw InvocationTargetException: " + e.getStackTrace());
                        } catch (InterruptedException e) {
                            EventLog.logException(e, this, "onAuthenticationEvent(), btnSubmit.doClick() in Event Dispatch Thread throw InterruptedException: " + e.getStackTrace());
                        }
                    }
                }
            }
        }
    };

    /**
     * Same flow as pPerformer but on the verifier fields; it becomes the active listener only
     * after the performer has signed and the authenticator is recreated for this panel.
     */
    AuthenticationPanel pVerifier = new AuthenticationPanel() {
        public void onAuthenticationEvent(final AuthenticationEvent event) {

            // Remove document-listeners to avoid this class from receiving synchronization-events
            editUserNameV.getDocument().removeDocumentListener(verifierDocumentListener);
            editPasswordV.getDocument().removeDocumentListener(verifierDocumentListener);

            if (SwingUtilities.isEventDispatchThread()) {
                editUserNameV.setText(event.getUserName());
                editPasswordV.setText(event.getPassword());
            } else {
                try {
                    SwingUtilities.invokeAndWait(
                            new Runnable() {
                                public void run() {
                                    editUserNameV.setText(event.getUserName());
                                    editPasswordV.setText(event.getPassword());
                                }
                            }
                    );
                } catch (InvocationTargetException e) {
                    EventLog.logException(e, this, "onAuthenticationEvent(), setEditUserNameV or setEditPasswordV in Event Dispatch Thread throw InvocationTargetException: " + e.getStackTrace());
                } catch (InterruptedException e) {
                    EventLog.logException(e, this, "onAuthenticationEvent(), setEditUserNameV or setEditPasswordV in Event Dispatch Thread throw InterruptedException: " + e.getStackTrace());
                }
            }

            // Re-Add the document listeners and simulate changes
            editUserNameV.getDocument().addDocumentListener(verifierDocumentListener);
            editPasswordV.getDocument().addDocumentListener(verifierDocumentListener);
            // This single refresh replaces the listener events that were skipped while the text
            // was set.
            doConfirm(ESignatureDefinition.VERIFIERTYPE);

            if (event.isAutoOK()) {
                int autoOKDelay = 0;

                if (extAuthenticator != null) {
                    autoOKDelay = extAuthenticator.getAutoOKDelay();
                }

                if (autoOKDelay > 0) {
                    try {
                        Thread.sleep(autoOKDelay);
                    } catch (Throwable t) {
                    }
                }
                // Auto-OK here goes through the verifier's own checks, including the timeout and
                // the rule that the verifier must differ from the performer.
                if (btnSubmitV.isEnabled()) {

                    if (SwingUtilities.isEventDispatchThread()) {
                        btnSubmitV.doClick();
                    } else {
                        try {
                            SwingUtilities.invokeAndWait(
                                    new Runnable() {
                                        public void run() {
                                            btnSubmitV.doClick();
                                        }
                                    }
                            );
                        } catch (InvocationTargetException e) {
                            EventLog.logException(e, this, "onAuthenticationEvent(), btnSubmitV.doClick() in Event Dispatch Thread throw InvocationTargetException: " + e.getStackTrace());
                        } catch (InterruptedException e) {
                            EventLog.logException(e, this, "onAuthenticationEvent(), btnSubmitV.doClick() in Event Dispatch Thread throw InterruptedException: " + e.getStackTrace());
                        }
                    }
                }
            }
        }
    };

    /**
     * Reads the privilege's signature definitions, resolves the server (taking the environment's
     * server when none is passed), loads message packs, the error pack and security flags, fills
     * the predefined comment combos, and sizes widgets for the display mode. It then builds the
     * layout with initForm and, unless the panel sits below a form, starts the external
     * authenticator. Display mode "T" outside the CUD dialog gives fixed 110x18 captions and
     * 300x64 edits.
     */
    public ESignature(final Component component,
                      final String displayMode,
                      final boolean isBelowForm,
                      final AccessPrivilege ePrivilege,
                      final FormEnvironment eSigEenvironment,
                      final ServerImpl server,
                      final String parentType,
                      final DlgESignature parentDialog,
                      final Context context) {
        // The performer signature is required; when it is null, close(false) runs with an error
        // response and construction stops there.
        this.eSigPerformer = ePrivilege.getPerformedBySignature();
        this.accessPrivilege = ePrivilege;
        this.eSigEenvironment = eSigEenvironment;
        this.parentDialog = parentDialog;
        this.parentType = parentType;
        if (this.eSigPerformer == null) {
            // close runs before any layout exists, so its disable calls find empty panels and only
            // the error response is handed on.
            this.signRS.addError(new com.allevia.compatibility.client.Error("8120", new String[] {"failed", "performer"}, server));
            this.close(false);
            return;
        }
        // The verifier's comment format is read here because setMessageVector and the sizing below
        // depend on isNeedVerifier and the format being known.
        if (ePrivilege.getVerifiedBySignature() != null) {
            this.eSigVerifier = ePrivilege.getVerifiedBySignature();
            this.isNeedVerifier = true;
            this.verifierCommentFormatInt = this.eSigVerifier.getCommentFormat();
        }
        this.isBelowForm = isBelowForm;
        this.context = context;
        this.server = server;
        // Everything after this point calls this.server without a null check, so either the
        // argument or the environment must supply a server.
        if (this.server == null && eSigEenvironment != null) {
            this.server = eSigEenvironment.getServer();
        }
        // Must run after isNeedVerifier is set, since setMessageVector loads the verifier's
        // comment pack only when that flag is true.
        this.setMessageVector();
        this.accessPrivilegeName = ePrivilege.getName();
        this.performerCommentFormatInt = this.eSigPerformer.getCommentFormat();
        try {
            // Every validation dialog reads its text from this pack through dsm.getValue.
            dsm = (DsMessages) this.server.getMessagesManager().getObject("PlantOperationsErrorMessage");
        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "ESignature::server.getMessagesManager().getObject('PlantOperationsErrorMessage')");
        }
        // Initialize Security Provider
        isSecurityProviderIsAllevia = this.server.getDBInfo().isSecurityProviderIsAllevia();
        isCaseSensitiveAuthentication = this.server.getDBInfo().isCaseSensitiveAuthentication();
        // Only the exact string "Lower" selects lower case; any other configured value makes
        // handleUserName use upper case.
        isCaseInSensitiveTargetLowerCase = DataObjectUtility.equals(this.server.getDBInfo().getCaseInSensitiveTargetCase(),  "Lower");

        // build predefine comment combo box
        if (eSigPerformer != null) {
            try {
                List predefinedComment = eSigPerformer.getPredefinedComment();
                if (predefinedComment != null && !predefinedComment.isEmpty()) {
                    // Each entry is a two-element array of title and text. The leading null item
                    // lets nothing be selected. For a repeated title the combo keeps one item
                    // while later texts overwrite the map, so [["A","x"],["A","y"]] gives one "A"
                    // mapped to "y".
                    mapPerformerComment = new HashMap();
                    cbPerformerPredefinedComment.addItem(null);
                    for (Iterator iter = predefinedComment.iterator(); iter.hasNext(); ) {
                        String[] aPredefinecComment = (String[]) iter.next();
                        if (!mapPerformerComment.containsKey(aPredefinecComment[0])) {
                            cbPerformerPredefinedComment.addItem(aPredefinecComment[0]);
                        }
                        mapPerformerComment.put(aPredefinecComment[0],aPredefinecComment[1]);
                    }

                    // A single predefined comment is preselected and its text shown at once,
                    // because the listener that updates the text pane is only added later in
                    // initForm.
                    if (predefinedComment.size() == 1) {
                        String[] aPredefinecComment = (String[]) predefinedComment.get(0);
                        cbPerformerPredefinedComment.setSelectedItem(aPredefinecComment[0]);
                        epPerformerPredefinedComment.setText(aPredefinecComment[1]);
                    }
                }
            } catch (Throwable ex) {
                EventLog.logException(ex, this, "ESignature");
            }
        }

        // Same steps for the verifier's predefined comments, and only when a verifier definition
        // exists.
        if (eSigVerifier != null) {
            try {
                List predefinedComment = eSigVerifier.getPredefinedComment();
                if (predefinedComment != null && !predefinedComment.isEmpty()) {
                    mapVerifierComment = new HashMap();
                    cbVerifierPredefinedComment.addItem(null);
                    for (Iterator iter = predefinedComment.iterator(); iter.hasNext(); ) {
                        String[] aPredefinecComment = (String[]) iter.next();
                        if (!mapVerifierComment.containsKey(aPredefinecComment[0])) {
                            cbVerifierPredefinedComment.addItem(aPredefinecComment[0]);
                        }
                        mapVerifierComment.put(aPredefinecComment[0],aPredefinecComment[1]);
                    }

                    if (predefinedComment.size() == 1) {
                        String[] aPredefinecComment = (String[]) predefinedComment.get(0);
                        cbVerifierPredefinedComment.setSelectedItem(aPredefinecComment[0]);
                        epVerifierPredefinedComment.setText(aPredefinecComment[1]);
                    }
                }
            } catch (Throwable ex) {
                EventLog.logException(ex, this, "ESignature");
            }
        }

        // "T" mode, unless the parent is the CUD dialog: captions and buttons get getButtonSize,
        // and input widgets get getEditSize.
        if (displayMode != null && ("T".equals(displayMode) && !ESignatureDefinition.ESIGDIALOG_CUD.equals(this.parentType))) {
            this.setSize(new JComponent[]{labelPrivilege, labelDescription, labelReason, labelUserName, labelPassword,
                    labelComment, labelPredefinedComment, labelPredefinedCommentFiller, labelTimestamp, btnSubmit, btnCancel},
                    getButtonSize());

            // Only the comment input matching the performer's format is sized; with neither
            // format, only the name, password and predefined combo are.
            if (this.performerCommentFormatInt == CommentFormatOne) {
                // Comment format one
                this.setSize(new JComponent[]{editUserName, editPassword, textCommentPerformer, cbPerformerPredefinedComment, btnSubmit, btnCancel},
                        getEditSize());
            } else if (this.performerCommentFormatInt == CommentFormatTwo) {
                // Comment format two
                this.setSize(new JComponent[]{editUserName, editPassword, cmbCommentPerformer, cbPerformerPredefinedComment, btnSubmit, btnCancel},
                        getEditSize());
            } else {
                // Comment format zero
                this.setSize(new JComponent[]{editUserName, editPassword, cbPerformerPredefinedComment, btnSubmit, btnCancel},
                        getEditSize());
            }
        } else {
            // Default mode: captions are 108x22 and value widgets 255x22, with the description,
            // reason and predefined text panes capped at 40 pixels high below.
            this.setSize(new JComponent[]{labelPrivilege, labelDescription, labelReason, labelUserName, labelPassword,
                    labelComment, labelPredefinedComment, labelPredefinedCommentFiller, labelTimestamp},
                    new Dimension(CAPTION_WIDTH, 22));

            if (this.performerCommentFormatInt == CommentFormatOne) {
                // Comment format one
                this.setSize(new JComponent[]{labelPrivilege2, labelDescription2, labelReason2, editUserName,
                        editPassword, textCommentPerformer, cbPerformerPredefinedComment, labelTimestamp2},
                        new Dimension(FIELD_WIDTH, 22));
            } else if (this.performerCommentFormatInt == CommentFormatTwo) {
                // Comment format two
                this.setSize(new JComponent[]{labelPrivilege2, labelDescription2, labelReason2, editUserName,
                        editPassword, cmbCommentPerformer, cbPerformerPredefinedComment, labelTimestamp2},
                        new Dimension(FIELD_WIDTH, 22));
            } else {
                // Comment format zero
                this.setSize(new JComponent[]{labelPrivilege2, labelDescription2, labelReason2, editUserName,
                        editPassword, cbPerformerPredefinedComment, labelTimestamp2},
                        new Dimension(FIELD_WIDTH, 22));
            }
            this.labelReason2.setMaximumSize(new Dimension(FIELD_WIDTH,40));
            this.labelDescription2.setMaximumSize(new Dimension(FIELD_WIDTH,40));
            this.epPerformerPredefinedComment.setMaximumSize(new Dimension(FIELD_WIDTH,40));

        }
        // Verifier sizing follows the same two modes but has no privilege labels.
        if (isNeedVerifier) {
            if (displayMode != null && ("T".equals(displayMode) && !ESignatureDefinition.ESIGDIALOG_CUD.equals(this.parentType))) {
                this.setSize(new JComponent[]{labelDescriptionV, labelReasonV, labelUserNameV,
                                              labelPasswordV, labelCommentV, labelPredefinedCommentV,
                                              labelPredefinedCommentFillerV, labelTimestampV, btnSubmitV, btnCancelV},
                             getButtonSize());
                if (this.verifierCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    this.setSize(new JComponent[]{editUserNameV, editPasswordV, textCommentVerifier, cbVerifierPredefinedComment, btnSubmitV, btnCancelV},
                                 getEditSize());
                } else if (this.verifierCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    this.setSize(new JComponent[]{editUserNameV, editPasswordV, cmbCommentVerifier, cbVerifierPredefinedComment, btnSubmitV, btnCancelV},
                                 getEditSize());
                } else {
                    // Comment format zero
                    this.setSize(new JComponent[]{editUserNameV, editPasswordV, cbVerifierPredefinedComment, btnSubmitV, btnCancelV},
                                 getEditSize());
                }
            } else {
                this.setSize(new JComponent[]{labelDescriptionV, labelReasonV, labelUserNameV,
                                              labelPasswordV, labelCommentV, labelPredefinedCommentV,
                                              labelPredefinedCommentFillerV, labelTimestampV},
                             new Dimension(CAPTION_WIDTH, 22));
                if (this.verifierCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    this.setSize(new JComponent[]{labelDescription2V, labelReason2V, editUserNameV, editPasswordV,
                                                  textCommentVerifier, cbVerifierPredefinedComment, labelTimestamp2V},
                                 new Dimension(FIELD_WIDTH, 22));
                } else if (this.verifierCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    this.setSize(new JComponent[]{labelDescription2V, labelReason2V, editUserNameV, editPasswordV,
                                                  cmbCommentVerifier, cbVerifierPredefinedComment, labelTimestamp2V},
                                 new Dimension(FIELD_WIDTH, 22));
                } else {
                    // Comment format zero
                    this.setSize(new JComponent[]{labelDescription2V, labelReason2V, editUserNameV, editPasswordV,
                                                  cbVerifierPredefinedComment, labelTimestamp2V},
                                 new Dimension(FIELD_WIDTH, 22));
                }
            }
        }
        //initialize panel
        this.initForm();
        // Only a panel not placed below a form starts authenticating at once. The class name comes
        // from the system property CustomAuthentication, with the default given here, and any
        // failure to load or create it is swallowed, leaving no authenticator.
        if (!this.isBelowForm) {
            try {
                final String customAuthenticator = System.getProperty(
                        "CustomAuthentication",
                        "com.talvaria.external.BiometricAuthentication"
                );

                extAuthenticator = new ExternalAuthentication(pPerformer, customAuthenticator);

                if (extAuthenticator != null) {
                    authenticatorListener = pPerformer;
                    extAuthenticator.addEventListener(authenticatorListener);
                    // The thread waits until the window is showing before it calls
                    // readyToAuthenticate.
                    new Thread(extAuthenticator).start();
                }
            } catch (Throwable t) {
            }
        }
    }

    //initialize panel
    private void initForm() {
        int verticalGap = 5;  //组件之间的间隙
        String description  = "";  //描述
        String description2 = "";  //描述
        String reason  = "";      //原因
        String reason2 = "";      //原因
        // A message ID that is null or empty falls back to the definition's plain text.
        // getLocalMessage returns an empty string when the pack is missing or the lookup throws.
        if (this.eSigPerformer.getLocalMessagePack() >0) {  //如果本地消息包不为空
            if (this.eSigPerformer.getDescriptionMessageID() != null &&
                !this.eSigPerformer.getDescriptionMessageID().equals("")) {  //如果描述消息MessageId不为空
                description = this.getLocalMessage(this.eSigPerformer.getLocalMessagePack(),
                    this.eSigPerformer.getDescriptionMessageID());  //从本地消息包去获取描述信息
            } else {
                description = this.eSigPerformer.getDescription(); //不从消息中获取描述，直接获取默认的Description值
            }
            if (this.eSigPerformer.getReasonMessageID() != null &&
                !this.eSigPerformer.getReasonMessageID().equals("")) { //如果原因消息MessageId不为空
                reason = this.getLocalMessage(this.eSigPerformer.getLocalMessagePack(),
                    this.eSigPerformer.getReasonMessageID());  //从本地消息包去获取原因信息
            } else {
                reason = this.eSigPerformer.getReason(); //不从消息中获取原因，直接获取默认的Reason值
            }
        } else {
            description = this.eSigPerformer.getDescription();
            reason = this.eSigPerformer.getReason();
        }
        // Initialize display constant by Message and UIMessage
        String privilegeCaption = "";
        String descriptionCaption = "";
        String reasonCaption = "";
        String userNameCaption = "";
        String passwordCaption = "";
        String commentCaption = "";
        String predefinedCaption = "";
        String signedCaption   = "";
        // All captions are read in one try block, so the first failing lookup leaves that caption
        // and all later ones, including exceptionMsg, empty.
        try {
            //Get UI Message
            privilegeCaption = server.getMessagesManager().getLocalizedUIMessage("PRIVILEGE");
            descriptionCaption = server.getMessagesManager().getLocalizedUIMessage("DESCRIPTION");
            reasonCaption = server.getMessagesManager().getLocalizedUIMessage("REASON");
            userNameCaption = server.getMessagesManager().getLocalizedUIMessage("USERNAME");
            passwordCaption = server.getMessagesManager().getLocalizedUIMessage("PASSWORD");
            commentCaption = server.getMessagesManager().getLocalizedUIMessage("COMMENT");
            predefinedCaption = server.getMessagesManager().getLocalizedUIMessage("PREDEFINEDCOMMENT");
            signedCaption = server.getMessagesManager().getLocalizedUIMessage("SIGNED");
            // Get error message
            exceptionMsg = server.getMessagesManager().getLocalizedUIMessage("EXCEPTION");
        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "DlgESignature::server.getMessagesManager().getLocalizedUIMessage()");
        }

        this.labelDescription.setText(descriptionCaption + ":");
        this.labelReason.setText(reasonCaption + ":");
        this.labelUserName.setText(userNameCaption);
        this.labelPassword.setText(passwordCaption);
        this.labelComment.setText(commentCaption + ":");
        this.labelPredefinedComment.setText(predefinedCaption+":");

        this.labelTimestamp.setText(signedCaption + ":");
        // The description and reason are shown in read-only editor panes with the panel
        // background. select(0,0) keeps the caret at the start, so the scroll pane shows the
        // beginning of the text.
        labelDescription2.setText(description);
        labelDescription2.setEditable(false);
        labelDescription2.setBackground(this.getBackground());
        labelDescription2.select(0,0);
        JScrollPane scrollPane_D = new JScrollPane(labelDescription2);
        scrollPane_D.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        labelReason2.setText(reason);
        labelReason2.setEditable(false);
        labelReason2.setBackground(this.getBackground());
        labelReason2.select(0,0);
        JScrollPane scrollPane_R = new JScrollPane(labelReason2);
        scrollPane_R.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        setScrollSize(new JScrollPane[]{scrollPane_D, scrollPane_R}, new Dimension(FIELD_WIDTH, 38));

        // The performer comment display starts hidden; the OK handler makes it visible once the
        // verifier form takes over.
        labelComment2.setEditable(false);
        labelComment2.select(0,0);
        scrollPane_C.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane_C.setVisible(false);
        scrollPane_C.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
        scrollPane_C.setMaximumSize(new Dimension(FIELD_WIDTH, 38));
        scrollPane_C.setPreferredSize(new Dimension(FIELD_WIDTH, 38));

        // When isTwoTocken is false, the performer is fixed to the logged-in user and the name
        // field can be neither edited nor focused. Otherwise the field starts blank and any user
        // name may be entered.
        mstrUserNamePD = this.server.getUserManager().getCurrentUser().getName();
        if (!this.eSigPerformer.isTwoTocken()) {
            editUserName.setText(mstrUserNamePD);
            editUserName.setEditable(false);
            editUserName.setFocusable(false);
        } else {
            editUserName.setText("");
        }
        // The listeners are attached after the initial setText, so filling in the name does not
        // trigger doConfirm; OK stays disabled until the password is typed.
        editUserName.getDocument().addDocumentListener(this.performerDocumentListener);
        editPassword.setText("");
        editPassword.getDocument().addDocumentListener(this.performerDocumentListener);
        // With a fixed user name the name field is not editable, so focus goes to the password
        // field.
        requestInitFocus(new JTextComponent[]{editUserName, editPassword});

        btnSubmit.setText(UIConstants.okButtonText);
        btnSubmit.setMnemonic(UIConstants.okButtonMnemonic);
        // Checks run in order: the user exists, a required comment is present, and a predefined
        // comment is selected when the list exists. The first failure shows its own dialog and
        // stops, leaving the form open for another try.
        btnSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                boolean isValid = true;
                String strCommentPerformer = "";
                String predefinedComment = null;
                if (performerCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    strCommentPerformer = textCommentPerformer.getText();
                } else if (performerCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    if (cmbCommentPerformer.getSelectedItem() != null) {
                        strCommentPerformer = cmbCommentPerformer.getSelectedItem().toString();
                    }
                }
                // Resolves the selected title to its text; the leading null entry resolves to
                // null.
                if (mapPerformerComment != null) {
                    String key = (String) cbPerformerPredefinedComment.getSelectedItem();
                    predefinedComment = key != null ? mapPerformerComment.get(key) : null;
                }
                String errorMessage = null;

                // The normalized name is used for lookup and authentication, and the stored signer
                // is looked up with the same name.
                String userName = handleUserName(editUserName.getText().trim());
                // checkUser with type 1 shows its "not found" dialog over the performer form.
                if (!checkUser(userName, 1)) {
                    isValid = false;
                } else if (!checkComment(ESignatureDefinition.PERFORMERTYPE, strCommentPerformer)) {
                    isValid = false;
                } else if (mapPerformerComment != null && cbPerformerPredefinedComment.getSelectedItem() == null) {
                        errorMessage = dsm.getValue("10404");
                        if (errorMessage != null) errorMessage = MessageFormat.format(errorMessage,"performer");
                        JOptionPane.showMessageDialog(pPerformer, errorMessage, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                        isValid = false;
                }
                if (isValid) {
                    Object response = null;
                    // One timestamp is taken and used for the authentication call, the stored
                    // signature date and the read-only timestamp label, so all three agree.
                    Time time = getlocalCalendar();
                    response = validatePerformer(userName, new String(editPassword.getPassword()).trim(), strCommentPerformer,predefinedComment,labelReason2.getText(), time);
                    // On an authentication error the CUD dialog shows the first error message
                    // directly, while other parents let the form environment display the whole
                    // response. In both cases nothing is stored and the form stays active.
                    if (((Response) response).isError()) {
                        if (ESignatureDefinition.ESIGDIALOG_CUD.equals(parentType)) {
                             JOptionPane.showMessageDialog(pPerformer, ((Response) response).getFirstErrorMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
                        } else {
                             eSigEenvironment.checkAndDisplayResponse(null, null, (Response) response, pPerformer);
                        }
                    } else {
                        if (performerSigned == null) {
                            performerSigned = new PerformerESignature();
                        }
                        // The stored user is looked up by the normalized name used for
                        // authentication; getSignedUser returns null if that lookup throws.
                        performerSigned.setUser(getSignedUser(userName));
                        mstrUserNamePD = userName;
                        performerSigned.setReason(labelReason2.getText());
                        performerSigned.setDescription(labelDescription2.getText());
                        performerSigned.setComment(strCommentPerformer);
                        performerSigned.setPredefinedComment(predefinedComment);
                        performerSigned.setDate(time);
                        // Setting signRS's result now means that a later verifier cancel or
                        // timeout still returns the performer's signature together with the added
                        // error.
                        resultVector.add(0,performerSigned);
                        signRS.setResult(resultVector);
                        // The notification passes the name as typed and trimmed, not the
                        // normalized name.
                        if (!ESignatureDefinition.ESIGDIALOG_CUD.equals(parentType) && eSigPerformer.isSendEmail()) {
                            sendEmail("Performer", editUserName.getText().trim());
                        }
                        // Handoff to the verifier: OK becomes the verifier's default button, the
                        // performer form turns read-only and the verifier form is enabled.
                        if (isNeedVerifier) {
                            if (getRootPane() != null )
                                getRootPane().setDefaultButton(btnSubmitV);
                            scrollPane_C.setVisible(true);
                            readOnly(ESignatureDefinition.PERFORMERTYPE, time);
                            // The interval is in seconds and -1 means no limit; for example, 120
                            // schedules ReadOnlyTask after 120000 ms on a new java.util.Timer.
                            // Once it fires, the next verifier OK fails.
                            if (eSigVerifier != null && eSigVerifier.getTimeInterval() != -1) {
                                java.util.Timer t = new java.util.Timer();
                                t.schedule(new ReadOnlyTask(), 1000 * eSigVerifier.getTimeInterval());
                            }
                            requestInitFocus(new JTextComponent[]{editUserNameV,editPasswordV});
                            try {
                                // The performer's listener is removed before a new authenticator
                                // is created for the verifier panel, so later events fill only the
                                // verifier fields.
                                if (extAuthenticator != null) {
                                    extAuthenticator.removeEventListener(authenticatorListener);
                                    extAuthenticator = null;
                                }

                                final String customAuthenticator = System.getProperty(
                                    "CustomAuthentication",
                                    "com.talvaria.external.BiometricAuthentication"
                                );

                                extAuthenticator = new ExternalAuthentication(pVerifier, customAuthenticator);

                                if (extAuthenticator != null) {
                                    authenticatorListener = pVerifier;
                                    extAuthenticator.addEventListener(authenticatorListener);
                                    new Thread(extAuthenticator).start();
                                }
                            } catch (Throwable t) {
                            }
                        } else {
                            // With no verifier required, a successful performer signature finishes
                            // the panel.
                            close(true);
                        }
                    }
                }
            }
        });
        // Stays disabled until doConfirm sees a non-empty user name and password.
        btnSubmit.setEnabled(false);
        // Add a cancel button listener, it will close this dialog.
        btnCancel.setText(UIConstants.cancelButtonText);
        btnCancel.setMnemonic(UIConstants.cancelButtonMnemonic);
        // Records error 8120 with the values "canceled" and "performer" in signRS and closes.
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                String[] values = {"canceled","performer"};
                error = null;
                error = new com.allevia.compatibility.client.Error("8120",values, server);
                signRS.addError(error);
                close(false);
            }
        });

        // Each row is a horizontal box of a caption, an 8-pixel gap and the field. The user row
        // also holds labelEditUserName, which shows the signed name after readOnly hides the text
        // field.
        JPanel D_PNC = new JPanel();
        D_PNC.setLayout(new BoxLayout(D_PNC, BoxLayout.X_AXIS));
        D_PNC.add(labelDescription);
        D_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
        D_PNC.add(scrollPane_D);
        D_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel R_PNC = new JPanel();
        R_PNC.setLayout(new BoxLayout(R_PNC, BoxLayout.X_AXIS));
        R_PNC.add(labelReason);
        R_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
        R_PNC.add(scrollPane_R);
        R_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel U_PNC = new JPanel();
        U_PNC.setLayout(new BoxLayout(U_PNC, BoxLayout.X_AXIS));
        U_PNC.add(labelUserName);
        U_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
        U_PNC.add(editUserName);
        U_PNC.add(this.labelEditUserName);
        U_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel P_PNC = new JPanel();
        P_PNC.setLayout(new BoxLayout(P_PNC, BoxLayout.X_AXIS));
        P_PNC.add(labelPassword);
        P_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
        P_PNC.add(editPassword);
        P_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);

        // A comment row is built only for format 1 or higher; it also holds scrollPane_C, which
        // shows the comment after signing.
        JPanel C_PNC = new JPanel();
        if (this.performerCommentFormatInt >= CommentFormatOne) {
            C_PNC.setLayout(new BoxLayout(C_PNC, BoxLayout.X_AXIS));
            C_PNC.add(labelComment);
            C_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
            if (this.performerCommentFormatInt == CommentFormatOne) {
                // Comment format one
                C_PNC.add(textCommentPerformer);
            } else if (this.performerCommentFormatInt == CommentFormatTwo) {
                // Comment format two
                C_PNC.add(cmbCommentPerformer);
            }
            C_PNC.add(scrollPane_C);
            C_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);
        }

        // The timestamp row stays hidden until readOnly fills in the signing time.
        JPanel T_PNC = new JPanel();
        T_PNC.setLayout(new BoxLayout(T_PNC, BoxLayout.X_AXIS));
        T_PNC.add(labelTimestamp);
        T_PNC.add(Box.createRigidArea(new Dimension(8, 0)));
        T_PNC.add(labelTimestamp2);
        T_PNC.setAlignmentX(Component.LEFT_ALIGNMENT);
        labelTimestamp.setVisible(false);
        labelTimestamp2.setVisible(false);

        //Make buttons the same width.
        UIUtilities.setPreferredWidthToMaximumPreferredWidth(new JComponent[]{btnSubmit, btnCancel});
        // Panel size worked out by hand. In default mode the width is 108+255+8 = 371, and the
        // height is description 40, reason 40, and user, password and comment at 22 each, plus 4
        // per row: 166.
        int windowWidth = 0;
        int panelWidth = 0;
        int panelHeightWithoutButton = 0;
        int panelHeightButton = 0;
        panelWidth +=  labelPrivilege.getMaximumSize().width
                     + labelPrivilege2.getMaximumSize().width
                     + 8;
        panelHeightWithoutButton += labelDescription2.getMaximumSize().height + 4
                                  + labelReason2.getMaximumSize().height + 4
                                  + labelUserName.getMaximumSize().height + 4
                                  + labelUserName.getMaximumSize().height + 4
                                  + labelComment.getMaximumSize().height + 4;

        // Either side having predefined comments adds the combo row and 80 pixels for the text
        // pane to this shared height. Both halves are later sized with it, so they stay the same
        // height; in default mode 166 becomes 272.
        if (mapPerformerComment != null || mapVerifierComment != null) {
            panelHeightWithoutButton += cbPerformerPredefinedComment.getMaximumSize().height + 4 ;
            panelHeightWithoutButton += 80;
        }

        // Adds 8 pixels of margin to the height of the fields area; the button strip height is
        // worked out separately from the OK button's maximum height.
        panelHeightWithoutButton += 8;
        panelHeightButton += btnSubmit.getMaximumSize().height + 4;
        Dimension maxPanel = new Dimension(panelWidth, panelHeightWithoutButton);
        Dimension maxButtonPanel = new Dimension(panelWidth, panelHeightButton);
        Dimension maxWindow = new Dimension(panelWidth,
                                            panelHeightWithoutButton + panelHeightButton + (verticalGap+verticalGap));

        //Lay out components on left panel.
        JPanel leftPanel = new JPanel();
        JPanel buttonPanel = new JPanel();
        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.Y_AXIS));
        leftPanel.add(D_PNC);
        leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        leftPanel.add(R_PNC);
        leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        leftPanel.add(U_PNC);
        leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        leftPanel.add(P_PNC);
        leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        if (this.performerCommentFormatInt >= CommentFormatOne) {
            leftPanel.add(C_PNC);
            leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        }

        if (mapPerformerComment != null) {
            // Shows the text mapped to the newly selected title. The pane is made editable only
            // around setText and then set back to read-only.
            cbPerformerPredefinedComment.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String key = (String) cbPerformerPredefinedComment.getSelectedItem();
                    String predefinedComment = key != null ? mapPerformerComment.get(key) : null;
                    epPerformerPredefinedComment.setEditable(true);
                    epPerformerPredefinedComment.setText(predefinedComment);
                    epPerformerPredefinedComment.setEditable(false);
                }
            });

            // Renders a null item as an empty line and sets the list's tooltip to the highlighted
            // title, so long titles can be read in full.
            cbPerformerPredefinedComment.setRenderer(new BasicComboBoxRenderer() {
                private static final long serialVersionUID = 1L;

                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    if (isSelected) {
                        setBackground(list.getSelectionBackground());
                        setForeground(list.getSelectionForeground());
                        // Show the full text of the highlighted item as tooltip
                        if (index > -1) {
                            list.setToolTipText((value == null) ? "" : value.toString());
                        }
                    } else {
                        setBackground(list.getBackground());
                        setForeground(list.getForeground());
                    }

                    setFont(list.getFont());
                    setText((value == null) ? "" : value.toString());

                    return this;
                }
            });

            JPanel W_PNC_PredefinedComment = new JPanel();
            W_PNC_PredefinedComment.setLayout(new BoxLayout(W_PNC_PredefinedComment, BoxLayout.X_AXIS));
            W_PNC_PredefinedComment.add(labelPredefinedComment);
            W_PNC_PredefinedComment.add(Box.createRigidArea(new Dimension(8, 0)));
            W_PNC_PredefinedComment.add(cbPerformerPredefinedComment);
            W_PNC_PredefinedComment.setAlignmentX(Component.LEFT_ALIGNMENT);

            leftPanel.add(W_PNC_PredefinedComment);
            leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));

            epPerformerPredefinedComment.setEditable(false);
            epPerformerPredefinedComment.setBackground(this.getBackground());
            epPerformerPredefinedComment.select(0, 0);

            // The predefined comment text scrolls vertically only, and is limited to FIELD_WIDTH x
            // PREDEFINED_COMMENT_HEIGHT.
            JScrollPane scrollPane_PPC = new JScrollPane(epPerformerPredefinedComment);
            scrollPane_PPC.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            scrollPane_PPC.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
            scrollPane_PPC.setMaximumSize(new Dimension(FIELD_WIDTH, PREDEFINED_COMMENT_HEIGHT));
            scrollPane_PPC.setPreferredSize(new Dimension(FIELD_WIDTH, PREDEFINED_COMMENT_HEIGHT));

            JPanel W_PNC_PredefinedCommentComment = new JPanel();
            W_PNC_PredefinedCommentComment.setLayout(new BoxLayout(W_PNC_PredefinedCommentComment, BoxLayout.X_AXIS));
            W_PNC_PredefinedCommentComment.add(labelPredefinedCommentFiller);
            W_PNC_PredefinedCommentComment.add(Box.createRigidArea(new Dimension(8, 0)));
            W_PNC_PredefinedCommentComment.add(scrollPane_PPC);
            W_PNC_PredefinedCommentComment.setAlignmentX(Component.LEFT_ALIGNMENT);

            leftPanel.add(W_PNC_PredefinedCommentComment);
            leftPanel.add(Box.createRigidArea(new Dimension(0, verticalGap)));
        }

        leftPanel.add(T_PNC);
        // Vertical glue pushes the rows to the top when the form is taller than its content.
        leftPanel.add(Box.createVerticalGlue());
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,4,0));
        buttonPanel.add(btnSubmit);
        buttonPanel.add(btnCancel);
        leftPanel.setPreferredSize(maxPanel);
        leftPanel.setMaximumSize(maxPanel);
        buttonPanel.setPreferredSize(maxButtonPanel);
        // Fields sit in the center and the buttons in the south, with an 11-pixel gap between
        // them.
        pPerformer.setLayout(new BorderLayout(0, 11));
        pPerformer.add(leftPanel, BorderLayout.CENTER);
        pPerformer.add(buttonPanel, BorderLayout.SOUTH);
        pPerformer.setBorder(UIConstants.dialogBorder);
        // When neither side shows a comment row, one row height plus 4 is taken from both sizes;
        // in default mode with no predefined comments, 174 becomes 148.
        if (this.performerCommentFormatInt < CommentFormatOne &&
            this.verifierCommentFormatInt < CommentFormatOne) {
            int h = (int)maxPanel.getHeight() - labelComment.getMaximumSize().height -4;
            maxPanel.setSize(maxPanel.getWidth(),(double)h);
            int h2 = (int)maxWindow.getHeight() - labelComment.getMaximumSize().height -4;
            maxWindow.setSize(maxWindow.getWidth(),(double)h2);
        }
        pPerformer.setMaximumSize(maxWindow);
        //******************************** verifier panel **************************************************
        if (this.isBelowForm) {
            // A panel placed below a form keeps its performer form disabled until enableESig is
            // called.
            setChildrenEnabled(pPerformer, false);
        }

        // The verifier form is built like the performer form; its localized texts are used only
        // when the verifier's message pack number is above 0.
        if (isNeedVerifier) {
            String descriptionV = "";
            String reasonV = "";
            if (this.eSigVerifier != null && this.eSigVerifier.getLocalMessagePack() > 0L) {
                if (this.eSigVerifier.getDescriptionMessageID() != null &&
                    !this.eSigVerifier.getDescriptionMessageID().equals("")) {
                    descriptionV = this.getLocalMessage(this.eSigVerifier.getLocalMessagePack(),
                        this.eSigVerifier.getDescriptionMessageID());
                } else {
                    descriptionV = this.eSigVerifier.getDescription();
                }
                if (this.eSigVerifier.getReasonMessageID() != null &&
                    !this.eSigVerifier.getReasonMessageID().equals("")) {
                    reasonV = this.getLocalMessage(this.eSigVerifier.getLocalMessagePack(),
                        this.eSigVerifier.getReasonMessageID());
                } else {
                    reasonV = this.eSigVerifier.getReason();
                }
            } else if (this.eSigVerifier != null ){
                descriptionV = this.eSigVerifier.getDescription();
                reasonV = this.eSigVerifier.getReason();
            }

            labelDescriptionV.setText(descriptionCaption + ":");
            labelReasonV.setText(reasonCaption + ":");
            labelUserNameV.setText(userNameCaption);
            labelPasswordV.setText(passwordCaption);
            labelCommentV.setText(commentCaption + ":");
            labelPredefinedCommentV.setText(predefinedCaption + ":");
            labelTimestampV.setText(signedCaption + ":");
            labelDescription2V.setText(descriptionV);
            labelDescription2V.setEditable(false);
            labelDescription2V.setBackground(this.getBackground());
            labelDescription2V.select(0,0);
            JScrollPane scrollPane_D2V = new JScrollPane(labelDescription2V);
            scrollPane_D2V.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            labelReason2V.setText(reasonV);
            labelReason2V.setEditable(false);
            labelReason2V.setBackground(this.getBackground());
            labelReason2V.select(0,0);
            JScrollPane scrollPane_R2V = new JScrollPane(labelReason2V);
            scrollPane_R2V.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            setScrollSize(new JScrollPane[]{scrollPane_D2V, scrollPane_R2V}, new Dimension(FIELD_WIDTH, 38));

            // The verifier name always starts empty, whatever the performer's isTwoTocken setting.
            editUserNameV.setText("");
            editUserNameV.getDocument().addDocumentListener(this.verifierDocumentListener);
            labelEditUserNameV.setText("");
            editPasswordV.setText("");
            editPasswordV.getDocument().addDocumentListener(this.verifierDocumentListener);
            btnSubmitV.setText(UIConstants.okButtonText);
            btnSubmitV.setMnemonic(UIConstants.okButtonMnemonic);
            // After the time interval has passed, the verifier is never authenticated: the else
            // branch records error 0124 and closes.
            btnSubmitV.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (!isTimeOut) {
                        String errorMessage = "";
                        String strCommentVerifier = "";
                        String predefinedComment = null;
                        if (verifierCommentFormatInt == CommentFormatOne) {
                            // Comment format one
                            strCommentVerifier = textCommentVerifier.getText();
                        } else if (verifierCommentFormatInt == CommentFormatTwo) {
                            // Comment format two
                            if (cmbCommentVerifier.getSelectedItem() != null) {
                                strCommentVerifier = cmbCommentVerifier.getSelectedItem().toString();
                            }
                        }
                        if (mapVerifierComment != null) {
                            String key = (String) cbVerifierPredefinedComment.getSelectedItem();
                            predefinedComment = key != null ? mapVerifierComment.get(key) : null;
                        }

                        boolean isValid = false;
                        // The name is normalized before it is compared with the performer and used
                        // for the lookup, so case differences are removed under a case-insensitive
                        // external provider.
                        String userName = handleUserName(editUserNameV.getText().trim());
                        // The verifier must not be the performer: the normalized name is compared
                        // with the performer's normalized name kept when it signed. On a match both
                        // fields are cleared without firing the listeners, and the button state is
                        // then refreshed once.
                        if (mstrUserNamePD != null && mstrUserNamePD.equals(userName)) {
                            errorMessage = dsm.getValue("8035");
                            JOptionPane.showMessageDialog(pVerifier, errorMessage, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                            editUserNameV.getDocument().removeDocumentListener(verifierDocumentListener);
                            editUserNameV.setText("");
                            editUserNameV.getDocument().addDocumentListener(verifierDocumentListener);
                            editPasswordV.getDocument().removeDocumentListener(verifierDocumentListener);
                            editPasswordV.setText("");
                            editPasswordV.getDocument().addDocumentListener(verifierDocumentListener);
                            doConfirm(ESignatureDefinition.VERIFIERTYPE);
                        } else if (checkUser(userName, 2)) {
                            // Password expiration is checked only on the verifier side, and
                            // because of the && an expired password stops the check before the
                            // comment is validated.
                            if (checkPasswordExpiration(userName) && checkComment(ESignatureDefinition.VERIFIERTYPE, strCommentVerifier)) {
                                if (mapVerifierComment != null && cbVerifierPredefinedComment.getSelectedItem() == null) {
                                    errorMessage = dsm.getValue("10404");
                                    // The predefined comment message is formatted with "second"
                                    // here, as against "performer" on the first form.
                                    if (errorMessage != null) errorMessage = MessageFormat.format(errorMessage,"second");
                                    JOptionPane.showMessageDialog(pVerifier, errorMessage, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                                } else {
                                    isValid = true;
                                }
                            }
                        }

                        if (isValid) {
                            Object response = null;
                            // As for the performer, one timestamp is used for the authentication
                            // call and the stored date.
                            Time time = getlocalCalendar();
                            response = validateVerifier(userName, new String(editPasswordV.getPassword()).trim(), strCommentVerifier, predefinedComment, labelReason2V.getText(), time);
                            if (((Response) response).isError()) {
                                if (ESignatureDefinition.ESIGDIALOG_CUD.equals(parentType)) {
                                     JOptionPane.showMessageDialog(pVerifier, ((Response) response).getFirstErrorMessage(), "Exception", JOptionPane.ERROR_MESSAGE);
                                } else {
                                     eSigEenvironment.checkAndDisplayResponse(null, null, (Response) response, pVerifier);
                                }
                            } else {
                                if (verifierSigned == null) {
                                    verifierSigned = new VerifierESignature();
                                }
                                verifierSigned.setUser(getSignedUser(userName));
                                verifierSigned.setReason(labelReason2V.getText());
                                verifierSigned.setDescription(labelDescription2V.getText());
                                verifierSigned.setComment(strCommentVerifier);
                                verifierSigned.setPredefinedComment(predefinedComment);
                                verifierSigned.setDate(time);
                                // Inserted at index 1 after the performer's entry, so the result
                                // always lists the performer first.
                                resultVector.add(1, verifierSigned);
                                signRS.setResult(resultVector);
                                // As for the performer, the notification is skipped under the CUD
                                // dialog and passes the typed, trimmed name.
                                if (!ESignatureDefinition.ESIGDIALOG_CUD.equals(parentType) && eSigVerifier.isSendEmail()) {
                                    sendEmail("Verifier", editUserNameV.getText().trim());
                                }
                                close(true);
                            }
                        }
                    } else {
                        // The message text from pack entry 0124 is shown and stored as the error's
                        // only value, and close(true) then hands signRS, with the performer's
                        // result and this error, to the parent.
                        String errorMessage = "";
                        errorMessage = dsm.getValue("0124");
                        JOptionPane.showMessageDialog(pVerifier, errorMessage, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                        String[] values = {errorMessage};
                        error = null;
                        error = new com.allevia.compatibility.client.Error("0124",values, server);
                        signRS.addError(error);
                        close(true);
                    }
                }
            });

            btnCancelV.setText(UIConstants.cancelButtonText);
            btnCancelV.setMnemonic(UIConstants.cancelButtonMnemonic);
            // Records error 8120 with the values "canceled" and "second"; the performer's result
            // already stored in signRS stays in it.
            btnCancelV.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String[] values = {"canceled", "second"};
                    error = null;
                    error = new com.allevia.compatibility.client.Error("8120", values, server);
                    signRS.addError(error);
                    close(false);
                }
            });

            //Make buttons the same width.
            UIUtilities.setPreferredWidthToMaximumPreferredWidth(new JComponent[]{btnSubmitV, btnCancelV});
            //Lay out components on verifier panel.
            final JPanel pD_PNCV = new JPanel();
            pD_PNCV.setLayout(new BoxLayout(pD_PNCV, BoxLayout.X_AXIS));
            pD_PNCV.add(labelDescriptionV);
            pD_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
            pD_PNCV.add(scrollPane_D2V);
            pD_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);

            final JPanel pR_PNCV = new JPanel();
            pR_PNCV.setLayout(new BoxLayout(pR_PNCV, BoxLayout.X_AXIS));
            pR_PNCV.add(labelReasonV);
            pR_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
            pR_PNCV.add(scrollPane_R2V);
            pR_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);

            final JPanel pU_PNCV = new JPanel();
            pU_PNCV.setLayout(new BoxLayout(pU_PNCV, BoxLayout.X_AXIS));
            pU_PNCV.add(labelUserNameV);
            pU_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
            pU_PNCV.add(editUserNameV);
            pU_PNCV.add(labelEditUserNameV);
            pU_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);

            final JPanel pP_PNCV = new JPanel();
            pP_PNCV.setLayout(new BoxLayout(pP_PNCV, BoxLayout.X_AXIS));
            pP_PNCV.add(labelPasswordV);
            pP_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
            pP_PNCV.add(editPasswordV);
            pP_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);

            final JPanel pC_PNCV = new JPanel();
            if (verifierCommentFormatInt >= CommentFormatOne) {
                pC_PNCV.setLayout(new BoxLayout(pC_PNCV, BoxLayout.X_AXIS));
                pC_PNCV.add(labelCommentV);
                pC_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
                if (verifierCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    pC_PNCV.add(textCommentVerifier);
                } else if (verifierCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    pC_PNCV.add(cmbCommentVerifier);
                }
                pC_PNCV.add(labelComment2V);
                pC_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);
            }

            JPanel pT_PNCV = new JPanel();
            pT_PNCV.setLayout(new BoxLayout(pT_PNCV, BoxLayout.X_AXIS));
            pT_PNCV.add(labelTimestampV);
            pT_PNCV.add(Box.createRigidArea(new Dimension(8, 0)));
            pT_PNCV.add(labelTimestamp2V);
            pT_PNCV.setAlignmentX(Component.LEFT_ALIGNMENT);
            labelTimestampV.setVisible(false);
            labelTimestamp2V.setVisible(false);

            JPanel leftPanelV = new JPanel();
            leftPanelV.setLayout(new BoxLayout(leftPanelV, BoxLayout.Y_AXIS));
            leftPanelV.add(pD_PNCV);
            leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            leftPanelV.add(pR_PNCV);
            leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            leftPanelV.add(pU_PNCV);
            leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            leftPanelV.add(pP_PNCV);
            leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            if (this.verifierCommentFormatInt >= CommentFormatOne) {
                leftPanelV.add(pC_PNCV);
                leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            }

            if (mapVerifierComment != null) {
                cbVerifierPredefinedComment.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String key = (String) cbVerifierPredefinedComment.getSelectedItem();
                        String predefinedComment = key != null ? mapVerifierComment.get(key) : null;

                        epVerifierPredefinedComment.setEditable(true);
                        epVerifierPredefinedComment.setText(predefinedComment);
                        epVerifierPredefinedComment.setEditable(false);
                    }
                });

                cbVerifierPredefinedComment.setRenderer(new BasicComboBoxRenderer() {
                    private static final long serialVersionUID = 1L;

                    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                            boolean cellHasFocus) {
                        if (isSelected) {
                            setBackground(list.getSelectionBackground());
                            setForeground(list.getSelectionForeground());
                            // Show the full text of the highlighted item as tooltip
                            if (index > -1) {
                                list.setToolTipText((value == null) ? "" : value.toString());
                            }
                        } else {
                            setBackground(list.getBackground());
                            setForeground(list.getForeground());
                        }

                        setFont(list.getFont());
                        setText((value == null) ? "" : value.toString());

                        return this;
                    }
                });

                JPanel W_PNC_PredefinedCommentV = new JPanel();
                W_PNC_PredefinedCommentV.setLayout(new BoxLayout(W_PNC_PredefinedCommentV, BoxLayout.X_AXIS));
                W_PNC_PredefinedCommentV.add(labelPredefinedCommentV);
                W_PNC_PredefinedCommentV.add(Box.createRigidArea(new Dimension(8, 0)));
                W_PNC_PredefinedCommentV.add(cbVerifierPredefinedComment);
                W_PNC_PredefinedCommentV.setAlignmentX(Component.LEFT_ALIGNMENT);

                leftPanelV.add(W_PNC_PredefinedCommentV);
                leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));

                epVerifierPredefinedComment.setEditable(false);
                epVerifierPredefinedComment.setBackground(this.getBackground());
                epVerifierPredefinedComment.select(0, 0);

                JScrollPane scrollPane_PPCV = new JScrollPane(epVerifierPredefinedComment);
                scrollPane_PPCV.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                scrollPane_PPCV.setMinimumSize(new Dimension(FIELD_WIDTH, 22));
                scrollPane_PPCV.setMaximumSize(new Dimension(FIELD_WIDTH, PREDEFINED_COMMENT_HEIGHT));
                scrollPane_PPCV.setPreferredSize(new Dimension(FIELD_WIDTH, PREDEFINED_COMMENT_HEIGHT));

                JPanel W_PNC_PredefinedCommentCommentV = new JPanel();
                W_PNC_PredefinedCommentCommentV.setLayout(new BoxLayout(W_PNC_PredefinedCommentCommentV, BoxLayout.X_AXIS));
                W_PNC_PredefinedCommentCommentV.add(labelPredefinedCommentFillerV);
                W_PNC_PredefinedCommentCommentV.add(Box.createRigidArea(new Dimension(8, 0)));
                W_PNC_PredefinedCommentCommentV.add(scrollPane_PPCV);
                W_PNC_PredefinedCommentCommentV.setAlignmentX(Component.LEFT_ALIGNMENT);

                leftPanelV.add(W_PNC_PredefinedCommentCommentV);
                leftPanelV.add(Box.createRigidArea(new Dimension(0, verticalGap)));
            }

            leftPanelV.add(pT_PNCV);
            leftPanelV.add(Box.createVerticalGlue());
            final JPanel buttonVPanel = new JPanel();
            buttonVPanel.setLayout(new FlowLayout(FlowLayout.CENTER,4,0));
            buttonVPanel.add(btnSubmitV);
            buttonVPanel.add(btnCancelV);
            pVerifier.setLayout(new BorderLayout(0, 11));
            pVerifier.add(leftPanelV, BorderLayout.CENTER);
            pVerifier.add(buttonVPanel, BorderLayout.SOUTH);
            pVerifier.setBorder(UIConstants.dialogBorder);
            // The whole verifier form starts disabled; readOnly for the performer enables it.
            setChildrenEnabled(pVerifier, false);
            // The verifier form reuses the performer's sizes so that both halves of the split pane
            // match.
            leftPanelV.setPreferredSize(maxPanel);
            leftPanelV.setMaximumSize(maxPanel);
            buttonVPanel.setPreferredSize(maxButtonPanel);
            pVerifier.setMaximumSize(maxWindow);

            // The divider location and resize weight of 0.5 put the divider in the middle and
            // share any extra width equally.
            final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            splitPane.setLeftComponent(pPerformer);
            splitPane.setRightComponent(pVerifier);
            splitPane.setDividerLocation(0.5);
            splitPane.setResizeWeight(0.5);
            this.setLayout(new BorderLayout(0,5));
            add(new JScrollPane(splitPane), BorderLayout.CENTER);
            this.setBorder(BorderFactory.createEmptyBorder(11,11,5,11));
        } else {
            this.setLayout(new BorderLayout(0,5));
            add(new JScrollPane(pPerformer), BorderLayout.CENTER);
            this.setBorder(BorderFactory.createEmptyBorder(11,11,5,11));
        }
        // The status bar goes in the south of the outer BorderLayout, below the scrolled form or
        // split pane.
        statusBar.setAccessPrivilegeName(this.accessPrivilegeName);
        this.add(statusBar, BorderLayout.SOUTH);
    }

    /**
     * Normalizes case only when an external security provider does the checking and it is
     * case-insensitive; then the configured target case, lower or upper, is applied. With the
     * Allevia provider or case-sensitive checking, the name is kept as typed.
     */
    private String handleUserName(String userName) {
        // Example: with the external provider, case-insensitive checking and a target case other
        // than "Lower", "jSmith" becomes "JSMITH".
        if (!isSecurityProviderIsAllevia && !isCaseSensitiveAuthentication) {
            if (this.isCaseInSensitiveTargetLowerCase) {
                userName = userName.trim().toLowerCase();
            } else {
                userName = userName.trim().toUpperCase();
            }
        }
        return userName;
    }

    /**
     * Unregisters the external authenticator, disables every control on both forms, and then
     * either passes signRS to the environment (ESIGPANEL) or closes the parent dialog, always with
     * true.
     */
    private void close(boolean isValid) {
        if (this.extAuthenticator != null) {
            this.extAuthenticator.removeEventListener(authenticatorListener);
            this.extAuthenticator = null;
        }
        this.setChildrenEnabled(pPerformer, false);
        this.setChildrenEnabled(pVerifier, false);
        if (ESignatureDefinition.ESIGPANEL.equals(this.parentType)) {
            this.eSigEenvironment.hideESignaturePanel(this.signRS);
        } else if (this.parentDialog != null) {
            this.parentDialog.close(true);
        }
    }

    /**
     * Returns the shared Response, which holds resultVector on success and the added errors on
     * cancel, timeout or a missing performer definition.
     */
    public Response getResult() {
        return this.signRS;
    }

    /**
     * Enables the side's OK button only when both the name and the password have at least one
     * character; whitespace counts. Any other type string changes nothing.
     */
    private void doConfirm(String Type) {
        String Password = null;
        if (ESignatureDefinition.PERFORMERTYPE.equals(Type)) {
            Password = new String(editPassword.getPassword());
            btnSubmit.setEnabled((editUserName.getText().length()!=0) && (Password.length()!= 0));
        } else if (ESignatureDefinition.VERIFIERTYPE.equals(Type)) {
            Password = new String( editPasswordV.getPassword());
            btnSubmitV.setEnabled((editUserNameV.getText().length()!=0) && (Password.length()!= 0));
        }
    }

    /**
     * Locks the performer form after it signs: the name becomes a label, the comment goes into
     * labelComment2 and the timestamp is shown. Enabling the verifier children also enables
     * btnSubmitV, so it is disabled again right after, to wait for doConfirm.
     */
    private void readOnly(String Type, Time time) {
        if (Type.equalsIgnoreCase(ESignatureDefinition.PERFORMERTYPE)) {
            editUserName.setVisible(false);
            labelEditUserName.setText(editUserName.getText().trim());
            if (this.performerCommentFormatInt >= CommentFormatOne) {
                if (this.performerCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    textCommentPerformer.setVisible(false);
                    labelComment2.setText(textCommentPerformer.getText());
                    this.labelComment2.updateUI();
                } else if (this.performerCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    cmbCommentPerformer.setVisible(false);
                    if (cmbCommentPerformer.getSelectedItem() != null) {
                        labelComment2.setText(cmbCommentPerformer.getSelectedItem().toString());
                        this.labelComment2.updateUI();
                    } else {
                      labelComment2.setText("");
                      this.labelComment2.updateUI();
                    }
                }
            }
            this.labelComment2.setBackground(this.getBackground());
            labelTimestamp2.setText(time.toString());
            editUserName.setEnabled(false);
            labelPassword.setVisible(false);
            editPassword.setVisible(false);
            labelTimestamp.setVisible(true);
            labelTimestamp2.setVisible(true);
            btnCancel.setEnabled(false);
            btnSubmit.setEnabled(false);
            cbPerformerPredefinedComment.setEnabled(false);
            setChildrenEnabled(pVerifier, true);
            btnSubmitV.setEnabled(false);
        } else if (Type.equalsIgnoreCase(ESignatureDefinition.VERIFIERTYPE)) {
            // Verifier branch: the same swap of inputs for read-only labels on the verifier form,
            // after which both of its buttons are disabled.
            editUserNameV.setVisible(false);
            labelEditUserNameV.setText(editUserNameV.getText().trim());
            if (this.verifierCommentFormatInt >= CommentFormatOne) {
                if (this.verifierCommentFormatInt == CommentFormatOne) {
                    // Comment format one
                    textCommentVerifier.setVisible(false);
                    labelComment2V.setText(textCommentVerifier.getText());
                } else if (this.verifierCommentFormatInt == CommentFormatTwo) {
                    // Comment format two
                    cmbCommentVerifier.setVisible(false);
                    if (cmbCommentVerifier.getSelectedItem() != null) {
                      labelComment2V.setText(cmbCommentVerifier.getSelectedItem().toString());
                    } else {
                      labelComment2V.setText("");
                    }
                }
            }
            labelTimestamp2V.setText(time.toString());
            editUserNameV.setEnabled(false);
            labelPasswordV.setVisible(false);
            editPasswordV.setVisible(false);
            labelTimestampV.setVisible(true);
            labelTimestamp2V.setVisible(true);
            btnSubmitV.setEnabled(false);
            btnCancelV.setEnabled(false);
        }
    }

    /**
     * Combines the typed and predefined comments with SEPARATOR and authenticates through
     * authPerformerEsignature. A returned ticket is stored as the transaction signature, and its
     * transaction key is kept in performerSigned. A Response with no errors means success.
     */
    protected Object validatePerformer(String userName, String password, String comment, String predefinedComment, String reason, Time time) {
        Response rs = new Response();
        try {
            StringBuffer rawComment = new StringBuffer();
            if (comment != null && !comment.isEmpty()) {
                rawComment.append(comment);
            }
            if (predefinedComment != null && !predefinedComment.isEmpty()) {
                if (rawComment.length() > 0) {
                    rawComment.append(SEPARATOR);
                }
                rawComment.append(predefinedComment);
            }
            AccessPrivilege authenticationPrivilege = this.server.getUserManager().getAuthenticationPrivilege();
            DUserTicket ticket = this.server.getUserManager().authPerformerEsignature(userName, password, reason, this.accessPrivilege, null, rawComment.toString(), authenticationPrivilege);
            // A null ticket still yields a Response with no error, so the caller treats it as
            // signed.
            if (ticket != null) {
                this.server.getTrxInfo().setSignature(ticket);
                if (ticket.getTrxTicket() != null) {
                    if (performerSigned == null) {
                        performerSigned = new PerformerESignature();
                    }
                    performerSigned.setTrxKey(TrxTicketUtils.fromToken(ticket.getTrxTicket()));
                }
            }
        } catch (AlleviaException ex) {
            rs = ex.getResponse();
        } catch (Exception ex) {
            if (ESignatureDefinition.ESIGDIALOG_CUD.equals(this.parentType)) {
                throw new PnutsException(ex,this.context);
            }
            EventLog.logException(ex, this, "validatePerformer()");
            String[] values = {"failed", "performer"};
            rs.addError(new com.allevia.compatibility.client.Error("8120", values, this.server));
        }
        return rs;
    }

    /**
     * Same as validatePerformer but with authVerifierEsignature. It also loads the verifier's User
     * so its approver role can be recorded with the ticket as the approving user.
     */
    protected Object validateVerifier(String userName, String password, String comment, String predefinedComment, String reason, Time time) {
        User verifier = null;
        Response rs = new Response();
        try {
            StringBuffer rawComment = new StringBuffer();
            if (comment != null && !comment.isEmpty()) {
                rawComment.append(comment);
            }
            if (predefinedComment != null && !predefinedComment.isEmpty()) {
                if (rawComment.length() > 0) {
                    rawComment.append(SEPARATOR);
                }
                rawComment.append(predefinedComment);
            }
            AccessPrivilege authenticationPrivilege = this.server.getUserManager().getAuthenticationPrivilege();
            DUserTicket ticket = this.server.getUserManager().authVerifierEsignature(userName, password, reason, this.accessPrivilege, null, rawComment.toString(), authenticationPrivilege);

            verifier = (User)this.server.getUserManager().getObject(userName);

            if (ticket != null) {
                // If the user lookup returns null while a ticket exists, the NullPointerException
                // this causes goes to the general catch below, which adds error 8120 or rethrows
                // it as PnutsException.
                this.server.getTrxInfo().setApprovingUser(ticket, verifier.getApproverRole());
                if (ticket.getTrxTicket() != null) {
                    if (verifierSigned == null) {
                        verifierSigned = new VerifierESignature();
                    }
                    verifierSigned.setTrxKey(TrxTicketUtils.fromToken(ticket.getTrxTicket()));
                }
            }

        } catch (AlleviaException ex) {
            rs = ex.getResponse();
        } catch (Exception ex) {
            if (ESignatureDefinition.ESIGDIALOG_CUD.equals(this.parentType)) {
                throw new PnutsException(ex,this.context);
            }
            EventLog.logException(ex, this, "validateVerifier()");
            String[] values = {"failed", "second"};
            rs.addError(new com.allevia.compatibility.client.Error("8120", values, this.server));
        }
        return rs;
    }

    /**
     * Wraps the current local Calendar; the result is used as both the signature date and the
     * displayed timestamp.
     */
    private static Time getlocalCalendar() {
        return new Time(Calendar.getInstance());
    }

    /**
     * Walks the tree depth first and sets the flag on containers as well as leaves; children that
     * are not JComponents are skipped. For pPerformer this reaches the buttons inside buttonPanel
     * and the fields inside each row panel.
     */
    private void setChildrenEnabled(JComponent Parent, boolean flag) {
        for (int i = 0; i < Parent.getComponentCount(); i++) {
            if (Parent.getComponent(i) instanceof JComponent) {
                JComponent Ctrl = (JComponent) Parent.getComponent(i);
                if (Ctrl.getComponentCount() > 0) {
                    setChildrenEnabled(Ctrl, flag);
                }
                Parent.getComponent(i).setEnabled(flag);
            }
        }
    }

    /**
     * Sets minimum, maximum and preferred sizes to the same value, so BoxLayout neither stretches
     * nor shrinks these widgets.
     */
    private void setSize(JComponent[] components, java.awt.Dimension dimension) {
        for (int i = 0; i < components.length; i++) {
            components[i].setMaximumSize(dimension);
            components[i].setMinimumSize(dimension);
            components[i].setPreferredSize(dimension);
        }
    }

    /**
     * Fixed sizes for the "T" display mode: 300x64 for inputs and 110x18 for captions and buttons.
     */
    private static Dimension getEditSize() {
        return new java.awt.Dimension(300, 64);
    }

    private static Dimension getButtonSize() {
        return new java.awt.Dimension(110, 18);
    }

    /**
     * Enables a form placed below another form: turns on every performer control, focuses the
     * first enabled, visible and editable text field found in component order, and starts the
     * external authenticator for the performer panel, swallowing any failure.
     */
    public void enableESig() {
        this.setChildrenEnabled(pPerformer, true);
        ArrayList al = new ArrayList();

        // Collect the text fields of the performer panel and focus the first editable one.
        this.getJTextComponents(this.pPerformer.getComponents(), al);
        JTextComponent[] components = new JTextComponent[al.size()];
        al.toArray(components);
        requestInitFocus(components);

        try {
            final String customAuthenticator = System.getProperty(
                "CustomAuthentication",
                "com.talvaria.external.BiometricAuthentication"
            );

            extAuthenticator = new ExternalAuthentication(pPerformer, customAuthenticator);

            if (extAuthenticator != null) {
                authenticatorListener = pPerformer;
                extAuthenticator.addEventListener(authenticatorListener);
                new Thread(extAuthenticator).start();
            }
        } catch (Throwable t) {
        }

    }

    /**
     * Collects leaf JTextField and JPasswordField components depth first, in the order they
     * appear, so focus goes to the topmost field in the layout.
     */
    private void getJTextComponents(Component[] children, ArrayList al) {

        Component child = null;

        for(int i = 0; i < children.length; i++) {
            child = children[i];
            if((child instanceof javax.swing.JComponent)) {
                JComponent jChild = (JComponent)child;
                if(jChild.getComponentCount() > 0) {
                    getJTextComponents(jChild.getComponents(), al);
                } else {
                    if((jChild instanceof JTextField) || (jChild instanceof JPasswordField)) {
                        al.add(jChild);
                    }
                }
            }
        }

    }

    /**
     * Fills the comment vectors from each definition's comment pack when its key is above 0,
     * reading messages in the order the pack lists their IDs. An exception stops loading, and the
     * vectors keep what was added so far.
     */
    private void setMessageVector() {
        String message = "";
        try {
            if (this.eSigPerformer.getCommentPackKey() > 0L) {
               this.performerMessages = (DsMessages)this.server.getMessagesManager().getObject(this.eSigPerformer.getCommentPackKey());
               if (this.performerMessages != null) {
                   List list =this.performerMessages.getMessageIDs();
                   if (list != null && list.size() >0) {
                       for (int i =0 ; i < list.size(); i++) {
                           message = this.performerMessages.getValue(list.get(i) + "");
                           this.performerComment.add(i,message);
                       }
                   }
               }
            }
            if ( this.isNeedVerifier && this.eSigVerifier != null
                 && this.eSigVerifier.getCommentPackKey() > 0L ) {
               this.verifierMessages = (DsMessages)this.server.getMessagesManager().getObject(this.eSigVerifier.getCommentPackKey());
               if (this.verifierMessages != null) {
                   List list =this.verifierMessages.getMessageIDs();
                   if (list != null && list.size() >0) {
                       for (int i =0 ; i < list.size(); i++) {
                           message = this.verifierMessages.getValue(list.get(i) + "");
                           this.verifierComment.add(i,message);
                       }
                   }
               }
           }
        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "setMessageVector()");
        }
    }

    /**
     * Returns an empty string when the pack is not found or the lookup throws, so callers show
     * blank text rather than fail.
     */
    private String getLocalMessage(long pack, String id) {
        String message = "";
        try {
            DsMessages dsm = (DsMessages)this.server.getMessagesManager().getObject(pack);
            if (dsm != null) {
                message = dsm.getValue(id + "");
            }
        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "getLocalMessage()");
        }
        return message;
    }

    /**
     * Looks the user up in the database. A missing user shows message 0275 over the performer form
     * for type 1 and over the verifier form otherwise. A lookup exception is only logged and
     * returns false with no dialog.
     */
    private boolean checkUser(String userName, int type) {
        boolean isValid = false;
        try {
            User verifier = (User)this.server.getUserManager().getObjectFromDB(userName);
            if (verifier != null) {
                isValid = true;
            } else {
                String message = dsm.getValue("0275");
                if (type == 1) {
                    JOptionPane.showMessageDialog(pPerformer, message, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(pVerifier, message, exceptionMsg, JOptionPane.ERROR_MESSAGE);
                }
                isValid = false;
            }

        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "dlgESignature::checkUser()");
        }
        return isValid;
    }

    /**
     * The password counts as expired only when an expiration time exists and is strictly before
     * now. A null expiration passes, and an expired password shows message 0262 over the verifier
     * form.
     */
    private boolean checkPasswordExpiration(String userName) {
        boolean isValid = false;
        String message = "";
        try {
            User verifier = (User)this.server.getUserManager().getObjectFromDB(userName);
            Calendar calendar = Calendar.getInstance();
            Time passwordExpiration = verifier.getPasswordExpiration();
            if (passwordExpiration != null && passwordExpiration.getCalendar().before(calendar)) {
                isValid = false;
                message = dsm.getValue("0262");
                JOptionPane.showMessageDialog(pVerifier, message, exceptionMsg, JOptionPane.ERROR_MESSAGE);
            } else {
                isValid = true;
            }
        } catch (AlleviaException ex1) {
            EventLog.logException(ex1, this, "checkPasswordExpiration()");
        }
        return isValid;
    }

    /**
     * Fails only when the definition requires a comment and the given one is null or empty; a
     * whitespace-only comment passes. Message 8118 is formatted with "performer" or "second". A
     * missing verifier definition always passes.
     */
    private boolean checkComment(String type,String comment) {
        boolean isValid = true;
        String message = "";
        message = dsm.getValue("8118");
        if (ESignatureDefinition.PERFORMERTYPE.equals(type)) {
            if (this.eSigPerformer.isCommentRequired() && (comment == null || comment.equals(""))) {
                isValid = false;
            }
            if (!isValid) {
                String[] values = {"performer"};
                if (message != null) message = MessageFormat.format(message,values);
                JOptionPane.showMessageDialog(pPerformer, message, exceptionMsg, JOptionPane.ERROR_MESSAGE);
            }
        } else if (ESignatureDefinition.VERIFIERTYPE.equals(type)) {
            if (this.eSigVerifier != null && this.eSigVerifier.isCommentRequired() && (comment ==null || comment.equals(""))) {
                isValid = false;
            }
            if (!isValid) {
                String[] values = {"second"};
                if (message != null) message = MessageFormat.format(message,values);
                JOptionPane.showMessageDialog(pVerifier, message, exceptionMsg, JOptionPane.ERROR_MESSAGE);
            }
        }
        return isValid;
    }

    /**
     * Returns null when the lookup throws, leaving the signature with no user set.
     */
    private User getSignedUser(String userName) {
        User user = null;
        try {
            user = (User)this.server.getUserManager().getObjectFromDB(userName);
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "dlgESignature::getUser()");
        }
        return user;
    }

    /**
     * Sends the notice to the logged-in user's e-mail address, not the signer's, from the address
     * in the environment property _EMAIL_FROM_ADDRESS_. If either lookup throws, or the address is
     * empty, nothing is sent. The body is message 8034 formatted with the role and user name.
     */
    private void sendEmail(String name, String userName) {

        String from = "";
        String to = "";
        try {
            from = (String)eSigEenvironment.getProperty("_EMAIL_FROM_ADDRESS_");
            to = this.server.getUserManager().getCurrentUser().getEmail();
        } catch (Exception e) {
            EventLog.logException(e, this, "btnSubmit.addActionListener()");
        }
        String content = "";
        if (to == null || (to != null && to.equals(""))) {
            return;
        }
        String[] values = {name,userName};
        content = dsm.getValue("8034");
        if (content != null) {
            content = MessageFormat.format(content,values);
        }
        try {
            this.server.getUtilityManager().sendEmail(
                from, to, null, null, "Notify for ESignature", content, false, null, (AccessPrivilege)this.server.getAccessPrivilegeManager().getObject("OperatorPrivilege"));
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "sendEmail");
        }
    }
    /**
     * Exposes the performer's OK button to callers outside this panel.
     */
    public JButton getBtnSubmit() {
        return this.btnSubmit;
    }

    /**
     * Gives focus to the first component that is enabled, visible and editable. A synthetic
     * temporary FOCUS_GAINED event is sent before requestFocus, and nothing happens when no
     * component qualifies.
     */
    private void requestInitFocus(JTextComponent[] components) {
        for(int i = 0; i < components.length; i++) {
            if(components[i].isEnabled() && components[i].isVisible() && components[i].isEditable()) {
                components[i].dispatchEvent(new FocusEvent(components[i], FocusEvent.FOCUS_GAINED, true));
                components[i].requestFocus();
                return;
            }
        }
    }

    /**
     * Refocuses the performer's name field, or its password field when the name is fixed.
     */
    public void initFocus() {
        requestInitFocus(new JTextComponent[]{editUserName,editPassword});
    }

    /**
     * Sets only the preferred and maximum sizes; the minimum is left to the scroll pane.
     */
    private void setScrollSize(JScrollPane[] scrollPane, Dimension dimension) {
        for (int i = 0; i < scrollPane.length; i++) {
            scrollPane[i].setPreferredSize(dimension);
            scrollPane[i].setMaximumSize(dimension);
        }
    }

    /**
     * Lets one anonymous object be both a Swing container and a listener for authentication
     * events, as pPerformer and pVerifier are.
     */
    abstract class AuthenticationPanel extends JPanel implements AuthenticationEventListener {
    }

    /**
     * Holds an authenticator created by reflection from a class name, together with the panel
     * whose window must be showing before it starts.
     */
    class ExternalAuthentication implements Runnable {
        JPanel container = null;
        CustomAuthentication authenticator = null;

        /**
         * Throws when the class cannot be found or instantiated, and a class that is not a
         * CustomAuthentication fails the cast; the callers catch all of these.
         */
        ExternalAuthentication(JPanel container, String customAuthenticator) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
            this.container = container;
            Class authenticatorClass = Class.forName(customAuthenticator);
            if (authenticatorClass != null) {
                authenticator = (CustomAuthentication) authenticatorClass.newInstance();
            }
        }

        void addEventListener(AuthenticationEventListener listener) {
            if (authenticator != null) authenticator.addEventListener(listener);
        }

        void removeEventListener(AuthenticationEventListener listener) {
            if (authenticator != null) authenticator.removeEventListener(listener);
        }

        /**
         * Returns 0 when no authenticator exists, so auto-OK then clicks without waiting.
         */
        int getAutoOKDelay() {
            if (authenticator != null) return authenticator.getAutoOKDelay();
            return 0;
        }

        /**
         * Polls every 100 ms for as long as the container's window is not showing, then tells the
         * authenticator it may start. With no window ancestor it starts at once.
         */
        public void run() {
            Window window = container != null ? SwingUtilities.getWindowAncestor(container) : null;

            // Wait until the dialog is showing before starting the authentication
            if (window != null) {
                while (!window.isShowing()) {
                    try {
                        Thread.sleep(100);
                    } catch (Throwable t) {
                    }
                }
            }

            authenticator.readyToAuthenticate();
        }
    }

    /**
     * Any insert, remove or attribute change in a watched field re-runs doConfirm for the side
     * this adapter was created for.
     */
    class DocumentListenerAdapter implements DocumentListener {
        String processType = "";

        private DocumentListenerAdapter(String processType) {
            this.processType = processType;
        }


        public void insertUpdate(DocumentEvent e) {
            doConfirm(processType);
        }

        public void removeUpdate(DocumentEvent e) {
            doConfirm(processType);
        }

        public void changedUpdate(DocumentEvent e) {
            doConfirm(processType);
        }
    }

    /**
     * Runs once on the Timer's thread after the verifier interval; isTimeOut is only ever set to
     * true, so a timeout cannot be undone.
     */
    class ReadOnlyTask extends TimerTask {
        public void run() {
            isTimeOut = true;
        }
    }
}
