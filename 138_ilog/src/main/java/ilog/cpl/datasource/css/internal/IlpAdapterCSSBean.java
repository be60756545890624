package ilog.cpl.datasource.css.internal;

/**
 * Table of CSS properties specific to an adapter.
 */

public class IlpAdapterCSSBean {

    // STANDARD PROPERTIES
    protected boolean _adapter;

    /* API for adapter property */
    public boolean getAdapter(){
      return _adapter;
    }
    public void setAdapter(boolean adapter){
      _adapter = adapter;
    }

    /**
     * Restores false, so each CSS pass sees only the value that pass declares.
     */
    public void reset() {
      _adapter = false;
    }
}
