package ilog.cpl.style.internal;

import ilog.cpl.storage.IlpStorageAdapter;
import ilog.cpl.style.IlpStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * This class manages a set of styles defined in different storages
 */
public class IlpStyleModule extends WeakHashMap {

    /**
     * The map is keyed by style context with weak keys, so a binding can vanish once its context
     * is no longer strongly referenced elsewhere.
     */
    protected IlpStorageAdapter adapter;
    protected boolean localizable;

    public IlpStyleModule(IlpStorageAdapter adapter, boolean localizable){
        super();
        this.adapter = adapter;
        this.localizable = localizable;
    }

    /**
     * Adds a style to the style map
     */
    public void addStyle(IlpStyle style){
    	// A style whose context equals one already present replaces that style.
    	put(style.getContext(), style);
    }

    /**
     * Removes a style to the style map
     */
    public void removeStyle(IlpStyle style){
    	// Removes whatever style is bound to this style's context, even if it is a different
    	// style.
    	remove(style.getContext());
    }

    /**
     * Tests wether a style is present in this style module.
     */
    public boolean containsStyle(IlpStyle style){
    	// Compares values one by one, so the cost grows with the module size.
    	return containsValue(style);
    }

    /**
     * Returns the storage adapter associated to the style module
     */
    public IlpStorageAdapter getStorageAdapter(){
        return adapter;
    }

    /**
     * Sets the storage adapter associated to the style module
     */
    public void setStorageAdapter(IlpStorageAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Returns the unmodifiable list of style contexts 
     */
    public List getStyleContexts() {
        // A snapshot: contexts collected later still appear in the returned list.
        List list = new ArrayList();
        list.addAll(super.keySet());
        return Collections.unmodifiableList(list);
    }

    /**
     * Returns <code>true</code> if the styles in the module are localizable.
     */
    public boolean isLocalizable(){
        return localizable;
    }
}
