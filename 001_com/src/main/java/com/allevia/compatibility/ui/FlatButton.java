/*
 * Wraps a Swing button (the inner TextButton) as a FlatBase component and routes its clicks to the
 * stored click script. setupUI picks a button UI for the current look and feel and copies
 * rolloverColor, roundBorderColor, roundBorderSize and style into it, so each setter for those
 * fields calls it again. start_ registers this object as the action listener at most once per
 * start, and stop_ removes it. When the style is ROUND and roundBorderSize is above zero,
 * TextButton limits hit-testing and painting to a rounded rectangle. For HTML text, it also
 * rewrites the color attributes whenever the enabled state changes.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.swing.FlatButtonUI;
import com.allevia.plantops.swing.PlasticFlatButtonUI;
import com.jgoodies.plaf.plastic.PlasticLookAndFeel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Simple button wrapper. Clicking the button simply invokes the click event
 * handler. The button can be given a rounded border (style 3 together with
 * the roundBorderSize property).
 */
public class FlatButton extends FlatBase implements ActionListener {
	
	public static final String CLICK = "click";
	/**
	 * Static, so getEvents hands every instance the same array object.
	 */
	private static final String[] events = { CLICK, "formPropertyChanged", "globalPropertyChanged" };
	private JButton jbutton;
	private int style;
	private Color rolloverColor = new Color(224, 224, 224);
	private boolean enabled = true;
	/**
	 * Guards start_ so that repeated starts do not register this listener twice, which would run
	 * the click script twice per click.
	 */
	private boolean started = false;
	/**
	 * Zero turns rounding off: contains and doClip in TextButton then fall back to the plain
	 * rectangle.
	 */
	protected int roundBorderSize = 0;
	protected Color roundBorderColor = Color.black;
	/**
	 * Written by the mouse listener added in the constructor, so it is tracked even before start_.
	 */
	private boolean hover = false;
	

