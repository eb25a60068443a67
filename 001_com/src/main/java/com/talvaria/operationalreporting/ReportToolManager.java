package com.talvaria.operationalreporting;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.manager.ServerImpl;

import java.awt.Window;
import java.io.File;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;

import javax.print.PrintServiceLookup;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * The ReportToolManager implements the Report Tool interface.
 * This class implements a Singleton, that is it is instantiated only
 * once during the lifetime of the application. It is implemented as a facade for its delegated
 * implementation class {@link JasperReportToolManager}, which isolates the actual implementation
 * and provides all methods to generate and modify reports.
 * 
 */
public class ReportToolManager  {

    /**
     * Shared by every ReportToolManager instance; assigned only by the private constructor, so it
     * stays null until getReportToolManager has run once.
     */
    protected static JasperReportToolManager reportToolImpl;
    private static ReportToolManager instance = null;
    
    /**
     * Constructor.
     * 
     */
    private ReportToolManager() {
        // The delegate is stored in a static field, so constructing here resets the engine for all
        // callers; the singleton guard in getReportToolManager is what keeps this to a single run.
        reportToolImpl = new JasperReportToolManager();
    }
    
    /**
     * Singleton access method for getting this manager instance.
     * 
     * @param serv the ServerImpl communication interface to the server
     * @return a manager to control the report engine
     */
    public static synchronized ReportToolManager getReportToolManager(ServerImpl serv){
        // Lazy creation inside a synchronized static method, so two threads calling at once still
        // get one instance and one delegate.
        if (instance == null){
            instance = new ReportToolManager();
        }
        // Runs on every call, not only the first, so the most recent caller's server interface
        // replaces the one given earlier for all holders of the instance.
        reportToolImpl.setServerImpl(serv);
        return(instance);
    }
  
    /**
     * Calculates the path for the dialog to import a report design.
     * 
     * @return the path to import report designs
     */
    protected String buildImportPath(){
        return reportToolImpl.getInitialReportDesignImportDirectory();
    }
    
    /**
     * Calculates the path and file name for the save dialog to export a report design.
     * 
     * @param fileName the default file name
     * @return the path and file name to export report designs
     */
    protected String buildExportPath(String fileName){
        // Builds directory, platform separator, name and extension; for a directory "d", name "r"
        // and extension ".x" on a '/' system the result is "d/r.x".
        String exportDirectory = reportToolImpl.getDefaultReportDesignExportDirectory();
        exportDirectory = exportDirectory + System.getProperty("file.separator");
        exportDirectory = exportDirectory + fileName + reportToolImpl.getReportDesignExtension();
        return exportDirectory;
    }
    
    /**
     * Exports a report design based on the report layout to the given file.
     * 
     * @param info the layout information used to generate the report design
     * @param varsDescription the variable description
     * @param filePath the path and file name where to export the design to
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportDesign(ReportLayoutInfo info, ReportVariablesDescription varsDescription, String filePath) throws Exception {
        reportToolImpl.exportReportDesign(filePath, info, varsDescription);
        // The file path is recorded only after the export call returns, so a failed export leaves
        // the layout's previous path in place.
        info.setFilePath(filePath);
   }
    
    /**
     * Resets an existing design to its default data.
     * 
     * @param info the layout information to reset to the default layout
     * @param varsDescription the variable description
     * @throws Exception any exception thrown by the report tool
     */
    public void resetReportDesign(ReportLayoutInfo info, ReportVariablesDescription varsDescription) throws Exception {
       reportToolImpl.resetReportDesign(info, varsDescription);
    }    

    /**
     * Imports a report design from a file for a given report design.
     * 
     * @param filePath the path and file name where to import the design from
     * @param info the layout information used to generate the report design
     * @param varsDescription the variable description
     * @throws Exception any exception thrown by the report tool
     */
    public void importReportDesign(String filePath, ReportLayoutInfo info, ReportVariablesDescription varsDescription) throws Exception {
        reportToolImpl.importReportDesign(filePath, info, varsDescription);
        // Set after a successful import only; when the import throws, the layout keeps the path it
        // had before.
        info.setFilePath(filePath);
    }
       
