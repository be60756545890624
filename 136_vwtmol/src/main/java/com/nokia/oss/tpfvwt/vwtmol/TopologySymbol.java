/*
 * Represents a topology view symbol whose name, type, family and state attributes come from an
 * attached managed-object domain entity or, when none is attached, from its own stored icon, type
 * and size values. The constructors fill those values from view-object traits or from arguments,
 * and write/read persist the same three values. addNotify registers the symbol as a listener on
 * its own attributes and computes symbol and state indicators while the view delays updates. A
 * later change to the "entity" attribute reaches attributeValueChange, which recomputes the
 * graphics and reads the unknown-status aspect, loading it asynchronously when it is not cached.
 */
package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.AspectLoader;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;
import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractSymbol;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemProperties;

import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.attribute.IltAttribute;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

public class TopologySymbol extends AbstractSymbol implements TopologyItem,
        AttributeValueListener {
    /**
     * Class metadata shared by every instance; each attribute below is declared against it and
     * then registered in the static block.
     */
    private static final IltObjectInfo metainfo = new IltObjectInfo(TopologySymbol.class,
            TopologySymbol.class.getName());

    /**
     * Declared with a default of FALSE, the value isMaintenanceMode casts and unboxes.
     */
    public static final IlpAttribute MAINTENANCE_MODE = new IltAttribute(
            "maintenance", Boolean.class, metainfo, Boolean.FALSE);
    /**
     * Defaults to an empty string rather than null.
     */
    public static final IlpAttribute MAINTENANCE_CHILD_MODE = new IltAttribute(
            "childundermaintenance", String.class, metainfo, "");
    public static final IlpAttribute NOTE = new IltAttribute("note",
            String.class, metainfo);
    public static final IlpAttribute TROUBLE_TICKET = new IltAttribute(
            "ttIndicator", String.class, metainfo);

    public static final IlpAttribute LOCK_STATE = new IltAttribute(
            "lock", String.class, metainfo);

    // Register the attributes with the class metadata once they exist
    static {
        metainfo.addAttribute(MAINTENANCE_MODE);
        metainfo.addAttribute(NOTE);
        metainfo.addAttribute(TROUBLE_TICKET);
        metainfo.addAttribute(MAINTENANCE_CHILD_MODE);
        metainfo.addAttribute(LOCK_STATE);
    }

    @Override
    public void write(ViewItemProperties properties) {
        super.write(properties);
        // The three values are stored under class-prefixed keys, and read must use exactly the
        // same keys to restore them.
        properties.setString("TopologySymbol.myIcon", myIcon);
        properties.setString("TopologySymbol.myType", myType);
        properties.setInteger("TopologySymbol.mySize", mySize);
    }

    @Override
    public void read(ViewItemProperties properties) {
        super.read(properties);
        myIcon = properties.getString("TopologySymbol.myIcon");
        myType = properties.getString("TopologySymbol.myType");
        mySize = properties.getInteger("TopologySymbol.mySize");
    }

    private static final Logger LOGGER = Logger.getLogger(TopologySymbol.class.getPackage().getName());
    /**
     * Same value that getMOVersion returns when there is no entity or the version lookup fails.
     */
    static long UNDEFINED_MO_VERSION = -1L;

    private String myIcon;
    private String myType;
    private int mySize;

    public TopologySymbol(Object id) {
        super(id);
    }

    public TopologySymbol(IlpClass clazz, Object id) {
        super(clazz, id);
    }

    public TopologySymbol(ViewEntityObject vo) {
        this(vo, null);
    }

    public TopologySymbol(Long index, IlpPoint pos, String type, String name) {
        // Delegates with no domain entity, so the type and name given here drive later symbol
        // computation through defineSymbolType and defineSymbolFamily.
        this(index, pos, null);
        myType = type;
        this.setName(name);
    }

    public TopologySymbol(Long index, IlpPoint pos, DomainEntity mo) {
        super("VWTMOL_TopologySymbolFactory", index, pos, mo);
        // -1 marks that no size was given; it is kept until setSymbol or a Size trait supplies
        // one.
        mySize = -1;
        getMOVersion(mo);
    }

    public TopologySymbol(ViewEntityObject vo, DomainEntity mo) {
        super(vo, mo);
        mySize = -1;
        // The Size trait is a string; a malformed value such as "abc" is reported and mySize stays
        // -1.
        try {
            String size = (String) vo.getTraits().get("Size");
            if (size != null) {
                mySize = Integer.parseInt(size);
            }
        } catch (NumberFormatException e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance(
                    "com.nokia.monitor.tpfvwt");
            manager.notify(1, e);
        }
        // These trait keys match the ones getTraits writes, so traits produced by getTraits can
        // rebuild an equivalent symbol through this constructor.
        myIcon = (String) vo.getTraits().get("Symbol");
        myType = (String) vo.getTraits().get("Type");
        this.setName((String) vo.getTraits().get("Name"));
    }

    public static IltObjectInfo GetIlpClass() {
        return metainfo;
    }

    @Override
    public void setDeleted() {
        // Marks the deleted state first, then clears the note to its default and detaches the
        // entity; null passes the type check in setDomainEntity.
        TopologyState.computeDeletedState(this);
        this.setAttributeValue(NOTE, NOTE.getDefaultValue());
        this.setDomainEntity(null);
    }

    @Override
    public boolean isDeleted() {
        return TopologyState.isDeletedState(this);
    }

    @Override
    public long getInventoryId() {
        // With an entity attached, the id is the gid of its key, which is cast to MofKey;
        // otherwise the superclass id is kept.
        long id = super.getInventoryId();
        if (this.hasDomainEntity()) {
            DomainEntity mo = this.getDomainEntity();
            MofKey mok = (MofKey) mo.getKey();
            id = mok.getGid();
        }

        return id;
    }

    @Override
    public String getInventoryType() {
        String type = super.getInventoryType();
        if (this.hasDomainEntity()) {
            // Any attached entity reports this fixed inventory type in place of the superclass
            // value.
            type = "com.nokia.oss.tos.tosirp.ManagedObjectValue";
        }

        return type;
    }

    @Override
    public Map getTraits(NetworkViewController controller) {
        // Starts from the superclass traits through getPropertySet, so a subclass can change the
        // base set.
        Map traits = getPropertySet(controller);
        DomainEntity domainEntity = getDomainEntity();
        try {
            LOGGER.log(Level.FINEST, " Fetching traits or properties of domainEntity " + domainEntity);
            // A live entity contributes its encoded class definition and distinguished name; a
            // missing or delete-marked entity contributes only the symbol name.
            if (domainEntity != null && !domainEntity.isMarkedDelete()) {
                ClassDef clazz = (ClassDef) domainEntity.getAttributeValue("classDef");
                traits.put("classDef", IlogTopoUtils.encodeClassDefkey(clazz));
                traits.put("distinguishedName", (String) domainEntity.getAttributeValue("distinguishedName"));
            } else {
                traits.put("Name", this.getName());
            }
        } catch (IllegalArgumentException ille) {
            // An IllegalArgumentException caused by entity deletion is handled like a deleted
            // entity; any other cause is rethrown.
            if (ille.getCause() instanceof EntityDeletedException) {
                traits.put("Name", this.getName());
                return traits;
            }
            throw ille;

        } finally {
            // Runs on every exit, including the early return and the rethrow, so Size, Symbol and
            // Type are always added; an unset size is written as "-1", which the trait constructor
            // parses back to -1.
            traits.put("Size", String.valueOf(mySize));
            traits.put("Symbol", myIcon);
            traits.put("Type", myType);
        }
        return traits;
    }

    protected Map getPropertySet(NetworkViewController controller) {
        return super.getTraits(controller);
    }

    @Override
    public void addNotify(NetworkViewController controller)
            throws AgentException {
        super.addNotify(controller);
        // Listening to its own attributes is what makes a later entity change trigger
        // computeGraphics.
        this.addAttributeValueListener(this);
        boolean loading = controller.isLoading();
        // Outside loading, view updates are batched; endDelayingUpdates in the finally below
        // always closes the batch, even if a computation throws.
        if (!loading) {
            controller.getViewComponent().startDelayingUpdates();
        }

        try {
            this.computeSymbol();
            TopologyState.computeNoteIndicator(this);
            TopologyState.computeOperationalState(this);
            computeUnknownStatus(controller);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured " + e.getLocalizedMessage());
        } catch (AgentException e) {
            LOGGER.log(Level.FINEST, " AgentException occured " + e.getLocalizedMessage());
        }
        // These run outside the try above, so they are computed even when the entity turned out
        // to be deleted.
        try {
            TopologyState.computeMaintenanceMode(this);
            TopologyState.computeTroubleTicketIndicator(this);
            TopologyState.computeAdminState(this);
        } finally {
            if (!loading) {
                controller.getViewComponent().endDelayingUpdates();
            }
        }

    }

    /**
     * Unlike setUnknownStatus, which reads an entity aspect, this asks the controller's model for
     * the status by distinguished name.
     */
    private void computeUnknownStatus(NetworkViewController controller)
            throws EntityDeletedException, AgentException {
        if (this.hasDomainEntity()) {
            DomainEntity domainEntity = this.getDomainEntity();
            String distinguishedName = (String) domainEntity.getAttributeValue("distinguishedName");
            boolean unknownStatus = controller.getModel().getUnknownStatus(distinguishedName);
            TopologyState.setUnknownStatus(this, unknownStatus);
        }

    }

    @Override
    public void removeNotify(NetworkViewController controller)
            throws AgentException {
        super.removeNotify(controller);
        this.removeAttributeValueListener(this);
    }

    @Override
    public void setDomainEntity(DomainEntity mo) {
        // Only entities of type MOFCLI_MofObject are accepted; any other type throws with a
        // localized message built from the expected and actual type ids, and null detaches the
        // entity.
        if (mo != null && !"MOFCLI_MofObject".equals(mo.getTypeId())) {
            Object[] args = new Object[] { "MOFCLI_MofObject", mo.getTypeId() };

            String message = NbBundle.getMessage(TopologySymbol.class,
                    "TopologySymbol.NoMO", args);
            throw new IllegalArgumentException(message);
        } else {
            DomainEntity oldMo = this.getDomainEntity();
            super.setDomainEntity(mo);
            if (mo != null) {
                getMOVersion(mo);
                // When an equal entity is set again, an event whose old and new values are both mo
                // is fired explicitly, so listeners are still notified.
                if (oldMo != null && oldMo.equals(mo)) {
                    AttributeValueEvent event = new AttributeValueEvent(this,
                            DOMAIN_ENTITY, mo, mo);

                    this.fireEvent(event);
                }
            }

        }
    }

    @Override
    public boolean isMaintenanceMode() {
        return (Boolean) this.getAttributeValue(MAINTENANCE_MODE);
    }

    public String getMaintenanceChildMode() {
        return (String) this.getAttributeValue(MAINTENANCE_CHILD_MODE);
    }

    @Override
    public void setMaintenanceChildMode(String childundermaintenance) {
        this.setAttributeValue(MAINTENANCE_CHILD_MODE, childundermaintenance);
    }

    @Override
    public void setMaintenanceMode(boolean maintenance) {
        this.setAttributeValue(MAINTENANCE_MODE, maintenance);
    }

    @Override
    public boolean isTroubleTicketAttached() {
        // Compared with Boolean.TRUE, so null or any other stored value reads as false.
        return Boolean.TRUE.equals(this.getAttributeValue(TROUBLE_TICKET));
    }

    @Override
    public void setTroubleTicketAttached(boolean attached) {
        this.setAttributeValue(TROUBLE_TICKET, attached);
    }

    @Override
    public String getNote() {
        String note = null;
        Object value = this.getAttributeValue(NOTE);
        // Null and the default value are both reported as no note, so callers only ever see a real
        // note or null.
        if (value != null && !value.equals(NOTE.getDefaultValue())) {
            note = (String) value;
        }

        return note;
    }

    @Override
    public void setNote(String note) {
        this.setAttributeValue(NOTE, note);
    }

    @Override
    public String getSymbolType() {
        return myType;
    }

    @Override
    public int getSymbolSize() {
        return mySize;
    }

    @Override
    public String getSymbolIcon() {
        return myIcon;
    }

    @Override
    public void setSymbol(String icon, int size) throws AgentException {
        try {
            // Recomputes only if the size differs or the icon differs, with a null-safe
            // comparison; for example, a null icon replaced by null at the same size does nothing.
            if (mySize != size
                    || (myIcon == null && icon != null)
                    || (myIcon != null && !myIcon.equals(icon))) {
                IltNetworkElement.Type type = null;
                if (this.hasDomainEntity()) {
                    DomainEntity mo = this.getDomainEntity();
                    // With an entity, the type is derived from the entity; without one, from the
                    // stored symbol type string.
                    type = IlogTopoUtils.defineNeType(mo, icon, size);
                } else {
                    String symbolType = this.getSymbolType();
                    type = IlogTopoUtils.defineSymbolType(symbolType, icon, size);
                }

                this.setType(type);
                // The fields change only after setType succeeds; if the entity is deleted during
                // type lookup they keep their old values.
                myIcon = icon;
                mySize = size;
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured " + e.getLocalizedMessage());
        }

    }

    /**
     * Pins the entity while it recomputes the icon, symbol and every state indicator; the pin is
     * released in the finally block.
     */
    private void computeGraphics() throws AgentException {
        Pin pin = null;
        DomainEntity mo = this.getDomainEntity();
        try {
            if (!this.isDeleted()) {
                if (mo != null) {

                    pin = mo.pin();
                    // Takes the icon from the entity but keeps the current size.
                    this.setSymbol(mo.getIconName(), mySize);
                }

                this.computeSymbol();
                TopologyState.computeAdminState(this);
                TopologyState.computeMaintenanceMode(this);
                TopologyState.computeTroubleTicketIndicator(this);
                TopologyState.computeNoteIndicator(this);
                TopologyState.computeOperationalState(this);
                setUnknownStatus(mo);
            }
        } catch (EntityDeletedException e) {
            // An entity deleted during recomputation turns the symbol into a deleted symbol.
            this.setDeleted();
        } finally {
            if (pin != null) {
                mo.unpin(pin);
            }

        }

    }

    protected void setUnknownStatus(DomainEntity mo) throws EntityDeletedException, AgentException {
        // A cached aspect is applied immediately; otherwise the aspect is loaded when the entity
        // is not cached or supports it, and a cached entity without that aspect leaves the status
        // unchanged.
        if (mo.isAspectCached("UnknownStatus") == true) {
            Boolean unknownStatusValue = (Boolean) mo.getAttributeValue("UnknownStatus", "unknownState");
            TopologyState.setUnknownStatus(this, unknownStatusValue);
        } else if (!mo.isCached() || mo.isAspectSupported("UnknownStatus") == true) {
            // Load the aspect asynchronously; the listener applies the status once loaded
            AspectLoader.Listener listener = makeAspectLoaderListener();
            AspectLoader.getDefault().loadAspect(mo, "UnknownStatus", listener);
        }

    }

    AspectLoader.Listener makeAspectLoaderListener() {
        return new AspectLoader.Listener() {
            // Runs when the load completes and applies the status to the enclosing symbol;
            // deletion and agent errors are logged at SEVERE rather than propagated.
            public void notifyAspectsLoaded(DomainEntity entity, String[] aspects, Throwable failure) {
                try {
                    Boolean unknownStatusValue = (Boolean) entity.getAttributeValue("UnknownStatus", "unknownState");
                    TopologyState.setUnknownStatus(TopologySymbol.this, unknownStatusValue);
                } catch (EntityDeletedException e) {
                    LOGGER.log(Level.SEVERE, "Domain entity deleted : " + e);
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, "Agent exception occured : " + e);
                }
            }
        };
    }

    public void attributeValueChange(AttributeValueEvent event) {
        try {
            IlpAttribute attribute = event.getAttribute();
            // Only changes to the attribute named "entity" trigger recomputation; any exception is
            // reported through the error manager instead of reaching the code that fired the
            // event.
            if (attribute.getName().equals("entity")) {
                this.computeGraphics();
            }
        } catch (Exception e) {
            ErrorManager manager = ErrorManager.getDefault().getInstance(
                    "com.nokia.monitor.tpfvwt");
            manager.notify(1, e);
        }

    }

    /**
     * Reads the CommonAspect version while the entity is pinned; it returns -1 for a null entity,
     * a deleted entity or an agent failure.
     */
    static long getMOVersion(DomainEntity mo) {
        long version = -1L;
        if (mo != null) {
            try {
                Pin pin = mo.pin();
                Aspect aspect = mo
                        .getAspect("CommonAspect", pin);
                version = aspect.getAspectVersion();
                mo.unpin(pin);
            } catch (EntityDeletedException e) {
                LOGGER.log(Level.FINEST, " Entity deleted exception occured " + e.getLocalizedMessage());
            } catch (AgentException e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt")
                        .notify(1, e);
            }
        }

        return version;
    }

    private void computeSymbol() throws AgentException, EntityDeletedException {
        // A deleted symbol is left untouched; otherwise the function is always set to Unknown and
        // the note is reset to its default before callers recompute the note indicator.
        if (!this.isDeleted()) {
            String name = null;
            IltNetworkElement.Type type = this.getType();
            IltNetworkElement.Family family = this.getFamily();
            IltNetworkElement.Function function = IltNetworkElement.Function.Unknown;
            Object note = NOTE.getDefaultValue();
            if (this.hasDomainEntity()) {
                DomainEntity mo = this.getDomainEntity();
                // The entity is pinned only while its display name, type and family are read.
                Pin pin = mo.pin();
                name = mo.getDisplayName();
                type = IlogTopoUtils.defineNeType(mo, myIcon, mySize);
                family = IlogTopoUtils.defineNeFamily(mo);
                mo.unpin(pin);
            } else {
                name = this.getName();
                type = IlogTopoUtils.defineSymbolType(myType, myIcon, mySize);
                family = IlogTopoUtils.defineSymbolFamily(myType);
            }

            this.setAttributeValue(NOTE, note);
            this.computeSymbol(name, type, family, function);
        }

    }

    private void computeSymbol(String name, IltNetworkElement.Type type, IltNetworkElement.Family family,
                               IltNetworkElement.Function function) {
        this.setName(name);
        IltNetworkElement.Type oldType = this.getType();
        // Setters are called only when the value actually differs (reference comparison), avoiding
        // redundant attribute change events.
        if (type != oldType) {
            this.setType(type);
        }

        IltNetworkElement.Family oldFamily = this.getFamily();
        if (family != oldFamily) {
            this.setFamily(family);
        }

        IltNetworkElement.Function oldFunction = this.getFunction();
        if (function != oldFunction) {
            this.setFunction(function);
        }

    }

    /**
     * Applies a status supplied by the caller, only when an entity is attached, keeping it pinned
     * during the update.
     */
    public void updateUnknownState(boolean unknownStatus)
            throws EntityDeletedException, AgentException {
        if (this.hasDomainEntity()) {
            DomainEntity domainEntity = this.getDomainEntity();
            Pin pin = null;
            if (domainEntity != null) {
                try {
                    pin = domainEntity.pin();
                    TopologyState.setUnknownStatus(this, unknownStatus);
                } finally {
                    domainEntity.unpin(pin);
                }
            }
        }

    }

    @Override
    public void setLockedState(boolean locked) {
        // Stores the lock flag in LOCK_STATE.
        this.setAttributeValue(LOCK_STATE, locked);
    }
}
