package ilog.tgo.resource.css.internal.beans.components;

import ilog.tgo.model.IltLink;
import ilog.tgo.resource.renderer.IltLinkRenderer;
import ilog.tgo.resource.renderer.IltSettingsRenderer;

/**
 * A bean which knows about all of the IltLinkRenderer CSS properties.
 */
public class IltLinkCSSBean {

    /**
     * The growth increment of all the arrays.
     */
    private final int growth = 20;

    /**
     * Each array stays null until a value is set. Null means the property was not given, and apply
     * then leaves that renderer property alone.
     */
    protected IltLink.Media[] media;
    protected IltLink.Technology[] technology;

    /**
     * Creates an instance of this class. All values are initialized to
     * <code>null</code>.
     */
    public IltLinkCSSBean() {
        reset();
    }

    /**
     * Sets all of the properties in the bean to <code>null</code>.
     */
    public void reset() {
        media = null;
        technology = null;
    }

    /**
     * Apply the bean to the given renderer.
     *
     * @param ssr the renderer upon which the bean should be applied
     */
    public void apply(IltSettingsRenderer ssr) {
        // Throws ClassCastException unless the renderer is an IltLinkRenderer.
        IltLinkRenderer renderer = (IltLinkRenderer)ssr;
        if ( media != null ) {
            // The whole padded array is passed, including the null slots after the last value set.
            renderer.setMedia(media);
        }
        if (null != technology) {
            renderer.setTechnology(technology);
        }
    }

    /**
     * Set the media property.
     * @param vals
     */
    public void setMedia(IltLink.Media[] vals) {
        // A null array throws NullPointerException. Entries past vals.length from earlier calls
        // are kept, not cleared.
        for ( int i=0; i<vals.length; i++ ) {
            setMedia(i, vals[i]);
        }
    }

    public void setMedia(int index, IltLink.Media val) {
        if ( media == null) {
            // The first allocation holds 20 slots, or index + 20 when index is 20 or more. So
            // setMedia(25, v) gives a length of 45.
            int initial_growth = (index >= growth ? index + growth :
                    growth);
    	    IltLink.Media[] m =
    	       new IltLink.Media[initial_growth];
            media = m;
        } else if ( index >= media.length ) {
    	    // The array grows to index + 20, not to double its size. Writing index 50 into 45
    	    // slots gives 70, with the old values copied.
    	    IltLink.Media[] new_media
    	        = new IltLink.Media[index + growth];
    	    System.arraycopy(media,0,new_media,0,media.length);
            media = new_media;
        }
        // A negative index throws ArrayIndexOutOfBoundsException.
        media[index] = val;
    }

    /**
     * Indexed Get method
     */
    public IltLink.Media[] getMedia() {
        return media;
    }

    /**
     * Returns null both for an unset slot and for an index out of range.
     */
    public IltLink.Media getMedia(int i) {
        if ( media == null)
            return null;
        if ( i < 0 || i >= media.length ) {
            return null;
        }
        return media[i];
    }

    public void setTechnology(IltLink.Technology[] vals) {
        for ( int i=0; i<vals.length; i++ ) {
            setTechnology(i, vals[i]);
        }
    }

    public void setTechnology(int index, IltLink.Technology val) {
        if ( null == technology) {
            int initial_growth =  (index >= growth ?
            		index + growth : growth);
    	    IltLink.Technology[] m =
    	    new IltLink.Technology[initial_growth];
            technology = m;
        } else
        if ( technology.length <= index ) {
        	IltLink.Technology[] new_ifs
    	        = new IltLink.Technology[index + growth];
    	    System.arraycopy(technology, 0, new_ifs,
    	            0, technology.length);
    	    technology = new_ifs;
        }
        technology[index] = val;
    }

    /**
     * Indexed Get method
     */
    public ilog.tgo.model.IltLink.Technology[] getTechnology() {
        return technology;
    }

    public ilog.tgo.model.IltLink.Technology getTechnology(int i) {
        if ( null == technology )
            return null;
        if ( i < 0 || i >= technology.length ) {
            return null;
        }
        return technology[i];
    }
}
