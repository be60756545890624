/*
 * Holds the list adapter's two CSS-configurable settings, a representation object factory and an
 * accepted class name, on top of the inherited adapter configuration. prepareProperties turns them
 * into map entries for a given adapter, resolving the class name through that adapter's class
 * manager. reset clears both settings along with the inherited state.
 */
package ilog.cpl.list.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.IlpRepresentationObjectFactory;
import ilog.cpl.datasource.css.internal.IlpAdapterCSSConfiguration;
import ilog.cpl.model.IlpClass;

import java.util.Map;

/**
 * The configuration model for the List Adapter.
 * 
 */
@SuppressWarnings("rawtypes")
public class IlpListAdapterCSSConfiguration
    extends IlpAdapterCSSConfiguration {

  private IlpRepresentationObjectFactory representationObjectFactory;
  private String acceptedClass;

  public IlpListAdapterCSSConfiguration() {
    super();
  }

  public void setRepresentationObjectFactory(
      IlpRepresentationObjectFactory representationObjectFactory) {
    this.representationObjectFactory = representationObjectFactory;
  }

  public IlpRepresentationObjectFactory getRepresentationObjectFactory() {
    return representationObjectFactory;
  }

  public void setAcceptedClass(String acceptedClassName) {
    this.acceptedClass = acceptedClassName;
  }

  public String getAcceptedClass() {
    return this.acceptedClass;
  }

  @Override
  public void reset() {
    super.reset();
    // These are cleared after super.reset() so that a reused instance starts with neither setting.
    representationObjectFactory = null;
    acceptedClass = null;
  }

  @Override
  protected Map prepareProperties(IlpAbstractAdapter adapter) {
    Map map = super.prepareProperties(adapter);
    // Resolve the accepted class name through the adapter's class manager
    IlpClass ic = null;
    // A null name skips the lookup, so "acceptedClass" is mapped to null instead of calling the
    // class manager.
    if (null != this.acceptedClass) {
      ic = adapter.getContext().getClassManager().getClass(this.acceptedClass);
    }
    // Both keys are always put, even when their values are null.
    map.put("acceptedClass", ic);
    map.put("representationObjectFactory", representationObjectFactory);

    return map;
  }

}
