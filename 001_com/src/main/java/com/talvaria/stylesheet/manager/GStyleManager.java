/*
 * Applies a parsed style sheet to a component tree. applyStyle visits a component and then,
 * recursively, every child the engine lists. For each rule whose selector matches, every declared
 * property is sent as a PropertyEvent to the registered listeners, the engine among them, which
 * does the actual styling. A style sheet must be set before applyStyle, because the rule loop
 * reads it without a null check. The last style sheet set and a cache of short class names are
 * static and shared by all managers.
 */
package com.talvaria.stylesheet.manager;

import com.allevia.compatibility.ui.CComponent;
import com.talvaria.stylesheet.elements.Declaration;
import com.talvaria.stylesheet.elements.StyleProperty;
import com.talvaria.stylesheet.elements.StyleRule;
import com.talvaria.stylesheet.elements.StyleSelectorList;
import com.talvaria.stylesheet.elements.StyleSheet;
import com.talvaria.stylesheet.event.PropertyEvent;
import com.talvaria.stylesheet.event.PropertyListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.EventListenerList;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.Selector;
import org.w3c.flute.parser.selectors.ClassConditionImpl;

public class GStyleManager {

	private StyleSheet style = null;
	private Engine engine = null;

	private EventListenerList listeners = new EventListenerList();
	/**
	 * Maps a fully qualified class name to the name without its package, filled by getClassName;
	 * static, so it is shared by all managers.
	 */
	private static Map<String, String> objClassNames = new HashMap<String, String>();

	/**
	 * Updated by every setStyle call and used by the one-argument constructor, so a new manager
	 * inherits the style sheet of the most recent one.
	 */
	public static StyleSheet lastStyleSheet =null;
	private File memlogFile=new File("c:\\temp\\gstylemanager.txt");
	
	public GStyleManager(Engine engine) {
		this(engine,lastStyleSheet);
	}
	
	public GStyleManager(Engine engine,StyleSheet style) {
		this.engine = engine;
		this.addPropertyListener(engine);	
		setStyle(style);
	}

	public void applyStyle(Object component) {
		if (component == null) {
			return;
		}
		getClassName(component);
		doStyle(component);
		if (engine.isContainer(component)) {
			Object[] comps = engine.listComponentsOfContainer(component);
			for (int i = 0; i < comps.length; i++) {
				applyStyle(comps[i]);
			}
		}

	}
	
	public void applyRule(Object component) {
	}
	
	/**
	 * Find the rules of the style sheet whose selectors match the 
	 * given component, then apply their declaration blocks to the component. 
	 * 
	 * @param component the component to be styled
	 */
	private void doStyle(Object component) {
		for (int i = 0; i < style.getRulesCount(); i++) {
			StyleRule rule = (StyleRule) style.getRule(i);
			StyleSelectorList selectorList = (StyleSelectorList) rule.getSelectors();
			for (int index = 0; index < selectorList.getLength(); index++) {
				Selector sel = selectorList.item(index);
				// A rule with several matching selectors sends its declarations once per matching
				// selector.
				if (selectorMatchComponent(sel,component)) {
					applyDeclarationBlock(rule.getDeclarations(),component);
				}
			}
		}

	}

