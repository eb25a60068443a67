package com.talvaria.operationalreporting;

import com.allevia.compatibility.client.Station;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.manager.ServerImpl;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.base.JRBasePrintText;
import net.sf.jasperreports.engine.type.HorizontalAlignEnum;
import net.sf.jasperreports.engine.type.LineSpacingEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.type.RotationEnum;
import net.sf.jasperreports.engine.type.VerticalAlignEnum;
import net.sf.jasperreports.engine.util.JRStyledTextParser;

/**
 * The ReprintDefaultRenderer renders the reprint marker as a band containing simple text.
 * To implement different marker behavior, another IReprintRenderer should be used instead.
 * The marker text is built from the following parameters:
 * <ul>
 *     <li><b>User:</b> the name of the user who creates the reprint.</li>
 *     <li><b>TimeStamp:</b> the date and time of the reprint.</li>
 *     <li><b>Station:</b> the station on which the reprint was generated, if available.</li>
 *     <li><b>GUID:</b> a unique identifier for the reprint.</li>
 * </ul>
 *
 * The font style, colors, position and width of the band can be changed, if needed.
 *
 */
public class ReprintDefaultRenderer implements IReprintRenderer {

    /**
     * This is a UI label key, not display text; it is resolved by I18NUtility in render together
     * with the four parameters.
     */
    private String reprintMarkerText = "REPRINTED_BY";
    private String fontName = "Arial";
    private String pdfFontName = "Helvetica";
    private int fontSize = 8;
    /**
     * Derived from the initial font size, so 8 gives 16; changing fontSize later does not change
     * this value.
     */
    private int reprintBandWidth = fontSize * 2;
    private boolean styleBold = true;
    private boolean styleItalic = false; 
    private boolean rotated = true;
    private int xPos = 5;
    private int yPos = 1;
    private Color foreGroundColor = Color.WHITE;
    private Color backGroundColor = Color.BLACK;

    private JRStyledTextParser styledTextParser;
    private ServerImpl serverImpl = null;
    
    /**
     * Must be set through setParameters before render, because render reads it without a null
     * check.
     */
    protected HashMap parameterMap = null; 

    /**
     * Constructor.
     * @param serv the server comminication interface
     */
    public ReprintDefaultRenderer(ServerImpl serv){
        styledTextParser = JRStyledTextParser.getInstance();
        this.serverImpl = serv;
    }
    
    /**
     * Retrieves all standard parameters, that are used by the renderer.
     * @return a <code>HashMap</code> containing an element for each parameter
     */
    public HashMap getParameters(){
        return parameterMap;
    }

    /**
     * Sets all used parameters: the current user, locale, time stamp, station and GUID.
     * @param params a <code>HashMap</code> with all relevant parameters for the renderer
     */
    public void setParameters(HashMap params){
        parameterMap = params;
    }

    /**
     * Render the reprint marker band on the given report page.
     * 
     * @param report the <code>JasperPrint</code> on which we need to render the reprint band
     * @param page the report page that needs a new band to be rendered
     */
    public void render(JasperPrint report, JRPrintPage page){
        JRBasePrintText staticText = new JRBasePrintText(report.getDefaultStyleProvider());
        String time = null;
        String[] reprintParams = new String[4];
        // Requires CURRENTUSER to be a User; a missing entry causes a NullPointerException.
        reprintParams[0] = ((User)parameterMap.get("CURRENTUSER")).getName(); 

        Locale printLocale;
        if (parameterMap.get("CURRENTLOCALE") != null){
            printLocale = (Locale)parameterMap.get("CURRENTLOCALE");
        }
        else {
            printLocale = Locale.getDefault();
        }
        // A missing TIMESTAMP makes format throw, since the date is not checked for null.
        Date now = (Date)parameterMap.get("TIMESTAMP");
        // LONG date and time formats in the print locale; the platform default locale is used when
        // CURRENTLOCALE is absent.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, printLocale);
        time = dateFormat.format(now);
        reprintParams[1] = time;

        // The key is spelled "CURRENSTATION"; callers must put the station under exactly this key,
        // or the no-station label is used.
        if (parameterMap.get("CURRENSTATION") != null){
        	reprintParams[2] = ((Station)parameterMap.get("CURRENSTATION")).getName();
        } else{
        	reprintParams[2] = I18NUtility.getUILabel(serverImpl, "NO_STATION");
        }
        reprintParams[3] = (String)parameterMap.get("GUID");
        
        // The label arguments are positional: user, time, station and GUID in that order, and the
        // key's text has to match that order.
        time = I18NUtility.getUILabel(serverImpl, reprintMarkerText, reprintParams);

        staticText.setText(time);
        staticText.setFontName(fontName);
        staticText.setPdfFontName(pdfFontName);
        staticText.setPdfEmbedded(true);
        staticText.setFontSize(fontSize);
        staticText.setBold(styleBold);
        staticText.setItalic(styleItalic);
		
        staticText.setHorizontalAlignment(HorizontalAlignEnum.CENTER);
        staticText.setVerticalAlignment(VerticalAlignEnum.MIDDLE);
        staticText.setMode(ModeEnum.OPAQUE);
        // Width and text height are both the band width, while the height spans the full page, so
        // rotated text runs along the page edge.
        staticText.setWidth(reprintBandWidth);
        staticText.setTextHeight(reprintBandWidth);
        staticText.setHeight(report.getPageHeight());
        staticText.setX(xPos);
        staticText.setY(yPos);
        // Rotating left turns the full-page-tall, narrow box into a vertical strip; turning
        // rotation off while keeping this shape squeezes the text into the narrow width.
        staticText.setRotation(rotated ? RotationEnum.LEFT : RotationEnum.NONE);

        staticText.setForecolor(foreGroundColor); 
        staticText.setBackcolor(backGroundColor);

        staticText.setLineSpacing(LineSpacingEnum.SINGLE);
        staticText.setLineSpacingFactor(1.5f);

        // The element is added to the page passed in, so calling render twice on one page draws
        // the band twice.
        page.addElement(staticText);
    }

