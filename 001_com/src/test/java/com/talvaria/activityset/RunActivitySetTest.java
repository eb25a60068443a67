/*
 * Runs activity sets end to end against a server reached over RMI through a fixture opened once
 * for the class and closed after all tests. Helper builders make step, transition, link and
 * variable data objects whose guid equals their name, so links can refer to steps by name. The
 * tests save a set, create a runtime set from it, and drive it through an ActivitySetContainer,
 * polling its state. They also exercise ActivityThread state changes, savepoint handling, locking
 * between a runtime step and its run, and an XML round trip of a container. Upper and Quantity are
 * the activities the sets run.
 */
package com.talvaria.activityset;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.ActivitySet;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.plantops.common.dataobjects.DActivitySet;
import com.allevia.plantops.common.dataobjects.DActivitySetLink;
import com.allevia.plantops.common.dataobjects.DActivitySetStep;
import com.allevia.plantops.common.dataobjects.DActivitySetTransition;
import com.allevia.plantops.common.dataobjects.DActivitySetVariable;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.talvaria.activity.Activity;
import com.talvaria.activity.ActivityThread;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.activityset.xml.ActivityContainerExporter;
import com.talvaria.activityset.xml.ActivityContainerImporter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An activity set with a parallel branch run by its container, stored on the stand-in over RMI. */
class RunActivitySetTest {
    /**
     * Shared by every test; assigned in connect and closed in disconnect.
     */
    private static StandInFixture standIn;
    private static ServerImpl server;

    /** Upper-cases its input "text" into the output "result"; its configuration "suffix" is appended. */
    public static class Upper extends Activity {
        protected Response execute() {
            Object suffix = getConfigurationItem("suffix");
            // With "abc" and suffix "!" this sets "ABC!"; with no suffix configured it sets "ABC".
            // The input "text" must be set, since toString is called on it.
            setOutputItem("result", getInputItem("text").toString().toUpperCase() + (suffix == null ? "" : suffix));
            return new Response();
        }

        public ItemDescriptor[] configurationDescriptors() {
            // Each descriptor pairs an item name with this class and String as its type.
            return new ItemDescriptor[] { new ItemDescriptor("suffix", Upper.class, String.class) };
        }

        public ItemDescriptor[] inputDescriptors() {
            return new ItemDescriptor[] { new ItemDescriptor("text", Upper.class, String.class) };
        }

        public ItemDescriptor[] outputDescriptors() {
            return new ItemDescriptor[] { new ItemDescriptor("result", Upper.class, String.class) };
        }
    }

    /** Reads its input "text" as a quantity first: a text that is no number throws. */
    public static class Quantity extends Upper {
        protected Response execute() {
            // The parsed value is discarded; only the throw matters. "abc" throws
            // NumberFormatException before super.execute, so no "result" is set, while "1" would
            // pass and give "1".
            Integer.parseInt(getInputItem("text").toString());
            return super.execute();
        }
    }

    @BeforeAll
    static void connect() throws Exception {
        // Opened once for the whole class; server is the object every test talks to.
        standIn = StandInFixture.rmi("activityuser");
        server = standIn.server;
    }

    @AfterAll
    static void disconnect() throws Exception {
        standIn.close();
    }

    /**
     * Returns the same element, typed as its subtype, so it can be chained inside the array
     * literals below.
     */
    private static <T extends DKeyed> T named(T element, String name) {
        element.setName(name);
        return element;
    }

    /**
     * The guid is the name, so links built from names resolve. The tests pass 1 for the step named
     * Start, 2 for End and 3 for the others.
     */
    private static DActivitySetStep step(String name, int type, String activityClass) {
        DActivitySetStep step = named(new DActivitySetStep(), name);
        step.setGuid(name);
        step.setType(type);
        step.setActivityClassName(activityClass);
        return step;
    }

    private static DActivitySetTransition transition(String name) {
        DActivitySetTransition transition = named(new DActivitySetTransition(), name);
        transition.setGuid(name);
        return transition;
    }

    private static DActivitySetLink link(String from, String to) {
        // Named and keyed "from-to"; for example, link("Start", "T1") gives "Start-T1".
        DActivitySetLink link = named(new DActivitySetLink(), from + "-" + to);
        link.setGuid(from + "-" + to);
        link.setFromGuid(from);
        link.setToGuid(to);
        return link;
    }

    private static DActivitySetVariable variable(String name, String defaultValue, boolean input) {
        DActivitySetVariable variable = named(new DActivitySetVariable(), name);
        variable.setGuid(name);
        variable.setDataType(String.class.getName());
        variable.setPersistenceClass(PersistentSimpleType.class.getName());
        variable.setDefaultValue(defaultValue);
        // A variable is either an input or an output, never both; its default may be null.
        variable.setInputVariable(input);
        variable.setOutputVariable(!input);
        return variable;
    }

