package com.talvaria.operationalreporting;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.swing.JBaseDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.InputStream;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * The <code>ReportToolViewer</code> is a container to display
 * report previews on-screen.
 * 
 */
public class ReportToolViewer extends JBaseDialog {
  
    
	private static final long serialVersionUID = -779531977046150927L;
	private JPanel jContentPane = null;
    private JasperReportViewerPanel jasperReportsViewerPanel = null;  
    
    /**
     * Constructor.
     * 
     */
    public ReportToolViewer() {
        // Builds the dialog on the default server and does not load a report or show it; this is
        // the only constructor that leaves the window hidden.
        initialize(ServerImpl.getDefaultServer(), true, null);
    }
    
    /**
     * Constructor that loads a <i>*.jrprint</i> resource.
     * 
     * @param jrPrintFile the file name of the JasperPrint to load
     * @throws JRException any exception thrown by the report tool
     */
    public ReportToolViewer(String jrPrintFile) throws JRException {
    	// Uses the default server and the default locale, and exits the application when closed,
    	// because exitOnClose is fixed to true here.
    	initialize(ServerImpl.getDefaultServer(), true, null, jrPrintFile, false);
    }
    
    /**
     * 
     * Constructor that loads a <i>*.jrprint</i> resource.
     * 
     * @param serv the server comminication interface
     * @param jrPrintFile the file name of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale on which data formatting is based
     * @throws JRException any exception thrown by the report tool
     */
    public ReportToolViewer(ServerImpl serv, String jrPrintFile, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
    	initialize(serv, exitOnClose, displayLocale, jrPrintFile, isDraft);
    }

   /**
    * Constructor that loads a <i>*.jrprint</i> resource.
    * 
    * @param serv the server comminication interface
    * @param parent the parent Dialog
    * @param jrPrintFile the file name of the JasperPrint to load
    * @param isDraft <code>true</code> if the report should be marked as draft
    * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
    * @param displayLocale the Locale on which data formatting is based
    * @throws JRException any exception thrown by the report tool
    */
   public ReportToolViewer(ServerImpl serv, JDialog parent, String jrPrintFile, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
       // The parent dialog's constructor must come first, since super has to be the first
       // statement; the modal flag true means setVisible inside initialize blocks until the
       // preview closes.
       super(parent, true);
       initialize(serv, exitOnClose, displayLocale, jrPrintFile, isDraft);
   }
    
    /**
     * Constructor that loads a <i>*.jrprint</i> resource.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Frame
     * @param jrPrintFile the file name of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     * @throws JRException any exception thrown by the report tool
     */
    public ReportToolViewer(ServerImpl serv, JFrame parent, String jrPrintFile, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
        // Modal over the frame, so the constructor does not return until the preview window is
        // closed.
        super(parent, true);
        initialize(serv, exitOnClose, displayLocale, jrPrintFile, isDraft);
    }
    
    /**
     * Constructor that loads a <i>*.jrprint</i> resource.
     * 
     * @param serv the server comminication interface
     * @param jrPrintStream the InputStream of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     * @throws JRException any exception thrown by the report tool
     */
    public ReportToolViewer(ServerImpl serv, InputStream jrPrintStream, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
    	initialize(serv, exitOnClose, displayLocale, jrPrintStream, isDraft);
    }

   /**
    * Constructor that loads a <i>*.jrprint</i> resource.
    * 
    * @param serv the server comminication interface
    * @param parent the parent Dialog
    * @param jrPrintStream the InputStream of the JasperPrint to load
    * @param isDraft <code>true</code> if the report should be marked as draft
    * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
    * @param displayLocale the Locale on which data formatting is based
    * @throws JRException any exception thrown by the report tool
    */
   public ReportToolViewer(ServerImpl serv, JDialog parent, InputStream jrPrintStream, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
       // Modal over the given dialog; the stream is read during construction, and closing it is
       // left to the caller.
       super(parent, true);
       initialize(serv, exitOnClose, displayLocale, jrPrintStream, isDraft);
   }
    
