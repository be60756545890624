/*
 * Value object describing an alarm query: active flag, severity, ordering criteria and direction,
 * iterator kind, several boolean flags, a version number and a row number. It plugs into the
 * inherited attribute framework: addAttributesTo registers the names in attributeNames and
 * configureAttributes registers settableAttributeNames. Every getter calls checkAttribute with its
 * attribute name before reading, and every setter calls setDirtyAttribute before storing, so those
 * strings must match entries of attributeNames. The severity, ordering and iterator setters
 * validate their argument and throw IllegalArgumentException before marking anything dirty, so a
 * rejected value leaves the old one in place.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.OrderingDirection;
import com.nokia.oss.fms.alairp.PreferredIterator;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.fms.alairp.Util;
import com.nokia.oss.fms.fmsdba.NokiaAlarmValueImpl;
import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.sql.Timestamp;

import javax.oss.shared.alarm.PerceivedSeverity;

public class QueryByMoreAttributesValueImpl extends AttributeAccessImpl implements QueryByMoreAttributesValue {
    
    private static final long serialVersionUID = 1L;
    private static final String[] attributeNames = { "active", "orderingCriteria", "orderingDirection",
            "preferredIterator", "severity", "hidden", "lastUpdateVersionNumber", "filteredFromGUI", "rownum",
            "workingSetFilterApplied", "includeChildren", "excludeSeverity" };
    private static final String[] settableAttributeNames = {};
    /**
     * Static, so all instances share the manager most recently created by makeAttributeManager;
     * another call replaces it for every instance.
     */
    private static AttributeManager myAttributeManager;
    /**
     * Filled lazily by getOrderableAttributeNames and then kept for the life of the class.
     */
    private static String[] orderableAttributeNames;
    
    private boolean active;
    private String[] orderingCriteria;
    private int orderingDirection;
    private int preferredIterator;
    private short severity;
    private boolean hidden;
    private long lastUpdateVersionNumber;
    private boolean filteredFromGUI;
    private long rownum;
    private Timestamp terminatedTime;
    private boolean workingSetFilterApplied;
    private boolean includeChildren;
    private boolean excludeSeverity;
    
    @Override
    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }
    
    @Override
    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        super.configureAttributes(anAttributeManager);
    }
    
    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }
    
    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }
    
    @Override
    public short getSeverity() {
        checkAttribute("severity");
        return severity;
    }
    
    @Override
    public boolean isActive() {
        checkAttribute("active");
        return active;
    }
    
    @Override
    public void setActive(boolean active) {
        setDirtyAttribute("active");
        this.active = active;
        // Activating also sets preferredIterator to 1 through the validating setter, which marks
        // it dirty too; active is already stored when that setter runs. Deactivating leaves
        // preferredIterator unchanged.
        if (active) {
            this.setPreferredIterator(1);
        }
    }
    
    @Override
    public boolean isHidden() {
        checkAttribute("hidden");
        return hidden;
    }
    
    @Override
    public void setHidden(boolean hidden) {
        setDirtyAttribute("hidden");
        this.hidden = hidden;
    }
    
    @Override
    public void setSeverity(short severity) {
        // Only the values 1 through 5 pass; 0 or 6, for example, throws before the attribute is
        // marked dirty.
        if (severity != 2 && severity != 3
                && severity != 4 && severity != 5
                && severity != 1) {
            throw new IllegalArgumentException(
                    "severity has to be of a constant defined in " + PerceivedSeverity.class.getName());
        }
        setDirtyAttribute("severity");
        this.severity = severity;
    }
    
    @Override
    public String[] getOrderingCriteria() {
        checkAttribute("orderingCriteria");
        return orderingCriteria;
    }
    
    @Override
    public int getOrderingDirection() {
        checkAttribute("orderingDirection");
        return orderingDirection;
    }
    
    @Override
    public int getPreferredIterator() {
        checkAttribute("preferredIterator");
        return preferredIterator;
    }
    
    @Override
    public void setOrderingCriteria(String[] criteria) throws IllegalArgumentException {
        if (criteria == null) {
            throw new IllegalArgumentException("ordering criteria may not be null");
        }
        // Each criterion is checked against the attribute names of an alarm value, and a non-null
        // result from arrayContainsString becomes the exception message. An empty array passes,
        // and the caller's array is stored as it is, not copied, so later changes to it show
        // through.
        String[] allAttr = getOrderableAttributeNames();
        for (int i = 0; i < criteria.length; i++) {
            String result = Util.arrayContainsString(allAttr, criteria[i]);
            if (result != null) {
                throw new IllegalArgumentException(result);
            }
        }
        setDirtyAttribute("orderingCriteria");
        orderingCriteria = criteria;
    }
    
    @Override
    public void setOrderingDirection(int direction) {
        if (direction != OrderingDirection.ASCENDING && direction != OrderingDirection.DESCENDING) {
            throw new IllegalArgumentException(
                    "direction must be a constant defined in " + OrderingDirection.class.getName());
        }
        setDirtyAttribute("orderingDirection");
        orderingDirection = direction;
    }
    
    @Override
    public void setPreferredIterator(int iterator) {
        // Accepts exactly the three PreferredIterator constants; setActive(true) passes 1 here, so
        // it goes through the same check.
        if (iterator != PreferredIterator.CACHED
                && iterator != PreferredIterator.LOCAL
                && iterator != PreferredIterator.SLICED) {
            throw new IllegalArgumentException(
                    "iterator must be a constant defined in " + PreferredIterator.class.getName());
        }
        setDirtyAttribute("preferredIterator");
        preferredIterator = iterator;
    }
    
    @Override
    public Object clone() {
        // Returns the inherited clone cast to this type, so callers get the concrete class back.
        return (QueryByMoreAttributesValueImpl) super.clone();
    }
    
    /**
     * Synchronized so that concurrent first callers build the cached array only once; it is taken
     * from a new NokiaAlarmValueImpl, and the same array goes to every later caller.
     */
    protected static synchronized String[] getOrderableAttributeNames() {
        if (orderableAttributeNames == null) {
            NokiaAlarmValue nav = new NokiaAlarmValueImpl();
            orderableAttributeNames = nav.getAttributeNames();
        }
        return orderableAttributeNames;
    }
    
    @Override
    public long getLastUpdateVersionNumber() {
        checkAttribute("lastUpdateVersionNumber");
        return lastUpdateVersionNumber;
    }
    
    @Override
    public void setLastUpdateVersionNumber(long l) {
        setDirtyAttribute("lastUpdateVersionNumber");
        lastUpdateVersionNumber = l;
    }
    
    @Override
    public boolean isFilteredFromGUI() {
        checkAttribute("filteredFromGUI");
        return filteredFromGUI;
    }
    
    @Override
    public void setFilteredFromGUI(boolean b) {
        setDirtyAttribute("filteredFromGUI");
        filteredFromGUI = b;
    }
    
    @Override
    public long getRownum() {
        checkAttribute("rownum");
        return rownum;
    }
    
    @Override
    public void setRownum(long r) {
        setDirtyAttribute("rownum");
        rownum = r;
    }
    
    @Override
    public void setWorkingSetFilterApplied(boolean value) {
        this.setDirtyAttribute("workingSetFilterApplied");
        this.workingSetFilterApplied = value;
    }
    
    @Override
    public void setIncludeChildren(boolean value) {
        this.setDirtyAttribute("includeChildren");
        this.includeChildren = value;
    }
    
    @Override
    public boolean isWorkingSetFilterApplied() {
        checkAttribute("workingSetFilterApplied");
        return this.workingSetFilterApplied;
    }
    
    @Override
    public boolean isIncludeChildren() {
        checkAttribute("includeChildren");
        return this.includeChildren;
    }
    
    @Override
    public boolean isExcludeSeverity() {
        checkAttribute("excludeSeverity");
        return this.excludeSeverity;
    }
    
    @Override
    public void setExcludeSeverity(boolean excludeSeverity) {
        this.setDirtyAttribute("excludeSeverity");
        this.excludeSeverity = excludeSeverity;        
    }
    
}
