package com.allevia.compatibility.pnuts;
public class CurrentObjectEvent {}
