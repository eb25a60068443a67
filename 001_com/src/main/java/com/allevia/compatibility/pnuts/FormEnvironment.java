package com.allevia.compatibility.pnuts;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DeAnzaForm;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.ESignatureDefinition;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnutsfunctions.utility.OptionsSetting;
import com.allevia.compatibility.ui.CComponent;
import com.allevia.compatibility.ui.DialogResult;
import com.allevia.compatibility.ui.ESignature;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.compatibility.ui.ScriptEvent;
import com.allevia.compatibility.ui.ScriptListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DCrew;
import com.allevia.plantops.common.dataobjects.DCrewUser;
import com.allevia.plantops.proxies.ProxyFactoryAbstract;
import com.allevia.plantops.swing.UIConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.Pnuts;
import pnuts.lang.PnutsException;
import pnuts.tools.CommandListener;

/**
 * Scripting Environment for forms. It joins the function modules of all pnutsfunctions packages
 * into one root context, gives each form a child context whose package holds "environment" and
 * "form", evaluates the control scripts of its forms, and hosts the forms: a main form in the host
 * window with menu bar, tool bar and status bar, modal dialogs, message boxes and e-signatures.
 */
public class FormEnvironment extends Environment implements ScriptListener
{
  /** Screen size of mobile devices. */
  public static final int MOBILE_WIDTH = 240;
  public static final int MOBILE_HEIGHT = 320;

  /** Form factor value that selects the mobile layout. */
  private static final String FORM_FACTOR_MOBILE = "Mobile";

  /** Application options, set by the hosting application. */
  public static OptionsSetting optionSetting;

  /** The function modules joined into the root context; each has an init class. */
  protected static final String MODULE_PREFIX = "com.allevia.compatibility.pnutsfunctions.";
  /**
   * Each name is appended to MODULE_PREFIX and loaded with usePackage in this order. A name that
   * fails to load is only logged.
   */
  protected static final String[] MODULES = {
    "accessprivilege", "applicationlogitem", "area", "at", "batch", "bom", "box", "carrier",
    "carrierclass", "datacollection", "datadictionary", "editortask", "equipment",
    "equipmentclass", "gui", "hierarchy", "labeldatadefinition", "labeldesign", "ldtemplate",
    "library", "list", "livedata", "locale", "location", "lot", "masterrecipe", "measuredvalue",
    "messages", "parameter", "part", "partclass", "persistentobject", "port", "processbom",
    "processorder", "processorderitem", "productionline", "productionqueue", "report",
    "resourcecondition", "resourceroute", "route", "sublotrelation", "sublotstoragehistory",
    "taskgroup", "templaterecipe", "test", "unit", "unitofmeasure", "user", "usergroup",
    "usersequence", "usertransaction", "utility", "vpversionconfig", "workcenter",
    "workcenterclass", "workflow", "workinstruction", "workorder", "workschedule"};

  /** Component the forms are shown in; the environment's own frame when none was given. */
  protected Component host;
  /**
   * The frame, form panel and tool bar are set only when getHostEx builds its own frame. They stay
   * null when a host was supplied.
   */
  protected JFrame frame;
  protected JPanel formPanel;
  protected JToolBar toolBar;
  protected StatusBar statusBar;

  /** Context holding the joined function modules, parent of every form context. */
  protected Context functionContext;

  /** The form shown in the host. */
  protected Form currentForm;

  /** Open modal dialogs, innermost last. */
  protected Stack dialogs = new Stack();

  /** E-signature panel shown below a form or in a signature dialog, and its outcome. */
  protected ESignature eSignature;
  protected Response eSignatureResponse;

  /**
   * This is a Boolean because scripts may pass null; setCursorAutoMode maps null to FALSE.
   */
  protected Boolean cursorAutoMode = Boolean.FALSE;
  protected DCrew currentCrew;

  /** One open modal dialog and its result. */
  protected static class DialogInfo
  {
    JDialog dialog;
    Form form;
    /**
     * The result stays NONE when the form fails to start or closeDialog is given null. Closing the
     * window sets CANCEL.
     */
    int result = DialogResult.NONE;
  }

