package com.allevia.compatibility.pnuts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import java.awt.Window;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pnuts.lang.Context;
import pnuts.lang.Pnuts;
import pnuts.lang.PnutsException;

/** Scripts calling each group of Pnuts functions in one form environment over RMI to a stand-in server. */
class PnutsFunctionsTest {
    private static StandInFixture standIn;
    private static ServerImpl server;
    private static FormEnvironment environment;

    @BeforeAll
    static void connect() throws Exception {
        standIn = StandInFixture.rmi("pnutsfunctions");
        server = standIn.server;
        environment = new FormEnvironment(server, null, true, null, System.out, System.err, null);
    }

    @AfterAll
    static void disconnect() throws Exception {
        SwingUtilities.invokeAndWait(() -> ((Window) environment.getHostEx()).dispose());
        standIn.close();
    }

    /**
     * The result is cast to Object[], so every script must end with a list literal. deepToString
     * also prints nested arrays, so a result holding a and an array {1} prints as [a, [1]].
     */
    private static String run(String... lines) throws Exception {
        Object result = Pnuts.eval(String.join("\n", lines), new Context(environment.getFunctionContext()));
        return Arrays.deepToString((Object[]) result);
    }

    @Test
    void trackingObjects() throws Exception {
        // LOT-1 appears twice, once from the lookup by name and once from getCurrentLot after
        // setCurrentLot. The 1 counts lots through an empty filter; no other test here creates a
        // lot, so the count does not depend on the order in which the tests run.
        assertEquals("[LOT-1, BOX-1, CAR-1, WO-1, PO-1, Q-1, LOT-1, 1, true, B-1]", run(
            "wo = createWorkOrder(\"WO-1\")", "wo.save()",
            "lot = createLot(\"LOT-1\", wo)", "lot.save()",
            "box = createBox(\"BOX-1\")", "box.save()",
            "carrier = createCarrier(\"CAR-1\")", "carrier.save()",
            "po = createProcessOrder(\"PO-1\")", "po.save()",
            "q = createProductionQueue(\"Q-1\")", "q.save(null, \"test\")",
            "unit = createOneStandAloneUnit(\"SN-1\", \"P-1\", \"1\", \"LOT-1\", \"pnutsfunctions\", \"R-1\", 1, null)",
            "batch = createBatch(\"B-1\", null, null)", "batch.save()",
            "setCurrentLot(lot)",
            "[getLotByName(\"LOT-1\").getName(), getBoxByName(\"BOX-1\").getName(), getCarrierByKey(carrier.getKey()).getName(),",
            " getWorkOrder(\"WO-1\").getOrderNumber(), getProcessOrderByName(\"PO-1\").getOrderNumber(),",
            " getProductionQueueByName(\"Q-1\").getName(), getCurrentLot().getName(), getFilteredLotCount(createLotFilter()),",
            " getUnitByKey(unit.getKey()).getKey() == unit.getKey(), getBatchByName(\"B-1\").getName()]"));
    }

    @Test
    void plantModel() throws Exception {
        // getCurrentEquipment returns EQ-1 because the same script set it earlier. The final 1
        // counts work centers, and WC-1 is the only one created in this class.
        assertEquals("[A-1, EQ-1, PL-1, WC-1, LOC-1, H-1, WS-1, EQ-1, 1]", run(
            "area = createArea(\"A-1\")", "area.save()",
            "eq = createEquipment(\"EQ-1\")", "eq.save()",
            "line = createProductionLine(\"PL-1\")", "line.save()",
            "wc = createWorkCenter(\"WC-1\")", "wc.save()",
            "loc = createLocation(\"LOC-1\")", "loc.save()",
            "h = createHierarchy(\"H-1\", 1, [\"Site\", \"Area\"])", "h.save()",
            "ws = createWorkSchedule(\"WS-1\")", "ws.save(null, \"test\")",
            "setCurrentEquipment(eq)",
            "[getAreaByKey(area.getKey()).getName(), getEquipmentByName(\"EQ-1\").getName(),",
            " getProductionLineByName(\"PL-1\").getName(), getWorkCenterByName(\"WC-1\").getName(), getLocation(\"LOC-1\").getName(),",
            " getHierarchy(\"H-1\").getName(), getWorkScheduleByName(\"WS-1\").getName(), getCurrentEquipment().getName(),",
            " getFilteredWorkCenterCount(createWorkCenterFilter())]"));
    }

