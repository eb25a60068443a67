package com.talvaria.operationalreporting;

import com.allevia.compatibility.client.Report;
import com.allevia.compatibility.manager.ServerImpl;

import it.businesslogic.ireport.util.PageSize;
import it.businesslogic.ireport.util.Unit;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterName;
import javax.swing.filechooser.FileSystemView;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.type.PrintOrderEnum;
import net.sf.jasperreports.engine.type.WhenNoDataTypeEnum;
import net.sf.jasperreports.engine.xml.JRPrintXmlLoader;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

/**
 * JasperReportToolManager implements all the functions required by jasper
 * for designing and generating a report internally.
 *
 */
class JasperReportToolManager {
	
	
	protected static final String reportDesignExtension    = System.getProperty("reporting.jasper.designExtension","."+"jrxml");
	protected static final String reportDesignDescription  = System.getProperty("reporting.jasper.designDescrition","JasperDesigns XML"+" *." + "jrxml");
    protected static String     initialReportDesignImportDirectory = null;
    protected static String     defaultReportDesignExportDirectory = null;
	protected static final String reportDesignerPath       = System.getProperty("reporting.jasper.designerPath","C:\\Program Files\\JasperSoft\\iReport-1.3.3\\bin\\startup.bat");
	protected IReprintRenderer reprintRenderer;

	private ServerImpl serverImpl  = null;
	protected static final String CUSTOM_FORMAT = "Custom";
	// Next value handed out to a custom media size name.
	private static int mediaSizeCounter = 300;

	protected JasperReportToolManager() {}

	private ServerImpl getServerImpl(){return serverImpl;}
	protected void setServerImpl(ServerImpl serverImpl){this.serverImpl=serverImpl;}

	/**
	 * Account for NULL (unset) or empty properties by falling back to the
	 * default directory.
	 * 
	 * @param property
	 * @return
	 */
	private String getDirectoryFromProperty(String property) {
		String directory = System.getProperty(property);
		if (null==directory || directory.equals("")) {
			// The fallback is the platform's default user directory, so an unset or empty property
			// never produces a null or empty path.
			directory	= FileSystemView.getFileSystemView ().getDefaultDirectory().getAbsolutePath();
		}
		return directory;
	}
	/**
	 * @return Utility method to fetch defaultReportDesignExportDirectory only once.
	 */
	public String getDefaultReportDesignExportDirectory() {
		// The result is cached in a static field, shared by every instance; later changes to the
		// system property are not seen.
		if (null==defaultReportDesignExportDirectory){
			defaultReportDesignExportDirectory = getDirectoryFromProperty("reporting.jasper.designExportDirectory");
		}
		return defaultReportDesignExportDirectory;
	}
	
	/**
	 * @return Utility method to fetch initialReportDesignImportDirectory only once.
	 */
	public String getInitialReportDesignImportDirectory() {
		if (null==initialReportDesignImportDirectory){
			initialReportDesignImportDirectory = getDirectoryFromProperty("reporting.jasper.designImportDirectory");
		}
		return initialReportDesignImportDirectory;
	}
	/**
	 * @return Utility method to fetch ReportDesignDescription
	 */
	public String getReportDesignDescription() {
		return reportDesignDescription;
	}
	/**
	 * @return Utility method to fetch ReportDesignerPath
	 */
	public String getReportDesignerPath() {
		return reportDesignerPath;
	}
	/**
	 * @return Utility method to fetch reportDesignExtension
	 */
	public String getReportDesignExtension() {
		return reportDesignExtension;
	}	
	/**
	 * Used to calculate the capacity of the number of elements.
	 * 
	 * @param maxHits
	 * @return
	 */
	public final static int calcCapacity(int maxHits){
		// Sizes a HashMap so maxHits entries stay under the default 0.75 load factor and no rehash
		// occurs; e.g. 9 entries gives (36+3)/3 = 13 buckets, and 9/13 is below 0.75.
		return (maxHits*4+3)/3;
	}
	/**
	 * Merge the two maps into a new map; entries of the second map override
	 * those of the first. The original maps are left unchanged.
	 * 
	 * @param map
	 * @param other
	 * @return
	 */
	public static HashMap mergeMap(Map map, Map other) {
		// Capacity uses the sum of both sizes, so it is an upper bound when keys overlap; the
		// caller's maps are only read, and a null argument throws NullPointerException.
		HashMap result = new HashMap(calcCapacity(map.size() + other.size()));
		result.putAll(map);
		// Insertion order makes "other" win: a key present in both maps ends up with the value
		// from "other".
		result.putAll(other);
		return result;
	}
	/**
	 * Convert the XML string representation of a JasperDesign and
	 *                        convert it to a jasperDesign. If the XML is empty or null then generate an empty
	 *                        jasperDesign.
	 * 
	 * @param xmlDesign
	 * @param reportDescription
	 * @return
	 * @throws Exception
	 */
	protected JasperDesign convertStringToDesign(
		String xmlDesign,
		String reportDescription)
		throws Exception {
		JasperDesign jasperDesign;
		// Null and the empty string both produce the default empty design; whitespace-only XML is
		// handed to the loader and fails there.
		if (null!=xmlDesign && !xmlDesign.equals("")) {
			byte[] bytes = xmlDesign.getBytes("UTF-8");
			jasperDesign = JRXmlLoader.load(new ByteArrayInputStream(bytes));
			// The name stored in the XML is replaced by the report description, so the design name
			// always follows the caller.
			jasperDesign.setName(reportDescription);
		} else {
			// Trying to create an empty Design.
			jasperDesign = emptyJasperDesign(reportDescription);
		}
		return jasperDesign;
	}
	/**
	 * Convert a JasperDesign instance into a String representation of it.
	 * 
	 * @param jasperDesign
	 * @return
	 * @throws Exception
	 */
	protected String convertDesignToString(JasperDesign jasperDesign) throws JRException {
		return JasperCompileManager.writeReportToXml(jasperDesign);
	}
	
