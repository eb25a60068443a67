package com.allevia.compatibility.ui;
public abstract class Form extends CContainer {}