	private boolean selectorMatchComponent(Selector sel, Object component) {
		if (component == null) {
			return false;
		}
		String className = getClassName(component);
		
		// A descendant selector checks only the direct parent. The simple part must match the
		// component and the ancestor part must match the parent, which is found only for a
		// CComponent or JComponent; any other component has no parent and fails.
		if (sel instanceof DescendantSelector) {
			DescendantSelector ds = (DescendantSelector) sel;
			if (selectorMatchComponent(ds.getSimpleSelector(),component)) {
				Object parent=null;
				if (component instanceof CComponent){
					parent = ((CComponent) component).getParent();
				}
				else if (component instanceof JComponent){
					parent = ((JComponent) component).getParent();
				}
				if(parent!=null)
					return selectorMatchComponent(ds.getAncestorSelector(), parent);
				else
					return false;									
			}
			else {
				return false;
			}
		} 
		else if (sel instanceof ElementSelector) {
			ElementSelector es = (ElementSelector) sel;
			// A null local name acts as the universal selector; otherwise the name is used as a
			// regular expression against the short class name, e.g. 'JButton' matches a
			// javax.swing.JButton.
			if (es.getLocalName() == null || es.getLocalName().matches(className) ) {
				return true;
			}
		}
		else if (sel instanceof ConditionalSelector) {
			ConditionalSelector cs = (ConditionalSelector) sel;
			if (selectorMatchComponent(cs.getSimpleSelector(), component)) {
				switch (cs.getCondition().getConditionType()) {
				// An ID condition needs the selector value to equal the engine's ID for the
				// component; condition types other than ID and class do not restrict the match.
				case org.w3c.css.sac.Condition.SAC_ID_CONDITION:
				{
					AttributeCondition ac = (AttributeCondition) cs.getCondition();
					if(!ac.getValue().equals(engine.getComponentID(component)) ) return false;
					break;
				}
				case org.w3c.css.sac.Condition.SAC_CLASS_CONDITION:
				{
					// a class selector matches every component whose ID starts with the class value
					ClassConditionImpl tc = (ClassConditionImpl) cs.getCondition();
				    String objID= engine.getComponentID(component);
					String ruleID = tc.getValue();
					// E.g. class value 'btn' matches components with ID 'btnSave' or 'btn'.
					if(!objID.startsWith(ruleID))
						return false;
					break;
				}
				default:
					break;
				}
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

	/**
	 * Apply declaration block with given stylesheet rule to the given 
	 * component. Each property of the block is passed to the property 
	 * listeners as a PropertyEvent. 
	 * 
	 * @param db the Declaration Block in a styesheet rule 
	 * @param component the component to be applied with the rule. 
	 */

	private void applyDeclarationBlock(Declaration db,Object component) {
		for (int i = 0; i < db.getLength(); i++) {
			StyleProperty property = (StyleProperty) db.getProperty(i);
			property.getValue();
			property.getName();
			PropertyEvent event = new PropertyEvent(component,property);
			notifyListeners(event);
		}
	}
	
	/**
	 * Get the class name of the component without its package.
	 * 
	 * @param component the object to be got class name.
	 * @return the class name of the component. 
	 */
	private String getClassName(Object component) {
		String className = component.getClass().getName();

		String name = this.objClassNames.get(className);
		if (name != null) {
			return name;
		}
		// The package name plus '.' is used as a regex, its dots matching any character. For
		// javax.swing.JButton this removes 'javax.swing.' and leaves 'JButton'; a nested class
		// keeps its outer name, e.g. 'Outer$Inner'.
		this.objClassNames.put(className, className.replaceAll(component.getClass().getPackage().getName() + ".",""));
		return this.objClassNames.get(className);
	}

	public StyleSheet getStyle() {
		return style;
	}

	public void setStyle(StyleSheet style) {
		this.style = style;
		this.lastStyleSheet=style;
	}

	 public void addPropertyListener(PropertyListener listener) {
	 listeners.add(PropertyListener.class,listener);
	 }
	
	public void removePropertyListener(PropertyListener listener) {
		listeners.remove(PropertyListener.class,listener);
	}
	
	protected synchronized void notifyListeners(PropertyEvent event) {
		
		// getListeners returns a new array, so listeners added or removed by a handler take effect
		// only from the next event.
		PropertyListener[] listener = listeners.getListeners(PropertyListener.class);
		for(int i=0;i<listener.length;i++)
			listener[i].onPropertyChanged(event);
	}
	
	/**
	 * Renames an existing log file to its millisecond timestamp plus .txt, resolved against the
	 * working directory. It then starts a thread that, after 30 seconds, appends one line with the
	 * map's size; every exception is ignored.
	 */
	private void startMonitoring(final HashMap memoryEaterHashMap){
		try{
			if(memlogFile.exists()){
				java.util.Date orgDate=new java.util.Date();
				memlogFile.renameTo(new File(orgDate.getTime()+".txt"));
			}
		}catch (Exception e) {
		}
		Thread memMonitor=new Thread(){
			public void run(){
				try{					
					this.sleep(30000);
					java.util.Date currDate=new java.util.Date();
					writeLogFile("At "+currDate.toString()+" memoryEaterHashMap size is: "+memoryEaterHashMap.size());
				}catch (Exception e) {
				}
				
			}
		};
		memMonitor.start();

	}
	
	private void writeLogFile(String logmsg){
		try {
			// Opens the file in append mode on each call and writes the message bytes in the
			// platform default charset.
			BufferedOutputStream bos=new BufferedOutputStream(
							new FileOutputStream(memlogFile,true));
			bos.write(logmsg.getBytes());
			bos.close();
		} catch (Exception e) {
		}
			
	}
	
}