	/**
	 * Calculate the pageformat to use for the specified pagesize (width and
	 * height).
	 * 
	 * @param width
	 * @param height
	 * @return
	 */
	
	protected String getPageFormat(int width, int height) {
		String pageformat = PageSize.deductPageFormat(width,height);
		// Reference comparison, not equals: this is only true when deductPageFormat returns the
		// very same interned literal "Custom", and an equal but separately built string is not
		// matched.
		if (pageformat==CUSTOM_FORMAT) {
			// Override user defined format with localized string.
			pageformat=I18NUtility.getUILabel(getServerImpl(),"USER_DEFINED");
		}
		return pageformat;
	}
	
	/**
	 * Calculate the pageformat to use for the specified JasperPrint.
	 * 
	 * @param print
	 * @return
	 */
	protected String getPageFormat(JasperPrint print) {
		return PageSize.deductPageFormat(
			print.getPageWidth(),
			print.getPageHeight());
	}
	
	/**
	 * @param pixels
	 * @return Float value converted from pixel to millimeter.
	 */
	private float convertPixelsToMillimeters(int pixels){
		return new Float(Unit.convertPixelsToMillimeters(pixels));
	}
	
	/**
	 * Get a mediaSizeName based the pagesize of the jasperPrint.
	 * 
	 * @param print
	 * @return
	 */
	protected MediaSizeName getMediaSizeName(JasperPrint print) {
		int width = print.getPageWidth();
		int height = print.getPageHeight();
		MediaSizeName msn;
		// findMedia works on portrait dimensions, so a landscape page is looked up with its short
		// side as width; e.g. 842x595 pixels is searched as 595x842.
		if (width > height) {
			// Treat landscape pages as portrait, so swap width and height.
			int tmp = height;
			height = width;
			width = tmp;
		}
		float mmwidth = convertPixelsToMillimeters(width);
		float mmheight = convertPixelsToMillimeters(height);
		// findMedia returns the closest known size, so for a page that matches no standard format
		// it may return a near standard media rather than null.
		msn = MediaSize.findMedia(mmwidth, mmheight, MediaSize.MM);
		// Compares by reference against "Custom", like getPageFormat(int,int); this overload does
		// not localize, so the constant is what comes back here.
		if (getPageFormat(print) == CUSTOM_FORMAT) {
			// Check then create a temporary PrintSizeName Object
			if (msn instanceof CustomMediaSizeName) {
				// OK already a customMediaSize.
			} else {
				CustomMediaSizeName customFit = new CustomMediaSizeName(mmwidth, mmheight);
				// Registers the new size so that findMedia can return it.
				new MediaSize(mmwidth, mmheight, MediaSize.MM, customFit);
				msn = MediaSize.findMedia(mmwidth, mmheight, MediaSize.MM);
			}
		}
		return msn;
	}
	
