/*
 * Wraps a Swing check box (the inner TextCheckBox) as a FlatBase component. After start_, each
 * selection change runs the click script, except changes made through setChecked, which raises the
 * manual flag around setSelected. Outside web mode, a mouse listener also runs the double-click
 * script. For ROUND, setStyle installs a compound border with a RoundBorder outside. The round
 * size and color setters update that border in place, and TextCheckBox clips painting to its shape
 * while its radius is above zero. HTML text is rewritten on enable changes, as in FlatButton.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;

/**
 * Simple check box wrapper. Clicking the check box invokes the click event
 * handler, double clicking it the double click handler. It can be given a
 * rounded border (style 3 together with the roundBorderSize property).
 */
public class FlatCheckBox extends FlatBase implements MouseListener, ItemListener {
	public static final String CLICK = "click";
	public static final String DOUBLE_CLICK = "doubleClick";
	/**
	 * Static, so getEvents returns the same array object for every instance.
	 */
	private static final String[] events = { CLICK, DOUBLE_CLICK, "formPropertyChanged", "globalPropertyChanged" };
	private JCheckBox jcheckbox;
	private boolean enabled = true;
	private boolean started = false;
	/**
	 * True only while setChecked runs. setCheckState does not set it, so its changes do reach the
	 * click script.
	 */
	private boolean manual = false;	
	private int roundBorderSize = 0;
	private Color roundBorderColor = Color.black;
	private int style;

	// constructors ==============================================================

	public FlatCheckBox() {
		super();
		jcheckbox = new TextCheckBox();
		// This etched border stays until setStyle installs another border.
		jcheckbox.setBorder(BorderFactory.createEtchedBorder());
		initializeSize(new Dimension(75, 25));		
		// The inherited alignment fields are set before setupAlignment so the first layout uses
		// them.
		checkAlign = 17;
		textAlign = 18;
		setupAlignment();
	}
	
	

	// Overrides -----------------------------------------------------------------

	@Override
	protected boolean getEnabled_() {
		return enabled;
	}
	
	@Override
	protected void start_(boolean web) {
		if (started) return;
		started = true;
		setWeb(web);
		jcheckbox.addItemListener(this);
		// The mouse listener is skipped in web mode, so the double-click script never fires there.
		// The item listener is added in both modes.
		if (!web) jcheckbox.addMouseListener(this);
	}
	
	@Override
	protected void stop_() {
		started = false;
		// Removing a listener that was never added has no effect in Swing, so stop_ works after a
		// web start.
		jcheckbox.removeMouseListener(this);
		jcheckbox.removeItemListener(this);
	}
	
