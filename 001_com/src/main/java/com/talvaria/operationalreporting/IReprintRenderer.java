package com.talvaria.operationalreporting;

import java.util.HashMap;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;

/**
 * Marks the pages of a report that is printed again (a reprint), for example with a reprint
 * stamp. ReportToolManager.generateReprint passes the parameters first and then renders every
 * page of the printout in place.
 */
public interface IReprintRenderer {

	/**
	 * Sets the parameters of the reprint, such as the user, station and time to show.
	 */
	void setParameters(HashMap params);

	/**
	 * Renders the reprint marks onto one page of the report.
	 */
	void render(JasperPrint report, JRPrintPage page);
}
