package com.allevia.compatibility.pnuts;
public interface Functions {}
