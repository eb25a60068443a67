package com.allevia.compatibility.pnuts;
public class EventSheetEnvironment extends Environment { public EventSheetEnvironment(){super(null,null,false,null,null,null);} }