  /**
   * Creates a form environment and its root context.
   * @param server Reference to the associated manager object
   * @param commandListener Debugger command listener, null when not debugging
   * @param testMode Indicates whether the script is in test mode or not
   * @param debugSupport Current debug support interface
   * @param outputStream Output stream used for script debugging
   * @param errorStream Error stream used for script debugging
   * @param host Component to show forms in; null makes the environment open its own frame
   */
  public FormEnvironment(com.allevia.compatibility.client.Server server,
    CommandListener commandListener, boolean testMode, IDebugSupport debugSupport,
    Object outputStream, Object errorStream, Component host)
  {
    super(server, commandListener, testMode, debugSupport, outputStream, errorStream);
    this.host = host;
    // Each form environment gets its own properties table.
    this.properties = new Hashtable();
    statusBar = new StatusBar();
    // The function context must exist before the default functions are built on it below.
    createFunctionContext();
    // Only the first environment created becomes the default; later ones leave it as it is.
    if (getDefaultEnvironment() == null)
    {
      setDefaultEnvironment(this);
      setDefaultFunctions(new FunctionsImpl(functionContext));
    }
  }

  /**
   * Builds the root context: a package holding "environment" with every function module in use.
   * A module that fails to load is logged and skipped.
   */
  protected void createFunctionContext()
  {
    // The session id in the name gives each session its own root package.
    rootPackage = new pnuts.lang.Package("environment" + sessionIdStr, null);
    rootContext = new Context(rootPackage);
    rootContext.setClassLoader(getCustomClassLoader());
    // Streams that are not PrintStreams are not set on the context.
    if (outputStream instanceof PrintStream)
    {
      rootContext.setOutputStream(outputStream);
    }
    if (errorStream instanceof PrintStream)
    {
      rootContext.setErrorStream(errorStream);
    }
    rootPackage.set("environment".intern(), this, rootContext);
    for (int i = 0; i < MODULES.length; i++)
    {
      try
      {
        rootContext.usePackage(MODULE_PREFIX + MODULES[i]);
      }
      catch (Throwable t)
      {
        EventLog.writeError("FormEnvironment: module " + MODULES[i] + " not loaded: " + t);
      }
    }
    functionContext = rootContext;
    baseContext = rootContext;
    basePackage = rootPackage;
  }

  /**
   * Returns the context holding the joined function modules.
   */
  public Context getFunctionContext()
  {
    return functionContext;
  }

  // ScriptListener

  /**
   * Gives the form its own context and registers it for the dscp protocol of this session.
   */
  public void initializeForm(Form form) throws Exception
  {
    pnuts.lang.Package formPackage = new pnuts.lang.Package(form.getName(), rootPackage);
    Context context = createChildContext(functionContext, formPackage);
    formPackage.set("environment".intern(), this, context);
    formPackage.set("form".intern(), form, context);
    form.setContext(context);
    // The map is keyed by form name, so a later form with the same name replaces this entry.
    getFormProtocolMap(sessionIdStr).put(form.getName(), form);
  }

  /**
   * Evaluates the script the event's source holds for the event, binding the event arguments by
   * name. Errors are shown and give null.
   */
  public Object evaluateScript(Form form, ScriptEvent event, Context context)
  {
    CComponent source = (CComponent)event.getSource();
    String script = source.retrieve(event.getEvent());
    // Null or blank scripts return null before the event fires, the cursor changes or timing is
    // taken.
    if (script == null || script.trim().length() == 0)
    {
      return null;
    }
    if (context == null)
    {
      context = (form.getContext() != null) ? form.getContext() : functionContext;
    }
    fireEvaluateScriptEvent(source, event.getEvent());
    getFormProtocolMap(sessionIdStr).put(form.getName(), form);
    // The form's own scripts use the form name as control name. Form "Main", control "btnOk",
    // event "click", session "3" give "form/Main/btnOk/click/3", which is also the timingData key.
    String controlName = (source == form) ? form.getName() : source.getName();
    String path = "form/" + form.getName() + "/" + controlName + "/" + event.getEvent() + "/"
      + sessionIdStr;

    Context scriptContext = createScriptContext(context, event.getArgs());

    // The flag is read once. The cursor restored in finally then matches the one set here, even if
    // the script switches auto mode while it runs.
    boolean autoCursor = Boolean.TRUE.equals(cursorAutoMode);
    if (autoCursor)
    {
      showWaitCursor();
    }
    long startTime = System.currentTimeMillis();
    try
    {
      return Pnuts.load(path, scriptContext);
    }
    catch (Exception e)
    {
      // Callers get null both for an error and for a script that returns null.
      handleExceptionDisplay(e);
      return null;
    }
    finally
    {
      if (collectTiming)
      {
        long totalTime = System.currentTimeMillis() - startTime;
        logScriptTime(path, totalTime);
        // The first run of a path creates its entry; later runs add their durations to it.
        TimingData td = (TimingData)timingData.get(path);
        if (td == null)
        {
          timingData.put(path, new TimingData(sessionIdStr, form.getName(), controlName,
            event.getEvent(), totalTime));
        }
        else
        {
          td.addDuration(totalTime);
        }
      }
      if (autoCursor)
      {
        showDefaultCursor();
      }
    }
  }

