package com.allevia.compatibility.pnuts;
public class FunctionThreadPool {}
