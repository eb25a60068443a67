/*
 * Adapts a scales display component to the CControl scripting framework. The wrapped
 * JScalesControl does the drawing, and this class forwards appearance attributes to it, firing a
 * property change after each attribute write. It also listens to the attached Scales and turns
 * each listener callback into a script evaluation keyed by an event name, passing the ScalesEvent
 * as the single script argument. Scripts are stored and read through put and retrieve, using the
 * same event-name constants. A Scales must be attached with setScales before its events reach any
 * script, and deinitialization ends that subscription.
 */
package com.talvaria.compatibility.ui.scales;

import com.allevia.compatibility.ui.CControl;
import com.allevia.compatibility.ui.ScriptArgument;
import com.talvaria.scales.Scales;
import com.talvaria.scales.ui.JScalesControl;
import com.talvaria.scales.ui.ScalesEvent;
import com.talvaria.scales.ui.ScalesListener;

import java.awt.Color;
import java.awt.Font;

/**
 * Implements ScalesListener so that an attached Scales calls this control back directly, and each
 * callback then runs the script stored for its event.
 */
public class ScalesControl extends CControl implements ScalesListener {

	/**
	 * Name under which the ScalesEvent is handed to scripts; fireEvaluateScript_ is the only place
	 * it is used.
	 */
	private static final String SCALESEVENT = "ScalesEvent";

	// //////////////////////////
	// Events
	// ////////////////////////
	public static final String SCALES_INITIALIZED = "scalesInitialized";

	public static final String SCALES_DEINITIALIZED = "scalesDeinitialized";

	public static final String SCALES_PWT_STARTED = "scalesPermanentWeighingStarted";

	public static final String SCALES_PWT_STOPPED = "scalesPermanentWeighingStopped";

	public static final String SCALES_ZEROED = "scalesZeroed";

	public static final String SCALES_TARED = "scalesTared";

	public static final String SCALES_TOLERANCES_SET = "scalesTolerancesSet";

	public static final String SCALES_WEIGHED = "scalesWeighed";

	public static final String SCALES_ID_READ = "scalesIDRead";

	public static final String SCALES_KEYS_CNTRL = "scalesKeyboadControl";

	public static final String SCALES_ADJUSTED = "scalesAdjusted";

	public static final String SCALES_CALIBRATED = "scalesCalibrated";

	public static final String SCALES_RESET = "scalesReset";

	public static final String SCALES_EXCEPTION = "scalesException";

	/**
	 * Event names reported by getEvents: the two property-change events come first, then every
	 * scales event constant, including the keyboard-control and reset events.
	 */
	private static final String[] EVENTS = { "formPropertyChanged",
			"globalPropertyChanged", SCALES_INITIALIZED, SCALES_DEINITIALIZED,
			SCALES_PWT_STARTED, SCALES_PWT_STOPPED, SCALES_ZEROED, SCALES_TARED,
			SCALES_TOLERANCES_SET, SCALES_WEIGHED, SCALES_ID_READ,
			SCALES_KEYS_CNTRL, SCALES_ADJUSTED, SCALES_CALIBRATED, SCALES_RESET,
			SCALES_EXCEPTION };

	/**
	 * Enabled state as last requested through setEnabled_. It is kept apart from the component's
	 * own flag, which stays false while the parent is disabled, so getEnabled_ returns the request
	 * rather than the effective state.
	 */
	private boolean enabled = true;

	/**
	 * The wrapped display component. It is assigned only in the constructor, so every delegate
	 * below can use it without a null check.
	 */
	private JScalesControl m_this;

	/**
	 * Any exception from creating the wrapped component propagates, so no ScalesControl exists
	 * without one.
	 */
	public ScalesControl() throws Exception {
		m_this = new JScalesControl();
	}

	public void cleanUp() throws Exception {
		m_this.cleanUp();
	}

	/**
	 * Returns the wrapped component itself, not a copy.
	 */
	public Object getNativeComponent() {
		return m_this;
	}