  /**
   * Shows a script error to the user, or the debugger when debugging, and logs it.
   */
  public void handleExceptionDisplay(Exception e)
  {
    EventLog.logException(e, this, "handleExceptionDisplay()");
    // With a debugger attached, the exception goes only to the debugger. Nothing is printed and no
    // message box opens.
    if (debugSupport != null)
    {
      debugSupport.showException(e);
      return;
    }
    String message;
    if (e instanceof PnutsException)
    {
      message = format((PnutsException)e);
    }
    else if (e instanceof AlleviaException)
    {
      message = format((AlleviaException)e);
    }
    else
    {
      message = (e.getMessage() != null) ? e.getMessage() : e.toString();
    }
    if (errorStream instanceof PrintStream)
    {
      ((PrintStream)errorStream).println(message);
    }
    // In test mode the error is only logged and printed, so no dialog blocks the run.
    if (!testMode)
    {
      showMessage("Script Error", message, null, JOptionPane.ERROR_MESSAGE, getHostEx());
    }
  }

  // Host window

  /**
   * The component forms are shown in; creates the environment's frame when no host was given.
   */
  public Component getHostEx()
  {
    // The frame is built once. After that host is the frame, so later calls return it.
    if (host == null)
    {
      frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.setJMenuBar(new JMenuBar());
      toolBar = new JToolBar();
      formPanel = new JPanel(new BorderLayout());
      frame.getContentPane().setLayout(new BorderLayout());
      frame.getContentPane().add(toolBar, BorderLayout.NORTH);
      frame.getContentPane().add(formPanel, BorderLayout.CENTER);
      frame.getContentPane().add(statusBar, BorderLayout.SOUTH);
      if (isMobile())
      {
        frame.setSize(MOBILE_WIDTH, MOBILE_HEIGHT);
      }
      else
      {
        // Desktop size when the mobile form factor is not selected.
        frame.setSize(800, 600);
      }
      host = frame;
    }
    return host;
  }

  /** The panel forms are placed in: the frame's or the host itself when it is a container. */
  protected Container getFormContainer()
  {
    Component h = getHostEx();
    // formPanel exists only for the frame built here. It is checked after getHostEx so that frame
    // is built first.
    if (formPanel != null)
    {
      return formPanel;
    }
    if (h instanceof JFrame)
    {
      return ((JFrame)h).getContentPane();
    }
    if (h instanceof JDialog)
    {
      return ((JDialog)h).getContentPane();
    }
    // Any other host must be a Container, or this cast throws.
    return (Container)h;
  }

  protected Window getHostWindow()
  {
    Component h = getHostEx();
    // For a host that is not a window, its ancestor window is used, or null when it is in none.
    return (h instanceof Window) ? (Window)h : SwingUtilities.getWindowAncestor(h);
  }

  public StatusBar getStatusBar()
  {
    return statusBar;
  }

  public void setStatusBarVisible(boolean value)
  {
    statusBar.setVisible(value);
  }

  /** Shows or hides the menu bar and tool bar of the host window. */
  public void setDisplayToolBar(boolean value)
  {
    // The own frame is built first, so the tool bar exists when no host was given.
    getHostEx();
    if (toolBar != null)
    {
      toolBar.setVisible(value);
    }
    JMenuBar menuBar = getMenuBar();
    if (menuBar != null)
    {
      menuBar.setVisible(value);
    }
  }

  protected JMenuBar getMenuBar()
  {
    Window w = getHostWindow();
    if (w instanceof JFrame)
    {
      return ((JFrame)w).getJMenuBar();
    }
    if (w instanceof JDialog)
    {
      return ((JDialog)w).getJMenuBar();
    }
    return null;
  }

