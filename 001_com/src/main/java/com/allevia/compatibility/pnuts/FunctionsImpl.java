package com.allevia.compatibility.pnuts;
public class FunctionsImpl {}
