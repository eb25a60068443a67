package com.allevia.compatibility.ui;
public abstract class CComponent {}