    /**
     * Generates a report based on the given design, combining it with a defined data set and a variable description.
     * 
     * @param layoutInfo the layout information used by the report tool for generating the report design
     * @param dataSource the report data set that will serve as the data soure for the report
     * @param reportVariables the variable description
     * @param printLocale  the Locale in which data formatting is done
     * @return the generated report
     * @throws Exception any exception thrown by the report tool
     */
    public ReportInfo generateReport(ReportLayoutInfo layoutInfo, ReportDataSet dataSource, ReportVariablesDescription reportVariables, Locale printLocale) throws Exception {
        return reportToolImpl.generateReport(layoutInfo, dataSource, reportVariables, printLocale);
    }
    
    /**
     * Implements a filter for the local <code>JFileChooser</code> to find only report designs and directories.
     * 
     * @param fileChooser the file chooser to whom to attach the file filter
     */
    private void setFilterOfFileChooser(JFileChooser fileChooser){    	
    	// The extension and description are read from the delegate on each call, so the filter
    	// follows any change made to the delegate after the chooser is built.
    	FileFilter filter = new FileFilter(){
            public boolean accept(File file) {
                // Directories must be accepted as well, or the user could not navigate into
                // subfolders to reach design files.
                return file.getName().endsWith(reportToolImpl.getReportDesignExtension()) || file.isDirectory();
            }
            public String getDescription() {
                return reportToolImpl.getReportDesignDescription();
            }
        };
        fileChooser.setFileFilter(filter);
    }
    
    /**
     * Creates a <code>JFileChooser</code> to import report designs.
     * 
     * @param startDir  the file initially selected, or <code>null</code> to start in the default import directory
     * @return the local file chooser
     */
    public JFileChooser createImportFileChooser(File startDir){
        // Subclassed so a typed name that does not match an existing file keeps the dialog open
        // rather than returning a missing path.
        JFileChooser cpd = new JFileChooser() {
            /**
             * Changes the closing behavior of the JFileChooser so that only a selection on an existing file will
             * be approved.
             * 
             */
            public void approveSelection() {
                File file = getSelectedFile();
                // When the file does not exist, approveSelection returns without calling super, so
                // the dialog stays open and shows no message.
                if (file.exists()) {
                    super.approveSelection();
                } 
            }
        };
        // With no start file given, only the directory is set, so no file is preselected;
        // otherwise the given file is preselected and the chooser opens in its folder.
        if (null == startDir){
            String dir = buildImportPath();
            cpd.setCurrentDirectory(new File(dir));
        }
        else{
            cpd.setSelectedFile(startDir);
        }
        setFilterOfFileChooser(cpd);
        return cpd;
    }

    /**
     * Creates a <code>JFileChooser</code> to export report designs.
     * 
     * @param startDir  the file initially selected, or <code>null</code> to use the default export path
     * @param reportName the default report name
     * @return the local file chooser
     */
    public JFileChooser createExportFileChooser(File startDir, String reportName){
       JFileChooser cpd = new JFileChooser();
        // A null startDir is replaced by the full default export path, so the chooser opens with
        // the default file name already filled in.
        if (null == startDir){
            String dir = buildExportPath(reportName);
            startDir = new File(dir);
        }
        cpd.setSelectedFile(startDir);
        setFilterOfFileChooser(cpd);
        return cpd;
    }
    
    /**
     * Retrieves the printer to use: the given printer if set, otherwise the station's default printer,
     * otherwise the system's default print service.
     * 
     * @param station  the station
     * @param defaultPrinter the printer
     * @return the printer name
     */
    public String getPrinter(Station station, String defaultPrinter){
        // An empty or null defaultPrinter goes to the fallbacks; any other value is returned
        // unchanged without checking that such a printer exists.
        String lastPrinter = "";
        if ((null == defaultPrinter) || defaultPrinter.equals("")){
            if (null != station) {
				try {
					// The station's "defaultPrinter" UDA is tried first; a non-null value is cast
					// to String, so a value of another type raises ClassCastException.
					Object printer = station.getUDA("defaultPrinter");
					if (printer != null) {
						lastPrinter = (String) printer;
						return lastPrinter;
					}
				} catch (AlleviaException e) {
					// A lookup failure is only printed, and the code then falls through to the
					// system default print service.
					e.printStackTrace();
				}
            }

            // The default print service is looked up twice, so the null check and the name call
            // may see different results; the method returns null when no service is available.
            lastPrinter = (null != PrintServiceLookup.lookupDefaultPrintService()) ? PrintServiceLookup.lookupDefaultPrintService().getName() : null;
            return lastPrinter;
        }
        
        
        return defaultPrinter;
    }

