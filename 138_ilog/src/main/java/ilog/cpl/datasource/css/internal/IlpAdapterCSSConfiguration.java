/*
 * Collects the adapter settings that CSS declarations can set, which are a filter and a list of
 * excluded class names, and pushes them into an adapter. Declarations fill the bean through its
 * setters, including the indexed setter for one excluded class at a time. apply() then resolves
 * the names against the adapter's class manager and hands the adapter a map with the keys "filter"
 * and "excludedClasses". reset() clears both settings back to null and the shared empty list.
 */
package ilog.cpl.datasource.css.internal;

import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.IlpAdapterCustomization;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpClassManager;
import ilog.cpl.util.IlpFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A generic adapter client for CSS configuration.
 * @see ilog.views.util.cssbeans.IlvCSSBeans
 */

public class IlpAdapterCSSConfiguration
    implements IlpAdapterCustomization {

  protected IlpFilter _filter;
  /**
   * Holds the shared immutable empty list until something is stored. The indexed setter checks for
   * that exact instance before writing.
   */
  protected List<String> _excludedClasses= Collections.emptyList();

  public IlpAdapterCSSConfiguration() {
    reset();
  }

  /* API for filter property */
  public void setFilter(IlpFilter filter) {
    _filter = filter;
  }

  public IlpFilter getFilter() {
    return _filter;
  }

  /* API for excluded classes indexed properties */

  public void setExcludedClasses(String[] excluded) {
    if (excluded != null) {
      _excludedClasses = new ArrayList<String>(excluded.length);
      for (int i = 0; i < excluded.length; i++) {
        _excludedClasses.add(excluded[i]);
      }
    } else {
      _excludedClasses = Collections.emptyList();
    }
  }
  /**
   * Writing past the end pads the gap with nulls. For example, setExcludedClasses(2, "X") on an
   * empty bean gives [null, null, "X"], and a later call with index 0 replaces the first null.
   */
  public void setExcludedClasses(int i,
                                 String classtag) throws ArrayIndexOutOfBoundsException {
    if (_excludedClasses == Collections.<String>emptyList()) {
      _excludedClasses = new ArrayList<String>(i);
    }

    if (_excludedClasses.size() > i) {
      _excludedClasses.set(i,
                           classtag);
    } else {
      while (_excludedClasses.size() < i) {
        _excludedClasses.add(null);
      }
      _excludedClasses.add(classtag);
    }
  }

  public String[] getExcludedClasses() {
    int size = _excludedClasses.size();
    String[] excluded = new String[size];
    for(int i = 0; i < size; i++) {
      excluded[i] = _excludedClasses.get(i);
    }
    return excluded;
  }
  /**
   * An empty list returns null for any index. Otherwise an index beyond the size throws from the
   * list.
   */
  public String getExcludedClasses(int i) {
    if (_excludedClasses.isEmpty()) {
      return null;
    }
    return _excludedClasses.get(i);
  }

  /* API for reset */

  public void reset() {
    _filter = null;
    _excludedClasses = Collections.<String>emptyList();
  }

  /* API to apply configuration to the adapter */

  public void apply(IlpAbstractAdapter adapter) {
    adapter.applyConfiguration(prepareProperties(adapter));
  }

  /**
   * Names that the class manager does not know are dropped, and repeated classes are kept once.
   * For example, ["A","B","A","Z"] with no class Z gives [A, B]. The filter goes into the map as
   * is, null included.
   */
  protected Map<String, Object> prepareProperties(IlpAbstractAdapter adapter) {

    Map<String, Object> result = new HashMap<String, Object>();

    // Filter
    result.put("filter",
               _filter);

    // Excluded classes
    IlpClassManager classManager = adapter.getContext().getClassManager();
    List<IlpClass> ilpexcludedList = new ArrayList<IlpClass>();
    final int size = _excludedClasses.size();
    for(int i = 0;i<size;i++){
      IlpClass ilpclass = classManager.getClass(_excludedClasses.get(i));
      if (ilpclass != null && !ilpexcludedList.contains(ilpclass)) {
        ilpexcludedList.add(ilpclass);
      }
    }
    result.put("excludedClasses",
               ilpexcludedList);

    return result;
  }

  public static final String GetCSSID() {
    return "Adapter";
  }
}
