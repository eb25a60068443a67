package com.allevia.compatibility.ui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.allevia.compatibility.client.ResourceStep;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;
import pnuts.lang.Pnuts;

/** A resource route of two steps shown in a ResourceRouteEditor that a script finds on its form. */
class ResourceRouteEditorTest {

    @Test
    void scriptFindsEditorThatDrawsAndSelectsResourceSteps() throws Exception {
        Class.forName(MouseEvent.class.getName()); // its class set-up takes the X toolkit's lock: before any window shows
        StandInFixture standIn = StandInFixture.rmi("resourcerouteuser");
        ServerImpl server = standIn.server;
        // The helpers the script calls, such as createResourceCondition, showAsForm,
        // getResourceRouteEditor and getFormProperty, are resolved through the Context built from
        // this environment's function context.
        FormEnvironment environment = new FormEnvironment(server, null, true, null, System.out, System.err, null);
        Context context = new Context(environment.getFunctionContext());
        try {
            SwingUtilities.invokeAndWait(() -> {
                // eval returns the value of the script's last expression, an array holding the
                // editor and the two steps, which the casts below unpack.
                Object[] found = (Object[]) Pnuts.eval(String.join("\n",
                    "import(\"com.allevia.compatibility.ui.*\")",
                    "import(\"com.allevia.compatibility.ui.controls.ResourceRouteEditor\")", "import(\"java.awt.Point\")",
                    "rc = createResourceCondition(\"UP\")", "rc.save(null, \"test\")",
                    "rr = createResourceRoute(\"RR-1\")",
                    "up = rr.addResourceStep(Point(40, 40), rc)",
                    "down = rr.addResourceStep(Point(200, 40), rc)",
                    "rr.addResourceArc(up, down)",
                    "form = Form()", "form.setName(\"Plant\")", "panel = Panel()",
                    "editor = ResourceRouteEditor()", "editor.setName(\"route1\")", "panel.add(editor)", "form.add(panel)",
                    "editor.setResourceStepSelectedScript(\"setFormProperty(\\\"picked\\\", ResourceStep.getName())\")",
                    "showAsForm(form)",
                    "e = getResourceRouteEditor(\"route1\")", "e.setObject(rr)",
                    "[e, up, down]"), context);
                ResourceRouteEditor editor = (ResourceRouteEditor) found[0];
                ResourceStep up = (ResourceStep) found[1];
                ResourceStep down = (ResourceStep) found[2];

                // The route is rendered into an image so that pixel colours can be read back at
                // the steps' own bounds.
                BufferedImage image = (BufferedImage) editor.createResourceRouteImage().getImage();
                Rectangle u = up.getBounds();
                Point centre = new Point(u.x + u.width / 2, u.y + u.height / 2);
                assertEquals(new Color(180, 220, 255).getRGB(), image.getRGB(centre.x, centre.y)); // the step icon
                // The steps are added at x 40 and x 200 on the same row, so x = 140 on the first
                // step's centre row lies between them, where the arc runs.
                assertNotEquals(Color.white.getRGB(), image.getRGB(140, centre.y)); // the arc between the steps

                Rectangle d = down.getBounds();
                RouteControl control = editor.getResourceRouteControl();
                // A press at the centre of the second step's bounds selects that step and runs the
                // selection script with it.
                control.dispatchEvent(new MouseEvent(control, MouseEvent.MOUSE_PRESSED, 0, 0,
                    d.x + d.width / 2, d.y + d.height / 2, 1, false));
                assertEquals(down.getName(), Pnuts.eval("getFormProperty(\"picked\")", context));
                // Selecting by coordinates returns the step found there and runs the script again,
                // which replaces picked with the first step's name.
                assertEquals(up, editor.selectResourceStepAt(centre.x, centre.y));
                assertEquals(up.getName(), Pnuts.eval("getFormProperty(\"picked\")", context));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> ((Window) environment.getHostEx()).dispose());
            standIn.close();
        }
    }
}