	public String getBaseName() {
		return "scalesControl";
	}

	public Scales getScales() {
		return m_this.getScales();
	}

	/**
	 * Registers this control as a listener on the new Scales before handing it to the wrapped
	 * component. The old Scales is not unsubscribed here, so it keeps delivering events until it
	 * fires deinitialized. Passing the same instance again only renews the registration, without a
	 * duplicate listener or a property change with equal values. Passing null detaches the component
	 * and registers nothing.
	 */
	public void setScales(Scales scales) {
		Scales oldScales = m_this.getScales();
		if (oldScales != scales) {
			if (scales != null) {
				scales.addScalesEventListener(this);
			}
			m_this.setScales(scales);
			// Fired only when the reference changes, and oldScales is null on the first attach.
			firePropertyChange("scales", oldScales, scales);
		} else if (scales != null) {
			scales.removeScalesEventListener(this);
			scales.addScalesEventListener(this);
		}
	}

	public Font getLabelFont() {
		return m_this.getLabelFont();
	}

	public void setLabelFont(Font newValue) {
		// Unlike the text and color setters, this one makes no invalidate call between the write
		// and the event.
		Font oldValue = m_this.getLabelFont();
		m_this.setLabelFont(newValue);
		firePropertyChange("labelFont", oldValue, newValue);
	}

	public void setInitialText(String newValue) {
		String oldValue = m_this.getInitialText();
		m_this.setInitialText(newValue);
		invalidate();
		firePropertyChange("initialText", oldValue, newValue);
	}

	public String getInitialText() {
		return m_this.getInitialText();
	}

	protected boolean focus_() {
		// The result reflects focus right after the request, so it can be false if the focus
		// transfer completes later.
		m_this.requestFocus();
		return m_this.hasFocus();
	}

	protected boolean getEnabled_() {
		return enabled;
	}

	/**
	 * The control shows no editable text, so this hook returns null and setText_ discards its
	 * argument.
	 */
	protected String getText_() {
		return null;
	}

	protected boolean getFocused_() {
		return m_this.hasFocus();
	}

	protected void repaint_() {
		m_this.repaint();

	}

	protected void select_() {
		m_this.requestFocus();
	}

	protected void setBackColor_(Color c) {
		m_this.setBackground(c);
	}

	/**
	 * Example: with the parent disabled, setEnabled_(true) stores true but leaves the component
	 * disabled, and getEnabled_ still reports true.
	 */
	protected void setEnabled_(boolean b) {
		enabled = b;
		if (isParentEnabled()) {
			m_this.setEnabled(b);
		} else {
			m_this.setEnabled(false);
		}
	}

	/**
	 * enable and disable change only the component, not the enabled field, so a later setEnabled_
	 * call reapplies the stored request.
	 */
	protected void enable() {
		m_this.setEnabled(true);
	}

	protected void disable() {
		m_this.setEnabled(false);
	}

	protected void setFont_(Font font) {
		m_this.setFont(font);
	}

	protected void setForeColor_(Color c) {
		m_this.setForeground(c);
	}

	protected void setText_(String text) {

	}

	protected void setVisible_(boolean b) {
		m_this.setVisible(b);
	}

	protected void setToolTipText_(String tooltip) {
		m_this.setToolTipText(tooltip);
	}

	/**
	 * Returns the shared EVENTS array itself.
	 */
	public String[] getEvents() {
		return EVENTS;
	}

	/**
	 * Starting only records the web flag, and stop_ has nothing to undo.
	 */
	protected void start_(boolean web) {
		setWeb(web);
	}

	protected void stop_() {

	}

	/**
	 * Each script is stored under its event-name constant, the same string fireEvaluateScript_
	 * passes when the matching callback fires; for example, the text given to
	 * setScalesWeighedScript runs on weighed.
	 */
	public String getScalesInitializedScript() {
		return retrieve(SCALES_INITIALIZED);
	}

