package com.allevia.compatibility.ui;
public abstract class CContainer extends CControl {}
