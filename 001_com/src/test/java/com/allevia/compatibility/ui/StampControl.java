package com.allevia.compatibility.ui;

/** A test activity control: a panel with one button, as an add-on would supply it. */
public class StampControl extends ActivityControl {
    public StampControl() {
        FlatButton button = new FlatButton();
        // The button is found by the name "stampButton".
        button.setName("stampButton");
        add(button);
    }
}