	/**
	 * Store the XML and the pageformat of the specified 'JasperDesign' on the
	 * 'ReportLayoutInfo' and mark it changed, if the design differs from the
	 * stored one.
	 * 
	 * @param layoutInfo
	 * @param design
	 * @throws Exception
	 */
	protected void hasLayoutChanged(
		ReportLayoutInfo layoutInfo,
		JasperDesign design)
		throws JRException {
		String xmlOld = layoutInfo.getReportAsXml();
		String xmlNew = convertDesignToString(design);
		// Case-sensitive comparison, so a design that differs from the stored XML only in letter
		// case counts as changed; a null stored XML is compared as the empty
		// string, so any non-empty new XML counts as a change.
		boolean changed = !xmlNew.equals(xmlOld == null ? "" : xmlOld);
		if (changed) {
			layoutInfo.setReportAsXml(xmlNew);
			int pw = design.getPageWidth();
			int ph = design.getPageHeight();
			// The page format is stored together with the XML, so it is only refreshed when the
			// XML itself changed.
			layoutInfo.setPageFormat(pw, ph, getPageFormat(pw, ph));
			layoutInfo.setChanged(true);
		}
	}
	/**
	 * Convert the JasperPrint into a XML String representation.
	 * 
	 * @param jasperPrint
	 * @return
	 * @throws Exception
	 */
	protected String convertPrintoutToString(JasperPrint jasperPrint)throws JRException {
		return JasperExportManager.exportReportToXml(jasperPrint);
	}
	/**
	 * Convert the XML String to a JasperPrint.
	 * 
	 * @param asString
	 * @return
	 * @throws Exception
	 */
	protected JasperPrint convertStringToPrintout(String asString)
		throws JRException, UnsupportedEncodingException {
		byte[] bytes = asString.getBytes("UTF-8");
		return JRPrintXmlLoader.load(new ByteArrayInputStream(bytes));
	}
	/**
	 * Create an empty jasperdesign with defaults as specificed in iReport.
	 * 
	 * @param name
	 * @return
	 */
	protected JasperDesign emptyJasperDesign(String name) {
		JasperDesign jasperDesign = new JasperDesign();
		jasperDesign.setName(name);
		jasperDesign.setColumnCount(1);
		jasperDesign.setPrintOrder(PrintOrderEnum.VERTICAL);
		jasperDesign.setOrientation(OrientationEnum.PORTRAIT);
		// A4Portrait
		jasperDesign.setPageWidth(595);
		jasperDesign.setPageHeight(842);
		jasperDesign.setColumnWidth(535);
		jasperDesign.setColumnSpacing(0);
		jasperDesign.setLeftMargin(30);
		jasperDesign.setRightMargin(30);
		jasperDesign.setTopMargin(20);
		jasperDesign.setBottomMargin(20);
		// NO_PAGES means a fill with no data rows produces a print with zero pages.
		jasperDesign.setWhenNoDataType(WhenNoDataTypeEnum.NO_PAGES);
		jasperDesign.setTitleNewPage(false);
		jasperDesign.setSummaryNewPage(false);
		JRDesignBand band;
		band = new JRDesignBand();
		band.setHeight(0);
		jasperDesign.setBackground(band);
		band = new JRDesignBand();
		band.setHeight(50);
		jasperDesign.setTitle(band);
		band = new JRDesignBand();
		band.setHeight(50);
		jasperDesign.setPageHeader(band);
		band = new JRDesignBand();
		band.setHeight(30);
		jasperDesign.setColumnHeader(band);
		// Detail band: built but not attached to the design.
		band = new JRDesignBand();
		band.setHeight(100);
		band = new JRDesignBand();
		band.setHeight(30);
		jasperDesign.setColumnFooter(band);
		band = new JRDesignBand();
		band.setHeight(50);
		jasperDesign.setPageFooter(band);
		band = new JRDesignBand();
		band.setHeight(50);
		jasperDesign.setLastPageFooter(band);
		band = new JRDesignBand();
		band.setHeight(50);
		jasperDesign.setSummary(band);
		jasperDesign.setProperty("ireport.scriptlethandling","0");
		jasperDesign.setProperty("ireport.encoding","UTF-8");
		jasperDesign.addImport("java.util.*");
		jasperDesign.addImport("net.sf.jasperreports.engine.*");
		jasperDesign.addImport("net.sf.jasperreports.engine.data.*");
		return jasperDesign;
	}
	/**
	 * Converts 'ReportVariableDescriptor' to Jasper compatible 'Parameters'
	 * always overridden.
	 * 
	 * @param jasperDesign
	 * @param name
	 * @param var
	 * @throws Exception
	 */
	protected void fillParameter(
		JasperDesign jasperDesign,
		String name,
		ReportVariableDescriptor var)
		throws JRException {
		Map parameters = jasperDesign.getParametersMap();
		// An existing parameter is updated in place, so properties not set here (for example a
		// default value expression) are kept.
		boolean existing = parameters.containsKey(name);
		JRDesignParameter jrdp =
			existing
			? (JRDesignParameter) parameters.get(name)
				: new JRDesignParameter();
		if (!existing) {
			jrdp.setName(name);
		}
		jrdp.setValueClassName(var.getDataType());
		jrdp.setDescription(var.getDescription());
		// Parameters filled from report variables are never shown in the fill-time prompt.
		jrdp.setForPrompting(false);
		// Add after parameters have been set. Else you end up with a
		// nullpointer.
		if (!existing) {
			jasperDesign.addParameter(jrdp);
		}
		// Remove any conflicting field.
		Map fields = jasperDesign.getFieldsMap();
		// A name may be a parameter or a field but not both; the most recent fill decides which,
		// and the other is removed.
		if (fields.containsKey(name)) {
			jasperDesign.removeField((JRDesignField) fields.get(name));
		}
	}
	/**
	 * Converts a 'ReportVariable' to Jasper compatible 'Fields' always
	 * overridden.
	 * 
	 * @param jasperDesign
	 * @param name
	 * @param var
	 * @throws Exception
	 */
	protected void fillField(JasperDesign jasperDesign, String name, ReportVariableDescriptor var)
		throws JRException {
		Map fields = jasperDesign.getFieldsMap();
		boolean existing = fields.containsKey(name);
		JRDesignField jrdf =existing
		? (JRDesignField) fields.get(name)
				: new JRDesignField();
		if (!existing) {
			jrdf.setName(name);
		}
		jrdf.setValueClassName(var.getDataType());
		jrdf.setDescription(var.getDescription());
		// Add after field has been set. Else you end up with a nullpointer
		if (!existing) {
			jasperDesign.addField(jrdf);
		}
		// Remove any conflicting parameter.
		Map paramap = jasperDesign.getParametersMap();
		// Mirror of fillParameter: the field wins and a parameter with the same name is removed.
		if (paramap.containsKey(name)) {
			jasperDesign.removeParameter((JRDesignParameter) paramap.get(name));
		}
	}
	
	/**
	 * Fill the jasper design with variables from a report's
	 * 'ReportVariablesDescription': global variables become parameters,
	 * dynamic variables become fields.
	 * 
	 * @param jasperDesign
	 * @param reportVariablesDescription
	 * @throws Exception
	 */
	protected void fillInJasperVariables(
		JasperDesign jasperDesign,
		ReportVariablesDescription reportVariablesDescription)
		throws JRException {
		String name = null;
		HashMap map = (HashMap) jasperDesign.getParametersMap();
		Set keySet =
			reportVariablesDescription.getGlobalVariableNames();
		for (Iterator keyIter = keySet.iterator(); keyIter.hasNext();) {
			name = (String) keyIter.next();
			ReportVariableDescriptor var =
				reportVariablesDescription.getGlobalVariable(name);
			fillParameter(jasperDesign, name, var);
		}
		map = (HashMap) jasperDesign.getFieldsMap();
		keySet = reportVariablesDescription.getDynamicVariableNames();
		// Dynamic variables are processed after global ones, so a name present in both sets ends
		// up as a field only.
		for (Iterator keyIter = keySet.iterator(); keyIter.hasNext();) {
			name = (String) keyIter.next();
			ReportVariableDescriptor var = reportVariablesDescription.getDynamicVariable(name);
			fillField(jasperDesign, name, var);
		}
	}
	
