package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewObjectKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;

import java.util.Map;

import org.openide.ErrorManager;

/**
 Standard <code>ViewEntityObject</code> implementation
 which wraps a ViewObject object.
 */
public class ViewEntityObjectImp
implements ViewEntityObject
{

    /**
     * Every other method reads or writes through this object; it is replaced only by
     * setViewObject.
     */
    private ViewObject myViewObject;

    /**
     Constructor.
     @param vo a ViewObject, can contain null
     */
    public ViewEntityObjectImp(final ViewObject vo)
    {
        setViewObject(vo);
    }

    /**
     Access the wrapped ViewObject.
     @return the associated ViewObject
     */
    public ViewObject getViewObject()
    {
        return myViewObject;
    }

    /**
     Set the wrapped ViewObject
     @param vo the new ViewObject, can contain null
     */
    public void setViewObject(final ViewObject vo)
    {
        myViewObject = vo;
    }

    /**
     {@inheritDoc}
     */
    public String getItemFactory()
    {
        return myViewObject.getImplementationClass();
    }

    /**
     {@inheritDoc}
     */
    public long getInventoryId()
    {
        // The populated check runs first, so an attribute that was never loaded is not read. An
        // unloaded or null id gives -1; a populated id of 42 gives 42.
        return myViewObject.isPopulated("inventoryId")
            && myViewObject.getInventoryId() != null
            ? myViewObject.getInventoryId().longValue() : -1;
    }

    /**
     {@inheritDoc}
     */
    public long getKey()
    {
        final ViewObjectKey key =  myViewObject.getKey();
        // A missing key maps to -1; otherwise only the primary part of the key is returned.
        return key == null ? -1 : key.getPrimaryViewObjectKey();
    }

    /**
     {@inheritDoc}
     */
    public DomainEntity getSubview()
    {
        final ViewKey key = myViewObject.getSubviewKey();
        DomainEntity subviewEntity = null;
        // With no subview key the method returns null without creating an entity.
        if (key != null)
        {
            try
            {
                subviewEntity = DomainEntity.instance(
                    "TPFVWC_View", getViewEntityKeyImp(key));
            }
            catch (ModelException e)
            {
                // A ModelException is reported through the NetBeans ErrorManager at ERROR level,
                // and the method then returns null as if there were no subview.
                ErrorManager.getDefault().notify(
                    ErrorManager.ERROR, e);
            }
        }
        return subviewEntity;
    }

    /**
     * Subclasses can override this to supply a different key wrapper to getSubview.
     */
    protected ViewEntityKeyImp getViewEntityKeyImp (final ViewKey key)
    {
        return new ViewEntityKeyImp(key);
    }

    /**
     {@inheritDoc}
     */
    public void setItemFactory(final String itemFactory)
    {
        myViewObject.setImplementationClass(itemFactory);
    }

    /**
     {@inheritDoc}
     */
    public void setInventoryId(final long inventoryId)
    {
        // -1 is stored as null, which mirrors getInventoryId: setInventoryId(-1) followed by
        // getInventoryId() gives -1 again.
        myViewObject.setInventoryId(
            inventoryId == -1 ? null : new Long(inventoryId));
    }

    /**
     {@inheritDoc}
     */
    public void setKey(final long key)
    {
        ViewObjectKey vok = null;
        // An existing, populated key is reused so its other parts are kept; only when none exists
        // is a new key made.
        if (myViewObject.isPopulated("key") && myViewObject.getKey() != null)
        {
            vok = myViewObject.getKey();
        }
        else
        {
            vok = myViewObject.makeViewObjectKey();
        }
        vok.setPrimaryViewObjectKey(key);
        // The key is written back even when it was reused, so the ViewObject records it as set.
        myViewObject.setKey(vok);
    }

    /**
     {@inheritDoc}
     */
    public void setSubview(final DomainEntity subview)
    {
        if (subview != null)
        {
            // The subview's key must be a ViewEntityKeyImp; a key of any other type throws
            // ClassCastException here.
            final ViewEntityKeyImp vek = (ViewEntityKeyImp)subview.getKey();
            myViewObject.setSubviewKey((ViewKey)vek.getViewItemKey());
        }
        else
        {
            // Passing null clears the subview link.
            myViewObject.setSubviewKey(null);
        }
    }

    /**
     {@inheritDoc}
     */
    public Map getTraits()
    {
        return myViewObject.getTraits();
    }

    /**
     {@inheritDoc}
     */
    public void setTraits(final Map traits)
    {
        myViewObject.setTraits(traits);
    }

    /**
     {@inheritDoc}
     */
    public String getInventoryType()
    {
        final String t = myViewObject.getInventoryType();
        // A null type is reported as "", and setInventoryType stores null as "", so both
        // directions agree.
        return t == null ? "" : t;
    }

    /**
     {@inheritDoc}
     */
    public void setInventoryType(final String inventoryType)
    {
        myViewObject.setInventoryType(
                inventoryType == null ? "" : inventoryType);
    }

    /**
     {@inheritDoc}
     */
    public String toString()
    {
        return myViewObject.toString();
    }

    /**
     {@inheritDoc}
     */
    public String getObjectDistinguishedName()
    {
        final String objectDN = myViewObject.getObjectDistinguishedName();
        // "DN_NOT_EXIST" is used both here and in the setter, so a missing name reads back as that
        // marker.
        return objectDN == null ? "DN_NOT_EXIST" : objectDN;
    }

    /**
    {@inheritDoc}
    */
    public void setObjectDistinguishedName(final String objectDistinguishName)
    {
        myViewObject.setObjectDistinguishedName(
                objectDistinguishName == null
                ? "DN_NOT_EXIST" : objectDistinguishName);
    }
}
