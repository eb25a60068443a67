/*
 * Builds a form in code with one of each chart, connectable viewer, editor, report viewer, route
 * editor, Gantt chart, grid and plant scheduler control, and gives most of them settings and event
 * scripts. It then stores and reopens the form through OpenFormTest.storeAndOpen and looks each
 * control up by type and name on the rebuilt form to compare the settings. The add helper names a
 * control, attaches it and hands it back with its own type, so a type-specific setter can follow
 * at once. The find helper fails the test, naming the control, when a lookup returns null. The
 * opened window is disposed on the event thread before the fixture is closed.
 */
package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.ui.chart.DsChart;
import com.allevia.compatibility.ui.controls.ConnectableViewer;
import com.allevia.compatibility.ui.controls.EditorControl;
import com.allevia.compatibility.ui.controls.ReportViewerControl;
import com.allevia.compatibility.ui.controls.ResourceRouteEditor;
import com.allevia.compatibility.ui.controls.RouteEditor;
import com.allevia.compatibility.ui.ganttchart.GanttChart;
import com.allevia.compatibility.ui.ganttchart.GanttChartColumn;
import com.allevia.compatibility.ui.grid.Column;
import com.allevia.compatibility.ui.grid.ColumnDefinition;
import com.allevia.compatibility.ui.grid.DsGrid;
import com.allevia.compatibility.ui.plantscheduler.PlantScheduler;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A form of the chart, route, grid and scheduler controls, exported, stored and opened again by OpenForm. */
class FormXmlChartsTest {
    /**
     * Returns the very control it was given, keeping its static type T, which is what lets the
     * test chain calls such as setChartStyle or setPrintButtonEnabled on the result.
     */
    private static <T extends CComponent> T add(Form form, T control, String name) {
        control.setName(name);
        form.add(control);
        return control;
    }

    @Test
    void chartControlsKeepTheirSettingsThroughTheFormXml() throws Exception {
        // Each form test class passes its own name to StandInFixture.rmi, and try-with-resources
        // closes the fixture when the block ends.
        try (StandInFixture standIn = StandInFixture.rmi("formxmlc")) {
            Form form = new Form();
            form.setName("Charts");
            add(form, new DsChart(), "chart1").setChartStyle(2);
            ConnectableViewer viewer = add(form, new ConnectableViewer(), "viewer1");
            viewer.setShowGrid(true);
            viewer.setCustomText("labelOf");
            viewer.setElementSelectedScript("print(ConnectableElement)");
            add(form, new EditorControl(), "editor1");
            add(form, new ReportViewerControl(), "report1").setPrintButtonEnabled(false);
            add(form, new RouteEditor(), "route1").setRouteStepSelectedScript("print(RouteStep)");
            add(form, new ResourceRouteEditor(), "resroute1").setResourceStepSelectedScript("print(ResourceStep)");
            GanttChart gantt = add(form, new GanttChart(), "gantt1");
            gantt.setRowHeight(25);
            GanttChartColumn start = new GanttChartColumn("start", "Start");
            start.setWidth(80);
            // The column is fully configured before setColumns; after reopening, its property,
            // name and width are read back from the first column of the rebuilt chart.
            gantt.setColumns(new GanttChartColumn[] { start });
            gantt.setItemSelectedScript("print(selected)");
            gantt.setItemDoubleClickedScript("print(doubleClicked)");
            DsGrid grid = add(form, new DsGrid(), "grid1");
            ColumnDefinition qty = new ColumnDefinition();
            qty.setHeading("Qty");
            qty.setBoundObjectPropName("quantity");
            qty.setSortType(Column.NUMERIC_SORT);
            qty.setWidth(60);
            // The time format set here is read back through getTimeMask on the rebuilt grid's
            // Column, not through a getter of the same name.
            qty.setTimeFormat("HH:mm");
            grid.setColumnDefinitions(new ColumnDefinition[] { qty });
            grid.setRowChangedScript("print(newRow)");
            add(form, new PlantScheduler(), "scheduler1");

            // storeAndOpen exports and saves the form, clears the site's form cache and opens it
            // on the event thread, so every control checked below is rebuilt from the stored bytes
            // and is not the one built above.
            FormEnvironment environment = OpenFormTest.storeAndOpen(standIn.server, form);
            Form shown = environment.getCurrentForm();
            assertEquals(2, find(shown, DsChart.class, "chart1").getChartStyle());
            viewer = find(shown, ConnectableViewer.class, "viewer1");
            assertTrue(viewer.getShowGrid());
            assertEquals("labelOf", viewer.getCustomText());
            assertEquals("print(ConnectableElement)", viewer.getElementSelectedScript());
            // The editor, like the scheduler further down, gets no settings here, so find only
            // checks that a control of that type and name was rebuilt.
            find(shown, EditorControl.class, "editor1");
            assertFalse(find(shown, ReportViewerControl.class, "report1").getPrintButtonEnabled());
            assertEquals("print(RouteStep)", find(shown, RouteEditor.class, "route1").getRouteStepSelectedScript());
            assertEquals("print(ResourceStep)",
                find(shown, ResourceRouteEditor.class, "resroute1").getResourceStepSelectedScript());
            gantt = find(shown, GanttChart.class, "gantt1");
            assertEquals(25, gantt.getRowHeight());
            // Comparing one List of all three values makes a failure report property, name and
            // width together.
            assertEquals(List.of("start", "Start", 80), List.of(gantt.getColumns()[0].getProperty(),
                gantt.getColumns()[0].getName(), gantt.getColumns()[0].getWidth()));
            assertEquals("print(selected)", gantt.getItemSelectedScript());
            assertEquals("print(doubleClicked)", gantt.getItemDoubleClickedScript());
            grid = find(shown, DsGrid.class, "grid1");
            Column column = grid.getColumns()[0];
            assertEquals(List.of("Qty", "quantity", Column.NUMERIC_SORT, 60, "HH:mm"), List.of(column.getHeading(),
                column.getBoundObjectPropName(), column.getSortType(), column.getWidth(), column.getTimeMask()));
            assertEquals("print(newRow)", grid.getRowChangedScript());
            find(shown, PlantScheduler.class, "scheduler1");
            // The window hosting the opened form is disposed on the event thread before the
            // fixture closes.
            SwingUtilities.invokeAndWait(() -> ((java.awt.Window) environment.getHostEx()).dispose());
        }
    }

    /**
     * The lookup is typed by the class passed in, and assertNotNull uses the control's name as its
     * message, so a control that does not come back is named in the failure.
     */
    private static <T> T find(Form form, Class<T> type, String name) {
        T control = form.findNamedControl(type, name);
        assertNotNull(control, name);
        return control;
    }
}
