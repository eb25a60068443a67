package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.Serializable;

/**
   LabelVariableFilter is a compatibility kit implementation class used to specify search
   and sort criterion when retrieving LabelVariables from the server.

 
   @see Filter
 */
 
public class LabelVariableFilter extends Filter implements com.allevia.plantops.common.constants.filtering.ILabelVariableFilterAttributes,Serializable
{ 
  // for serialization
	private void readObject(java.io.ObjectInputStream stream) 
    throws java.lang.ClassNotFoundException, java.io.IOException{
		// Nothing needs rebuilding after reading, because every field is restored by default
		// deserialization.
		stream.defaultReadObject(); 
	}; 
 
  private void writeObject(java.io.ObjectOutputStream stream) 
    throws java.io.IOException{
    // Runs before defaultWriteObject so pending filter state is stored in the serialized fields.
    getInnerData();
		stream.defaultWriteObject(); 
	};
  

  /** Create a Filter instance. */
  public LabelVariableFilter(Server server)
  {
      // Code 102 tells the base Filter which object kind this filter retrieves. forUda passes the
      // same code.
      super(IObjectTypes.LABEL_VARIABLE, server);
  }

  /**
   * Configures the filter to return LabelVariables with Name attributes that begin with the
   * specified text.
   *
   * @param name The name that the returned LabelVariables must have the
   * specified text at the begining of the Name attribute.
   */
  public LabelVariableFilter forNameStartingWith(String name)
  {
      addSearchBy(NAME, (short) 8, name);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with Names that
   * "contain" the specified text.
   *
   * @param name The name that the returned LabelVariables "contain".
   */
  public  LabelVariableFilter forNameContaining(String name)
  {
      addSearchBy(NAME, (short) 10, name);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with Names that match
   * the specified name.
   *
   * @param name The name that returned LabelVariables must match.
   */
  public  LabelVariableFilter forNameEqualTo(String name)
  {
      addSearchBy(NAME, (short) 1, name);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with categorys that match
   * the specified category.
   *
   * @param category The category that returned LabelVariables must match.
   */
  public LabelVariableFilter forCategoryEqualTo(String category)
  {
      addSearchBy(CATEGORY, (short) 1, category);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with categorys that begin
   * with the specified category text.
   *
   * @param category The category text at the start of the categorys of the
   * returned LabelVariables must match.
   */
  public LabelVariableFilter forCategoryStartingWith(String category)
  {
      addSearchBy(CATEGORY, (short) 8, category);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with categorys that
   * "contain" the specified text.
   *
   * @param category The category that the returned LabelVariables contain.
   */
  public LabelVariableFilter forCategoryContaining(String category)
  {
      addSearchBy(CATEGORY, (short) 10, category);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with descriptions that match
   * the specified description.
   *
   * @param description The description that returned LabelVariables must match.
   */
  public LabelVariableFilter forDescriptionEqualTo(String description)
  {
      addSearchBy(DESCRIPTION, (short) 1, description);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with descriptions that begin
   * with the specified description text.
   *
   * @param description The description text at the start of the descriptions of the
   * returned LabelVariables  must match.
   */
  public LabelVariableFilter forDescriptionStartingWith(String description)
  {
      addSearchBy(DESCRIPTION, (short) 8, description);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with descriptions that
   * "contain" the specified text.
   *
   * @param description The description that the returned LabelVariables "contain".
   */
  public LabelVariableFilter forDescriptionContaining(String description)
  {
      addSearchBy(DESCRIPTION, (short) 10, description);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with types that begin
   * with the specified type text.
   *
   * @param type The type text at the start of the types of the
   * returned LabelVariables  must match.
   */
  public LabelVariableFilter forTypeStartingWith(String type)
  {
      addSearchBy(TYPE, (short) 8, type);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with types that
   * "contain" the specified text.
   *
   * @param type The type that the returned LabelVariables "contain".
   */
  public LabelVariableFilter forTypeContaining(String type)
  {
      addSearchBy(TYPE, (short) 10, type);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with types that match
   * the specified type.
   *
   * @param type The type that returned LabelVariables must match.
   */
  public LabelVariableFilter forTypeEqualTo(String type)
  {
      addSearchBy(TYPE, (short) 1, type);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with defaultValues that begin
   * with the specified defaultValue text.
   *
   * @param defaultValue The defaultValue text at the start of the defaultValues of the
   * returned LabelVariables  must match.
   */
  public  LabelVariableFilter forDefaultValueStartingWith(String defaultValue)
  {
      addSearchBy(DEFAULT_VALUE, (short) 8, defaultValue);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with defaultValues that
   * "contain" the specified text.
   *
   * @param defaultValue The defaultValue that the returned LabelVariables "contain".
   */
  public  LabelVariableFilter forDefaultValueContaining(String defaultValue)
  {
      addSearchBy(DEFAULT_VALUE, (short) 10, defaultValue);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with defaultValues that match
   * the specified defaultValue.
   *
   * @param defaultValue The defaultValue that returned LabelVariables must match.
   */
  public  LabelVariableFilter forDefaultValueEqualTo(String defaultValue)
  {
      addSearchBy(DEFAULT_VALUE, (short) 1, defaultValue);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with max sizes that begin
   * with the specified max size text.
   *
   * @param maxSize The max size text that returned
   * LabelVariables must match at the beginning of their max sizes.
   */
  public LabelVariableFilter forMaxSizeStartingWith(String maxSize)
  {
      // Max size is matched as text, so "1" as a prefix matches sizes 1, 10 and 100.
      addSearchBy(MAXIMUM_SIZE, (short) 8, maxSize);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with max sizes that
   * contain the specified max size  text.
   *
   * @param maxSize The max size text that returned
   * LabelVariables must match anywhere in their max sizes.
   */
  public LabelVariableFilter forMaxSizeContaining(String maxSize)
  {
      addSearchBy(MAXIMUM_SIZE, (short) 10, maxSize);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with max sizes that
   * equal the specified max size text.
   *
   * @param maxSize The max size text an LabelVariable must match to be returned.
   */
  public LabelVariableFilter forMaxSizeEqualTo(String maxSize)
  {
      addSearchBy(MAXIMUM_SIZE, (short) 1, maxSize);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA0 attributes that
   * equals the specified text.
   *
   * @param udaText The text that the returned LabelVariables must
   * match.
   */
  public  LabelVariableFilter forUda0EqualTo(String udaText)
  {
      // Operator 1 is equality; the last argument picks UDA slot 0 to 4.
      forUda((short) 1, udaText, 0);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA1 attributes that
   * equals the specified text.
   *
   * @param udaText The text that the returned LabelVariables must
   * match.
   */
  public  LabelVariableFilter forUda1EqualTo(String udaText)
  {
      forUda((short) 1, udaText, 1);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA2 attributes that
   * equals the specified text.
   *
   * @param udaText The text that the returned LabelVariables must
   * match.
   */
  public  LabelVariableFilter forUda2EqualTo(String udaText)
  {
      forUda((short) 1, udaText, 2);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA3 attributes that
   * equals the specified text.
   *
   * @param udaText The text that the returned LabelVariables must
   * match.
   */
  public  LabelVariableFilter forUda3EqualTo(String udaText)
  {
      forUda((short) 1, udaText, 3);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA4 attributes that
   * equals the specified text.
   *
   * @param udaText The text that the returned LabelVariables must
   * match.
   */
  public  LabelVariableFilter forUda4EqualTo(String udaText)
  {
      forUda((short) 1, udaText, 4);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA0 attributes that
   * contains the specified text.
   *
   * @param udaText The text that the returned LabelVariables contains.
   */
  public  LabelVariableFilter forUda0Containing(String udaText)
  {
      // Operator 10 is the substring match, as in the other Containing methods.
      forUda((short) 10, udaText, 0);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA1 attributes that
   * contains the specified text.
   *
   * @param udaText The text that the returned LabelVariables contains.
   */
  public  LabelVariableFilter forUda1Containing(String udaText)
  {
      forUda((short) 10, udaText, 1);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA2 attributes that
   * contains the specified text.
   *
   * @param udaText The text that the returned LabelVariables contains.
   */
  public  LabelVariableFilter forUda2Containing(String udaText)
  {
      forUda((short) 10, udaText, 2);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA3 attributes that
   * contains the specified text.
   *
   * @param udaText The text that the returned LabelVariables contains.
   */
  public  LabelVariableFilter forUda3Containing(String udaText)
  {
      forUda((short) 10, udaText, 3);
      return this;
  }

  /**
   * Configures the filter to return LabelVariables with UDA4 attributes that
   * contains the specified text.
   *
   * @param udaText The text that the returned LabelVariables contains.
   */
  public  LabelVariableFilter forUda4Containing(String udaText)
  {
      forUda((short) 10, udaText, 4);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable Category.
   */
  public  LabelVariableFilter orderByCategory(boolean ascending)
  {
      addOrderBy(CATEGORY, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable Description.
   */
  public  LabelVariableFilter orderByDescription(boolean ascending)
  {
      addOrderBy(DESCRIPTION, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable DefaultValue.
   */
  public  LabelVariableFilter orderByDefaultValue(boolean ascending)
  {
      addOrderBy(DEFAULT_VALUE, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable Type.
   */
  public  LabelVariableFilter orderByType(boolean ascending)
  {
      addOrderBy(TYPE, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable Max Size.
   */
  public LabelVariableFilter orderByMaximumSize(boolean ascending)
  {
      addOrderBy(MAXIMUM_SIZE, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable Name.
   */
  public LabelVariableFilter orderByLabelVariableName(boolean ascending)
  {
      addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
      return this;
  }

  /**
   * Specifies an order by clause so that the results are sorted by
   * LabelVariable UDA.
   */
  public  LabelVariableFilter orderByUda(int uNum, boolean ascending)
  {
      // The index is turned into a UDA key before the base class adds the sort.
      orderByUda(UDADefinition.getUDAKeyFromIndex(10,uNum), ascending);
      return this;
  }

  /**
   * Adds a search on the UDA with the given index, using the specified
   * operator and value.
   *
   * @param operand The operator to test the UDA by.
   * @param value The value to test the UDA by.
   * @param udaFieldNum The index of the UDA.
   */
  private void forUda(short operand, String value, int udaFieldNum)
  {
      // Passes the five UDA slots of LabelVariable and this filter's object code 102, so indexes 0
      // to 4 map to the right attribute.
      forUda(operand, value, udaFieldNum, 5, IObjectTypes.LABEL_VARIABLE);
  }
}