  /**
   * Enables or disables a menu item given by the texts along its path, for example
   * {"File", "Print"}.
   */
  public void setMenuItemEnabled(String[] menus, boolean value)
  {
    JMenuBar menuBar = getMenuBar();
    if (menuBar == null || menus == null || menus.length == 0)
    {
      return;
    }
    JMenuItem item = null;
    // The first menu on the bar whose text matches the first entry wins.
    for (int i = 0; i < menuBar.getMenuCount() && item == null; i++)
    {
      JMenu menu = menuBar.getMenu(i);
      if (menu != null && menus[0].equals(menu.getText()))
      {
        item = menu;
      }
    }
    // Each further entry is matched among the items of the current menu. A name that is not found
    // leaves item null, and nothing changes. If a plain item is reached before the path ends, the
    // walk stops and that item is the one changed.
    for (int level = 1; level < menus.length && item instanceof JMenu; level++)
    {
      JMenu menu = (JMenu)item;
      item = null;
      for (int i = 0; i < menu.getItemCount(); i++)
      {
        // getItem gives null for entries that are not menu items, such as separators.
        JMenuItem child = menu.getItem(i);
        if (child != null && menus[level].equals(child.getText()))
        {
          item = child;
          break;
        }
      }
    }
    if (item != null)
    {
      item.setEnabled(value);
    }
  }

  public void setFormTitle(String value)
  {
    Window w = getHostWindow();
    if (w instanceof Frame)
    {
      ((Frame)w).setTitle(value);
    }
    else if (w instanceof Dialog)
    {
      ((Dialog)w).setTitle(value);
    }
  }