    /**
     * Polls every 20 ms for up to 20 s. It returns the state even on timeout, so the caller's
     * assertion reports it instead of the test hanging. activityStart must accept the start.
     */
    private static int runToEnd(ActivitySetContainer container) throws InterruptedException {
        assertTrue(container.activityStart());
        long until = System.currentTimeMillis() + 20000;
        while (!container.isTerminalState() && System.currentTimeMillis() < until)
            Thread.sleep(20);
        return container.getState();
    }

    /** Start, then Upper and Side (an empty step) in parallel, then End; stepwise persistence. */
    @Test
    void setRunsThroughItsTransitionsAndIsStored() throws Exception {
        DActivitySet data = named(new DActivitySet(), "Flow");
        data.setSteps(new DActivitySetStep[] { step("Start", 1, null), step("Upper", 3, Upper.class.getName()),
            step("Side", 3, null), step("End", 2, null) });
        data.setTransitions(new DActivitySetTransition[] { transition("T1"), transition("T2") });
        // T1 has two outgoing links, which makes the parallel branch; T2 has both branches as
        // incoming links before End.
        data.setLinks(new DActivitySetLink[] { link("Start", "T1"), link("T1", "Upper"), link("T1", "Side"),
            link("Upper", "T2"), link("Side", "T2"), link("T2", "End") });
        data.setVariables(new DActivitySetVariable[] { variable("text", "hello", true), variable("result", null, false) });
        ActivitySet set = ManagerSupport.createActivitySet(data, server);
        // Saving must succeed and assign a positive key before a runtime set is created from the
        // set.
        assertTrue(set.save(null, "test").isOk());
        assertTrue(set.getKey() > 0);

        RuntimeActivitySet run = server.getRuntimeActivitySetManager().createRuntimeActivitySet(set);
        run.setPersistenceType(3);
        ActivitySetContainer container = new ActivitySetContainer(run);
        // This input overrides the default "hello", so the result is "ABC" rather than "HELLO".
        container.setInputItem("text", "abc");
        // 2 is the expected final state; on failure the message shows the container's last error.
        assertEquals(2, runToEnd(container), String.valueOf(container.getLastError()));
        assertEquals("ABC", container.getOutputItem("result"));

        server.getSiteCache().getRuntimeActivitySetCache().clear(); // read the stored run back
        // With the cache cleared, this lookup by key loads the run from storage, not the in-memory
        // object.
        RuntimeActivitySet stored = (RuntimeActivitySet) server.getRuntimeActivitySetManager().getObject(run.getKey());
        assertEquals("ABC", stored.getValue("result"));
        assertEquals(set.getKey(), stored.getActivitySet().getKey());
    }

    /** An activity that throws on its input ends its step in error (state 10); the set goes on to its end. */
    @Test
    void activityThrowingOnBadInputEndsInError() throws Exception {
        DActivitySet data = named(new DActivitySet(), "Quantities");
        data.setSteps(new DActivitySetStep[] { step("Start", 1, null), step("Count", 3, Quantity.class.getName()),
            step("End", 2, null) });
        data.setTransitions(new DActivitySetTransition[] { transition("T1"), transition("T2") });
        data.setLinks(new DActivitySetLink[] { link("Start", "T1"), link("T1", "Count"), link("Count", "T2"),
            link("T2", "End") });
        // The default "1" would parse. The input "abc" replaces it, so Quantity throws.
        data.setVariables(new DActivitySetVariable[] { variable("text", "1", true), variable("result", null, false) });
        ActivitySet set = ManagerSupport.createActivitySet(data, server);
        assertTrue(set.save(null, "test").isOk());
        RuntimeActivitySet run = server.getRuntimeActivitySetManager().createRuntimeActivitySet(set);
        ActivitySetContainer container = new ActivitySetContainer(run);
        container.setInputItem("text", "abc");
        List<String> states = new ArrayList<>();
        // Only state changes are recorded, each as "stepName:state".
        container.addRuntimeStepEventListener(new RuntimeStepEventListener() {
            public void onAfterStepActivated(RuntimeStepEvent e) {}
            public void onBeforeStepActivated(RuntimeStepEvent e) {}
            public void onAfterStepDeactivated(RuntimeStepEvent e) {}
            public void onBeforeStepDeactivated(RuntimeStepEvent e) {}
            public void onStepStateChanged(RuntimeStepEvent e) { states.add(e.getRuntimeStep().getName() + ":" + e.getState()); }
        });
        runToEnd(container);
        // contains rather than equals: other steps' states are recorded too, and their order is
        // not checked.
        assertTrue(states.contains("Count:10"), states.toString());
    }