	@Override
	public void itemStateChanged(ItemEvent e) {
		// Fires for every select and every deselect. Both clicks of a double click toggle the box,
		// so the click script runs twice alongside one double-click run.
		if(!manual)
			fireEvaluateScript(CLICK, null);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Exactly two: the third click of a triple click has count 3 and fires nothing.
		if (e.getClickCount() == 2)
			fireEvaluateScript(DOUBLE_CLICK, null);
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mousePressed(MouseEvent e) {}
	@Override
	public void mouseReleased(MouseEvent e) {}

	
	// Implementation --------------------------------------------------------------
	@Override
	public String getBaseName() {
		return "checkbox";
	}

	@Override
	public String[] getEvents() {
		return events;
	}

	// properties
	public String getClickScript() {
		return retrieve(CLICK);
	}
	public void setClickScript(String script) {
		put(CLICK, script);
	}
	public String getDoubleClickScript() {
		return retrieve(DOUBLE_CLICK);
	}
	public void setDoubleClickScript(String script) {
		put(DOUBLE_CLICK, script);
	}


	// Overrides ------------------------------------------------------------
	@Override
	protected boolean getFocused_() {
		return jcheckbox.hasFocus();
	}
	
	@Override
	protected String getText_() {
		return jcheckbox.getText();
	}
	
	@Override
	protected boolean focus_() {
		jcheckbox.requestFocus();
		return jcheckbox.hasFocus();
	}
	
	@Override
	protected void repaint_() {
		jcheckbox.repaint();
	}
	
	@Override
	protected void select_() {
		jcheckbox.requestFocus();
	}
	
	@Override
	protected void setBackColor_(Color c) {
		jcheckbox.setBackground(c);
		// Re-applying the style rebuilds a ROUND border from the current size and color after a
		// background change.
		setStyle(this.getStyle());
	}
	
	@Override
	protected void setEnabled_(boolean b) {
		enabled = b;
		if(isParentEnabled())
			jcheckbox.setEnabled(b);
		else
			jcheckbox.setEnabled(false);
	}
	
	@Override
	protected void enable(){
		jcheckbox.setEnabled(true);
	}
	
	@Override
	protected void disable(){
		jcheckbox.setEnabled(false);
	}
	
	@Override
	protected void setFont_(Font f) {
		jcheckbox.setFont(f);
		resize(jcheckbox, jcheckbox.getText());
	}
	
	@Override
	protected void setForeColor_(Color c) {
		jcheckbox.setForeground(c);
	}
	
	@Override
	protected void setText_(String s) {
		jcheckbox.setText(s);
		setupAlignment();
		resize(this.jcheckbox, s);
	}
	
	@Override
	protected void setToolTipText_(String s) {
		jcheckbox.setToolTipText(s);
	}
	
	@Override
	protected void setVisible_(boolean b) {
		jcheckbox.setVisible(b);
	}
	
	@Override
	public Object getNativeComponent() {
		return jcheckbox;
	}
	
	/**
	 * The style field records every style for canRound; getStyle reads the installed border
	 * through the base class, which reports the round border as style 3.
	 */
	@Override
	public void setStyle(int style) {
		// style 3 gets a rounded border, other styles are handled by the base class
		if(style == FlatStyle.ROUND){
			// The old value comes from the base class before the border is replaced.
			int oldStyle = getStyle();
			this.style = style;
			// A new RoundBorder is created on each call, with UIConstants.marginBorder inside it.
			jcheckbox.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(roundBorderSize, roundBorderColor), 
		      UIConstants.marginBorder));
			firePropertyChange("style", oldStyle, style);
		}else{
			// The field is recorded for canRound, and the base class applies the non-round style
			// and reports its change.
			this.style = style;
			super.setStyle(style);
		}
		repaint(jcheckbox);
	}

	@Override
	public int getStyle() {
		return super.getStyle();
	}
	
	public boolean getChecked(){
		return jcheckbox.isSelected();
	}
	
	public void setChecked(boolean b){
		//mark it as a manual manipulation so it does not send an event
		manual = true;
		boolean old = getChecked();
		jcheckbox.setSelected(b);
		firePropertyChange("checked", old, b);
		manual = false;
	}
	
	public boolean getAutoCheck(){//always returns false
		return false;
	}
	
	public void setAutoCheck(boolean b){//do nothing
		
	}
	
	public boolean getThreeState(){//always return false
		return false;
	}
	
	public void setThreeState(boolean b){//do nothing
		
	}
	
	public int getCheckState(){
		// Only two states can be reported, because the native box has no third state.
		return jcheckbox.isSelected()?CheckState.CHECKED:CheckState.UNCHECKED;
	}
	
	/*
	 * Only checked (1) and unchecked are kept; any other valid state leaves
	 * the check box unchecked.
	 */
	public void setCheckState(int checkState){
		CheckState.checkValid(checkState);
		int oldCS = getCheckState();
		// Any valid state other than CHECKED unchecks the box. The event's new value is read back,
		// so it reports UNCHECKED for those states.
		jcheckbox.setSelected(checkState == CheckState.CHECKED);
		firePropertyChange("checkState", oldCS, getCheckState());
	}
	
	public int getCheckAlign(){
		return this.checkAlign;
	}
	
	public void setCheckAlign(int _checkAlign){
		int oldCA = getCheckAlign();
		checkAlign = _checkAlign;
		setupAlignment();
		// Unlike setText_, this setter does not resize after realigning.
		firePropertyChange("checkAlign", oldCA, _checkAlign);
	}
	
	public void setRoundBorderSize(int rbSize){
	    if(ErrorHandling.isNegative(rbSize)) return;
	    int oldSize = getRoundBorderSize();
	    this.roundBorderSize = rbSize;	  
	    // Only a RoundBorder that is already installed is updated. Otherwise the size is just
	    // stored, and the next setStyle(ROUND) uses it.
	    if(jcheckbox.getBorder() instanceof CompoundBorder){
	      if(((CompoundBorder)jcheckbox.getBorder()).getOutsideBorder() instanceof RoundBorder){
            ((RoundBorder)((CompoundBorder)jcheckbox.getBorder()).getOutsideBorder()).setRadius(rbSize);
	      }
	    }
	    repaint(jcheckbox);
	    firePropertyChange("roundBorderSize", oldSize, rbSize);
	  }
	
	public void setRoundBorderColor(Color bdColor){
      Color oldColor = getRoundBorderColor();
      this.roundBorderColor = bdColor;
      // As with the size, the color is only stored unless a round border is installed.
      if(jcheckbox.getBorder() instanceof CompoundBorder){
        if(((CompoundBorder)jcheckbox.getBorder()).getOutsideBorder() instanceof RoundBorder){
          ((RoundBorder)((CompoundBorder)jcheckbox.getBorder()).getOutsideBorder()).setPaint(bdColor);
        }
      }
      repaint(jcheckbox);
      firePropertyChange("roundBorderColor", oldColor, bdColor);
    }
	
	public int getRoundBorderSize(){
	  return this.roundBorderSize;
    }
	
	public Color getRoundBorderColor(){
	  return this.roundBorderColor;
	}
	
	public boolean canRound(){
        // Reads the field that every setStyle call writes, not the installed border.
        if(style == FlatStyle.ROUND) return true;
        return false;
    }
	
	class TextCheckBox extends JCheckBox{
	  public TextCheckBox(){
	    super();
	  }
	  
	  private boolean doClip(){
	    // Clips only when the box is opaque and the outside border is a RoundBorder with a
	    // positive radius. Unlike FlatButton, it does not fill the corners with a parent's color
	    // first.
	    return isOpaque() && this.getBorder() instanceof CompoundBorder
	    && ((CompoundBorder)getBorder()).getOutsideBorder() instanceof RoundBorder
	      && ((RoundBorder)((CompoundBorder)getBorder()).getOutsideBorder()).getRadius() > 0;
	  }
	  
	  private Shape getClip(){
	    return ((RoundBorder)((CompoundBorder)getBorder()).getOutsideBorder()).getClip(this);
	  }
	  
	  @Override
      protected void paintComponent(Graphics g) {
	    if(doClip()){
          // Clipping is done on a copy, so the caller's Graphics keeps its clip.
          Graphics2D g2 = (Graphics2D)g.create();          
          g2.clip(getClip());
          super.paintComponent(g2);
          g2.dispose();
        }else{
          super.paintComponent(g);
        }
	    // Receives the caller's unclipped Graphics after every paint.
	    FlatCheckBox.this.setGraphics(g);
      }
	  
	  @Override
	  //disable format. Supports html
	  public void setEnabled(boolean enabled) {
	    // Only a lowercase "<html>" prefix counts as HTML.
	    boolean isHTML = getText() == null ? false : getText().startsWith("<html>");
		if(isHTML){
		  if(enabled)
			this.setForeground((Color)UIManager.get("TextField.activeForeground"));
		  else
			this.setForeground((Color)UIManager.get("TextField.inactiveForeground"));
		}
		
		super.setEnabled(enabled);
		
		if(isHTML){
		  // Runs after super.setEnabled so that processEnableText sees the new state.
		  super.setText(processEnableText(getText()));
		}
	   }

	  @Override
	  //keeps html text in line with the enabled state
	  public void setText(String text) {
		if(text != null && text.startsWith("<html>")){
		  text = processEnableText(text);
		}
		super.setText(text);
	   }

	  /**
	   * When disabled, "color" and "COLOR" become the placeholder, so inline colors yield to the
	   * foreground. When enabled, the placeholder returns as lowercase "color".
	   */
	  private String processEnableText(String html){
	    if(getEnabled())
		  html = html.replaceAll("%co%or%", "color");
		else
		  html = html.replaceAll("color", "%co%or%").replaceAll("COLOR", "%co%or%");
		return html;
      }
	}
}
