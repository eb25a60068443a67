package com.talvaria.scales;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.driver.IScalesDriver;
import com.talvaria.scales.driver.ScalesDriverException;
import com.talvaria.scales.driver.ScalesDriverResult;
import com.talvaria.scales.driver.ScalesOfflineDriver;
import com.talvaria.scales.ui.ScalesEvent;
import com.talvaria.scales.ui.ScalesListener;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

/**
 * Facade for one scales: runs every driver command in a ScalesCommandWorker, reports the outcome
 * as ScalesEvents, and holds the display state (display string, tare type, tolerances, modes) as
 * bound properties. Property changes and scales events are delivered on the Swing event thread.
 */
public class Scales implements IScalesCommands
{
   /** Pause between two readings of the permanent weighing thread. */
   private static final long PWT_INTERVAL = 100;
   /** Pause after a failed reading before the thread tries again. */
   private static final long PWT_ERROR_INTERVAL = 1000;

   private final AbstractScalesDescriptor descriptor;
   private final IScalesDriver driver;
   /** True when the driver is the offline driver; it has no load, unload or continuous weighing. */
   private final boolean offline;

   private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
   private final EventListenerList listenerList = new EventListenerList();

   private String displayString = null;
   private int tareType = IScalesTareTypes.TaraNo;
   private IMeasuredValue[] tolerances = null;
   private IMeasuredValue nominalValue = null;
   private int operationMode = IScalesOperationMode.NORMAL;
   private int scalesWeighingMode = IScalesWeighMode.WeighFromZero;
   private int scalesCurrentWeighingMode = IScalesWeighMode.WeighFromZero;

   /**
    * Non-null exactly while a permanent weighing thread is current; only read and written in
    * synchronized methods.
    */
   private Thread pwtThread = null;

   /**
    * Scales driven by the device driver of the descriptor.
    */
   public Scales(AbstractScalesDescriptor descriptor)
   {
      this.descriptor = descriptor;
      this.driver = descriptor.createScalesDriver();
      this.offline = false;
   }

   /**
    * Offline scales: every weight is asked from the given control instead of a device.
    */
   public Scales(AbstractScalesDescriptor descriptor, IOfflineScalesControl offlineControl)
   {
      this.descriptor = descriptor;
      this.driver = new ScalesOfflineDriver(descriptor, offlineControl);
      this.offline = true;
   }

   // ------------------------------------------------------------------ commands

   /**
    * Loads the driver; fires initialized.
    */
   public void initialize()
   {
      new ScalesCommandWorker(this, INITIALIZE) {
         @Override
         Object execute() throws ScalesDriverException {
            // The offline driver has nothing to load, but the command still runs so listeners get
            // initialized.
            if (!offline) {
               driver.load();
            }
            return null;
         }
      }.start();
   }

   /**
    * Stops permanent weighing and unloads the driver; fires deinitialized.
    */
   public void deinitialize()
   {
      // Stopped before the unload starts. A reading already in progress still finishes, but its
      // result is dropped.
      stopPermanentWeighing();
      new ScalesCommandWorker(this, DEINITIALIZE) {
         @Override
         Object execute() throws ScalesDriverException {
            if (!offline) {
               driver.unload();
            }
            return null;
         }
      }.start();
   }

   public void zero()
   {
      new ScalesCommandWorker(this, ZERO) {
         @Override
         Object execute() throws ScalesDriverException {
            return driver.zero().getResult();
         }
      }.start();
   }

   /**
    * Weighs the tare on the scales; the tare type becomes TaraWeigh.
    */
   public void tare()
   {
      new ScalesCommandWorker(this, TARE) {
         @Override
         Object execute() throws ScalesDriverException {
            return toValue(driver.tareWeighed());
         }

         @Override
         protected void publish(IMeasuredValue mv) {
            // Both result forms set TaraWeigh before the result is passed on.
            setTareType(IScalesTareTypes.TaraWeigh);
            super.publish(mv);
         }

         @Override
         protected void publish(String fn) {
            setTareType(IScalesTareTypes.TaraWeigh);
            super.publish(fn);
         }
      }.start();
   }

   /**
    * Presets the given tare; a zero tare deletes it (tare type TaraNo), any other value sets
    * TaraMan.
    */
   public void tareManual(final IMeasuredValue tare)
   {
      // Decided from the requested tare, not from the scales' answer. tare must not be null.
      final int type = (tare.signum() == 0) ? IScalesTareTypes.TaraNo : IScalesTareTypes.TaraMan;
      new ScalesCommandWorker(this, TARE_MANUAL) {
         @Override
         Object execute() throws ScalesDriverException {
            Object value = toValue(driver.tarePreset(format(tare)));
            // If the scales answer with no measured value, the requested tare is published
            // instead.
            return (value instanceof IMeasuredValue) ? value : tare;
         }

         @Override
         protected void publish(IMeasuredValue mv) {
            setTareType(type);
            super.publish(mv);
         }
      }.start();
   }

