package com.allevia.compatibility.pnuts;
public interface EvaluateScriptEventListener {}