	/**
	 * Fill ReportInfo with descriptive information on all Fields and parameters
	 * that are in the JasperDesign but not in the 'ReportVariablesDescription'.
	 * 
	 * @param jasperDesign
	 * @param reportVariablesDescription
	 * @param reportInfo
	 * @throws Exception
	 */
	protected void findDanglingJasperVariables(
		JasperDesign jasperDesign,
		ReportVariablesDescription reportVariablesDescription,
		ReportLayoutInfo reportInfo) {
		// Dangling variables are recomputed from scratch on every call, not accumulated.
		reportInfo.resetDanglingVariables();
		ReportVariableDescriptor var = null;
		Object[] danglers = jasperDesign.getParametersMap().values().toArray();
		for (int i = 0; i < danglers.length; i++) {
			JRDesignParameter parameter = (JRDesignParameter) danglers[i];
			// System-defined parameters such as REPORT_LOCALE are skipped; fields have no such
			// flag, so every field is checked.
			if (!parameter.isSystemDefined()) {
				var = reportVariablesDescription.getGlobalVariable(parameter.getName());
				if (null == var) {
					reportInfo.addDanglingVariable(
						parameter.getName(),
						parameter.getDescription(),
						parameter.getValueClassName());
				}
			}
		}
		danglers = jasperDesign.getFieldsMap().values().toArray();
		for (int i = 0; i < danglers.length; i++) {
			JRDesignField field = (JRDesignField) danglers[i];
			var = reportVariablesDescription.getDynamicVariable(field.getName());
			if (null == var) {
				reportInfo.addDanglingVariable(field.getName(), field.getDescription(), field.getValueClassName());
			}
		}
	}
	
	/**
	 * Checks that all fields and parameters in the JasperDesign also appear in
	 * the 'ReportVariablesDescrption' and also that their datatypes matches, if
	 * not a RuntimeException is thrown.
	 * 
	 * @param jasperDesign
	 * @param reportVariablesDescription
	 * @throws Exception
	 */
	protected void validateJasperVariables(
		JasperDesign jasperDesign,
		ReportVariablesDescription reportVariablesDescription)
		throws Exception {
		String cause = "";
		JRParameter[] jp = jasperDesign.getParameters();
		for (int i = 0; i < jp.length; i++) {
			JRParameter param = jp[i];
			if (!param.isSystemDefined()) {
				ReportVariableDescriptor var =
					reportVariablesDescription.getGlobalVariable(param.getName());
				String errId = null;
				// 8101/8103 report a name missing from the description; 8102/8104 report a type
				// mismatch. The data types are compared as exact class name strings.
				if (null == var) {
					errId = "8101";
				} else if (!var.getDataType().equals(param.getValueClassName())) {
					errId = "8102";
				}
				if (null != errId) {
					String[] params = { param.getName(), reportVariablesDescription.getName() };
					cause += "\n" + I18NUtility.getErrMsg(getServerImpl(),errId, params);
				}
			}
		}
		JRField[] jpf = jasperDesign.getFields();
		for (int i = 0; i < jpf.length; i++) {
			JRField field = jpf[i];
			ReportVariableDescriptor var = reportVariablesDescription.getDynamicVariable(field.getName());
			String errId = null;
			if (null == var) {
				errId = "8103";
			} else if (!var.getDataType().equals(field.getValueClassName())) {
				errId = "8104";
			}
			if (null != errId) {
				String[] params = { field.getName(), reportVariablesDescription.getName()};
				cause += "\n" + I18NUtility.getErrMsg(getServerImpl(),
					errId,
					params);
			}
		}
		// All problems are collected first and thrown together, so one failure lists every
		// mismatch, one per line.
		if (!cause.equals("")) {
			throw new RuntimeException(cause);
		}
	}
	