   /**
    * Sends nominal value and tolerances to the scales; afterwards the tolerances property holds
    * {min, nominal, max} and the nominal value is the one weighed to in WeighToZero mode.
    */
   public void setTolerances(final IMeasuredValue min, final IMeasuredValue nominal, final IMeasuredValue max)
   {
      new ScalesCommandWorker(this, SET_TOLERANCES) {
         @Override
         Object execute() throws ScalesDriverException {
            String tolPlus;
            String tolMinus;
            try {
               // Sent as distances from the nominal: min 990, nominal 1000, max 1010 give plus 10
               // and minus 10. Any failure computing them becomes a NOMINAL_CONFLICT driver error.
               tolPlus = format(max.subtract(nominal));
               tolMinus = format(nominal.subtract(min));
            } catch (Exception e) {
               throw new ScalesDriverException(new ScalesDriverResult(ScalesDriverException.NOMINAL_CONFLICT,
                     "Invalid tolerances: " + e.getLocalizedMessage(), "", -1));
            }
            return driver.nominal(format(nominal), tolPlus, tolMinus).getResult();
         }

         @Override
         protected void publish(String fn) {
            // Changes without a property event; only tolerances fires one.
            nominalValue = nominal;
            IMeasuredValue[] old = tolerances;
            // A new array each time, so the event always fires, with the previous array as the old
            // value.
            tolerances = new IMeasuredValue[] { min, nominal, max };
            changeSupport.firePropertyChange("tolerances", old, tolerances);
            super.publish(fn);
         }
      }.start();
   }

   /**
    * Takes one static reading; it also becomes the display string.
    */
   public void weigh()
   {
      new ScalesCommandWorker(this, WEIGH) {
         @Override
         Object execute() throws ScalesDriverException {
            // toWeight makes an answer that is no measured value fail the command.
            return toWeight(driver.weigh(false));
         }
      }.start();
   }

   /**
    * Reads the serial number; fires serialNumberRead with it.
    */
   public void getID()
   {
      new ScalesCommandWorker(this, GET_ID) {
         @Override
         Object execute() throws ScalesDriverException {
            return driver.id().getResult();
         }
      }.start();
   }

   /**
    * Enables or blocks the keypad of the scales.
    */
   public void keys(final boolean enable)
   {
      new ScalesCommandWorker(this, KEYS) {
         @Override
         Object execute() throws ScalesDriverException {
            return driver.keys(enable).getResult();
         }
      }.start();
   }

   public void adjust()
   {
      new ScalesCommandWorker(this, ADJUST) {
         @Override
         Object execute() throws ScalesDriverException {
            return toValue(driver.adjust());
         }
      }.start();
   }

   public void calibrate()
   {
      new ScalesCommandWorker(this, CALIBRATE) {
         @Override
         Object execute() throws ScalesDriverException {
            return toValue(driver.calibrate());
         }
      }.start();
   }

   /**
    * Resets the scales; the tare is gone afterwards.
    */
   public void reset()
   {
      new ScalesCommandWorker(this, RESET) {
         @Override
         Object execute() throws ScalesDriverException {
            return driver.reset().getResult();
         }

         @Override
         protected void publish(String fn) {
            setTareType(IScalesTareTypes.TaraNo);
            super.publish(fn);
         }
      }.start();
   }

   // ------------------------------------------------------------------ permanent weighing

   /**
    * Starts the thread that keeps reading the scales into the display string. The offline driver
    * cannot weigh continuously, so offline scales are only shown by weigh().
    */
   public synchronized void startPermanentWeighing()
   {
      // At most one reading thread; a second start is ignored, as is any start for offline scales.
      if (offline || pwtThread != null) {
         return;
      }
      pwtThread = new Thread(new Runnable() {
         public void run() {
            runPermanentWeighing();
         }
      }, "Scales PWT " + descriptor.getIdentifier());
      // Daemon, so the thread does not keep the JVM running.
      pwtThread.setDaemon(true);
      pwtThread.start();
      fireScalesEvent(PWT_START);
   }

   /**
    * Ends the permanent weighing thread after its current reading.
    */
   public synchronized void stopPermanentWeighing()
   {
      if (pwtThread == null) {
         return;
      }
      Thread thread = pwtThread;
      // Cleared before the interrupt, so a new start can begin at once. The old thread sees it is
      // no longer current and publishes nothing more.
      pwtThread = null;
      thread.interrupt();
      fireScalesEvent(PWT_STOP);
   }

