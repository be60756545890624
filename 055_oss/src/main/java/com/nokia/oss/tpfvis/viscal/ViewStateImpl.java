package com.nokia.oss.tpfvis.viscal;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.Date;
import java.util.Map;

import javax.oss.ManagedEntityKey;
import javax.oss.OssIllegalArgumentException;

/**
 * This class is responsible for Implementing the ViewState interface.
 */
public class ViewStateImpl extends ManagedEntityValueImpl implements ViewState{

    private static final long serialVersionUID = 1L;

    /**
     * Same names as attributeNames, so every registered attribute is settable.
     */
    private static final String[] settableAttributeNames = {"viewKey", "viewSeverity", "viewAckState",
        "viewStateTime"
    };

    /**
     * Static, so it is shared by all instances. It is replaced whenever makeAttributeManager runs.
     */
    private static AttributeManager myAttributeManager;

    private static final String[] attributeNames = {"viewKey", "viewSeverity",
        "viewAckState", "viewStateTime"
    };

    /**
     * Defaults lie inside the accepted ranges: severity 0 to 5, acknowledgement state 0 or 1.
     */
    protected short mySeverity = 5;

    protected short myAckState = 0;

    protected Date myDate = null;

    protected ViewKey myViewKey = null;
    
    /**
     * Constructor.
     * 
     * @param key ViewKey
     * @param severity short
     * @param ackState short
     * @throws IllegalArgumentException
     *             - if the supplied parameter does not belong to a valid
     *             severity or acknowledgment state
     * 
     */
  public ViewStateImpl(final ViewKey key, final short severity, final short ackState)
      throws OssIllegalArgumentException {
      
    // The key must be set first. The other setters put myViewKey.getPrimaryViewItemKey() into
    // their error messages, and with no key that would throw NullPointerException instead.
    setViewKey(key);
    setViewSeverity(severity);
    setViewAckState(ackState);
  }

    /**
     * Constructor.
     * 
     * @param key ViewKey
     * @param severity short
     * @param ackState short
     * @param time Date
     * @throws IllegalArgumentException
     *             - if the supplied parameter does not belong to a valid
     *             severity or acknowledgment state
     */
    public ViewStateImpl(final ViewKey key,
           final short severity,
           final short ackState,
           final Date time) throws OssIllegalArgumentException {
        setViewKey(key);
        setViewSeverity(severity);
        setViewAckState(ackState);
        // The time may be null. getViewStateTime then returns the epoch.
        setViewStateTime(time);
    }


    /**
     * Returns the key of the view the view state belongs to.
     * 
     * @return ViewKey
     * @throws IllegalStateException
     *             If value was not retrieved using getAllAttributes()
     */
    public ViewKey getViewKey() throws IllegalStateException {
        checkAttribute("viewKey");
        return myViewKey;
    }

    /**
     * Sets the view ViewKey.
     * 
     * @param viewKey ViewKey
     * @throws java.lang.IllegalArgumentException
     */
    public void setViewKey(final ViewKey viewKey) throws 
        IllegalArgumentException {
        if (viewKey == null) {
            throw new IllegalArgumentException(
                "Cannot set ViewKey to a null reference.");
        }
        // A null key is rejected before the attribute is marked dirty.
        setDirtyAttribute("viewKey");
        myViewKey = viewKey;
    }

    /**
     * Gets the error state of the view.
     * 
     * @return short
     * @throws IllegalStateException
     *             If value was not retrieved using getAllAttributes()
     */
    public short getViewSeverity() throws IllegalStateException {
        checkAttribute("viewSeverity");
        return mySeverity;
    }

    /**
     * Sets the error state of the view.
     * 
     * @param viewSeverity short
     * @throws java.lang.IllegalArgumentException
     */
    public void setViewSeverity(final short viewSeverity)
        throws IllegalArgumentException {
        // Accepts 0 to 5 inclusive; for example, 6 or -1 is rejected.
        if (viewSeverity != 5
            && viewSeverity != 4
            && viewSeverity != 3
            && viewSeverity != 2
            && viewSeverity != 1
            && viewSeverity != 0) {

            throw new IllegalArgumentException("Value "
                + viewSeverity
                + " is not a valid view severity. "
                + "Please consult interface ViewSeverity for a list of permitted "
                + "values. This occured in view having id \""
                + myViewKey.getPrimaryViewItemKey() + "\".");
        }
        setDirtyAttribute("viewSeverity");
        mySeverity = viewSeverity;
    }