	public void setScalesInitializedScript(String newValue) {
		put(SCALES_INITIALIZED, newValue);
	}
	
	public String getScalesDeinitializedScript() {
		return retrieve(SCALES_DEINITIALIZED);
	}

	public void setScalesDeinitializedScript(String newValue) {
		put(SCALES_DEINITIALIZED, newValue);
	}
	
	public String getScalesPWTStartedScript() {
		return retrieve(SCALES_PWT_STARTED);
	}

	public void setScalesPWTStartedScript(String newValue) {
		put(SCALES_PWT_STARTED, newValue);
	}
	
	public String getScalesPWTStoppedScript() {
		return retrieve(SCALES_PWT_STOPPED);
	}

	public void setScalesPWTStoppedScript(String newValue) {
		put(SCALES_PWT_STOPPED, newValue);
	}
	
	public String getScalesZeroedScript() {
		return retrieve(SCALES_ZEROED);
	}

	public void setScalesZeroedScript(String newValue) {
		put(SCALES_ZEROED, newValue);
	}
	
	public String getScalesTaredScript() {
		return retrieve(SCALES_TARED);
	}

	public void setScalesTaredScript(String newValue) {
		put(SCALES_TARED, newValue);
	}
	
	public String getScalesTolerancesSetScript() {
		return retrieve(SCALES_TOLERANCES_SET);
	}

	public void setScalesTolerancesSetScript(String newValue) {
		put(SCALES_TOLERANCES_SET, newValue);
	}
	
	public String getScalesWeighedScript() {
		return retrieve(SCALES_WEIGHED);
	}

	public void setScalesWeighedScript(String newValue) {
		put(SCALES_WEIGHED, newValue);
	}
	
	public String getScalesIDReadScript() {
		return retrieve(SCALES_ID_READ);
	}

	public void setScalesIDReadScript(String newValue) {
		put(SCALES_ID_READ, newValue);
	}
	
	public String getScalesAdjustedScript() {
		return retrieve(SCALES_ADJUSTED);
	}

	public void setScalesAdjustedScript(String newValue) {
		put(SCALES_ADJUSTED, newValue);
	}
	
	public String getScalesCalibratedScript() {
		return retrieve(SCALES_CALIBRATED);
	}

	public void setScalesCalibratedScript(String newValue) {
		put(SCALES_CALIBRATED, newValue);
	}
	
	public String getScalesExceptionScript() {
		return retrieve(SCALES_EXCEPTION);
	}
	
	public void setScalesExceptionScript(String newValue) {
		put(SCALES_EXCEPTION, newValue);
	}

	/**
	 * Every listener callback goes through here, and the event becomes the only script argument,
	 * named by SCALESEVENT.
	 */
	private void fireEvaluateScript_(String event, ScalesEvent scalesEvent) {
		fireEvaluateScript(event, new ScriptArgument[] { new ScriptArgument(
				SCALESEVENT, scalesEvent) } );
	}

	// handling ScalesListener events

	public void initialized(ScalesEvent event) {
		fireEvaluateScript_(SCALES_INITIALIZED, event);
	}

	/**
	 * Unsubscribes from the event's source before running the script, so a deinitialized Scales
	 * delivers nothing more to this control. The source must be a Scales, or the cast throws
	 * ClassCastException.
	 */
	public void deinitialized(ScalesEvent event) {
		((Scales) event.getSource()).removeScalesEventListener(this);
		fireEvaluateScript_(SCALES_DEINITIALIZED, event);
	}

	public void pwtStarted(ScalesEvent event) {
		fireEvaluateScript_(SCALES_PWT_STARTED, event);
	}

	public void pwtStopped(ScalesEvent event) {
		fireEvaluateScript_(SCALES_PWT_STOPPED, event);
	}

	public void zeroed(ScalesEvent event) {
		fireEvaluateScript_(SCALES_ZEROED, event);
	}