    @Test
    void productAndProcessDefinitions() throws Exception {
        // Step-1 is read back after the script set it. recipe.getKey() > 0 shows that the saved
        // recipe received a key, and the 1 counts master recipes, which only this test creates.
        assertEquals("[P-1, BOM-1, R-1, WF-1, kg, R-1, Step-1, true, 1, R-1]", run(
            "part = createPart()", "part.setPartNumber(\"P-1\")", "part.setPartRevision(\"A\")", "part.save()",
            "bom = createBOM()", "bom.setBomName(\"BOM-1\")", "bom.setBomRevision(\"1\")", "bom.save()",
            "route = createRoute(\"R-1\")", "route.save()",
            "rr = createResourceRoute(\"RR-1\")", "rr.save(null, \"test\")",
            "wf = createWorkFlow(\"WF-1\", \"RR-1\")", "wf.save()",
            "uom = createUnitOfMeasure(\"kg\", \"kilogram\", \"mass\", \"SI\", \"kg\", stringToBigDecimal(\"1\"), stringToBigDecimal(\"0\"))",
            "uom.save()",
            "pbom = createProcessBillOfMaterials(getPart(\"P-1\", \"A\"))", "pbom.save()",
            "recipe = createMasterRecipe(pbom, getRoute(\"R-1\"))", "recipe.save()",
            "setCurrentRoute(route)", "setCurrentRouteStepName(\"Step-1\")",
            "[getPart(\"P-1\", \"A\").getPartNumber(), getBom(\"BOM-1\", \"1\").getBomName(), getRoute(\"R-1\").getName(),",
            " getWorkFlowByName(\"WF-1\").getName(), getUnitOfMeasureBySymbol(\"kg\").getSymbol(),",
            " getCurrentRoute().getName(), getCurrentRouteStepName(), recipe.getKey() > 0,",
            " getFilteredMasterRecipeCount(createMasterRecipeFilter()), getRouteByExtendedRevision(\"R-1\").getName()]"));
        // the extended revision is optional to the functions; the recipe and part managers refuse it missing
        PnutsException refused = assertThrows(PnutsException.class, () -> run("getMasterRecipeByExtendedRevision(\"R-1\")"));
        // Only the text of the wrapped throwable is checked, and it must mention VPVersion; the
        // same text is passed as the assertion message, so a failure shows it.
        assertTrue(String.valueOf(refused.getThrowable()).contains("VPVersion"), String.valueOf(refused.getThrowable()));
        refused = assertThrows(PnutsException.class, () -> run("getPartByExtendedRevision(\"P-1\")"));
        assertTrue(String.valueOf(refused.getThrowable()).contains("VPVersion"), String.valueOf(refused.getThrowable()));
    }

    @Test
    void dataCollectionTestsListsAndMessages() throws Exception {
        assertEquals("[DCS-1, T-1, AT-1, L-1, 0, [English-(United States)], null]", run(
            "dcs = createDCSDefinition(\"DCS-1\")", "dcs.save(null, \"test\")",
            "td = createTestDefinition(\"T-1\")", "td.save(null, \"test\")",
            "at = createATDefinition(\"AT-1\")", "at.save(null, \"test\")",
            "list = createDsList(\"L-1\")", "list.save(null, \"test\")",
            "[getDataCollectionSet(\"DCS-1\").getName(), getTestDefinition(\"T-1\").getName(), getATDefinition(\"AT-1\").getName(),",
            " getList(\"L-1\").getName(), getFilteredATRowCount(createATRowFilter(\"AT-1\")), getAllLocales(),",
            " getMessages(\"PlantOperationsErrorMessage\")]"));
    }

    @Test
    void usersGroupsAndPrivileges() throws Exception {
        // getCurrentUser names the user the fixture logged in with, not the operator just created;
        // the 1 counts user groups, and G-1 is the only group created here.
        assertEquals("[operator, G-1, AP-1, pnutsfunctions, 1]", run(
            "user = createUser(\"operator\")", "user.save(null, \"test\")",
            "group = createUserGroup(\"G-1\")", "group.save(null, \"test\")",
            "privilege = createAccessPrivilege(\"AP-1\")", "privilege.save(null, \"test\")",
            "[getUser(\"operator\").getName(), getUserGroupByName(\"G-1\").getName(), getAccessPrivilegeByName(\"AP-1\").getName(),",
            " getCurrentUser().getName(), getFilteredUserGroupCount(createUserGroupFilter())]"));
    }

