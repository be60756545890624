package ilog.cpl.css;

import ilog.views.util.styling.IlvMutableStyleSheet;

/**
 * A specialized class for style sheet management.
 */
public class IlpMutableStyleSheet
    extends IlvMutableStyleSheet {

    /**
     * Starts at UPDATE_ALL_MASK, so until setUpdateMask is called, every change refreshes both the
     * component and the objects sharing its customization.
     */
    private int updateMask = IlpStylable.UPDATE_ALL_MASK;

    /**
     * Constructor with a stylable.
     * @param stylable The associated stylable, or <code>null</code> if this
     * sheet is not associated to any stylable.
     */
    public IlpMutableStyleSheet(IlpStylable stylable) {
	super(stylable);
    }

    /**
     * Sets the update mask.
     * @param updateMask The new update mask.
     */
    public void setUpdateMask(int updateMask) {
	this.updateMask = updateMask;
    }

    /**
     * Returns the current update mask.
     * @return The current update mask.
     */
    public int getUpdateMask() {
	return updateMask;
    }

    /**
     * Invoked when the style sheet is changed.
     * The default implementation of this method invokes setStyleSheets on the
     * stylable.
     */
    protected void propertyChanged() {
	IlpStylable stylable = (IlpStylable)getStylable();
	if (stylable == null) {
	    return;
	}
	String[] updatedStyleSheets = getUpdatedStyleSheets();
	if (updatedStyleSheets == null) {
	    return;
	}
	try {
	    // The mask is read at each change, so setUpdateMask affects later changes only. Styling
	    // errors are printed and swallowed here.
	    stylable.setStyleSheets(updatedStyleSheets, updateMask);
	} catch (Exception e) {
	    // can't do much
	    e.printStackTrace();
	}
    }
}