    /**
     * Like runToEnd, but polls a single thread for up to 5 s and returns its state even on
     * timeout.
     */
    private static int awaitState(ActivityThread thread, int state) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (thread.getState() != state && System.currentTimeMillis() < until)
            Thread.sleep(20);
        return thread.getState();
    }

    /** A GUI activity of a step, held while it waits for input, then stopped, ends stopped (7). */
    @Test
    void heldGuiActivityStops() throws Exception {
        DActivitySet data = named(new DActivitySet(), "Entry");
        data.setSteps(new DActivitySetStep[] { step("Enter", 3, null) });
        NullContainer gui = new NullContainer() {
            public int getActivityType() { return 1; }
        };
        gui.setActivitySetStep(ManagerSupport.createActivitySet(data, server).getStepByName("Enter"));
        ActivityThread thread = new ActivityThread(gui);
        assertTrue(thread.start());
        // hold is called right after start; state 4 is then awaited.
        assertTrue(thread.hold());
        assertEquals(4, awaitState(thread, 4));
        // The stop is issued while the thread is held, and it must still reach state 7.
        assertTrue(thread.stop());
        assertEquals(7, awaitState(thread, 7));
    }

    /** An activity whose execution throws on its thread ends in error (10). */
    @Test
    void activityThreadEndsInErrorWhenExecutionThrows() throws Exception {
        ActivityThread thread = new ActivityThread(new NullContainer() {
            // The exception's message plays no part; only the resulting state 10 is checked.
            public Response activityExecute() { throw new IllegalStateException("no device"); }
        });
        assertTrue(thread.start());
        assertEquals(10, awaitState(thread, 10));
    }

    /** A run started at a step that is no savepoint hands every step before its first savepoint to the store there. */
    @Test
    void firstSavepointClosesTheStepsBeforeIt() throws Exception {
        DActivitySetStep save = step("Save", 3, null);
        save.setSavePoint(true);
        DActivitySet data = named(new DActivitySet(), "Saving");
        data.setSteps(new DActivitySetStep[] { step("Start", 1, null), step("Count", 3, null), save });
        ActivitySet set = ManagerSupport.createActivitySet(data, server);
        RuntimeActivitySet run = server.getRuntimeActivitySetManager().createRuntimeActivitySet(set);
        // The three steps are activated in order on the same run; the storage sees them one call
        // at a time.
        RuntimeActivitySetStep start = run.activateStep(set.getStepByName("Start"));
        RuntimeActivitySetStep count = run.activateStep(set.getStepByName("Count"));
        SavepointStorage storage = new SavepointStorage();
        // These two calls register start and then count as passed through; their return values are
        // not checked.
        storage.processSavepoint(new ArrayList<>(), List.of(start));
        // Mutable lists, because processSavepoint may add to the list it is given.
        storage.processSavepoint(new ArrayList<>(List.of(start)), List.of(count));
        List<RuntimeActivitySetStep> from = new ArrayList<>(List.of(count));
        assertTrue(storage.processSavepoint(from, List.of(run.activateStep(set.getStepByName("Save")))));
        // The call filled from with the steps before the savepoint, in activation order: it held
        // [count] and now holds [start, count].
        assertEquals(List.of(start, count), from);
    }

    /** A stored step resolving its build-time step while its run is locked does not lock itself while it waits. */
    @Test
    void stepWaitingForItsRunToResolveItsBuildTimeStepStaysFree() throws Exception {
        DActivitySet data = named(new DActivitySet(), "Resolving");
        data.setSteps(new DActivitySetStep[] { step("Start", 1, null) });
        RuntimeActivitySet run = server.getRuntimeActivitySetManager().createRuntimeActivitySet(
            ManagerSupport.createActivitySet(data, server));
        // State 3 is set only on the stored data; the runtime step built from it must report it.
        DRuntimeActivitySetStep stored = new DRuntimeActivitySetStep();
        stored.setState(3);
        RuntimeActivitySetStep step = ManagerSupport.createRuntimeActivitySetStep(stored, run);
        // A daemon thread, so a step that stays blocked cannot keep the JVM alive.
        Thread resolving = new Thread(step::getActivitySetStep);
        resolving.setDaemon(true);
        // The run's monitor is held, so the resolving thread blocks when it needs the run.
        synchronized (run) {
            resolving.start();
            // Waits up to 500 x 10 ms for the thread to block, and goes on even if it never does.
            for (int i = 0; i < 500 && resolving.getState() != Thread.State.BLOCKED; i++)
                Thread.sleep(10);
            // getState runs on another thread with a 2 s limit. If the blocked resolver held the
            // step's own monitor, get would time out and fail the test; otherwise it returns the
            // stored 3.
            assertEquals(3, CompletableFuture.supplyAsync(step::getState).get(2, TimeUnit.SECONDS));
        }
    }

    /** A configured activity container is exported to XML and imported with its class and configuration. */
    @Test
    void containerIsExportedAndImportedAsXml() throws Exception {
        ActivityContainer container = new ActivityContainer();
        container.setActivityClass(Upper.class.getName());
        container.setConfigurationItem("suffix", "!");
        ActivityContainer back = (ActivityContainer) ActivityContainerImporter.fromByteArrayToActivity(
            ActivityContainerExporter.toByteArray(container));
        assertEquals(Upper.class.getName(), back.getActivityClass());
        assertEquals("!", back.getConfigurationItem("suffix"));
    }
}