    /**
     * Constructor that loads a <i>*.jrprint</i> resource.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Frame
     * @param jrPrintStream the InputStream of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     * @throws JRException any exception thrown by the report tool
     */
    public ReportToolViewer(ServerImpl serv, JFrame parent, InputStream jrPrintStream, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException {
        // Modal over the frame; the stream is consumed before setVisible is called.
        super(parent, true);
        initialize(serv, exitOnClose, displayLocale, jrPrintStream, isDraft);
    }
    
    /**
     * Constructor that displays a new report with the given data.
     * 
     * @param serv the server comminication interface
     * @param jrPrint the <code>JasperPrint</code> to display
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     */
    public ReportToolViewer(ServerImpl serv, JasperPrint jrPrint, boolean exitOnClose, Locale displayLocale) {
    	initialize(serv, exitOnClose, displayLocale, jrPrint);
    }

    /**
     * Constructor that displays a new report with the given data.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Dialog
     * @param jrPrint the <code>JasperPrint</code> to display
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale on which data formatting is based
     */
    public ReportToolViewer(ServerImpl serv, JDialog parent, JasperPrint jrPrint, boolean exitOnClose, Locale displayLocale) {
        // Modal over the parent dialog, so the constructor blocks until the preview is dismissed.
        super(parent, true);
        initialize(serv, exitOnClose, displayLocale, jrPrint);
    }

    /**
     * Constructor that displays a new report with the given data.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Frame
     * @param jrPrint the <code>JasperPrint</code> to display
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     */
    public ReportToolViewer(ServerImpl serv, JFrame parent, JasperPrint jrPrint, boolean exitOnClose, Locale displayLocale) {
        // Modal over the frame; the report is already filled, so loading it cannot throw
        // JRException.
        super(parent, true);
        initialize(serv, exitOnClose, displayLocale, jrPrint);
    }

    /**
     * Shared setup for all constructors; it must run before any loadReport call, because it builds
     * the content pane and so creates the viewer panel.
     */
    private void initialize(ServerImpl serv, boolean exitOnClose, Locale displayLocale){
        // A null locale keeps the dialog's inherited locale.
        if (null != displayLocale){
            setLocale(displayLocale);
        }
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        if (exitOnClose){
            // a dialog refuses EXIT_ON_CLOSE: the program ends once the window is closed
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosed(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
        }
        // This size is replaced below by the resolution-based size; it only applies until then.
        setSize(542, 312);
        setContentPane(getJContentPane());
        setTitle(I18NUtility.getUILabel(serv, "REPORT_PREVIEW", "Report preview"));

        // adjust size for resolution
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Scales from 72 dpi. At 96 dpi the factor is 1.333, giving about 1000 x 733 pixels before
        // clamping to the screen size.
        float dpi = ((float)toolkit.getScreenResolution() / (float)72);
        int height = (int)( (float)550 * dpi);
        if (height > screenSize.getHeight()) {
        	height = (int)screenSize.getHeight();
        }
        int width = (int)( (float)750 * dpi);
        if (width > screenSize.getWidth()){
        	width = (int)screenSize.getWidth();
        }

        setSize(new Dimension(width, height));
        // Centres the window on the screen; after clamping the offsets are zero or positive, so
        // the window never starts off-screen.
        setLocation((screenSize.width-width)/2,(screenSize.height-height)/2);
    }
    
    private void initialize(ServerImpl serv, boolean exitOnClose, Locale displayLocale, String jrPrintFile, boolean isDraft) throws JRException {
    	initialize(serv, exitOnClose, displayLocale);
        // If the viewer panel failed to build, this field is null and the call throws
        // NullPointerException rather than JRException.
        this.jasperReportsViewerPanel.loadReport(jrPrintFile, isDraft);
        this.jasperReportsViewerPanel.refreshPage();
        // For a modal dialog this blocks until the window closes, so the constructor returns only
        // after the preview is done.
        setVisible(true);
    }
    
    private void initialize(ServerImpl serv, boolean exitOnClose, Locale displayLocale, InputStream jrPrintStream, boolean isDraft) throws JRException {
    	initialize(serv, exitOnClose, displayLocale);
        this.jasperReportsViewerPanel.loadReport(jrPrintStream, isDraft);
        this.jasperReportsViewerPanel.refreshPage();
        setVisible(true);
    }
    
    private void initialize(ServerImpl serv, boolean exitOnClose, Locale displayLocale, JasperPrint jrPrint){
    	initialize(serv, exitOnClose, displayLocale);
        this.jasperReportsViewerPanel.loadReport(jrPrint);
        this.jasperReportsViewerPanel.refreshPage();
        setVisible(true);
    }
    
    private JasperReportViewerPanel getJasperReportsViewerPanel(){
        // Lazily creates the panel; a JRException is only printed and leaves the field null, which
        // fails later when a report is loaded.
        if (this.jasperReportsViewerPanel == null){
            try {
                this.jasperReportsViewerPanel = new JasperReportViewerPanel(null);
            } catch (JRException e) {
                e.printStackTrace();
            }
        }
        return this.jasperReportsViewerPanel;
    }
    
    private JPanel getJContentPane() {
        // Built only once, so calling initialize again does not add a second viewer panel.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(new BorderLayout());
            jContentPane.add(getJasperReportsViewerPanel(), BorderLayout.CENTER);
        }
        return jContentPane;
    }
    
    /**
     * Displays the given report contained in the jrPrintFile.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintFile the file name of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, String jrPrintFile, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException{
        // Picks the constructor by parent type so the preview is modal over a JDialog or JFrame;
        // any other Window, or null, gives a viewer with no owner.
        if (parent instanceof JDialog){
            new ReportToolViewer(serv, (JDialog)parent, jrPrintFile, isDraft, exitOnClose, displayLocale);
        } 
        else if (parent instanceof JFrame){
            new ReportToolViewer(serv, (JFrame)parent, jrPrintFile, isDraft, exitOnClose, displayLocale);
        } else {
            // With no owner, the dialog may be modeless, depending on JBaseDialog's default, so
            // this call can return while the preview is still open.
            new ReportToolViewer(serv, jrPrintFile, isDraft, exitOnClose, displayLocale);
        }
    }

    /**
     * Displays the given report contained in the jrPrintFile.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintFile the file name of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, String jrPrintFile, boolean isDraft) throws JRException{
        ReportToolViewer.viewReport(serv, parent, jrPrintFile, isDraft, false, null);
    }

    /**
     * Displays the given report contained in the jrPrintFile.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintFile the file name of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, String jrPrintFile, boolean isDraft, boolean exitOnClose) throws JRException{
        ReportToolViewer.viewReport(serv, parent, jrPrintFile, isDraft, exitOnClose, null);
    }
 
    /**
     * Displays the given report contained in the jrPrintStream.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintStream the InputStream of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale in which data formatting is done
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, InputStream jrPrintStream, boolean isDraft, boolean exitOnClose, Locale displayLocale) throws JRException{
            // Dispatches in the same way as the file variant, by parent type.
            if (parent instanceof JDialog){
                new ReportToolViewer(serv, (JDialog)parent, jrPrintStream, isDraft, exitOnClose, displayLocale);
            } 
            else if (parent instanceof JFrame){
                new ReportToolViewer(serv, (JFrame)parent, jrPrintStream, isDraft, exitOnClose, displayLocale);
            }
            else{
                new ReportToolViewer(serv, jrPrintStream, isDraft, exitOnClose, displayLocale);
            }
        }

    /**
     * Displays the given report contained in the jrPrintStream.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintStream the InputStream of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, InputStream jrPrintStream, boolean isDraft) throws JRException{
        ReportToolViewer.viewReport(serv, parent, jrPrintStream, isDraft, false, null);
    }

    /**
     * Displays the given report contained in the jrPrintStream.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrintStream the InputStream of the JasperPrint to load
     * @param isDraft <code>true</code> if the report should be marked as draft
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(ServerImpl serv, Window parent, InputStream jrPrintStream, boolean isDraft, boolean exitOnClose) throws JRException{
        ReportToolViewer.viewReport(serv, parent, jrPrintStream, isDraft, exitOnClose, null);
    }

    /**
     * Displays the given report.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrint the <code>JasperPrint</code> to display
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     * @param displayLocale the Locale on which data formatting is based
     */
    public static void viewReport(ServerImpl serv, Window parent, JasperPrint jrPrint, boolean exitOnClose, Locale displayLocale) {
        // Dispatches by parent type; a null or other kind of Window falls through to the viewer
        // with no owner.
        if (parent instanceof JDialog){
            new ReportToolViewer(serv, (JDialog)parent, jrPrint, exitOnClose, displayLocale);
        } else if (parent instanceof JFrame) {
            new ReportToolViewer(serv, (JFrame)parent, jrPrint, exitOnClose, displayLocale);
        } else{
            new ReportToolViewer(serv, jrPrint, exitOnClose, displayLocale);
        }
    }

    /**
     * Displays the given report.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrint the <code>JasperPrint</code> to display
     */
    public static void viewReport(ServerImpl serv, Window parent, JasperPrint jrPrint){
        ReportToolViewer.viewReport(serv, parent, jrPrint, false, null);
    }

    /**
     * Displays the given report.
     * 
     * @param serv the server comminication interface
     * @param parent the parent Window
     * @param jrPrint the <code>JasperPrint</code> to display
     * @param exitOnClose <code>true</code> if the application should exit when the report preview is closed
     */
    public static void viewReport(ServerImpl serv, Window parent, JasperPrint jrPrint, boolean exitOnClose){
        ReportToolViewer.viewReport(serv, parent, jrPrint, exitOnClose, null);
    }

    /**
     * Displays the given report contained in the file.
     * 
     * @param fileName the file name of the JasperPrint to load
     * @throws JRException any exception thrown by the report tool
     */
    public static void viewReport(String fileName) throws JRException {
        new ReportToolViewer(fileName);
    }
    
    /**
     * Overrides the JBaseDialog's method to only hide the viewer.
     * 
     */
    protected void closeDialog() {
        // Only hides the dialog and does not dispose it, so its resources stay held until a window
        // close operation disposes it.
        setVisible(false);
    }

    /**
     * Main for testing purpose only.
     * 
     * @param args set from command line (not used)
     */
    public static void main(String[] args) {
        // Builds and shows the viewer on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    viewReport("c:/temp/test.jrprint");
                }
                catch (JRException e) { 
                    e.printStackTrace();
                }
            }
        });
    }
}
