package com.allevia.core;
public class VersionInformation {}