    /**
     * Appends a report to the given report info.
     * 
     * @param baseInfo the base report to which we append the other
     * @param reportInfo the report to append to the base report
     * @throws Exception any exception thrown by the report tool
     */
    public void appendReport(ReportInfo baseInfo, ReportInfo reportInfo) throws Exception {
        reportToolImpl.appendReport(baseInfo, reportInfo);
    }
    
    /**
     * Refreshes data in a report info.
     * 
     * @param info the report to refresh
     * @throws Exception any exception thrown by the report tool
     */
    public void updateReportInfo(ReportInfo info) throws Exception{
        reportToolImpl.updateReportInfo(info);
    }
    
    /**
     * Previews a report.
     * 
     * @param info the report to be previewed
     * @param parent the parent window
     * @throws Exception any exception thrown by the report tool
     */
    public void previewReport(ReportInfo info, Window parent) throws Exception {
        reportToolImpl.previewReport(info, parent);
    }
    
    /**
     * Prints the report.
     * 
     * @param reportInfo the report to print
     * @param printerName the printer name
     * @param immediatePrint if <code>true</code> the report will be send directly to the printer
     * @param copies number of copies
     * @param autoSort if <code>true</code> an auto sorted collation will be used if the printer supports this
     * @throws Exception any exception thrown by the report tool
     */
    public void printReport(ReportInfo reportInfo, String printerName, boolean immediatePrint, int copies, boolean autoSort) throws Exception {
        reportToolImpl.printReport(reportInfo, printerName, immediatePrint, copies, autoSort);
    }

    /**
     * Generates a report as a reprint of a given report info and adding the given additional parameters.
     * 
     * @param reportInfo the original report to print
     * @param additionalParams a <code>HashMap</code> of additional parameters required to generate the reprint
     * @throws Exception any exception thrown by the report tool
     */
    public void generateReprint(ReportInfo reportInfo, HashMap additionalParams) throws Exception {
        reportToolImpl.generateReprint(reportInfo, additionalParams);
    }

    /**
     * Retrieves the current reprint renderer.
     * 
     * @return the current reprint renderer
     */
    public IReprintRenderer getReprintRenderer(){
        return reportToolImpl.getReprintRenderer();
    }

    /**
     * Sets the current reprint renderer.
     * 
     * @param reprintRenderer a renderer to render reprint bands
     */
    public void setReprintRenderer(IReprintRenderer reprintRenderer){
        reportToolImpl.setReprintRenderer(reprintRenderer);
    }

