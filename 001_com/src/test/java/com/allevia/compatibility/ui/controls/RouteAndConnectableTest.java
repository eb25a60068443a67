/*
 * Tests the route editor and the area-connection viewer against a server opened once through a
 * shared fixture and closed after all tests have run. The GUI tests build model objects and hand
 * them to a control. They show the control in a frame and send synthetic mouse events straight to
 * it. They then check the model, the selections that a script listener records, or pixels of a
 * rendered image. All Swing work runs inside invokeAndWait, and each frame is disposed in a
 * finally block. Two shorter tests check rule removal on a route and how a port gets its inbound
 * area, without showing anything.
 */
package com.allevia.compatibility.ui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.client.Arc;
import com.allevia.compatibility.client.ArcRule;
import com.allevia.compatibility.client.Area;
import com.allevia.compatibility.client.Operation;
import com.allevia.compatibility.client.Port;
import com.allevia.compatibility.client.Route;
import com.allevia.compatibility.client.Step;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.ScriptEvent;
import com.allevia.compatibility.ui.ScriptListener;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;

/** A route and a group of connected areas built on the stand-in server, shown, clicked and connected. */
class RouteAndConnectableTest {
    /**
     * Shared by every test in the class; opened in connect and closed in disconnect, so tests must
     * not close it themselves.
     */
    private static StandInFixture standIn;
    /**
     * Every manager the tests use (operations, routes, areas) is reached through this one server.
     */
    private static ServerImpl server;

    @BeforeAll
    static void connect() throws Exception {
        Class.forName(MouseEvent.class.getName()); // its class set-up takes the X toolkit's lock: before any window shows
        // over RMI: operations are saved through ObjectStorage, which the client reaches only so
        standIn = StandInFixture.rmi("controlsuser");
        server = standIn.server;
    }

    @AfterAll
    static void disconnect() throws Exception {
        standIn.close();
    }

    /** Records the first argument of each script event of a control. */
    private static ScriptListener recorder(List<Object> events) {
        // Only evaluateScript records anything, and it reads the first argument of each event, so
        // an event with no arguments would throw. Each call appends, so the list holds script
        // events in the order they fired, and comparing the whole list makes an extra event fail.
        return new ScriptListener() {
            public Object evaluateScript(Form form, ScriptEvent event, Context context) {
                events.add(event.getArgs()[0].getArgument());
                return null;
            }

            public void initializeForm(Form form) {
            }
        };
    }

    /**
     * dispatchEvent hands the event straight to the component's listeners on the calling thread,
     * with time and modifiers 0, click count 1 and no popup trigger. The point is in the
     * component's own coordinates.
     */
    private static void mouse(Component c, int id, Point p) {
        c.dispatchEvent(new MouseEvent(c, id, 0, 0, p.x, p.y, 1, false));
    }

