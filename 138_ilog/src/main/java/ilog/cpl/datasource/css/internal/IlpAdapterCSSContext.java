/*
 * Ties CSS styling to one adapter. The constructor installs an object model rooted at that
 * adapter, and lazy initializers build the interpreter from the adapter's context along with a
 * default style sheet configuration. Objects are customized either singly as they are added, or
 * all together by walking the adapter's representation objects. Neither path applies declarations
 * while the interpreter is still null. A mutable style sheet is appended to the adapter's style
 * sheets when first requested and rebuilt when the adapter no longer lists its text. Rules for a
 * single object can be stripped from it. Subclasses supply the bean for each object.
 */
package ilog.cpl.datasource.css.internal;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.IlpStylable;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpCSSJTGO;
import ilog.cpl.css.internal.IlpCSSUtilities;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.css.internal.IlpStyleSheetConfiguration;
import ilog.cpl.datasource.IlpAbstractAdapter;
import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.views.util.css.IlvCSS;
import ilog.views.util.cssbeans.IlvCSSBeans;

/**
 * Context that configures CSS support for adapters :
 * defines the object model, interpretation and style sheet configuration.
 */
public abstract class IlpAdapterCSSContext
        extends IlpCSSContext{

    protected IlpAbstractAdapter adapter;
    protected IlpMutableStyleSheet mutableStyleSheet;
    
    /**
     * Creates an instance.
     * @param adapter the adapter
     * @param stateID identifier passed to the base context
     */
    public IlpAdapterCSSContext(IlpAbstractAdapter adapter,
                                String stateID) {
        super(stateID);
        this.adapter = adapter;
        // The object model's root is the adapter itself, so selectors are evaluated against the
        // objects of the adapter's data source.
        setObjectCSSModel(new IlpAdapterCSSModel(this, adapter));
    }

    @Override
    protected void interpretationLazyInitialization() {
        // The interpreter is built on the adapter's context rather than a global one, and the CSS
        // functions are registered on it right away.
        interpretation = new IlpCSSJTGO(adapter.getContext());
        initFunctions(interpretation);
    }

    @Override
    protected void styleSheetConfigurationLazyInitialization() {
        ssConfig = new IlpStyleSheetConfiguration();
    }

    @Override
    public IlpContext getContext(){
      return adapter.getContext();
    }
    
    ///////////////////////////////////////////////////////
    // SPECIFIC TO ADAPTER
    ///////////////////////////////////////////////////////

    /**
     * Returns the adapter.
     */
    public IlpAbstractAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns a mutable CSS style sheet.
     */
    public IlpMutableStyleSheet getMutableStyleSheet() {
        // The first call creates and registers the sheet. Later calls check that the adapter still
        // lists it and swap in a new sheet if it does not.
        if (null == mutableStyleSheet) {
            mutableStyleSheet = createMutableStyleSheet();
        } else {
            mutableStyleSheet = refreshMutableStyleSheet(mutableStyleSheet);
        }
        return mutableStyleSheet;
    }
    
    /*
     * Creates a new mutable style sheet and appends it to the adapter's style sheets.
     */
    private IlpMutableStyleSheet createMutableStyleSheet() {
        // The adapter must implement IlpStylable, otherwise this cast throws.
        IlpStylable stylable = (IlpStylable) getAdapter();
        String[] ss = stylable.getStyleSheets();
        // A null style sheet array counts as empty, so the new sheet goes at index 0. With three
        // existing sheets it goes at index 3, after them.
        int styleSheetCount = (null == ss) ? 0 : ss.length;
        IlpMutableStyleSheet res = new IlpMutableStyleSheet(stylable);
        // A failure to register is only printed and the sheet is still returned, so the next
        // refresh will not find it and will build another.
        try {
           stylable.setStyleSheets(styleSheetCount,
                                   res.toString(),
                                   0);
        } catch (Exception e) {
            e.printStackTrace();
        }
         return res;
    }

    /*
     * Keeps the given style sheet if the adapter still uses it, otherwise creates a new one.
     */
    private IlpMutableStyleSheet refreshMutableStyleSheet(IlpMutableStyleSheet mss) {
        String[] ss = ((IlpStylable) getAdapter()).getStyleSheets();
        if (null == ss) {
            return createMutableStyleSheet();
        } else {
            boolean ok = false;
            String smss = mss.toString();
            // Matching is by text: the sheet's string form is compared with each registered
            // string, and the loop stops at the first equal one. A null list or no match produces
            // a new sheet.
            for (int i = 0; i < ss.length && !ok ; i++) {
              if (smss.equals(ss[i])) {
                ok = true;
              }
            }
            if (ok) {
                return mss;
            } else {
                return createMutableStyleSheet();
            }
        }
        
    }

    /**
     * Deletes CSS rules from style sheet that target a given object.
     */
    protected void cleanMutableStyleSheet(Object object, String type) {
      // Does nothing when no mutable sheet has ever been requested.
      if (null == mutableStyleSheet) {
        return;
      }
      // The update mask is saved and set to 0, with adjusting on, while the rule is removed.
      // Afterwards adjusting is turned off and the saved mask is put back.
      int kept = mutableStyleSheet.getUpdateMask();
      mutableStyleSheet.setUpdateMask(0);
      mutableStyleSheet.setAdjusting(true);
      String selector =
              IlpCSSUtilities.getObjectSelector(getContext().getTypeConverter(),
                                                object,
                                                type);
      mutableStyleSheet.removeRule(selector);
      mutableStyleSheet.setAdjusting(false);
      mutableStyleSheet.setUpdateMask(kept);
    }

    /**
     * Customizes a newly added object.
     * @return bean associated to the object
     */
    public synchronized IlpBusinessObjectCustomization customizeNewObject(Object object,
                                                                          String[] classTags) {
        // The bean is fetched before the interpreter check, so the caller gets a bean even when no
        // CSS has been interpreted yet.
        IlpBusinessObjectCustomization res = getObjectCSSBean((IlpObject) object);
        if (null != interpretation) {
            doCustomization(getObjectCSSModel(), object, res, classTags);
        }
        return res;
    }

    /**
     * Customizes all objects.
     */
    public synchronized void customizeAllObjects() {
        if (null != interpretation) {
            for (IlpRepresentationObject representationObject : getAdapter().getRepresentationObjects()) {
                IlpObject current = representationObject.getIlpObject();
                // Each representation object is styled through its business object, with no class
                // tags, using the bean the subclass supplies for it.
                doCustomization(getObjectCSSModel(), current, getObjectCSSBean(current), IlpCSSConstants.EMPTY_STRING_ARRAY);
            }
        }
    }

    /*
     * Retrieves a customization bean for a selected object.
     */
    protected abstract IlpBusinessObjectCustomization getObjectCSSBean(IlpObject object);

    /**
     * Customizes an object.
     */
    protected void doCustomization(IlpObjectCSSModel model, Object object, Object customization, String[] classTags) {
        ((IlvCSSBeans) interpretation).createBeanAndApplyDeclarations(model, model.getRoot(), object, customization, true, classTags);
        ((IlvCSS) interpretation).clear(object);
    }
}