   private synchronized boolean isPwtThread(Thread thread)
   {
      return pwtThread == thread;
   }

   private void runPermanentWeighing()
   {
      Thread self = Thread.currentThread();
      while (isPwtThread(self)) {
         long pause = PWT_INTERVAL;
         try {
            final IMeasuredValue mv = toWeight(driver.weigh(true));
            // Checked again after the reading, which may take long, so no result is shown after a
            // stop.
            if (!isPwtThread(self)) {
               break;
            }
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  // A good reading restores the configured mode, clearing a previous WeighError.
                  setScalesCurrentWeighingMode(getScalesWeighingMode());
                  fireScalesEvent(PWT_RUN, mv);
               }
            });
         } catch (final ScalesDriverException ex) {
            // After an error the loop waits 1000 ms instead of 100 before trying again.
            pause = PWT_ERROR_INTERVAL;
            SwingUtilities.invokeLater(new Runnable() {
               public void run() {
                  setScalesCurrentWeighingMode(IScalesWeighMode.WeighError);
                  fireScalesEvent(PWT_RUN, ex);
               }
            });
         }
         try {
            // An interrupt from stopPermanentWeighing ends the pause early.
            Thread.sleep(pause);
         } catch (InterruptedException e) {
            // stopPermanentWeighing: the loop condition ends the thread
         }
      }
   }

   // ------------------------------------------------------------------ results

   /**
    * The driver result as measured value, or its text when it is no measured value.
    */
   private Object toValue(ScalesDriverResult result)
   {
      IMeasuredValue mv = toMeasuredValue(result);
      // Falls back to the raw result text, which may be null.
      return (mv != null) ? mv : result.getResult();
   }

   /**
    * The driver result as weight; a result that is no measured value is an error.
    */
   private IMeasuredValue toWeight(ScalesDriverResult result) throws ScalesDriverException
   {
      IMeasuredValue mv = toMeasuredValue(result);
      if (mv == null) {
         throw new ScalesDriverException(new ScalesDriverResult(ScalesDriverException.STATE_UNKNOWN,
               "Invalid weight: " + result.getResult(), "", -1));
      }
      return mv;
   }

   /**
    * Parses the result text; a text without unit takes the result's unit, and a result scale of
    * 0 or more is applied.
    */
   private IMeasuredValue toMeasuredValue(ScalesDriverResult result)
   {
      MeasuredValueFormat formatter = descriptor.getMvFormatter();
      String text = result.getResult();
      if (formatter == null || text == null || text.trim().length() == 0) {
         return null;
      }
      text = text.trim();
      try {
         IMeasuredValue mv;
         String unit = result.getUnit();
         // A space inside the text means it carries its own unit. Otherwise the result's unit is
         // used, e.g. "12.5" with unit "kg".
         if (text.indexOf(' ') > 0 || unit == null || unit.length() == 0) {
            mv = formatter.parse(text);
         } else {
            mv = formatter.parse(text, unit);
         }
         // A negative result scale means none was given; the value keeps its parsed scale.
         if (mv != null && result.getScale() >= 0 && result.getScale() != mv.getScale()) {
            mv = mv.setScale(result.getScale());
         }
         return mv;
      } catch (Exception e) {
         // Any parse failure gives null: toValue then returns the raw text and toWeight throws
         // STATE_UNKNOWN.
         return null;
      }
   }

   /**
    * Parses a display string; null when it is no measured value.
    */
   public IMeasuredValue parse(String text)
   {
      MeasuredValueFormat formatter = descriptor.getMvFormatter();
      if (formatter == null || text == null) {
         return null;
      }
      try {
         return formatter.parse(text.trim());
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Formats a value with the scale of the range it falls in.
    */
   public String format(IMeasuredValue mv)
   {
      if (mv == null) {
         return "";
      }
      Range[] ranges = descriptor.getRanges();
      if (ranges != null && ranges.length > 0) {
         try {
            mv = mv.setScale(Range.getScale(ranges, mv));
         } catch (Exception e) {
            // keep the value's own scale
         }
      }
      MeasuredValueFormat formatter = descriptor.getMvFormatter();
      if (formatter == null) {
         String symbol = mv.getSymbol();
         return mv.getValue().toPlainString() + ((symbol != null) ? " " + symbol : "");
      }
      return formatter.format(mv);
   }

   // ------------------------------------------------------------------ events

   public void addScalesEventListener(ScalesListener listener)
   {
      listenerList.add(ScalesListener.class, listener);
   }

   public void removeScalesEventListener(ScalesListener listener)
   {
      listenerList.remove(ScalesListener.class, listener);
   }

   void fireScalesEvent(int command)
   {
      dispatch(new ScalesEvent(this, command));
   }

   void fireScalesEvent(int command, String string)
   {
      dispatch(new ScalesEvent(this, command, string));
   }

   /**
    * Readings of WEIGH and of the permanent weighing thread also become the display string.
    */
   void fireScalesEvent(int command, IMeasuredValue value)
   {
      // Other commands, tare readings included, leave the display string as it is.
      if (command == WEIGH || command == PWT_RUN) {
         // format(null) gives "", so a null reading clears the display.
         setDisplayString(format(value));
      }
      dispatch(new ScalesEvent(this, command, value));
   }

   void fireScalesEvent(int command, ScalesDriverException exception)
   {
      dispatch(new ScalesEvent(this, command, exception));
   }

   /**
    * Hands the event to the listeners on the event thread; they are read at delivery, so one
    * may remove itself while being notified.
    */
   private void dispatch(final ScalesEvent event)
   {
      if (!SwingUtilities.isEventDispatchThread()) {
         // Off the event thread the event is re-posted. On the event thread it is delivered at
         // once, before this method returns.
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               dispatch(event);
            }
         });
         return;
      }
      Object[] listeners = listenerList.getListenerList();
      // Pairs of class and listener, walked from the end, so the listener added last is notified
      // first.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
         if (listeners[i] == ScalesListener.class) {
            notify((ScalesListener) listeners[i + 1], event);
         }
      }
   }

   private static void notify(ScalesListener listener, ScalesEvent event)
   {
      // Any event carrying an exception goes to exceptionOccured, whatever its command, failed
      // PWT_RUN readings included.
      if (event.getException() != null) {
         listener.exceptionOccured(event);
         return;
      }
      switch (event.getCommand()) {
      case INITIALIZE:     listener.initialized(event); break;
      case DEINITIALIZE:   listener.deinitialized(event); break;
      case PWT_START:      listener.pwtStarted(event); break;
      case PWT_STOP:       listener.pwtStopped(event); break;
      case ZERO:           listener.zeroed(event); break;
      case TARE:
      case TARE_MANUAL:    listener.tared(event); break;
      case SET_TOLERANCES: listener.tolerancesSet(event); break;
      case WEIGH:          listener.weighed(event); break;
      case GET_ID:         listener.serialNumberRead(event); break;
      case KEYS:           listener.keysBlocked(event); break;
      case ADJUST:         listener.adjusted(event); break;
      case CALIBRATE:      listener.calibrated(event); break;
      case RESET:          listener.reset(event); break;
      default:             break; // PWT_RUN readings only update the display
      }
   }

   // ------------------------------------------------------------------ properties

   public void addPropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.addPropertyChangeListener(listener);
   }

   public void removePropertyChangeListener(PropertyChangeListener listener)
   {
      changeSupport.removePropertyChangeListener(listener);
   }

   public String getDisplayString()
   {
      return displayString;
   }

   private void setDisplayString(String newValue)
   {
      String oldValue = displayString;
      displayString = newValue;
      // PropertyChangeSupport fires only when the values differ, so a repeated reading with the
      // same text fires nothing.
      changeSupport.firePropertyChange("displayString", oldValue, newValue);
   }

   public int getTareType()
   {
      return tareType;
   }

   /**
    * One of IScalesTareTypes.
    */
   public void setTareType(int newValue)
   {
      int oldValue = tareType;
      tareType = newValue;
      // No event when the tare type is unchanged.
      changeSupport.firePropertyChange("tareType", oldValue, newValue);
   }

   public IMeasuredValue getNominalValue()
   {
      return nominalValue;
   }

   /**
    * One of IScalesOperationMode.
    */
   public int getOperationMode()
   {
      return operationMode;
   }

   public void setOperationMode(int newValue)
   {
      int oldValue = operationMode;
      operationMode = newValue;
      changeSupport.firePropertyChange("operationMode", oldValue, newValue);
   }

   /**
    * Configured weighing mode, one of IScalesWeighMode without WeighError.
    */
   public int getScalesWeighingMode()
   {
      return scalesWeighingMode;
   }

   public void setScalesWeighingMode(int newValue)
   {
      int oldValue = scalesWeighingMode;
      scalesWeighingMode = newValue;
      changeSupport.firePropertyChange("scalesWeighingMode", oldValue, newValue);
   }

   /**
    * Mode now in effect: the configured one, or WeighError after a failed command.
    */
   public int getScalesCurrentWeighingMode()
   {
      return scalesCurrentWeighingMode;
   }

   void setScalesCurrentWeighingMode(int newValue)
   {
      int oldValue = scalesCurrentWeighingMode;
      scalesCurrentWeighingMode = newValue;
      // Fired under the name "currentScalesWeighingMode"; listeners must register for that name.
      changeSupport.firePropertyChange("currentScalesWeighingMode", oldValue, newValue);
   }
}
