/*
 * Exposes an adapter to the CSS engine as a two-level tree. The adapter is the root, and its
 * children are the objects of its data source. Business objects are leaves, and any other object
 * has no children.
 */
package ilog.cpl.datasource.css.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.model.IlpObject;

/**
 * Object model that configures the access to the adapter managed
 * business objects.
 */

public class IlpAdapterCSSModel
        extends IlpObjectCSSModel {

    protected IlpAbstractAdapter adapter;

    public IlpAdapterCSSModel(IlpAdapterCSSContext context,
                              IlpAbstractAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public Object getRoot() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public Object[] getChildrenAsArray(Object object) {
        // The root returns a fresh array copied from the data source's current objects. An
        // IlpObject gets the shared empty array, and anything else gets null.
        if (object == adapter) {
                return adapter.getDataSource().getObjects().toArray();
        } else if (object instanceof IlpObject) {
          return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
        } else {
            return null;
        }
    }
}
