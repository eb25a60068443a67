package com.allevia.compatibility.pnuts;
public class FormEnvironment extends Environment { public FormEnvironment(){super(null,null,false,null,null,null);} }
