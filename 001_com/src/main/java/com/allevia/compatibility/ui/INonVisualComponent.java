package com.allevia.compatibility.ui;

/**
 * Interface to denote a CComponent that is non-visual (not a Control).
 */
public interface INonVisualComponent {
}
