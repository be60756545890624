/*
 * Runs the adapter-level CSS pass in two steps. customizeAll first applies declarations to a bean
 * that holds the boolean "adapter" flag for the root. customizeAdapter then decides whether to
 * rebuild the configuration bean from declarations and apply it, or just reset it. The tree is the
 * adapter root with the configuration bean as its only child. Types are the given root type and
 * "Adapter", and each type also serves as the node's ID.
 */
package ilog.cpl.datasource.css.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.internal.IlpAbstractCustomizableCSSModel;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.service.IlpContext;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * Configuration model for CSS table manipulation and modification
 * (CSS filtering by default).
 */

public class IlpAdapterConfigurationCSSModel
        extends IlpAbstractCustomizableCSSModel{

    protected IlpAbstractAdapter root;
    protected String rootType;
    protected IlpAdapterCSSBean rootBean;
    protected IlpAdapterCSSConfiguration adapterBean;

    public IlpAdapterConfigurationCSSModel(IlpAbstractAdapter root,
                                           String rootType,
                                           IlpAdapterCSSConfiguration bean) {
        this.root = root;
        this.rootType = rootType;
        adapterBean = bean;
    }
    
    @Override
    public final IlpContext getContext(){
      // With no adapter, the default system context is used, so the model still has a context to
      // interpret declarations with.
      return (root != null) ? root.getContext() : IlpSystem.GetDefaultContext();
    }

    @SuppressWarnings("unchecked")
    public Object[] getChildrenAsArray(Object object) {
        // Only the root has a child, the configuration bean; every other node gets the shared
        // empty array.
        if (object == root) {
            return new Object[]{adapterBean};
        } else {
          return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
        }
    }

    public String getID(Object object) {
        return getType(object);
    }

    public String getType(Object object) {
        if (object == root) {
            return rootType;
        } else if (object instanceof IlpAdapterCSSConfiguration) {
            return IlpAdapterCSSConfiguration.GetCSSID();
        } else {
            return null;
        }
    }

    /*
     * Transmit customization data from the CSS customization to the adapter
     */
    public void customizeAll(IlvCSSBeans interpretation) {
        boolean oldAdapter = false;
        // On the first pass the previous flag is false, the default of a new bean. On later passes
        // the flag is read before reset() clears it.
        if (null == rootBean) {
            rootBean = new IlpAdapterCSSBean();
            oldAdapter = rootBean.getAdapter();
        } else {
            oldAdapter = rootBean.getAdapter();
            rootBean.reset();
        }
        interpretation.createBeanAndApplyDeclarations(this,
                                                      root,
                                                      root,
                                                      rootBean,
                                                      true,
                                                      IlpCSSConstants.EMPTY_STRING_ARRAY);
        // True only when the declarations flipped the flag. For example, false then true gives
        // true, and true then true gives false.
        boolean newAdapter = rootBean.getAdapter() != oldAdapter;
        customizeAdapter(interpretation, newAdapter);
    }

    @Override
    protected Object getModelProperty(String name) {
        // Makes the adapter available to declarations under the name "__ADAPTER"; other names go
        // to the base model.
        if (name == "__ADAPTER") {
            return root;
        } else {
            return super.getModelProperty(name);
        }
    }

    protected void customizeAdapter(IlvCSSBeans interpreter, boolean newAdapter) {
        // The configuration is rebuilt from declarations when the root flag is set, or when the
        // root type is "Adapter" whatever the flag says.
        if (rootBean.getAdapter()|| rootType.equals("Adapter") ) {
            adapterBean.reset();
            interpreter.createBeanAndApplyDeclarations(this, root, adapterBean, adapterBean, true, IlpCSSConstants.EMPTY_STRING_ARRAY);
            adapterBean.apply(root);
        } else if (newAdapter) {
            adapterBean.reset();
            adapterBean.apply(root);
        }
    }

}