    /**
     * Gets the acknowledgment state of the view.
     * 
     * @return short
     * 
     * @throws IllegalStateException
     *             If value was not retrieved using getAllAttributes()
     */
    public short getViewAckState() throws IllegalStateException {
        checkAttribute("viewAckState");
        return myAckState;
    }

    /**
     * Sets the acknowledgment state of the view.
     * 
     * @param viewAckState short
     * @throws java.lang.IllegalArgumentException
     */
    public void setViewAckState(final short viewAckState)
        throws IllegalArgumentException {
        // Only 0 and 1 are accepted.
        if (viewAckState != 0
            && viewAckState != 1) {
            throw new IllegalArgumentException("Value "
                + viewAckState
                + " is not a valid view acknowledgement state. Please consult "
                + "interface ViewAckState for a list of permitted values. This occured in "
                + "view having id \"" + myViewKey.getPrimaryViewItemKey()
                + "\".");
        }
        setDirtyAttribute("viewAckState");
        myAckState = viewAckState;
    }

    /**
     * Gets the view state time, or the epoch if no time is set.
     * 
     * @return Date
     * @throws IllegalStateException
     *             If value was not retrieved using getAllAttributes()
     */
    public Date getViewStateTime() throws IllegalStateException {
        checkAttribute("viewStateTime");
        if (myDate != null) {
            return myDate;
        } else {
            // A new Date(0) is created on each call, so callers never share this fallback object.
            return new Date(0);
        }
    }

    /**
     * Sets the view state time.
     * 
     * @param date Date
     * @throws java.lang.IllegalArgumentException
     */
    public void setViewStateTime(final Date date)
        throws IllegalArgumentException {
        // No validation here; null is stored as is.
        setDirtyAttribute("viewStateTime");
        myDate = date;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.ods.odsoci.ManagedEntityValueImpl#addAttributesTo(com.nokia
     * .oss.ods.odsoci.AttributeManager)
     */
    protected void addAttributesTo(final AttributeManager anAttributeManager) {
        // This class's names are registered before those of the superclass.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.ods.odsoci.ManagedEntityValueImpl#configureAttributes(com
     * .nokia.oss.ods.odsoci.AttributeManager)
     */
    protected void configureAttributes(AttributeManager anAttributeManager) {

        anAttributeManager.setSettableAttributes(settableAttributeNames);
        super.configureAttributes(anAttributeManager);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.ods.odsoci.ManagedEntityValueImpl#getAttributeManager()
     */
    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.ods.odsoci.ManagedEntityValueImpl#makeAttributeManager()
     */
    protected AttributeManager makeAttributeManager() {
        // Each call replaces the static manager seen by all instances.
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.oss.ManagedEntityValue#getAllPopulatedAttributes()
     */
    public Map getAllPopulatedAttributes() {
        return super.getAllPopulatedAttributes();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.oss.ManagedEntityValue#getManagedEntityKey()
     */
    public ManagedEntityKey getManagedEntityKey() throws IllegalStateException {
        checkAttribute("viewKey");
        // The cast requires the ViewKey implementation to also be a ManagedEntityKey; otherwise
        // ClassCastException.
        return (ManagedEntityKey) myViewKey;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.oss.ManagedEntityValue#setManagedEntityKey(javax.oss.ManagedEntityKey
     * )
     */
    public void setManagedEntityKey(final ManagedEntityKey key)
        throws IllegalArgumentException {
        // instanceof is false for null, so a null key also takes the exception branch.
        if (key instanceof ViewKey) {
            setDirtyAttribute("viewKey");
            this.myViewKey = (ViewKey) key;
        } else {
            throw new IllegalArgumentException("key must be ViewItemKey");
        }
    }

    /**
     * A view state is keyed by the key of its view.
     */
    public ManagedEntityKey makeManagedEntityKey() {
        ViewKey key = new ViewKeyImpl();
        key.setType(ViewValue.class.getName());
        return (ManagedEntityKey) key;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.ods.odsoci.ManagedEntityValueImpl#clone()
     */
    public Object clone() {
        ViewStateImpl clone = (ViewStateImpl) super.clone();
        if (this.myViewKey != null) {
            // The key is copied so the clone and the original do not share it. This requires the
            // key to be a ViewKeyImpl.
            clone.myViewKey = (ViewKey) ((ViewKeyImpl) this.myViewKey).clone();
        }
        return clone;
    }
}
