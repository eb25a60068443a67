/*
 * Drives LiveData through one integer item: synchronous and asynchronous writes and reads,
 * data-change subscription, cancelling a pending read, and browsing the server's item tree. Events
 * queues every group callback so the test can wait for one of a given kind. Setting its hold latch
 * stalls data-change delivery, so a read issued afterwards is still pending when it is cancelled.
 * The second test puts a LiveDataControl on a shown Form and checks that a write reaches the Pnuts
 * function named by the group, which sets an edit's text.
 */
package com.talvaria.livedata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.Edit;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.livedata.LiveDataControl;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import pnuts.lang.Pnuts;

/** Live data against the in-memory tag server of stubs/libs. */
class LiveDataTest {

    /** Collects the events the live data passes on to its group listeners. */
    static class Events implements FTLDGroupListener {
        /**
         * Filled on the callback thread and drained by next on the test thread.
         */
        final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        /**
         * volatile because the test thread sets and releases it while the callback thread reads
         * it.
         */
        volatile CountDownLatch hold;

        public void dataChange(FTLDGroupDataEvent event) {
            try {
                // While a latch is set, each data change waits up to 10 seconds for the countdown
                // before it is queued, which keeps the callback thread occupied.
                if (hold != null)
                    hold.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the event is still queued.
                Thread.currentThread().interrupt();
            }
            queue.add(event);
        }

        public void readComplete(FTLDGroupDataEvent event) {
            queue.add(event);
        }

        public void writeComplete(FTLDGroupWriteEvent event) {
            queue.add(event);
        }

        public void cancelComplete(FTLDGroupCancelEvent event) {
            queue.add(event);
        }

        <T> T next(Class<T> type) throws InterruptedException {
            Object event;
            // Drops events of other types until one of the wanted type arrives. After 10 silent
            // seconds poll gives null, type.cast(null) returns null, and the caller receives null.
            do {
                event = queue.poll(10, TimeUnit.SECONDS);
            } while (event != null && !type.isInstance(event));
            return type.cast(event);
        }
    }

    @Test
    void groupsReadWriteSubscribeAndBrowse() throws Exception {
        LiveData liveData = new LiveData();
        LiveDataGroup group = liveData.addServer("tags-api").getGroups().addGroup("line");
        LiveDataItem speed = group.getItems().addItem("Line1.Speed");
        speed.setActive(true);
        // With the type set to Integer, the string "42" written below reads back as the integer
        // 42.
        speed.setType(Integer.class.getName());
        Events events = new Events();
        liveData.addEventListener(FTLDGroupListener.class, events);
        liveData.start();
        LiveDataItem[] items = { speed };

        // write returns one FTException slot per item; a single null slot means the item was
        // written without error.
        assertArrayEquals(new FTException[1], group.write(items, new Object[] { "42" }));
        FTLDGroupDataEvent change;
        // Skips data changes whose value for the item is still null until one carries the written
        // value.
        do {
            change = events.next(FTLDGroupDataEvent.class);
        } while (change.getData(speed.getFTLDItem()).getValue() == null);
        // GroupDataEvent maps the raw event's items back to the group's own LiveDataItem objects.
        assertSame(speed, new GroupDataEvent(group, change).getItems()[0]);
        assertEquals(42, new GroupDataEvent(group, change).getData(speed).getValue());
        assertEquals(42, group.read(items, LiveDataSource.OPCDevice)[0].getValue());
        // Writing a null value is refused with FTException.
        assertThrows(FTException.class, () -> group.write(items, new Object[] { null }));

        group.asynchWrite(items, new Object[] { 7 });
        // The asynchronous write reports through writeComplete.
        assertTrue(events.next(FTLDGroupWriteEvent.class).getNoErrors());
        AsyncTransaction read = group.asynchRead(items, LiveDataSource.OPCCache);
        FTLDGroupDataEvent readBack = events.next(FTLDGroupDataEvent.class);
        // Other data changes can be queued ahead of the read's result; the matching one carries
        // this read's transaction.
        while (readBack.getTransaction() != read.getFTLDTransaction())
            readBack = events.next(FTLDGroupDataEvent.class);
        assertEquals(7, readBack.getData(speed.getFTLDItem()).getValue());

        events.hold = new CountDownLatch(1); // keeps the callback thread busy, so the read waits
        // The data change caused by this write blocks the callback thread on the latch, so the
        // read issued next is not answered yet.
        group.write(items, new Object[] { 8 });
        AsyncTransaction pending = group.asynchRead(items, LiveDataSource.OPCCache);
        // The cancel is issued while the read is pending. Counting the latch down lets the
        // callbacks run, and the cancel event must name the same transaction.
        group.cancel(pending);
        events.hold.countDown();
        assertSame(pending.getFTLDTransaction(), events.next(FTLDGroupCancelEvent.class).getTransaction());

        LiveDataBrowser root = liveData.getServer("tags-api").getBrowser();
        // The first child of the root is the Line1 branch of the item name, and it lists the full
        // name Line1.Speed.
        assertEquals("Line1", root.getChildren()[0].toString());
        assertArrayEquals(new String[] { "Line1.Speed" }, root.getChildren()[0].getItems());
        liveData.stop();
    }

    @Test
    void controlOnAFormCallsItsDataChangeScript() throws Exception {
        Form form = new Form();
        form.setName("Tags");
        Edit edit = new Edit();
        edit.setName("edit1");
        form.add(edit);
        LiveDataControl control = new LiveDataControl();
        control.setName("liveData1");
        LiveDataGroup group = control.getLiveData().addServer("tags-form").getGroups().addGroup("line");
        // On data changes the group calls the script function with this name; that function is
        // defined after the form is shown.
        group.setDataChangeFunctionName("onSpeed");
        LiveDataItem speed = group.getItems().addItem("Line1.Speed");
        speed.setActive(true);
        form.add(control);

        FormEnvironment[] environment = new FormEnvironment[1];
        // The form is shown and the script evaluated on the Swing event thread; checked exceptions
        // are wrapped so that invokeAndWait passes them back to the test.
        SwingUtilities.invokeAndWait(() -> {
            try {
                environment[0] = new FormEnvironment(null, null, false, null, System.out, System.err, null);
                environment[0].showAsForm(form);
                // the named function is looked up in the form's context
                Pnuts.eval("function onSpeed(e) form.findNamedControl(\"edit1\").setText(\"\" + e.getData(e.getItems()[0]).getValue())",
                    form.getContext());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The write should reach onSpeed, which puts the value as text into edit1.
        group.write(new LiveDataItem[] { speed }, new Object[] { 99 });
        long until = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds, because the change arrives on another thread.
        while (!"99".equals(edit.getText()) && System.currentTimeMillis() < until)
            Thread.sleep(20);
        assertEquals("99", edit.getText());
        // The form's host window is disposed on the event thread before the live data is stopped.
        SwingUtilities.invokeAndWait(() -> ((java.awt.Window) environment[0].getHostEx()).dispose());
        control.getLiveData().stop();
    }
}