  public void showWaitCursor()
  {
    setHostCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  public void showDefaultCursor()
  {
    setHostCursor(Cursor.getDefaultCursor());
  }

  protected void setHostCursor(Cursor cursor)
  {
    Window w = getHostWindow();
    if (w != null)
    {
      w.setCursor(cursor);
    }
    // Dialogs are separate windows, so each open one gets the cursor too.
    for (int i = 0; i < dialogs.size(); i++)
    {
      ((DialogInfo)dialogs.get(i)).dialog.setCursor(cursor);
    }
  }

  /**
   * With auto mode on, the wait cursor shows while a form script runs.
   */
  public void setCursorAutoMode(Boolean flag)
  {
    cursorAutoMode = (flag != null) ? flag : Boolean.FALSE;
  }

  public Boolean getCursorAutoMode()
  {
    return cursorAutoMode;
  }

  /** True when the option settings select the mobile form factor. */
  public boolean isMobile()
  {
    return optionSetting != null
      && FORM_FACTOR_MOBILE.equalsIgnoreCase(optionSetting.get(OptionsSetting.FORM_FACTOR_KEY));
  }

  // Forms

  /**
   * Loads the named form from the site.
   */
  public Form loadForm(String formName) throws Exception
  {
    DeAnzaForm obj = (DeAnzaForm)getServer().getFormManager().getObject(formName);
    if (obj == null)
    {
      throw new IllegalArgumentException("No form named: " + formName);
    }
    return (Form)CComponent.fromByteArray(obj.getForm());
  }

  /** Connects the form to this environment and starts it. */
  protected void startForm(Form form) throws Exception
  {
    // The server and script listener are set before the form is started, so the form has both when
    // it starts.
    form.setServer(getServer());
    form.setScriptListener(this);
    form.start(false);
    form.validate();
    form.initForm();
    form.activate();
  }

  protected void stopForm(Form form)
  {
    form.deactivate();
    form.closeForm();
    form.stop();
    // The form is dropped from this session's protocol map by its name.
    getFormProtocolMap(sessionIdStr).remove(form.getName());
  }

  /**
   * The form of the innermost open dialog, else the form shown in the host.
   */
  public Form getCurrentForm()
  {
    if (!dialogs.isEmpty())
    {
      return ((DialogInfo)dialogs.peek()).form;
    }
    return currentForm;
  }

  /**
   * The form whose script runs in the given context, else the current form.
   */
  public Form getActiveForm(Context context)
  {
    if (context != null && context.getCurrentPackage() != null)
    {
      Object form = context.getCurrentPackage().get("form".intern(), context);
      if (form instanceof Form)
      {
        return (Form)form;
      }
    }
    return getCurrentForm();
  }

  public void showAsForm(String formName) throws Exception
  {
    showAsForm(loadForm(formName));
  }

  /**
   * Replaces the form shown in the host by the given one.
   */
  public void showAsForm(Form form) throws Exception
  {
    Container container = getFormContainer();
    if (currentForm != null)
    {
      // The signature panel is removed and the old form stopped before its component leaves the
      // container.
      hideESignature();
      stopForm(currentForm);
      container.remove(currentForm.getJComponent());
    }
    currentForm = form;
    setStyle(form);
    container.add(form.getJComponent(), BorderLayout.CENTER);
    // The form is started after its component is in the container.
    startForm(form);
    container.validate();
    container.repaint();
    Window w = getHostWindow();
    // A frame built here stays hidden until the first form is shown.
    if (w != null && !w.isVisible())
    {
      w.setVisible(true);
    }
  }

  /**
   * Closes the innermost dialog with CANCEL, or else the form shown in the host.
   */
  public void closeForm()
  {
    if (!dialogs.isEmpty())
    {
      // Open dialogs close first; the host form stays until none is open.
      closeDialog(Integer.valueOf(DialogResult.CANCEL));
      return;
    }
    if (currentForm != null)
    {
      hideESignature();
      stopForm(currentForm);
      Container container = getFormContainer();
      container.remove(currentForm.getJComponent());
      container.validate();
      container.repaint();
      currentForm = null;
    }
  }

  public int showAsDialog(String formName) throws Exception
  {
    return showAsDialog(loadForm(formName));
  }

  /**
   * Shows the form in a modal dialog and returns the result passed to closeDialog, CANCEL when
   * the dialog window is closed.
   */
  public int showAsDialog(Form form) throws Exception
  {
    return showDialog(form, null).result;
  }

  /**
   * Shows a modal dialog holding the form, the extra component below it or both; returns when
   * it is closed.
   */
  protected DialogInfo showDialog(Form form, JComponent below) throws Exception
  {
    final DialogInfo info = new DialogInfo();
    info.form = form;
    // An application-modal dialog blocks in setVisible(true), so showDialog returns only after the
    // dialog is hidden.
    info.dialog = new JDialog(getHostWindow(), Dialog.ModalityType.APPLICATION_MODAL);
    // The window close button goes through the listener below, which sets CANCEL and stops the
    // form.
    info.dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    info.dialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        info.result = DialogResult.CANCEL;
        closeDialog(info);
      }
    });
    Container content = info.dialog.getContentPane();
    content.setLayout(new BorderLayout());
    if (form != null)
    {
      setStyle(form);
      content.add(form.getJComponent(), BorderLayout.CENTER);
      info.dialog.setTitle(form.getName());
    }
    if (below != null)
    {
      content.add(below, (form != null) ? BorderLayout.SOUTH : BorderLayout.CENTER);
    }
    // The dialog is pushed before the form starts, so getCurrentForm returns this form while it
    // starts.
    dialogs.push(info);
    try
    {
      if (form != null)
      {
        startForm(form);
      }
      info.dialog.pack();
      if (isMobile())
      {
        info.dialog.setSize(MOBILE_WIDTH, MOBILE_HEIGHT);
      }
      info.dialog.setLocationRelativeTo(getHostEx());
      info.dialog.setVisible(true);
    }
    finally
    {
      // This call does nothing when the dialog was already closed. It also closes the dialog when
      // starting the form throws.
      closeDialog(info);
    }
    return info;
  }

  /**
   * Closes the innermost dialog with the given result.
   */
  public void closeDialog(Integer result)
  {
    if (dialogs.isEmpty())
    {
      return;
    }
    DialogInfo info = (DialogInfo)dialogs.peek();
    // A null result is stored as NONE.
    info.result = (result != null) ? result.intValue() : DialogResult.NONE;
    closeDialog(info);
  }

  protected void closeDialog(DialogInfo info)
  {
    // Removal is by identity and need not be the innermost dialog. A dialog that is no longer open
    // is ignored, so closing twice does nothing.
    if (!dialogs.remove(info))
    {
      return;
    }
    if (info.form != null)
    {
      stopForm(info.form);
    }
    info.dialog.setVisible(false);
    info.dialog.dispose();
  }

  // Message boxes

  protected int showMessage(String title, String message, Font font, int messageType,
    Component parent)
  {
    Object text = message;
    // With a font, the text goes into a read-only area so the font applies; otherwise it is passed
    // as a plain string.
    if (font != null)
    {
      JTextArea area = new JTextArea(message);
      area.setEditable(false);
      area.setOpaque(false);
      area.setFont(font);
      text = area;
    }
    JOptionPane.showMessageDialog(parent, text, title, messageType);
    // Every message box reports OK, however it was closed.
    return DialogResult.OK;
  }

  public int dialogOk(String title, String message)
  {
    return showMessage(title, message, null, JOptionPane.INFORMATION_MESSAGE, getHostEx());
  }

  public int dialogError(String message)
  {
    return showMessage("Error", message, null, JOptionPane.ERROR_MESSAGE, getHostEx());
  }

  public int dialogOkCancel(String title, String message)
  {
    int option = JOptionPane.showConfirmDialog(getHostEx(), message, title,
      JOptionPane.OK_CANCEL_OPTION);
    // Anything but OK, including closing the box, gives CANCEL.
    return (option == JOptionPane.OK_OPTION) ? DialogResult.OK : DialogResult.CANCEL;
  }

  public int dialogYesNo(String title, String message)
  {
    int option = JOptionPane.showConfirmDialog(getHostEx(), message, title,
      JOptionPane.YES_NO_OPTION);
    // Closing the box gives NO.
    return (option == JOptionPane.YES_OPTION) ? DialogResult.YES : DialogResult.NO;
  }

  public int dialogYesNoCancel(String title, String message)
  {
    int option = JOptionPane.showConfirmDialog(getHostEx(), message, title,
      JOptionPane.YES_NO_CANCEL_OPTION);
    if (option == JOptionPane.YES_OPTION)
    {
      return DialogResult.YES;
    }
    // Closing the box gives CANCEL.
    return (option == JOptionPane.NO_OPTION) ? DialogResult.NO : DialogResult.CANCEL;
  }

  public Time selectDateDialog(Time date)
  {
    return selectTime(date, "Select Date", "yyyy-MM-dd");
  }

  public Time selectTimeDialog(Time time)
  {
    return selectTime(time, "Select Time", "HH:mm:ss");
  }

  /**
   * Asks for a date or time in a spinner; null when cancelled.
   */
  protected Time selectTime(Time initial, String title, String pattern)
  {
    Calendar cal = (initial != null) ? initial.getCalendar() : Calendar.getInstance();
    // The spinner has no minimum or maximum.
    SpinnerDateModel model = new SpinnerDateModel(cal.getTime(), null, null, Calendar.MINUTE);
    JSpinner spinner = new JSpinner(model);
    spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
    int option = JOptionPane.showConfirmDialog(getHostEx(), spinner, title,
      JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
    if (option != JOptionPane.OK_OPTION)
    {
      return null;
    }
    // The chosen instant is returned in the environment's current time zone.
    Calendar selected = Calendar.getInstance(getCurrentTimeZone());
    selected.setTime((Date)model.getValue());
    return new Time(selected);
  }

  /**
   * Shows the errors of an error response, after the optional message.
   */
  public void checkAndDisplayResponse(String msg, Font msgFont, Response response)
  {
    checkAndDisplayResponse(msg, msgFont, response, getHostEx());
  }

  public void checkAndDisplayResponse(String msg, Font msgFont, Response response,
    Component parent)
  {
    // Only error responses show anything.
    if (response == null || !response.isError())
    {
      return;
    }
    String l = System.getProperty("line.separator");
    StringBuffer s = new StringBuffer();
    if (msg != null && msg.length() > 0)
    {
      s.append(msg).append(l);
    }
    com.allevia.compatibility.client.Error[] errors = response.getErrors();
    for (int i = 0; errors != null && i < errors.length; i++)
    {
      s.append(errors[i].getLocalizedErrorMessage()).append(l);
    }
    showMessage("Error", s.toString(), msgFont, JOptionPane.ERROR_MESSAGE,
      (parent != null) ? parent : getHostEx());
  }

  // Scripts

  /**
   * Runs the named script of a control (or of the form) of the active form.
   */
  public Object runControlScript(Context context, String controlName, String scriptName)
  {
    Form form = getActiveForm(context);
    if (form == null)
    {
      throw new IllegalStateException("No active form");
    }
    // A control name equal to the form name addresses the form's own scripts.
    CComponent control = form.getName().equals(controlName) ? form
      : form.findNamedControl(controlName);
    if (control == null)
    {
      throw new IllegalArgumentException("No control named: " + controlName);
    }
    return evaluateScript(form, new ScriptEvent(control, scriptName, null), context);
  }

  /** Runs the user script of the active form with that name. */
  public Object userScript(Context context, String name)
  {
    return userScript(context, name, new ScriptArgument[0]);
  }

  /** Runs the user script of the active form with that name; the parameter is arg1. */
  public Object userScript(Context context, String name, Object parm)
  {
    // The single parameter is bound as "arg1".
    return userScript(context, name, new ScriptArgument[] {new ScriptArgument("arg1", parm)});
  }

  protected Object userScript(Context context, String name, ScriptArgument[] args)
  {
    Form form = getActiveForm(context);
    if (form == null)
    {
      throw new IllegalStateException("No active form");
    }
    return evaluateScript(form, new ScriptEvent(form, name, args), context);
  }

  // Users, crews, locales

  /**
   * Logs the given user on in place of the current one; false when the logon fails.
   */
  public boolean changeUser(String userName, String password)
  {
    try
    {
      User user = getServer().login(userName, password);
      // A successful logon drops the current crew. When login returns null, the status bar shows
      // the given name.
      currentCrew = null;
      statusBar.setMessage(0, (user != null) ? user.getName() : userName);
      return true;
    }
    catch (AlleviaException e)
    {
      // Errors carried by an AlleviaException are shown; other failures are only logged. Both
      // return false.
      checkAndDisplayResponse(null, null, e.getResponse());
      return false;
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "changeUser(" + userName + ")");
      return false;
    }
  }

  /**
   * Creates a crew led by the current user in the given role; following transactions are done
   * on behalf of the crew.
   * @return The crew id
   */
  public Object createCrew(String currentUserRole) throws Exception
  {
    DCrewUser user = new DCrewUser();
    user.setCurrentUser(true);
    user.setRole(currentUserRole);
    DCrew crew = getServer().getProxyFactory().getSecurityProxy().saveCrew(
      new DCrewUser[] {user}, ProxyFactoryAbstract.toTimestamp(Calendar.getInstance()), null,
      getServer().getTrxInfo().getCurrentTrxInfo());
    currentCrew = crew;
    // A null crew clears the crew ticket of the transaction info.
    getServer().getTrxInfo().setCrew((crew != null) ? crew.getTicket() : null);
    return (crew != null) ? crew.getId() : null;
  }

  /** The id of the crew created last, or null. */
  public Object getCurrentCrew()
  {
    return (currentCrew != null) ? currentCrew.getId() : null;
  }

  /** Makes the locale the default one and reloads the UI texts for it. */
  public void switchLocale(Locale locale)
  {
    // Locale.setDefault changes the default for the whole JVM, so every environment in it is
    // affected.
    Locale.setDefault(locale);
    UIConstants.switchLocale(locale);
  }

  /** Lets the open forms apply the locale. */
  public void propagateLocale(Locale locale)
  {
    List forms = new ArrayList();
    if (currentForm != null)
    {
      forms.add(currentForm);
    }
    for (int i = 0; i < dialogs.size(); i++)
    {
      Form f = ((DialogInfo)dialogs.get(i)).form;
      if (f != null)
      {
        forms.add(f);
      }
    }
    for (int i = 0; i < forms.size(); i++)
    {
      ((Form)forms.get(i)).localeSet();
    }
    Window w = getHostWindow();
    if (w != null)
    {
      // The orientation follows the locale, for example right-to-left for Arabic.
      w.applyComponentOrientation(java.awt.ComponentOrientation.getOrientation(locale));
      w.repaint();
    }
  }

  /** Adds the locale to the UI and system messages when missing. */
  public void addLocale(Locale locale) throws AlleviaException
  {
    DsMessages[] messages = {getServer().getMessagesManager().getUIMessages(),
      getServer().getMessagesManager().getSystemErrorMessages()};
    for (int i = 0; i < messages.length; i++)
    {
      // Message sets that are null, or already hold the locale, are skipped.
      if (messages[i] != null && !messages[i].getLocales().contains(locale))
      {
        messages[i].addLocale(locale);
      }
    }
  }

  // E-signatures

  protected ESignature createESignature(boolean isBelowForm, AccessPrivilege privilege,
    Context context)
  {
    // The previous response is cleared, so a dialog closed without signing returns null.
    eSignatureResponse = null;
    eSignature = new ESignature(getHostEx(), null, isBelowForm, privilege, this, getServer(),
      ESignatureDefinition.ESIGPANEL, null, context);
    return eSignature;
  }

  /**
   * Shows the form in the host with a signature panel below it; beginESignature enables it.
   */
  public void showAsSignatureForm(Form form, AccessPrivilege privilege, Context context)
    throws Exception
  {
    showAsForm(form);
    ESignature panel = createESignature(true, privilege, context);
    Container container = getFormContainer();
    container.add(panel, BorderLayout.SOUTH);
    container.validate();
    container.repaint();
  }

  public Object showAsSignatureDialog(String formName, AccessPrivilege privilege,
    Context context) throws Exception
  {
    return showAsSignatureDialog(loadForm(formName), privilege, context);
  }

  /**
   * Shows the form in a modal dialog with an active signature panel below it.
   * @return The signature response, null when the dialog was closed without signing
   */
  public Object showAsSignatureDialog(Form form, AccessPrivilege privilege, Context context)
    throws Exception
  {
    ESignature panel = createESignature(true, privilege, context);
    // A panel in a dialog is enabled at once. A panel below a host form waits for beginESignature.
    panel.enableESig();
    showSignatureDialog(form, panel);
    return eSignatureResponse;
  }

  /**
   * Shows a modal signature dialog.
   * @return The signature response, null when the dialog was closed without signing
   */
  public Object DlgESignature(AccessPrivilege privilege, Context context) throws Exception
  {
    ESignature panel = createESignature(false, privilege, context);
    panel.enableESig();
    showSignatureDialog(null, panel);
    return eSignatureResponse;
  }

  protected void showSignatureDialog(Form form, final ESignature panel) throws Exception
  {
    // The focus request is queued because showDialog blocks until the dialog closes. It runs from
    // the event queue the modal dialog keeps pumping.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        panel.initFocus();
      }
    });
    try
    {
      showDialog(form, panel);
    }
    finally
    {
      // The panel reference is cleared however the dialog ends; eSignatureResponse stays for the
      // caller.
      eSignature = null;
    }
  }

  /** Enables the signature panel shown below the current form. */
  public void beginESignature()
  {
    if (eSignature != null)
    {
      eSignature.enableESig();
      eSignature.initFocus();
    }
  }

  /**
   * Called by the signature panel when signing is over: keeps the response and removes the
   * panel, closing the signature dialog it is in.
   */
  public void hideESignaturePanel(Response response)
  {
    eSignatureResponse = response;
    ESignature panel = eSignature;
    DialogInfo info = (panel != null) ? getDialogOf(panel) : null;
    if (info != null)
    {
      eSignature = null;
      // A response without errors closes the dialog with OK; a null or error response closes it
      // with CANCEL.
      info.result = (response != null && !response.isError()) ? DialogResult.OK
        : DialogResult.CANCEL;
      closeDialog(info);
    }
    else
    {
      hideESignature();
    }
  }

  /** The open dialog the component is shown in, or null. */
  protected DialogInfo getDialogOf(Component component)
  {
    // Dialogs are searched innermost first.
    for (int i = dialogs.size() - 1; i >= 0; i--)
    {
      DialogInfo info = (DialogInfo)dialogs.get(i);
      if (SwingUtilities.isDescendingFrom(component, info.dialog))
      {
        return info;
      }
    }
    return null;
  }

  /** Removes the signature panel from where it is shown. */
  protected void hideESignature()
  {
    if (eSignature != null)
    {
      Container parent = eSignature.getParent();
      // A panel inside a dialog is left in place, since closing that dialog disposes it. The field
      // is cleared either way.
      if (parent != null && getDialogOf(eSignature) == null)
      {
        parent.remove(eSignature);
        parent.validate();
        parent.repaint();
      }
    }
    eSignature = null;
  }
}