    @Test
    void labelsAndReports() throws Exception {
        // Designs are looked up by name and revision and compared with the created objects by key.
        assertEquals("[true, true, 1]", run(
            "label = createLabelDesign(\"LD-1\", \"1\")", "label.save(null, \"test\")",
            "report = createReportDesign(\"RD-1\", \"1\")", "report.save(null, \"test\")",
            "[getLabelDesign(\"LD-1\", \"1\").getKey() == label.getKey(), getReportDesign(\"RD-1\", \"1\").getKey() == report.getKey(),",
            " getFilteredLabelDesignCount(createLabelDesignFilter())]"));
    }

    @Test
    void utilities() throws Exception {
        // Traced values: 12.5 is read back from the temporary file before the file is deleted.
        // formatNumber(3.14159, 2) gives 3.14, and computeAverage over the strings 2 and 4 gives
        // 3.0. The SPC group fed 1.0 and 3.0 yields the average vector [2.0]. The server name
        // shows the fixture's RMI URL and NULL for HTTP.
        assertEquals("[12.5, night, 3.14, 42, 3.0, [2.0], true, false, true, true, IIOP URL=("
            + standIn.settings.rmiUrl() + "), HTTP URL=(NULL)]", run(
            "path = createTemporaryFile(\"txt\").getPath()",
            "w = writeTextFile(path)", "w.writeLine(\"12.5\")", "w.close()",
            "text = readTextFile(path).readLine()", "deleteFile(path)",
            "setProperty(\"shift\", \"night\")",
            "spc = createSPCGroup(2)", "spc.addData(1.0)", "spc.addData(3.0)", "spc.update()",
            "v = vector()", "v.add(\"2\")", "v.add(\"4\")", "now = getDBTime()",
            "[text, getProperty(\"shift\"), formatNumber(3.14159, 2), stringToInt(\"42\"), computeAverage(v, \"trim\"),",
            " spc.getAverageVector(), getDBTime() != null, isValidSubroutine(\"None\"),",
            " stringToTime(formatShortDate(now), formatShortTime(now)) != null, getUserTransaction().getResult() != null,",
            " getServerName()]"));
    }

    /**
     * Both forms, time only and date with time, must read 12:30:00 as hour 12 when no AM or PM
     * marker is given.
     */
    @Test
    void timeStringWithoutAmPmReadsTheHourAs24Hour() throws Exception {
        assertEquals("[12, 12]", run("[createTime(\"12:30:00\").getHour(), createTime(\"2026/03/02 12:30:00\").getHour()]"));
    }

    @Test
    void formControls() throws Exception {
        // A one-element array lets the lambda hand its result out, since a lambda cannot assign a
        // local variable.
        String[] result = new String[1];
        // The script builds and shows Swing components, so it runs on the event dispatch thread;
        // invokeAndWait returns only after the script has finished.
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The form is built in the script, exported to bytes with ComponentExporter and
                // saved as Entry on the server; getForm then reads it back and showAsForm shows
                // it.
                result[0] = run(
                    "import(\"com.allevia.compatibility.ui.*\")",
                    "import(\"com.allevia.compatibility.ui.xml.ComponentExporter\")",
                    "entry = Form()", "entry.setName(\"Entry\")",
                    "panel = Panel()", "edit = Edit()", "edit.setName(\"edit1\")", "label = FlatLabel()", "label.setName(\"label1\")",
                    "panel.add(edit)", "panel.add(label)", "entry.add(panel)",
                    "stored = environment.getServer().getFormManager().createForm(\"Entry\")",
                    "stored.setForm(ComponentExporter(entry).toByteArray())", "stored.save(null, \"test\")",
                    "showAsForm(getForm(\"Entry\"))",
                    "getEdit(\"edit1\").setText(\"typed\")", "getLabel(\"label1\", getCurrentForm()).setText(\"caption\")",
                    "setFormProperty(\"mode\", \"edit\")", "cursorAutoMode(true)",
                    "[getCurrentForm().getName(), getEdit(\"edit1\").getText(), getLabel(\"label1\").getText(),",
                    " getFormProperty(\"mode\"), getCursorAutoMode(), getEdit(\"label1\")]");
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so failures are wrapped here.
                // invokeAndWait then reports them as an InvocationTargetException, which fails the
                // test.
                throw new IllegalStateException(e);
            }
        });
        // The last value is null because label1 is a FlatLabel, so looking it up as an Edit finds
        // nothing.
        assertEquals("[Entry, typed, caption, edit, true, null]", result[0]);
    }
}