	/**
     * Indicates whether the reprint band is to be rotated left or not. 
     * @return <code>true</code> if the band is rotated to the left 
	 */
	public boolean isRotated() {
		return rotated;
	}

	/**
     * Sets whether the reprint band is to be rotated left or not.
     * 
	 * @param rotated <code>true</code> to set the reprint band rotation to left, elsewhere <code>false</code>
	 */
	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}

	/**
     * Retrieves the font style state for the reprint band.
     * 
     * @return <code>true</code> is the font style is set to <i>bold</i> and <code>false</code> if disabled
	 */
	public boolean isStyleBold() {
		return styleBold;
	}

	/**
     * Sets the font style for the reprint band to <i>bold</i>.
     * 
	 * @param styleBold <code>true</code> to set the reprint band text style to bold, elsewhere <code>false</code>
	 */
	public void setStyleBold(boolean styleBold) {
		this.styleBold = styleBold;
	}

	/**
     * Retrieves the font style state for the reprint band.
     * 
     * @return <code>true</code> is the font style is set to <i>italics</i> and <code>false</code> if disabled
	 */
	public boolean isStyleItalic() {
		return styleItalic;
	}

	/**
     * Sets the font style for the reprint band to <i>italics</i>.
     * 
	 * @param styleItalic <code>true</code> to set the reprint band text style to italics, elsewhere <code>false</code>
	 */
	public void setStyleItalic(boolean styleItalic) {
		this.styleItalic = styleItalic;
	}

	/**
     * Retrieves the X position for the reprint band within the page; the origin for the X value is 0.
     * 
     * @return the X position to be used
	 */
	public int getXPos() {
		return xPos;
	}

	/**
     * Sets the X position within the report page for the reprint band; the origin for the X value is 0.
     * 
	 * @param posX the X position to be used
	 */
	public void setXPos(int posX) {
		this.xPos = posX;
	}

	/**
     * Retrieves the Y position for the reprint band within the page; the origin for the Y value is 0.
     * 
     * @return the Y position to be used
	 */
	public int getYPos() {
		return yPos;
	}

	/**
     * Sets the Y position within the report page for the reprint band; the origin for the Y value is 0.
     * 
	 * @param posY the Y position to be used
	 */
	public void setYPos(int posY) {
		this.yPos = posY;
	}

	/**
     * Retrieves the specific PDF font name for a reprint band.
     * 
     * @return the PDF font name to use for the reprint band
	 */
	public String getPdfFontName() {
		return pdfFontName;
	}

	/**
     * Sets the PDF font name within the report page for the reprint band.
     * 
     * @param pdfFontName the PDF font name to be used for the reprint band
	 */
	public void setPdfFontName(String pdfFontName) {
		this.pdfFontName = pdfFontName;
	}

	/**
     * Retrieves the back ground color used to render the text of the reprint band.
     * 
     * @return the current back ground color
	 */
	public Color getBackGroundColor() {
		return backGroundColor;
	}

	/**
     * Sets the back ground color for the text in the reprint band.
     * 
	 * @param backGroundColor the color to be used as a back ground color
	 */
	public void setBackGroundColor(Color backGroundColor) {
		this.backGroundColor = backGroundColor;
	}

	/**
     * Retrieves the fore ground color used to render the text in the reprint band.
     * 
     * @return the current fore ground color
	 */
	public Color getForeGroundColor() {
		return foreGroundColor;
	}

	/**
     * Sets the fore ground color for the text in the reprint band.
     * 
	 * @param foreGroundColor the color to be used as a fore ground color
	 */
	public void setForeGroundColor(Color foreGroundColor) {
		this.foreGroundColor = foreGroundColor;
	}

	/**
     * Retrieves the current reprint band width.
     * 
     * @return the reprint band width
	 */
	public int getReprintBandWidth() {
		return reprintBandWidth;
	}

	/**
     * Sets the reprint band width.
     * 
	 * @param reprintBandWidth a new reprint band width
	 */
	public void setReprintBandWidth(int reprintBandWidth) {
		this.reprintBandWidth = reprintBandWidth;
	}

}
