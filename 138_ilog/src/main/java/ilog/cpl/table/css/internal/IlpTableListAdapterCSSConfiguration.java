/*
 * Gives a table list adapter a row factory through its CSS configuration. The parent's properties
 * map gets a representation object factory. If none is set yet, one is built from the adapter and
 * stored for later calls.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpRepresentationObjectFactory;
import ilog.cpl.list.css.internal.IlpListAdapterCSSConfiguration;
import ilog.cpl.table.IlpTableListAdapter;
import ilog.cpl.table.IlpTableRowFactory;
import ilog.cpl.table.css.IlpTableAdapterCustomization;

import java.util.Map;

public class IlpTableListAdapterCSSConfiguration 
  extends IlpListAdapterCSSConfiguration 
  implements IlpTableAdapterCustomization {
    
  /**
   * {@inheritDoc }
   */
  protected Map prepareProperties(IlpAbstractAdapter adapter)
  {
    Map map = super.prepareProperties(adapter);
    IlpRepresentationObjectFactory factory = getRepresentationObjectFactory();
    if (null == factory) {
	    // The cast requires the adapter to be a table list adapter. Storing the factory means
	    // later calls reuse this instance.
	    factory = new IlpTableRowFactory((IlpTableListAdapter)adapter);
	    setRepresentationObjectFactory(factory);	    
    }    
    // This key is set on every call, whichever factory path was taken.
    map.put("representationObjectFactory", factory);
    return map;
  }    

}
