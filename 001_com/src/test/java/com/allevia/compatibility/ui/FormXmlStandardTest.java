/*
 * Builds a form of the standard controls: a deck of two cards, a tab control, combo box, date-time
 * picker, embedded form, mask edit, progress bar, round button and wafer map, each with settings
 * and an event script. It stores and reopens the form with OpenFormTest.storeAndOpen and checks
 * each setting on the rebuilt controls. A small inner form is stored first because the embedded
 * form names it, and the check looks for that form's edit inside it. One check depends on start-up
 * behaviour: the first card's shown script writes into the mask edit, so that text shows the
 * script ran.
 */
package com.allevia.compatibility.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.StandInFixture;
import com.allevia.compatibility.pnuts.FormEnvironment;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A form holding the standard controls, exported through ui.xml, stored and opened by OpenForm. */
class FormXmlStandardTest {
    @Test
    void standardControlsComeBackWithTheirSettings() throws Exception {
        try (StandInFixture standIn = StandInFixture.rmi("formxmla")) {
            ServerImpl server = standIn.server;
            Form inner = new Form();
            inner.setName("StandardInner");
            Edit innerEdit = new Edit();
            innerEdit.setName("innerEdit");
            inner.add(innerEdit);
            // store only saves the form without opening it. It has to be on the server before the
            // outer form opens, since embedded1 refers to it by the name StandardInner.
            OpenFormTest.store(server, inner);

            Form form = new Form();
            form.setName("Standard");
            Deck deck = new Deck();
            deck.setName("deck1");
            Card card1 = new Card();
            card1.setName("card1");
            // This script runs when card1 is shown; it finds mask1 by name, so it relies on mask1
            // being on the same form.
            card1.setShownScript("form.findNamedControl(\"mask1\").setText(\"shown\")");
            Card card2 = new Card();
            card2.setName("card2");
            card2.setHiddenScript("hidden2()");
            deck.add(card1);
            deck.add(card2);
            TabControl tabs = new TabControl();
            tabs.setName("tabs1");
            Panel page1 = new Panel();
            page1.setName("page1");
            // The second tab page is a Card rather than a Panel; after reopening, getControl(1)
            // must still be a Card, which checks that the page type is kept.
            Card page2 = new Card();
            page2.setName("page2");
            tabs.add(page1);
            tabs.add(page2);
            tabs.setSelectedIndexChangedScript("tabChanged()");
            ComboBox combo = new ComboBox();
            combo.setName("combo1");
            combo.setStyle(2);
            combo.setItems(new Object[] { "red", "green" });
            // The text "green" matches the second item, and after reopening the selected index is
            // expected to be 1.
            combo.setText("green");
            combo.setSelectedIndexChangedScript("comboChanged()");
            DateTimePicker picker = new DateTimePicker();
            picker.setName("picker1");
            picker.setFormat(3);
            picker.setCustomFormat("yyyy-MM-dd");
            picker.setShowUpDown(true);
            picker.setValueChangedScript("pickerChanged()");
            EmbeddedForm embedded = new EmbeddedForm();
            embedded.setName("embedded1");
            embedded.setFormName("StandardInner");
            embedded.setScrollable(true);
            embedded.setEvent1Script("event1()");
            MaskEdit mask = new MaskEdit();
            mask.setName("mask1");
            mask.setMask("##-##");
            mask.setPlaceholderCharacter("_");
            mask.setMaskMandatory(false);
            mask.setValueChangedScript("maskChanged()");
            ProgressBar bar = new ProgressBar();
            bar.setName("bar1");
            bar.setMinimum(10);
            bar.setMaximum(50);
            bar.setValue(20);
            bar.setStringPainted(true);
            bar.setChangeScript("barChanged()");
            RoundButton round = new RoundButton();
            round.setName("round1");
            round.setClickScript("roundClicked()");
            Wafermap wafer = new Wafermap();
            wafer.setName("wafer1");
            wafer.setWaferSize(4);
            wafer.setFeatureType(2);
            wafer.setEdgeExclusion(5.5);
            wafer.setDrawText(true);
            // Only the top-level controls are added here; the cards and tab pages are already
            // inside the deck and the tab control.
            for (CControl control : new CControl[] { deck, tabs, combo, picker, embedded, mask, bar, round, wafer }) {
                form.add(control);
            }
            FormEnvironment environment = OpenFormTest.storeAndOpen(server, form);
            Form shown = environment.getCurrentForm();
            Deck deckBack = shown.findNamedControl(Deck.class, "deck1");
            assertEquals(2, deckBack.getCards().length);
            // card1 was added to the deck first and is expected to be the current card after
            // opening.
            assertEquals("card1", deckBack.getCurrentCard().getName());
            assertEquals("hidden2()", shown.findNamedControl(Card.class, "card2").getHiddenScript());
            TabControl tabsBack = shown.findNamedControl(TabControl.class, "tabs1");
            // The count is of the two pages added to the tab control, page1 and page2.
            assertEquals(2, tabsBack.getControlCount());
            assertTrue(tabsBack.getControl(1) instanceof Card);
            assertEquals("tabChanged()", tabsBack.getSelectedIndexChangedScript());
            ComboBox comboBack = shown.findNamedControl(ComboBox.class, "combo1");
            assertEquals(2, comboBack.getStyle());
            assertArrayEquals(new Object[] { "red", "green" }, comboBack.getItems());
            assertEquals(1, comboBack.getSelectedIndex());
            assertEquals("comboChanged()", comboBack.getSelectedIndexChangedScript());
            DateTimePicker pickerBack = shown.findNamedControl(DateTimePicker.class, "picker1");
            assertEquals(3, pickerBack.getFormat());
            assertEquals("yyyy-MM-dd", pickerBack.getCustomFormat());
            assertTrue(pickerBack.getShowUpDown());
            assertEquals("pickerChanged()", pickerBack.getValueChangedScript());
            EmbeddedForm embeddedBack = shown.findNamedControl(EmbeddedForm.class, "embedded1");
            assertTrue(embeddedBack.getScrollable());
            assertEquals("event1()", embeddedBack.getEvent1Script());
            // getDsForm returns the form the embedded control loaded; finding innerEdit there
            // shows the stored inner form was fetched by its name.
            assertNotNull(embeddedBack.getDsForm().findNamedControl(Edit.class, "innerEdit"));
            MaskEdit maskBack = shown.findNamedControl(MaskEdit.class, "mask1");
            assertEquals("##-##", maskBack.getMask());
            assertEquals("_", maskBack.getPlaceholderCharacter());
            assertFalse(maskBack.isMaskMandatory());
            assertEquals("shown", maskBack.getText()); // card1's shown script ran at start
            assertEquals("maskChanged()", maskBack.getValueChangedScript());
            ProgressBar barBack = shown.findNamedControl(ProgressBar.class, "bar1");
            assertEquals(10, barBack.getMinimum());
            assertEquals(50, barBack.getMaximum());
            assertEquals(20, barBack.getValue());
            assertTrue(barBack.isStringPainted());
            assertEquals("barChanged()", barBack.getChangeScript());
            assertEquals("roundClicked()", shown.findNamedControl(RoundButton.class, "round1").getClickScript());
            Wafermap waferBack = shown.findNamedControl(Wafermap.class, "wafer1");
            assertEquals(4, waferBack.getWaferSize());
            assertEquals(2, waferBack.getFeatureType());
            // 5.5 is exactly representable as a double, so assertEquals without a delta is enough.
            assertEquals(5.5, waferBack.getEdgeExclusion());
            assertTrue(waferBack.getDrawText());
            // The window hosting the opened form is disposed on the event thread before the
            // fixture closes.
            SwingUtilities.invokeAndWait(() -> ((java.awt.Window) environment.getHostEx()).dispose());
        }
    }
}