	/**
	 * Generate a report from the layout, compiling it first if needed.
	 * 
	 * @param reportLayoutInfo
	 * @param parameter
	 * @param dataSource
	 * @return
	 * @throws Exception
	 */
	protected ReportInfo generateReport(
		ReportLayoutInfo reportLayoutInfo,
		HashMap parameter,
		JRDataSource dataSource)
		throws Exception {
		String reportDescription = reportLayoutInfo.getReportDescription();
		try {
			JasperReport jasperReport =
				(JasperReport) reportLayoutInfo.getInternalRepresentation();
			// Recompiles when no compiled report is cached or the layout is flagged changed; the
			// compiled report is cached on the layout, but this code never clears the changed
			// flag, so a changed layout recompiles on every call.
			if (null == jasperReport || reportLayoutInfo.hasChanged()) {
				jasperReport
					= JasperCompileManager.compileReport(
						convertStringToDesign(reportLayoutInfo.getReportAsXml(),reportDescription));
				reportLayoutInfo.setInternalRepresentation(jasperReport);
			}
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, parameter, dataSource);
			String printout = convertPrintoutToString(jasperPrint);
			ReportInfo fms = new ReportInfo(reportDescription, printout);
			fms.setInternalRepresentation(jasperPrint);
			// The page count is taken from the filled print, so a design with WhenNoDataType
			// NO_PAGES and an empty source yields 0 pages.
			fms.setNoOfPages(jasperPrint.getPages().size());
			return fms;
		} catch (JRException oRuntimeException) {
			// JRException is wrapped in a checked Exception; other runtime exceptions pass through
			// unwrapped.
			throw new Exception(oRuntimeException);
		}
	}
	
	/**
	 * Ensure the report info holds a JasperPrint, then refresh its page count
	 * and XML representation from it.
	 * 
	 * @param reportInfo
	 * @throws Exception
	 */
	protected void updateReportInfo(ReportInfo reportInfo)
		throws Exception {
		try {
			JasperPrint jasperPrint = (JasperPrint) reportInfo.getInternalRepresentation();
			// The XML is only parsed when no print is cached; a null XML with no cached print
			// throws NullPointerException in convertStringToPrintout.
			if (null == jasperPrint) {
				jasperPrint = convertStringToPrintout(reportInfo.getReportAsXml());
				reportInfo.setInternalRepresentation(jasperPrint);
			}
			reportInfo.setNoOfPages(jasperPrint.getPages().size());
			// The XML is always rewritten from the print, so changes made directly to the cached
			// print (appending, re-rendering) become part of the stored XML.
			reportInfo.setReportAsXml(convertPrintoutToString(jasperPrint));
		} catch (JRException oRuntimeException) {
			throw new Exception(oRuntimeException);
		}
	}
	/**
	 * Import design into jasperdesign.
	 * 
	 * @param absPath
	 * @param reportInfo
	 * @param reportVariablesDescription if set, the design fields/parameters are validated against it.
	 * @throws Exception File may not actually be a JasperDesign file, or the parameters and fields may not match
	 *             the reportVariablesDescription.
	 */
	public void importReportDesign(String absPath, ReportLayoutInfo reportInfo, ReportVariablesDescription reportVariablesDescription) throws Exception {
		try {
			JasperDesign jasperDesign = JRXmlLoader.load(absPath);
			// A null design is reported with the same message (8105) as a load failure.
			if (null==jasperDesign){
				String[] params =  {absPath};
				throw new RuntimeException(I18NUtility.getErrMsg(getServerImpl(),"8105",params));
			}
			if (null!=reportVariablesDescription){
				validateJasperVariables(jasperDesign, reportVariablesDescription);
			}
			// The layout is only updated after validation passes; a validation failure leaves
			// reportInfo untouched.
			hasLayoutChanged(reportInfo, jasperDesign);
		} catch (JRException jrex){
			String[] params =  {absPath};
			String errMsg = I18NUtility.getErrMsg(getServerImpl(),"8105",params);
			throw new RuntimeException(errMsg+"\n"+jrex.getMessage());
		}
	}
	
	/**
	 * Export design into of jasperdesign. Add dangling variables to reportInfo.
	 * 
	 * @param canonicalPath
	 * @param reportInfo
	 * @param reportVariablesDescription
	 * @throws Exception
	 */
	public void exportReportDesign(String canonicalPath, ReportLayoutInfo reportInfo, ReportVariablesDescription reportVariablesDescription) throws Exception {
		// Extract String representation of the design from reportInfo
		String reportDescription = reportInfo.getReportDescription();
		String asString = reportInfo.getReportAsXml();
		// Like convertStringToDesign, a null or empty XML yields an empty design.
		JasperDesign jasperDesign = (null==asString || asString.equals(""))
		? emptyJasperDesign(reportDescription)
				: convertStringToDesign(asString, reportDescription);
		try {
			if (null!=reportVariablesDescription){
				fillInJasperVariables(jasperDesign,reportVariablesDescription);
				findDanglingJasperVariables(jasperDesign, reportVariablesDescription, reportInfo);
			}
			// Write the design with its parameters and fields to the file.
			JasperCompileManager.writeReportToXmlFile(jasperDesign,
					canonicalPath);
			hasLayoutChanged(reportInfo, jasperDesign);
		} catch (JRException oRuntimeException) {
			throw new Exception(oRuntimeException);
		}
	}
	
	/**
	 * Reset the jasperdesign to an empty jasperdesign.
	 * 
	 * @param reportInfo
	 * @param reportVariablesDescription
	 * @throws Exception
	 */
	public void resetReportDesign(
		ReportLayoutInfo reportInfo,
		ReportVariablesDescription reportVariablesDescription)
		throws Exception {
		try {
			JasperDesign jasperDesign =
				emptyJasperDesign(reportInfo.getReportDescription());
			// Re-apply the report's parameters and fields to the empty design.
			if (null!=reportVariablesDescription){
				fillInJasperVariables(jasperDesign, reportVariablesDescription);
				findDanglingJasperVariables(jasperDesign, reportVariablesDescription, reportInfo);
			}
			hasLayoutChanged(reportInfo, jasperDesign);
		} catch (JRException oRuntimeException) {
			throw new Exception(oRuntimeException);
		}
	}
	
	/**
	 * Generate a report and create a new and respective 'ReportInfo'.
	 * 
	 * @param reportInfo
	 * @param dataSet
	 * @param variablesDescription
	 * @param locale
	 * @return
	 * @throws Exception
	 */
	public ReportInfo generateReport(
		ReportLayoutInfo reportInfo,
		ReportDataSet dataSet,
		ReportVariablesDescription variablesDescription,
		Locale locale)
		throws Exception {
		HashMap jasperParams = new HashMap();
		JRDataSource jasperSrc;
		// Only when both inputs are null is an empty data source used; if either is present, the
		// reader gets the other one possibly null.
		if (null==variablesDescription && null==dataSet){
			jasperSrc =new JREmptyDataSource();
		}
		else {
			// Supply the jasperDFS with global variables and their values.
			if (null!=variablesDescription){
				jasperParams=mergeMap(jasperParams,variablesDescription.getGlobalVariableList());
				jasperParams.put("REPORT_RESOURCE_BUNDLE",variablesDescription.getResourceBundle());
			}
			// Generate the resolved jasper global variables.
			if (null!=dataSet){
				// Data set values are merged after the description's defaults, so values from the
				// data set override them.
				jasperParams=mergeMap(jasperParams,dataSet.getGlobalVariableValues());
			}
			jasperSrc = new JasperReportDataReader(dataSet,variablesDescription,getServerImpl());
		}
		// The locale is put last, so it replaces any REPORT_LOCALE coming from the variables or
		// the data set.
		if (null!=locale){
			jasperParams.put("REPORT_LOCALE",locale);
		}
		return generateReport(reportInfo,jasperParams,jasperSrc);
	}
	
	/**
	 * Append the first report with the second.
	 * 
	 * @param to
	 * @param from
	 * @throws Exception
	 */
	public void appendReport(ReportInfo to, ReportInfo from) 	throws Exception 
	{
		// Create the internal jasper print of each ReportInfo
		updateReportInfo(to);
		// Both sides must have a parsed print before pages can be moved between them.
		updateReportInfo(from);
		JasperPrint toJasperPrint = (JasperPrint)to.getInternalRepresentation();
		JasperPrint fromJasperPrint = (JasperPrint)from.getInternalRepresentation();
		List pages = fromJasperPrint.getPages();
		for (int i=0;i<pages.size();i++){
			JRPrintPage page = (JRPrintPage)pages.get(i);
			// Pages are added by reference, so "from" and "to" share page objects afterwards; the
			// page size of "from" is not checked against "to".
			toJasperPrint.addPage(page);
		}
		// Update the toReportInfo with the appended jasperPrint.
		to.setInternalRepresentation(toJasperPrint);
		// Rewrites the XML of "to" so that it includes the appended pages.
		updateReportInfo(to);
	}
	
	/**
	 * Display a report
	 * 
	 * @param reportInfo
	 * @param parentComponent
	 * @throws Exception
	 */
	public void previewReport(ReportInfo reportInfo, Window parentComponent) throws Exception {
		updateReportInfo(reportInfo);
		JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
		ReportToolViewer.viewReport(getServerImpl(), parentComponent, jasperPrint, false, null);
	}
	
	/**
	 * Media size name for page sizes that match no standard media.
	 *
	 */
	 class CustomMediaSizeName extends MediaSizeName {
		private float width = 0;
		private float height = 0;
	 
		private CustomMediaSizeName(float awidth, float aheight) {
			// Each instance takes the next value of a shared static counter starting at 300; the
			// counter is not synchronized, and values are never reused.
			super(mediaSizeCounter++);
			width = awidth;
			height = aheight;
		}
		
		public String toString() {
			return "User defined"+" '"+width+"x"+height+"' (Production Centre)";
		}
	}	

	/**
	 * Issue a print command to a printer with the specified printerName and
	 * number of copies.
	 * 
	 * @param reportInfo
	 * @param printerName
	 * @param showPrintDialog
	 * @param copies
	 * @param directToPrinter
	 * @throws Exception
	 */
	public void printReport(
		ReportInfo reportInfo,
		String printerName,
		boolean showPrintDialog,
		int copies,
		boolean directToPrinter)
		throws Exception {
		try {
			updateReportInfo(reportInfo);
			JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
			if (directToPrinter) {
				// The direct path ignores printerName and copies and prints to the default or
				// dialog-chosen printer.
				JasperPrintManager.printReport(jasperPrint, showPrintDialog);
			} else {
				PrintRequestAttributeSet printRequestAttributeSet =
					new HashPrintRequestAttributeSet();
					// The media size is derived from the print's page size, so a non-standard page
					// leads to a registered custom size.
					printRequestAttributeSet.add(getMediaSizeName(jasperPrint));
					printRequestAttributeSet.add( new Copies(copies));
					PrintServiceAttributeSet  printServiceAttributeset =
						new HashPrintServiceAttributeSet();
						printServiceAttributeset.add( new PrinterName(printerName, null));
						PrintService[] services =
							PrintServiceLookup.lookupPrintServices(
								null,
								printServiceAttributeset);
								// An unknown printer name fails here with message 8106 before any
								// export starts.
								if (services.length ==0){
									String[] params = {printerName};
									throw new RuntimeException(I18NUtility.getErrMsg(getServerImpl(),"8106",params));
								}	
								JRPrintServiceExporter exporter = new JRPrintServiceExporter();
								exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
								exporter.setParameter(
									JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET,
									printRequestAttributeSet);
									exporter.setParameter(
										JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET,
										printServiceAttributeset);
										exporter.setParameter(
											JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG,
											Boolean.FALSE);
											exporter.setParameter(
												JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG,
												new Boolean(showPrintDialog));
												exporter.exportReport();
			}
		} catch (JRException jasperRtException) {
			throw new Exception(jasperRtException);
		}
	}
	
	/**
	 * Export the report justifying all relevant properties inside the
	 * ReportInfo and streaming it to the supplied outputStream.
	 * 
	 * @param reportInfo
	 * @param outputStream
	 * @param encrypted
	 * @param bit128
	 * @param userPassword
	 * @param ownerPassword
	 * @param permissions
	 * @throws Exception
	 */
	public void exportReportToPDF(
		ReportInfo reportInfo,
		OutputStream outputStream,
		boolean encrypted,
		boolean bit128,
		String userPassword,
		String ownerPassword,
		int permissions)
		throws Exception {
		try {
			updateReportInfo(reportInfo);
			JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
			net.sf.jasperreports.engine.export.JRPdfExporter exporter =
				new JRPdfExporter();
				exporter.setParameter(	JRExporterParameter.JASPER_PRINT,jasperPrint);
				exporter.setParameter(	JRExporterParameter.OUTPUT_STREAM,outputStream);
				// Encryption settings are only applied when a password is given; otherwise the
				// encrypted, bit128 and permissions arguments are ignored.
				if (null!=userPassword || null!=ownerPassword){
					exporter.setParameter(JRPdfExporterParameter.IS_ENCRYPTED,	new Boolean(encrypted));
					exporter.setParameter(JRPdfExporterParameter.IS_128_BIT_KEY,new Boolean(bit128));
					exporter.setParameter(JRPdfExporterParameter.USER_PASSWORD,userPassword);
					exporter.setParameter(JRPdfExporterParameter.OWNER_PASSWORD,ownerPassword);
					exporter.setParameter(JRPdfExporterParameter.PERMISSIONS,new Integer(permissions));
				}
				exporter.exportReport();
		} catch (JRException oJRException) {
			throw new Exception(oJRException);
		}
	}
	
	/**
	 * Export the report as CSV to the supplied outputStream. The encryption
	 * and password arguments are not used.
	 * 
	 * @param reportInfo
	 * @param outputStream
	 * @param encrypted
	 * @param bit128
	 * @param userPassword
	 * @param ownerPassword
	 * @param permissions
	 * @throws Exception
	 */
	public void exportReportToCSV(
		ReportInfo reportInfo,
		OutputStream outputStream,
		boolean encrypted,
		boolean bit128,
		String userPassword,
		String ownerPassword,
		int permissions)
		throws Exception 
	{
		updateReportInfo(reportInfo);
		JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
        net.sf.jasperreports.engine.export.JRCsvMetadataExporter exporter = 
			new net.sf.jasperreports.engine.export.JRCsvMetadataExporter();
		exporter.setExporterInput(new net.sf.jasperreports.export.SimpleExporterInput(jasperPrint));
		exporter.setExporterOutput(new net.sf.jasperreports.export.SimpleWriterExporterOutput(outputStream));
		exporter.exportReport();
	}

	/**
	 * Export the report as JSON to the supplied outputStream. The encryption
	 * and password arguments are not used.
	 * 
	 * @param reportInfo
	 * @param outputStream
	 * @param encrypted
	 * @param bit128
	 * @param userPassword
	 * @param ownerPassword
	 * @param permissions
	 * @throws Exception
	 */
	public void exportReportToJson(
		ReportInfo reportInfo,
		OutputStream outputStream,
		boolean encrypted,
		boolean bit128,
		String userPassword,
		String ownerPassword,
		int permissions)
		throws Exception 
	{
		updateReportInfo(reportInfo);
		JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
        net.sf.jasperreports.engine.export.JsonMetadataExporter exporter = 
			new net.sf.jasperreports.engine.export.JsonMetadataExporter();
		exporter.setExporterInput(new net.sf.jasperreports.export.SimpleExporterInput(jasperPrint));
		exporter.setExporterOutput(new net.sf.jasperreports.export.SimpleWriterExporterOutput(outputStream));
		exporter.exportReport();
	}
	
	/**
	 * Issue a reprint command: every page of the printout is rendered again
	 * by the reprint renderer with the specified parameters.
	 * 
	 * @param reportInfo       the report whose printout is rendered again.
	 * @param reprintParameter parameters passed to the reprint renderer.
	 * @throws Exception
	 */
	public void generateReprint(ReportInfo reportInfo,HashMap reprintParameter) 
	throws Exception {
		IReprintRenderer renderer = getReprintRenderer();
		renderer.setParameters(reprintParameter); 
		// Obtain the printout that you wish to regenerate.
		updateReportInfo(reportInfo);
		JasperPrint jasperPrint = (JasperPrint)reportInfo.getInternalRepresentation();
		List pages = jasperPrint.getPages();
		for (Iterator pageIterator = pages.iterator();pageIterator.hasNext();){
			JRPrintPage page = (JRPrintPage)pageIterator.next();
			// Pages are rendered in place on the shared print object; the final update stores the
			// re-rendered pages as XML.
			renderer.render(jasperPrint, page);
		}
		reportInfo.setInternalRepresentation(jasperPrint);
		updateReportInfo(reportInfo);
	}
	
	/**
	 * The base reference ensures that any additional/overriding functionality
	 * can be provided.
	 * 
	 * @return IReprintRenderer
	 */
	public IReprintRenderer getReprintRenderer() {
		// The default renderer is created lazily with the server current at first use; a later
		// setServerImpl does not affect it.
		if (reprintRenderer==null){
			reprintRenderer = 
				new ReprintDefaultRenderer(getServerImpl());
		}
		return reprintRenderer;
	}
	
	/**
	 * @param reprintRenderer The reprintRenderer to set.
	 */
	public void setReprintRenderer(IReprintRenderer reprintRenderer) {
		this.reprintRenderer = reprintRenderer;
	}
	
	/**
	 * Generate a main report with its subReports and create a new and
	 * respective 'ReportInfo'.
	 * 
	 * @param report
	 * @param reportInfo
	 * @param reportVariablesDescription
	 * @param subReportNames sub report parameter names under which the compiled sub reports are passed
	 * @param subReports sub reports to be placed on the bands on the main report
	 * @param subReportsInfo layout info for each sub report
	 * @param subReportsVariablesInfo variable info for each subreports to place on the main report
	 * @param dataSourceNames names under which each sub report's data source is passed
	 * @return a filled object that represents a report with subreports similar to printout,
	 *         or null if the report or its layout info is missing
	 * @throws Exception
	 */
		public ReportInfo fillSubReport(
			Report report,
			ReportLayoutInfo reportInfo,
			ReportVariablesDescription reportVariablesDescription,
			String[] subReportNames,
			Report[] subReports,
			ReportLayoutInfo[] subReportsInfo,
			ReportVariablesDescription[] subReportsVariablesInfo,
			String[] dataSourceNames)
			throws Exception {

			// A missing main report or layout returns null rather than throwing; the arrays are
			// not checked and must all be at least as long as subReports.
			if(report == null || reportInfo == null)
			{
				return null;
			}			
			String reportDescription = reportInfo.getReportDescription();
			JasperReport jasperReport =
				(JasperReport) reportInfo.getInternalRepresentation();
			if (null == jasperReport || reportInfo.hasChanged()) {
				jasperReport =
					JasperCompileManager.compileReport(
					convertStringToDesign(reportInfo.getReportAsXml(),reportDescription));
				reportInfo.setInternalRepresentation(jasperReport);
			}
			//must initialize variables to pass to the main report
			Map jasperParams=new HashMap();
			JRDataSource dataSourceSubDs = null;
			ReportDataSet subReportDataSet = report.getReportDataSet();
			ReportDataSet myreportDataSet = null;	
			JasperReport subJasperReport = null;
			if(subReports != null 
				&& subReports.length > 0) {
				for(int i=0;i < subReports.length;i++)
				{
					Report subReport = subReports[i];
					// subReportsVariablesInfo must be non-null at each index, since
					// setGlobalVariable is called on it unconditionally.
					ReportVariablesDescription subVariableInfo = subReportsVariablesInfo[i];

					myreportDataSet = subReport.getReportDataSet();

					//Supply the jasperDFS with global variables and their values for this subreport
					jasperParams = getParametersByReport(subReport, myreportDataSet, subVariableInfo, jasperParams); 				
					dataSourceSubDs = createJRDataSource(myreportDataSet, subVariableInfo);
					subVariableInfo.setGlobalVariable(dataSourceNames[i], dataSourceSubDs);
					// Make the sub report's data source available in every row of the main report.
					List rows = subReportDataSet.getRowList();
					for(int l=0; l < rows.size(); l++)
					{
						((Map)rows.get(l)).put(dataSourceNames[i], dataSourceSubDs);
					}
				}
			}
			// The main report's parameters are merged last, so they override any sub report
			// parameter with the same name.
			jasperParams = getParametersByReport(report, subReportDataSet, reportVariablesDescription, jasperParams);
			JRDataSource localDataSource = createJRDataSource(subReportDataSet, reportVariablesDescription);
			//to get jasperReport for each subreport
			if( subReports!= null
				&& subReports.length > 0
				&& (subReportNames != null
				&& subReportNames.length > 0))
			{				
				for(int j = 0; j < subReports.length; j++)
				{			
					ReportLayoutInfo subReportInfo = subReportsInfo[j];
					String subReportdescription = subReportInfo.getReportDescription();
					subJasperReport =
						JasperCompileManager.compileReport(
						convertStringToDesign(subReportInfo.getReportAsXml(),subReportdescription));
					// Sub reports are compiled anew on every call and are not cached on their
					// layout info.
					jasperParams.put(subReportNames[j], subJasperReport);
				}		
			}
			
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(
				jasperReport,
				jasperParams,
				localDataSource);
			String printout = convertPrintoutToString(jasperPrint);
			ReportInfo fms = new ReportInfo(reportDescription, printout);
			fms.setInternalRepresentation(jasperPrint);
			fms.setNoOfPages(jasperPrint.getPages().size());
			if (jasperParams != null) {
				// Clearing is safe because the fill is finished; it frees the compiled sub reports
				// and data sources held by the map.
				jasperParams.clear();
			}
			return fms;
	}
		
	/**
	 * Create a data source for the data set; an empty data source is used if
	 * the data set has no dynamic variable values.
	 * 
	 * @param dataSet
	 * @param report
	 * @return
	 */
	public JRDataSource createJRDataSource(ReportDataSet dataSet, ReportVariablesDescription report)
	{
		 JRDataSource jasperSrc= null;
		// A data set with no dynamic variable values, or a null one, gets an empty data source,
		// which supplies one record with no fields.
		if (null!=dataSet && dataSet.dynamicVariableValues != null && dataSet.dynamicVariableValues.size() >= 1){
			jasperSrc =
				new JasperReportDataReader(dataSet,report,getServerImpl());
			
		}
		else {
			jasperSrc = new JREmptyDataSource();
		}
		return jasperSrc;
	}
	
	/**
	 * Add the global variables, resource bundle, data set values and locale
	 * of a report to the parameter map.
	 * 
	 * @param report
	 * @param reportDataSet 
	 * @param reportVariablesDescription
	 * @param params
	 * @return the merged parameters
	 * @throws Exception
	 */
	public Map getParametersByReport(Report report, ReportDataSet reportDataSet, ReportVariablesDescription reportVariablesDescription, Map params)
		throws Exception {
		Map jasperParams = params;
		if(jasperParams == null)
		{
			jasperParams = new HashMap();
		}		
		if (null!=reportVariablesDescription){
			// mergeMap returns a new map, so the caller's params map is not modified once a
			// description or data set is present; use the returned map.
			jasperParams=mergeMap(jasperParams,reportVariablesDescription.getGlobalVariableList());
			jasperParams.put("REPORT_RESOURCE_BUNDLE",reportVariablesDescription.getResourceBundle());
		}
		if (null!=reportDataSet){
			jasperParams=mergeMap(jasperParams,reportDataSet.getGlobalVariableValues());
		}
		// report must be non-null, since its locale is read unconditionally.
		if(null != report.getLocale()){
			
			jasperParams.put("REPORT_LOCALE",report.getLocale());
		}
		return jasperParams;
	}					
}
