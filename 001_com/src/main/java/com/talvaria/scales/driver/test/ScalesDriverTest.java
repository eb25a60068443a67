/*
 * Runs an interactive console loop that reads scale commands from standard input and forwards them
 * to an IScalesDriver. Before the first line is read, a driver is created from a fixed serial
 * descriptor (XBPI, COM 1, scale 0) and loaded. Each input line is split on spaces. Its command
 * word is matched by upper-case prefix against a fixed set of keywords, and each keyword maps to
 * one driver call. LOAD can replace the shared driver at any time. Driver and I/O errors are
 * printed and the loop continues. QUIT ends the loop, and the current driver is then unloaded.
 */
package com.talvaria.scales.driver.test;

import com.allevia.compatibility.client.MeasuredValueFormat;
import com.talvaria.scales.Range;
import com.talvaria.scales.SerialPortScalesDescriptor;
import com.talvaria.scales.driver.IScalesDriver;
import com.talvaria.scales.driver.ScalesDriverException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

public class ScalesDriverTest {

    /**
     * Separator for splitting input. Consecutive spaces produce empty tokens, which still count
     * toward nTokens.
     */
    private static final String SPC = " ";

    /**
     * Prints the command reference. The SET syntax line has no line break before its sub-entries,
     * so they print on the same line.
     */
    private void help(PrintWriter pw) {
        pw.println(""
                + "   HELP : HELP\n"
                + "     Show this help.\n"
                + "   LOAD : LOAD <DLL> <COM-NO> [<SCALE-NO>]\n"
                + "     Load scale interface DLL.\n"
                + "     <DLL>         Interface DLL file name.\n"
                + "     <COM-NO>      Com port no. { 1, 2, ... } for COM1, COM2, ...\n"
                + "     <SCALE-NO>    Scale no. { 0 (default), 1, 2, ... } on MP8/XBPI/ID5/MCI.\n"
                + "   UNLOAD : UNLOAD\n"
                + "     Unloads scales driver.\n"
                + "   RESET : RESET\n"
                + "     Reset scale.\n"
                + "   ID : ID\n"
                + "     Ask for scale's serial-no.\n"
                + "   ZERO : ZERO\n"
                + "     Zero scale.\n"
                + "   TARE : TARE [ <VALUE> <UNIT> | DELETE ]\n"
                + "     Tare scale (default).                                 [Weighed Tare]\n"
                + "     <VALUE> <UNIT> Tare to value (manual tare) with unit. [Preset Tare]\n"
                + "     DELETE         Delete tare.\n"
                + "   WEIGH : WEIGH { [STATIC] | DYNAMIC [seconds] }\n"
                + "     STATIC        Request one static value (default).\n"
                + "     DYNAMIC       Request dynamic values for seconds [Default 10s].\n"
                + "   SET : SET DYNAMIC | KEYBOARD | NOMINAL <VALUE> "
                + " <UNIT> <TOL+> <UNIT> <TOL-> <UNIT>"
                + "     SET DYNAMIC { ON | OFF } Switch dynamic weighing on or off.\n"
                + "     SET KEYBOARD { ON | OFF } Enable/disable scales' keyboard.\n"
                + "     SET NOMINAL <VALUE> <UNIT> <TOL+> <UNIT> <TOL-> <UNIT>.\n"
                + "   CAL : CAL\n"
                + "     Internal calibration without adjustment.\n"
                + "   ADJUST : ADJUST\n"
                + "     Internal calibration with adjustment.\n"
                + "   QUIT : quit program\n"
        );
    }

    /**
     * Checks whether the user input <code>tkn</code>, converted to upper
     * case, starts with the prefix <code>pfx</code>.
     *
     * @param tkn token input by user
     * @param pfx an upper-case prefix to compare for
     * @return true when the upper-cased user input starts with pfx
     */
    private static boolean isToken(String tkn, String pfx) {
        // Matching is by prefix, so "IDENT" matches "ID" and "CALIBRATE" matches "CAL". Because no
        // keyword used in main is a prefix of another, an input line selects at most one command
        // branch.
        return tkn.toUpperCase().startsWith(pfx);
    }

    /**
     * Timestamp in Date's default string form, using the JVM's default time zone.
     */
    private static String now() {
        return new Date().toString();
    }