	public void tared(ScalesEvent event) {
		fireEvaluateScript_(SCALES_TARED, event);
	}

	public void tolerancesSet(ScalesEvent event) {
		fireEvaluateScript_( SCALES_TOLERANCES_SET, event);
	}

	public void weighed(ScalesEvent event) {
		fireEvaluateScript_(SCALES_WEIGHED, event);
	}

	/**
	 * Serial-number reads are reported under the ID-read event name.
	 */
	public void serialNumberRead(ScalesEvent event) {
		fireEvaluateScript_(SCALES_ID_READ, event);
	}

	/**
	 * Key blocking is reported under the keyboard-control event name.
	 */
	public void keysBlocked(ScalesEvent event) {
		fireEvaluateScript_(SCALES_KEYS_CNTRL, event);
	}

	public void adjusted(ScalesEvent event) {
		fireEvaluateScript_(SCALES_ADJUSTED, event);
	}

	public void calibrated(ScalesEvent event) {
		fireEvaluateScript_(SCALES_CALIBRATED, event);
	}

	public void reset(ScalesEvent event) {
		fireEvaluateScript_(SCALES_RESET, event);
	}

	public void exceptionOccured(ScalesEvent event) {
		fireEvaluateScript_(SCALES_EXCEPTION, event);
	}
	
	// Attributes
	
	
	public final Color getDefaultBgColor() {
		return m_this.getDefaultBgColor();
	}

	/**
	 * Each attribute setter reads the old value first, writes through to the wrapped component,
	 * invalidates this control and then fires a property change under the property's name. The
	 * setters that follow keep the same order.
	 */
	public final void setDefaultBgColor(Color newValue) {
		Color oldValue = m_this.getDefaultBgColor();
		m_this.setDefaultBgColor(newValue);
		invalidate();
		firePropertyChange("defaultBgColor", oldValue, newValue);
	}
	
	public final Color getDefaultFgColor() {
		return m_this.getDefaultFgColor();
	}

	public final void setDefaultFgColor(Color newValue) {
		Color oldValue = m_this.getDefaultFgColor();
		m_this.setDefaultFgColor(newValue);
		invalidate();
		firePropertyChange("defaultFgColor", oldValue, newValue);
	}
	
	public final Color getTareInToleranceBgColor() {
		return m_this.getTareInToleranceBgColor();
	}

	public final void setTareInToleranceBgColor(Color newValue) {
		Color oldValue = m_this.getTareInToleranceBgColor();
		m_this.setTareInToleranceBgColor(newValue);
		invalidate();
		firePropertyChange("tareInToleranceBgColor", oldValue, newValue);
	}
	
	public final Color getTareNotInToleranceBgColor() {
		return m_this.getTareNotInToleranceBgColor();
	}

	public final void setTareNotInToleranceBgColor(Color newValue) {
		Color oldValue = m_this.getTareNotInToleranceBgColor();
		m_this.setTareNotInToleranceBgColor(newValue);
		invalidate();
		firePropertyChange("tareNotInToleranceBgColor", oldValue, newValue);
	}
	
	public final Color getWeighFromZeroFgColor() {
		return m_this.getWeighFromZeroFgColor();
	}

	public final void setWeighFromZeroFgColor(Color newValue) {
		Color oldValue = m_this.getWeighFromZeroFgColor();
		m_this.setWeighFromZeroFgColor(newValue);
		invalidate();
		firePropertyChange("weighFromZeroFgColor", oldValue, newValue);
	}
	
	public final Color getWeighToZeroFgColor() {
		return m_this.getWeighToZeroFgColor();
	}

	public final void setWeighToZeroFgColor(Color newValue) {
		Color oldValue = m_this.getWeighToZeroFgColor();
		m_this.setWeighToZeroFgColor(newValue);
		invalidate();
		firePropertyChange("weighToZeroFgColor", oldValue, newValue);
	}
	