    /**
     * Exports a report to Adobe Acrobat format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to PDF
     * @param out the output stream where to export the report to
     * @param reduceReport a <code>boolean</code> value that decides whether the report should be exported in reduced format fitting the printable areas
     * @param reprintReport a <code>boolean</code> value that decides whether the reprint renderer and bands should be included
     * @param userPassword the password required to open the generated document
     * @param ownerPassword the password required to change permissions on the generated document
     * @param permissions the permissions of the generated document
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToPDF(ReportInfo reportInfo, OutputStream out, boolean reduceReport, boolean reprintReport, String userPassword, String ownerPassword, int permissions) throws Exception {
        reportToolImpl.exportReportToPDF(reportInfo, out, reduceReport, reprintReport, userPassword, ownerPassword, permissions);
    }

    /**
     * Exports a report to a comma-separated values format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to CSV
     * @param out the output stream where to export the report to
     * @param reduceReport a <code>boolean</code> value that decides whether the report should be exported in reduced format fitting the printable areas
     * @param reprintReport a <code>boolean</code> value that decides whether the reprint renderer and bands should be included
     * @param fieldDelimiter a <code>String</code> value to use as field separator
     * @param recordDelimiter a <code>String</code> value to use as record separator
     * @param maxRecords the maximum amount of records allowed
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToCSV(ReportInfo reportInfo, OutputStream out, boolean reduceReport, boolean reprintReport, String fieldDelimiter, String recordDelimiter, int maxRecords) throws Exception {
        reportToolImpl.exportReportToCSV(reportInfo, out, reduceReport, reprintReport, fieldDelimiter, recordDelimiter, maxRecords);
    }
    
    /**
     * Exports a report to JSON format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to JSON
     * @param out the output stream where to export the report to
     * @param reduceReport a <code>boolean</code> value that decides whether the report should be exported in reduced format fitting the printable areas
     * @param reprintReport a <code>boolean</code> value that decides whether the reprint renderer and bands should be included
     * @param indent a <code>String</code> value to be used for indentation
     * @param lineSeparator a <code>String</code> value to be used for line separation
     * @param maxRecords the maximum amount of records allowed
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToJson(ReportInfo reportInfo, OutputStream out, boolean reduceReport, boolean reprintReport, String indent, String lineSeparator, int maxRecords) throws Exception {
        reportToolImpl.exportReportToJson(reportInfo, out, reduceReport, reprintReport, indent, lineSeparator, maxRecords);
    }    
    
    /**
     * Exports a report to a PDF format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to PDF
     * @param out the output stream where to export the report to
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToPDF(ReportInfo reportInfo, OutputStream out) throws Exception {
        // Shorthand with no reduction, no reprint band, no passwords and permissions set to 0, all
        // passed on to the full overload.
        exportReportToPDF(reportInfo, out, false, false, null, null, 0);
    }

    /**
     * Exports a report to a comma-separated values format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to CSV
     * @param out the output stream where to export the report to
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToCSV(ReportInfo reportInfo, OutputStream out) throws Exception {
        // Null delimiters and 0 for maxRecords are passed to the engine unchanged; how it reads
        // them is up to the delegate.
        exportReportToCSV(reportInfo, out, false, false, null, null,0);
    }

    /**
     * Exports a report to a JSON format.
     * The specified output stream must be written only by the engine. The calling application should not write to
     * this output stream during the export.
     * 
     * @param reportInfo the report to be exported to JSON
     * @param out the output stream where to export the report to
     * @throws Exception any exception thrown by the report tool
     */
    public void exportReportToJson(ReportInfo reportInfo, OutputStream out) throws Exception {
        // Null indent and line separator and 0 for maxRecords go straight to the engine, which
        // decides how to handle them.
        exportReportToJson(reportInfo, out, false, false, null, null, 0);
    }
   
    /**
     * Fills a given report with data using a variable list and a data set.
     * This method allows to add sub-reports to the main report.
     * 
     * @param baseReport the report structure that needs to be filled
     * @param reportLayout the data needed for the report design
     * @param varDescription the description of all variables allowed in this report
     * @param reportNames the list of reportNames in the report resource bundle
     * @param subReports the list of sub reports to add to the main report
     * @param subReportInfos the list of report layouts for the sub reports
     * @param subVarsDescriptions the list of descriptions of all variables allowed in these sub reports
     * @param subReportParams report parameters for the sub reports
     * @return the generated report
     * @throws Exception any exception thrown by the report tool
     */
    public ReportInfo fillSubReport(Report baseReport,  ReportLayoutInfo reportLayout, ReportVariablesDescription varDescription, String[] reportNames, Report[] subReports, ReportLayoutInfo[] subReportInfos, ReportVariablesDescription[] subVarsDescriptions, String[] subReportParams) throws Exception{
        // The four sub-report arrays are passed through untouched; any check that they line up
        // index by index is left to the delegate.
        return reportToolImpl.fillSubReport(baseReport, reportLayout, varDescription, reportNames, subReports, subReportInfos, subVarsDescriptions, subReportParams);
    }   
}