    /**
     * Uses integer division, e.g. Rectangle(40, 40, 21, 21) gives (50, 50).
     */
    private static Point centre(Rectangle r) {
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    /**
     * Making the frame visible lays out the component and gives it a size before mouse events and
     * painting; the caller must dispose the returned frame.
     */
    private static JFrame show(Component c) {
        JFrame frame = new JFrame();
        frame.add(c);
        frame.setSize(700, 400);
        frame.setVisible(true);
        return frame;
    }

    @Test
    void routeEditorShowsSelectsMovesAndConnectsSteps() throws Exception {
        // The operation is saved, and the save checked, before any step refers to it.
        Operation op = server.getOperationManager().createOperation("OP-10");
        assertTrue(op.save().isOk());
        List<Object> selected = new ArrayList<>();
        // invokeAndWait runs the block on the event thread and waits for it; an assertion error
        // thrown inside comes back wrapped in InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(() -> {
            Route route = server.getRouteManager().createRoute("R-1");
            Step mix = route.addStep(new Point(40, 40), op);
            Step pack = route.addStep(new Point(200, 40), op);
            route.addQueue(mix); // in front of each step, linked to it
            com.allevia.compatibility.client.Queue beforePack = route.addQueue(pack);

            RouteEditor editor = new RouteEditor();
            editor.setRouteStepSelectedScript("selected");
            editor.setScriptListener(recorder(selected));
            editor.setObject(route);
            JFrame frame = show(editor.getJComponent());
            try {
                assertNull(route.addArc(mix, pack)); // steps are joined through a queue
                route.addArc(mix, beforePack);
                // Two arcs come from the two addQueue calls, which link each queue to its step,
                // and one from mix to the queue before pack.
                assertEquals(3, route.getArcs().size());
                // x = 140 lies between mix at x = 40 and pack at x = 200, on the row of mix's
                // centre, where the joining arc is drawn.
                BufferedImage image = (BufferedImage) editor.createRouteImage().getImage();
                Point m = centre(mix.getBounds());
                assertNotEquals(Color.white.getRGB(), image.getRGB(140, m.y)); // the arc between the steps
                assertEquals(new Color(180, 220, 255).getRGB(), image.getRGB(m.x, m.y)); // the step icon

                RouteControl control = editor.getRouteControl();
                // Pressing on pack's centre selects it and fires the selection script once, which
                // gives the list [pack].
                mouse(control, MouseEvent.MOUSE_PRESSED, centre(pack.getBounds()));
                assertEquals(List.of(pack), selected);
                mouse(control, MouseEvent.MOUSE_RELEASED, centre(pack.getBounds()));

                Point border = new Point(201, 59); // on the step's edge, outside its icon
                mouse(control, MouseEvent.MOUSE_PRESSED, border);
                mouse(control, MouseEvent.MOUSE_DRAGGED, new Point(231, 79));
                mouse(control, MouseEvent.MOUSE_RELEASED, new Point(231, 79));
                // The drag moves 30 right and 20 down (201 to 231, 59 to 79), so pack moves from
                // (200, 40) to (230, 60).
                assertEquals(new Point(230, 60), pack.getLocation());

                // Selecting through the API fires the same script, so mix is appended after pack.
                assertEquals(mix, editor.selectRouteStepAt(m.x, m.y));
                assertEquals(List.of(pack, mix), selected);
            } finally {
                frame.dispose();
            }
        });
    }

    @Test
    void removingAnArcDropsTheRouteRulesThatRunThroughIt() throws Exception {
        Operation op = server.getOperationManager().createOperation("OP-20");
        assertTrue(op.save().isOk());
        Route route = server.getRouteManager().createRoute("R-RULES");
        Step mix = route.addStep(new Point(40, 40), op);
        Step pack = route.addStep(new Point(200, 40), op);
        com.allevia.compatibility.client.Queue beforePack = route.addQueue(pack);
        Arc mixToPack = route.addArc(mix, beforePack);
        Arc packOut = route.addArc(pack, route.addQueue(null));
        ArcRule rule = packOut.addRule("rework");
        assertTrue(rule.setPath(List.of(mixToPack)));

        // The rule's path runs through mixToPack, so removing that arc empties packOut's rule
        // list.
        route.removeObject(mixToPack);
        assertTrue(packOut.getRules().isEmpty());
    }

    @Test
    void anOwnedPortTakesItsInboundAreaFromItsOwner() throws Exception {
        Area mixing = server.getAreaManager().createArea("MIXING-IN");
        Port in = mixing.addPort_("IN", (short) 1);
        // PortComponent takes the owning component, and its inbound area must equal the owner's
        // answer for that port.
        ConnectableComponent owner = new ConnectableComponent(mixing, null);
        assertEquals(owner.getInBound(in), new PortComponent(in, owner).getInBound());
    }

    @Test
    void connectableViewerConnectsPortsAndSelectsElements() throws Exception {
        Area plant = server.getAreaManager().createArea("PLANT");
        Area mixing = server.getAreaManager().createArea("MIXING");
        Area packing = server.getAreaManager().createArea("PACKING");
        plant.addArea(mixing);
        plant.addArea(packing);
        Port out = mixing.addPort_("OUT", (short) 2);
        Port in = packing.addPort_("IN", (short) 1);
        // Areas are placed 300 pixels apart, so the two ports have separate bounds to drag
        // between.
        plant.setCoordinate(mixing, new Point(100, 100));
        plant.setCoordinate(packing, new Point(400, 100));

        List<Object> selected = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            ConnectableViewer viewer = new ConnectableViewer();
            viewer.setElementSelectedScript("selected");
            viewer.setScriptListener(recorder(selected));
            viewer.setObject(plant);
            ConnectableControl control = viewer.getConnectableControl();
            // a script connects the ports a drag joins
            control.addEventListener((IControlEventListener) e -> {
                Object[] ports = (Object[]) e.getData();
                if (e.getType() == ControlEvent.CONNECT)
                    plant.addConnection("C1", (Port) ports[0], (Port) ports[1]);
            });
            JFrame frame = show(viewer.getJComponent());
            try {
                // m_model maps each model object to its drawn component, whose bounds are in the
                // control's coordinates.
                Rectangle outBounds = control.m_model.getGraphComponent(out).getBounds();
                Rectangle inBounds = control.m_model.getGraphComponent(in).getBounds();
                // Pressing on the out port and releasing on the in port raises one CONNECT event,
                // so the plant then has exactly one connection.
                mouse(control, MouseEvent.MOUSE_PRESSED, centre(outBounds));
                mouse(control, MouseEvent.MOUSE_DRAGGED, centre(inBounds));
                mouse(control, MouseEvent.MOUSE_RELEASED, centre(inBounds));
                assertEquals(1, plant.getConnections().size());

                Point inside = centre(control.m_model.getGraphComponent(packing).getBounds());
                // A click inside packing but away from its port selects the area itself.
                mouse(control, MouseEvent.MOUSE_CLICKED, inside);
                assertEquals(List.of(packing), selected);
            } finally {
                frame.dispose();
            }
        });
    }
}