	// constructors ============================================================
	public FlatButton() {
		super();
		// The button must exist before setupUI, which reads its currently installed UI.
		jbutton = new TextButton();
		setupUI();		
		jbutton.setIconTextGap(1);
		initializeSize(new Dimension(75, 25));
		setupAlignment();
		jbutton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseEntered(MouseEvent e) {
				setMouseHover(true);
			}
			@Override
			public void mouseExited(MouseEvent e) {
				setMouseHover(false);
			}
		});
	}
		
	protected void setMouseHover(boolean hover) {
		this.hover = hover;
	}

	/**
	 * Reusing an installed delegate of the right type means repeated calls only update its values;
	 * each call copies all four fields, so the delegate matches the latest setter.
	 */
	private void setupUI(){
		// pick the button UI matching the current look and feel, reusing the installed one if possible
		if (UIManager.getLookAndFeel() instanceof PlasticLookAndFeel){
			PlasticFlatButtonUI ui = jbutton.getUI() instanceof PlasticFlatButtonUI?(PlasticFlatButtonUI)(jbutton.getUI()):new PlasticFlatButtonUI();
			ui.setRolloverColor(this.rolloverColor);
			ui.setRoundBorderColor(this.roundBorderColor);
			ui.setRoundBorderSize(this.roundBorderSize);
			ui.setStyle(this.style);
			jbutton.setUI(ui);			
		}else{
			FlatButtonUI ui = jbutton.getUI() instanceof FlatButtonUI?(FlatButtonUI)(jbutton.getUI()):new FlatButtonUI();
			ui.setRolloverColor(this.rolloverColor);
			ui.setRoundBorderColor(this.roundBorderColor);
			ui.setRoundBorderSize(this.roundBorderSize);
			ui.setStyle(this.style);
			jbutton.setUI(ui);			
		}
	}
	
	public void updateUI() {
		// The UIManager default is global and is set before jbutton.updateUI. updateUI installs
		// the look and feel's default delegate, which replaces the flat UI until setupUI runs
		// again.
		UIManager.put("Button.borderPaintsFocus", Boolean.FALSE);
		jbutton.updateUI();
	}
	
	public int getRoundBorderSize(){
		return this.roundBorderSize;
	}
	
	public void setRoundBorderSize(int rbSize){
		// Negative sizes are dropped silently: no state change, repaint or event.
		if(ErrorHandling.isNegative(rbSize)) return;
		int oldSize = getRoundBorderSize();
		this.roundBorderSize = rbSize;
		setupUI();
		repaint(jbutton);
		firePropertyChange("roundBorderSize", oldSize, rbSize);
	}

	public Color getRoundBorderColor(){
		return this.roundBorderColor;
	}
	
	public void setRoundBorderColor(Color bdColor){
		Color oldColor = getRoundBorderColor();
		this.roundBorderColor = bdColor;
		setupUI();
		repaint(jbutton);
		firePropertyChange("roundBorderColor", oldColor, bdColor);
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
		// setWeb is called only on the first start after a stop.
		setWeb(web);
		jbutton.addActionListener(this);
	}
	
	@Override
	protected void stop_() {
		started = false;
		jbutton.removeActionListener(this);
	}

	// event handling
	@Override
	public void actionPerformed(ActionEvent e) {
		// Runs once per ActionEvent, including the ones from performClick.
		fireEvaluateScript(CLICK, null);
	}

	
	// Implementation --------------------------------------------------------------
	@Override
	public String getBaseName() {
		return "button";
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

	// Overrides -----------------------------------------------------------
	@Override
	protected boolean getFocused_() {
		return jbutton.hasFocus();
	}
	
	@Override
	protected String getText_() {
		return jbutton.getText();
	}
	
	@Override
	protected boolean focus_() {
		jbutton.requestFocus();
		return jbutton.hasFocus();
	}
	
	@Override
	protected void repaint_() {
		jbutton.repaint();
	}
	
	@Override
	protected void select_() {
		jbutton.requestFocus();
	}
	
	@Override
	protected void setBackColor_(Color c) {
		jbutton.setBackground(c);
	}
	
	@Override
	protected void setEnabled_(boolean b) {
		// Keeps the requested state even while the parent is disabled, so getEnabled_ can report
		// true while the native button stays disabled.
		enabled = b;
		if(isParentEnabled())
			jbutton.setEnabled(b);
		else
			jbutton.setEnabled(false);
	}
	
	@Override
	protected void enable(){
		// enable and disable change only the native button and leave the enabled field as it is.
		jbutton.setEnabled(true);
	}
	
	@Override
	protected void disable(){
		jbutton.setEnabled(false);
	}
	
	@Override
	protected void setFont_(Font f) {
		jbutton.setFont(f);
		// Resizing comes after the font change so that the new font is used for the text.
		resize(this.jbutton, jbutton.getText());
	}
	
	@Override
	protected void setForeColor_(Color c) {
		jbutton.setForeground(c);
	}
	
	@Override
	protected void setText_(String s) {
		jbutton.setText(s);
		setupAlignment();
		resize(this.jbutton, s);
	}
	
	@Override
	protected void setToolTipText_(String s) {
		jbutton.setToolTipText(s);
	}

	@Override
	protected void setVisible_(boolean b) {
		jbutton.setVisible(b);
	}
	
	@Override
	public Object getNativeComponent() {
		return jbutton;
	}
	
	//properties
	public Color getRolloverColor(){
		return this.rolloverColor;
	}
	
	public void setRolloverColor(Color rollc){
		Color oldRC = getRolloverColor();
		this.rolloverColor = rollc;
		setupUI();
		// Unlike the other setters, this one does not repaint; the new color takes effect through
		// the delegate.
		firePropertyChange("rolloverColor", oldRC, rollc);
	}
	
	public void performClick(){
		// doClick notifies action listeners, so the click script runs only between start_ and
		// stop_.
		jbutton.doClick();
	}
	
	@Override
	public void setStyle(int style) {
		// Validation comes first, so an invalid style leaves all state unchanged.
		FlatStyle.checkValid(style);
		int oldStyle = getStyle();
		this.style = style;
		// The order matters: updateUI installs the default UI, and setupUI then puts a flat UI
		// back with the new style.
		updateUI();
		setupUI();
		repaint(this.jbutton);
		firePropertyChange("style", oldStyle, style);
	}

	@Override
	public int getStyle() {
		return this.style;
	}
	
	public boolean canRound(){
		// True for ROUND even when roundBorderSize is 0.
		if(this.getStyle() == FlatStyle.ROUND) return true;
		return false;
	}
	
	private Color getColor1(){
		return getBackColor_();
	}
	
	private Color getColor2(){
		return getBackColor_().brighter();
	}
	public boolean isMouseHover(){
		return hover;
	}
	
	// button that hit-tests and clips to the rounded border
	class TextButton extends JButton{
		@Override
		public boolean contains(int x, int y) {
			if(style != FlatStyle.ROUND || FlatButton.this.roundBorderSize <= 0){
				return super.contains(x, y);
			}else{
				// The arc size is the diameter of the corner. Example: with size 20 on a 75x25
				// button, the point (0,0) lies outside the curved corner and is not a hit.
				RoundRectangle2D r = new RoundRectangle2D.Double(0, 0, getWidth(), 
						  getHeight(), FlatButton.this.roundBorderSize, FlatButton.this.roundBorderSize);
				return r.contains(x,y);
			}
		}
		
		private boolean doClip(){
			// Unlike contains, clipping also requires the button to be opaque.
			return isOpaque() && FlatButton.this.style == FlatStyle.ROUND && FlatButton.this.roundBorderSize > 0;
		}
		
		private Shape getClip(){
			RoundRectangle2D s = new RoundRectangle2D.Double(0, 0, getWidth(), 
					  getHeight(), FlatButton.this.roundBorderSize, FlatButton.this.roundBorderSize);						  
			return s;
		}
		
		private Color getContainerOpaqueBackground(Container container) {
			// Walks up the parents to the first opaque one with a background. If there is none, it
			// returns null and fillBackground draws nothing.
			if(container == null) return null;
			if(container.isOpaque() && container.getBackground() != null)
				return container.getBackground();
			return getContainerOpaqueBackground(container.getParent());
		}
		
		private void fillBackground(Graphics2D g2, Color color){
			if(color == null) return;
			Color old = g2.getColor();
			g2.setColor(color);
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.setColor(old);
		}
		
		@Override
		protected void paintComponent(Graphics g) {
			if(doClip()){
				// Clipping is done on a copy, so the caller's Graphics keeps its clip. The copy is
				// disposed after painting.
				Graphics2D g2 = (Graphics2D)g.create();
				// Fills the whole rectangle with the ancestor's color before clipping, so the
				// corners outside the rounded shape show that color and not stale pixels.
				fillBackground(g2, getContainerOpaqueBackground(getParent()));
				
				g2.clip(getClip());
				super.paintComponent(g2);
				g2.dispose();
			}else{
				super.paintComponent(g);
			}
			// Receives the caller's unclipped Graphics after every paint.
			FlatButton.this.setGraphics(g);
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
		      // Runs after super.setEnabled so that processEnableText sees the new state. It calls
		      // super.setText because the text is already processed.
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
		 * When disabled, each "color" or "COLOR" becomes the placeholder, so inline colors stop
		 * applying and the foreground set above shows. When enabled, the placeholder turns back
		 * into lowercase "color". Example: <font color=red> becomes <font %co%or%=red>, then <font
		 * color=red> again.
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