    public static void main(String[] args) {

        BufferedReader in = null;
        PrintWriter pw = null;
        ScalesDriverTest sdt = new ScalesDriverTest();
        InputStreamReader isr = new InputStreamReader(System.in);
        in = new BufferedReader(isr);
        OutputStreamWriter osw = new OutputStreamWriter(System.out);
        // Autoflush is on, so every println reaches the console immediately.
        pw = new PrintWriter(osw, true);
        pw.println("ScalesDriverTest Java Program (c) 2007 Example Vendor");
        pw.println("*** started at: " + now());
        pw.println("type HELP for available commands.");
        String krz = "q";
        String inp = "";
        // Makes the first loop iteration create and load a default driver. It is cleared before
        // loading, so a failed load is not retried on later iterations.
        boolean load = true;
        boolean check = true;
        boolean valid = true;
        // Both stay null for the whole run and are passed as-is to every descriptor this program
        // builds.
        Range[] ranges = null;
        MeasuredValueFormat weightFormat = null;
        IScalesDriver sd = null;
        do {
            try {
                if ((load)) {
                    load = false;
                    // Positional arguments are model, serial number, ranges, format, COM port 1,
                    // scale number 0 and interface "XBPI", matching the LOAD defaults below.
                    SerialPortScalesDescriptor scalesDescriptor = new SerialPortScalesDescriptor("LA 2200-P", "SERIAL-NO", ranges, weightFormat, 1, 0, "XBPI");
                    sd = scalesDescriptor.createScalesDriver();
                    sd.load();
                }
                inp = in.readLine();
                String[] tokens = inp.split(SPC);
                // The count includes the command word itself, so tokens[1] is the first argument.
                int nTokens = tokens.length;

                // Each recognised branch sets this back to true before calling the driver. A
                // driver call that throws therefore does not also trigger the illegal-command
                // message.
                valid = false;
                if ((isToken(inp, "HELP"))) {
                    valid = true;
                    sdt.help(pw);
                }
                if ((isToken(inp, "RESET"))) {
                    valid = true;
                    sd.reset();
                }
                // Missing arguments fall back to XBPI, COM 1 and scale 0. For example, "LOAD XBPI
                // 2" loads XBPI on COM 2, scale 0. The new driver replaces sd, and every later
                // command uses it.
                if ((isToken(inp, "LOAD"))) {
                    String dllName = "XBPI";
                    if (nTokens >= 2) {
                        dllName = tokens[1];
                    }
                    String comNoString = "1";
                    if (nTokens >= 3) {
                        comNoString = tokens[2];
                    }
                    String scaleNoString = "0";
                    if (nTokens >= 4) {
                        scaleNoString = tokens[3];
                    }
                    valid = true;
                    SerialPortScalesDescriptor scalesDescriptor = new SerialPortScalesDescriptor("<GENERIC>", "<UNKNOWN>", ranges, weightFormat, Integer.parseInt(comNoString), Integer.parseInt(scaleNoString), dllName);
                    sd = scalesDescriptor.createScalesDriver();
                    sd.load();
                }
                if ((isToken(inp, "UNLOAD"))) {
                    valid = true;
                    sd.unload();
                }
                if ((isToken(inp, "ZERO"))) {
                    valid = true;
                    sd.zero();
                }
                if ((isToken(inp, "ID"))) {
                    valid = true;
                    sd.id();
                }
                if ((isToken(inp, "CAL"))) {
                    valid = true;
                    sd.calibrate();
                }
                if ((isToken(inp, "ADJUST"))) {
                    valid = true;
                    sd.adjust();
                }
                // With no argument, a weighed tare is taken from the current load. Any argument
                // switches to a preset tare built as "value unit", with the unit defaulting to g.
                // "TARE DELETE" sends "0 g", "TARE 5" sends "5 g" and "TARE 1.2 kg" sends "1.2
                // kg".
                if ((isToken(inp, "TARE"))) {
                    String weight = "g";
                    String value = "0";
                    if (nTokens == 1) {
                        valid = true;
                        sd.tareWeighed();
                    }
                    if (nTokens >= 2) {
                        value = tokens[1];
                        if (isToken(value, "DELETE")) {
                            value = "0";
                        }
                    }
                    if (nTokens >= 3) {
                        weight = tokens[2];
                    }
                    // A trailing space does not land here, because split drops trailing empty
                    // strings, so "TARE " still counts as one token.
                    if (nTokens != 1) {

                        valid = true;
                        sd.tarePreset(value + " " + weight);
                    }
                }
                if (isToken(inp, "WEIGH")) {
                    // Without an argument a static reading is taken. An argument matching neither
                    // DYNAMIC nor STATIC leaves valid false.
                    String type = "STATIC";
                    if (nTokens >= 2) {
                        type = tokens[1] ;
                    }
                    
                    if (isToken(type, "DYNAMIC")) {
                        valid = true;
                        // duration in milliseconds
                        long seconds = 10 * 1000;
                        if (nTokens >= 3) {
                            seconds = Long.parseLong(tokens[2]) * 1000;
                        }
                        int count = 0;
                        long startMillis = System.currentTimeMillis();
                        long currentMillis = System.currentTimeMillis();
                        // Calls weigh(true) back to back until the time budget is used up. Being a
                        // do-while, it calls at least once even for 0 seconds, and the number of
                        // readings depends on how long each call blocks.
                        do {
                            count++;
                            sd.weigh(true);
                            currentMillis = System.currentTimeMillis();
                        } while ((currentMillis - startMillis) < seconds);
                    }
                    if (isToken(type, "STATIC")) {
                        valid =true;
                        sd.weigh(false);
                    }
                }
                if (isToken(inp, "SET")) {
                    String type = "";
                    String arg1 = "ON";
                    String unit1 = "g";
                    String tol1 = "";
                    String unit2 = "";
                    String tol2 = "";
                    String unit3 = "";

                    // Positional arguments: type, value, unit, plus tolerance, unit, minus
                    // tolerance, unit. The value unit defaults to "g" and missing tolerance units
                    // follow it.
                    if (nTokens >= 2) {
                        type = tokens[1];
                    }
                    if (nTokens >= 3) {
                        arg1 = tokens[2];
                    }
                    if (nTokens >= 4) {
                        unit1 = tokens[3];
                    }
                    if (nTokens >= 5) {
                        tol1 = tokens[4];
                    }
                    if (nTokens >= 6) {
                        unit2 = tokens[5];
                    }
                    if (nTokens >= 7) {
                        tol2 = tokens[6];
                    }
                    if (nTokens >= 8) {
                        unit3 = tokens[7];
                    }

                    // Fallbacks run in this order so that tol2 copies tol1 after tol1 has taken
                    // its own default. "SET NOMINAL 100 g" yields nominal("100 g", "100 g", "100
                    // g"). "SET NOMINAL 100 g 2 kg" yields ("100 g", "2 kg", "2 g"), because the
                    // missing third unit copies unit1, not unit2.
                    if (tol1.equals("")) {
                        tol1 = arg1;
                    }
                    if (unit2.equals("")) {
                        unit2 = unit1;
                    }
                    if (tol2.equals("")) {
                        tol2 = tol1;
                    }
                    if (unit3.equals("")) {
                        unit3 = unit1;
                    }

                    if (isToken(type, "DYNAMIC")) {
                        // arg1 defaults to "ON", so a bare "SET DYNAMIC" switches dynamic mode on.
                        // Any value not starting with ON switches it off.
                        boolean on = isToken(arg1, "ON");
                        valid = true;
                        sd.dynamic(on);
                    }
                    // Same default as DYNAMIC: "SET KEYBOARD" alone enables the keys, and any
                    // other word disables them.
                    if (isToken(type, "KEYBOARD")) {
                        if (isToken(arg1, "ON")) {
                            valid = true;
                            sd.keys(true);
                        } else {
                            valid = true;
                            sd.keys(false);
                        }
                    }
                    if (isToken(type, "NOMINAL")) {
                        valid = true;
                        sd.nominal(arg1 + " " + unit1, tol1 + " " + unit2, tol2 + " " + unit3);
                    }
                }
                // QUIT only marks the input as valid. The loop condition below is what stops the
                // loop.
                if ((isToken(inp, "QUIT"))) {
                    valid = true;
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            } catch (ScalesDriverException exception) {
                // Prints the driver error's type before its stack trace, then continues with the
                // next command.
                exception.showType();
                exception.printStackTrace();
            }
            if ((!valid)) {
                System.out.println("Illegal Command. Enter HELP and Check Command Syntax.");
            }
        } while (!(isToken(inp, "QUIT")));
        try {
            // Unloads whichever driver sd currently holds, including one replaced by LOAD.
            sd.unload();
        } catch (ScalesDriverException exception) {
            exception.showType();
            exception.printStackTrace();
        }
        pw.println("*** ended at: " + now());

    }
}
