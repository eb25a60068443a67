package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IChecklistInstanceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
SUMMARY:<p>
Manages filter information for checklist instances.
*/
public class ChecklistInstanceFilter extends Filter implements IChecklistInstanceFilterAttributes
{

  /**
   * Constructs a new instance.
   *
   * @param server the server.
   */
  public ChecklistInstanceFilter(Server server)
  {
    // The filter type code 57 is passed to Filter for checklist instances.
    super(IObjectTypes.CHECKLIST_INSTANCE, server);
  }

  /**
   * Custom de-serializer for a checklist instance filter. <p>
   * Properly initializes the object after loading.
   *
   * @param    ois                                          an object input stream.
   * @throws   ClassNotFoundException                       if object not found.
   * @throws   IOException
   */
  private void readObject(ObjectInputStream ois) 
    throws ClassNotFoundException, IOException
  {
    ois.defaultReadObject();
  }

  /**
   * Custom serializer for a checklist instance filter. <p>
   * Properly initializes the object before serialization.
   *
   * @param    oos                                          an object output stream.
   * @throws   IOException
   */
  private void writeObject(ObjectOutputStream oos)
    throws IOException
  {
    getInnerData();
    oos.defaultWriteObject();
  }


  /**
   * Return true: this filter is only used as a sub-filter.
   */
  @Override
  protected boolean isSubFilterOnly()
  {
    return true;
  }

  /**
   * Search for an object by its route step name.
   * @param value route step name.
   * @return this object.
   */
  public ChecklistInstanceFilter forRouteStepNameEqualTo(String value)
  {
		// The first value is the attribute code and 1 is the comparison code used by all equality
		// searches here; the route step name is passed as given.
		addSearchBy(ROUTE_STEP_NAME,
			(short) 1, value);
		return this;
  }

  /**
   * Search for an object by its key.
   * @param value object key
   * @return this object.
   */
  public ChecklistInstanceFilter forObjectKeyEqualTo(long value)
  {
		addSearchBy(OBJECT_KEY,
			(short) 1, value);
		return this;
	}

  /**
   * Search for an object by its type.
   * @param value object type
   * @return this object.
   */
  public ChecklistInstanceFilter forObjectTypeEqualTo(String value)
  {
		addSearchBy(OBJECT_TYPE,
			(short) 1, value);
		return this;
	}

  /**
   * Search for an instance by its siteID.
   * @param value siteId
   * @return this object.
   */
  public ChecklistInstanceFilter forSiteIdEqualTo(String value)
  {
		// Site id searches go through a separate helper that takes only the comparison code.
		addSearchSiteIdBy((short) 1,
			value);
		return this;
  }

  /**
   * Search for an object by the site key number.
   * @param siteKey site key number
   * @return this object.
   */
  public ChecklistInstanceFilter forSiteNumberEqualTo(int siteKey)
  {
		// The site number is passed as an int key under attribute code 4.
		addSearchBy(SITE_NUMBER,
			(short) 1, siteKey);
		return this;
	}


  

}
