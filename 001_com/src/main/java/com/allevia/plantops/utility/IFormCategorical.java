package com.allevia.plantops.utility;

/**
 * The categorical object a form is stored in (a de Anza form or an event sheet holder). The form
 * keeps its name, category and description on it.
 */
public interface IFormCategorical {

	String getCategory();

	void setCategory(String category);

	String getDescription();

	void setDescription(String description);

	/**
	 * The name can only be set through this interface; it has no getter here.
	 */
	void setName(String name);
}
