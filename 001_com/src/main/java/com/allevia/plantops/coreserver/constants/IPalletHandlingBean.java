/*
 * Lists the string names for a pallet handling service: one bean name, plus operations to add or
 * remove sublots and pallets on a pallet, save, remove and fetch pallets. Each value matches its
 * field name, and every WithTransition entry has a plain counterpart lower down.
 */
package com.allevia.plantops.coreserver.constants;

public interface IPalletHandlingBean {
	public static final String PalletHandlingBean = "PalletHandlingBean";
	
	/**
	 * Each WithTransition entry pairs with a plain form, such as addSublotsToPallet for this one.
	 * Each pair is two separate strings with no link between them in this interface.
	 */
	public static final String addSublotsToPalletWithTransition    = "addSublotsToPalletWithTransition";
	public static final String removeSublotsFromPalletWithTransition    = "removeSublotsFromPalletWithTransition";
	public static final String addPalletsToPalletWithTransition    = "addPalletsToPalletWithTransition";
	public static final String removePalletsFromPalletWithTransition    = "removePalletsFromPalletWithTransition";
	public static final String removePalletFromPalletWithTransition    = "removePalletFromPalletWithTransition";
	public static final String removeSublotsFromPallet    = "removeSublotsFromPallet";
	public static final String removePalletsFromPallet    = "removePalletsFromPallet";
	/**
	 * removePalletFromPallet, in the singular, and removePalletsFromPallet, in the plural, differ
	 * by one letter. The exact spelling chooses between them.
	 */
	public static final String removePalletFromPallet     = "removePalletFromPallet";
    public static final String removePallet    = "removePallet";
    public static final String savePallet    = "savePallet";
    public static final String getPallets    = "getPallets";
    public static final String addSublotsToPallet    = "addSublotsToPallet";
    public static final String addPalletsToPallet    = "addPalletsToPallet";
    public static final String getPalletByKey    = "getPalletByKey";
    public static final String getPalletByName    = "getPalletByName";
}