	public final Color getWeighErrorFgColor() {
		return m_this.getWeighErrorFgColor();
	}

	public final void setWeighErrorFgColor(Color newValue) {
		Color oldValue = m_this.getWeighErrorFgColor();
		m_this.setWeighErrorFgColor(newValue);
		invalidate();
		firePropertyChange("weighErrorFgColor", oldValue, newValue);
	}
	
	public final Color getDosageBarBgColor() {
		return m_this.getDosageBarBgColor();
	}

	public final void setDosageBarBgColor(Color newValue) {
		Color oldValue = m_this.getDosageBarBgColor();
		m_this.setDosageBarBgColor(newValue);
		invalidate();
		firePropertyChange("dosageBarBgColor", oldValue, newValue);
	}
	
	public final Color getDosageBarFgColor() {
		return m_this.getDosageBarFgColor();
	}

	public final void setDosageBarFgColor(Color newValue) {
		Color oldValue = m_this.getDosageBarFgColor();
		m_this.setDosageBarFgColor(newValue);
		invalidate();
		firePropertyChange("dosageBarFgColor", oldValue, newValue);
	}
	
	public final Color getBelowToleranceColor() {
		return m_this.getBelowToleranceColor();
	}

	public final void setBelowToleranceColor(Color newValue) {
		Color oldValue = m_this.getBelowToleranceColor();
		m_this.setBelowToleranceColor(newValue);
		invalidate();
		firePropertyChange("belowToleranceColor", oldValue, newValue);
	}
	
	public final Color getInToleranceColor() {
		return m_this.getInToleranceColor();
	}

	public final void setInToleranceColor(Color newValue) {
		Color oldValue = m_this.getInToleranceColor();
		m_this.setInToleranceColor(newValue);
		invalidate();
		firePropertyChange("inToleranceColor", oldValue, newValue);
	}
	
	public final Color getAboveToleranceColor() {
		return m_this.getAboveToleranceColor();
	}

	public final void setAboveToleranceColor(Color newValue) {
		Color oldValue = m_this.getAboveToleranceColor();
		m_this.setAboveToleranceColor(newValue);
		invalidate();
		firePropertyChange("aboveToleranceColor", oldValue, newValue);
	}
	
	public final Color getNominalMarkerColor() {
		return m_this.getNominalMarkerColor();
	}

	public final void setNominalMarkerColor(Color newValue) {
		Color oldValue = m_this.getNominalMarkerColor();
		m_this.setNominalMarkerColor(newValue);
		invalidate();
		firePropertyChange("nominalMarkerColor", oldValue, newValue);
	}
	
	public boolean isLabelVisible() {
		return m_this.isLabelVisible();
	}

	public void setLabelVisible(boolean newValue) {
		boolean oldValue = m_this.isLabelVisible();
		m_this.setLabelVisible(newValue);
		invalidate();
		// The boolean values are passed straight to firePropertyChange, so listeners receive the
		// state before and after the write.
		firePropertyChange("labelVisible", oldValue, newValue);
	}
	
	public boolean isDosageBarVisible() {
		return m_this.isDosageBarVisible();
	}

	public void setDosageBarVisible(boolean newValue) {
		boolean oldValue = m_this.isDosageBarVisible();
		m_this.setDosageBarVisible(newValue);
		invalidate();
		firePropertyChange("dosageBarVisible", oldValue, newValue);
	}
	
	public final boolean isNominalMarker() {
		// Read from the dosage bar inside the wrapped component rather than from the component
		// itself.
		return m_this.getDosageBar().isNominalMarker();
	}

	public final void setNominalMarker(boolean newValue) {
		// The old value comes through isNominalMarker, so it is read from the same dosage bar that
		// is written next.
		boolean oldValue = isNominalMarker();
		m_this.getDosageBar().setNominalMarker(newValue);
		invalidate();
		firePropertyChange("nominalMarker", oldValue, newValue);
	}
}
