/*
 * Holds a join condition: a partner filter reached through a database relationship, together with
 * a recursive flag, which visitors receive through visitJoinCondition. It is a plain mutable value
 * whose setters store their arguments as given, and only clone copies the partner filter.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.JoinCondition;
import com.nokia.oss.ods.odsmet.DbRelationshipKey;
import com.nokia.oss.ods.odsrep.DbRelationshipImpl;

public class JoinConditionImpl extends ConditionImpl implements Cloneable,
                                                                JoinCondition {

    /**
     * The filter on the related side of the relationship; IteratorVisitor casts it to
     * FilterValueImpl when it walks the partner.
     */
    private FilterValue partner;

    private DbRelationshipKey relationshipKey;

    private boolean isRecursive;

    private static final long serialVersionUID = 1L;

    protected JoinConditionImpl() {
    }

    protected JoinConditionImpl(FilterValue partner,
                                DbRelationshipKey relationshipKey,
                                boolean isRecursive) {
        this.partner = partner;
        this.relationshipKey = relationshipKey;
        this.isRecursive = isRecursive;
    }

    public boolean isRecursive() {
        return isRecursive;
    }

    public FilterValue getPartner() {
        return partner;
    }

    public DbRelationshipKey getRelationshipKey() {
        return relationshipKey;
    }

    public Object clone() {
        try {
            JoinConditionImpl result = (JoinConditionImpl) super.clone();
            // Only the partner is cloned here, so edits to the copy's joined filter do not reach
            // this condition.
            if (partner != null) {
                result.partner = (FilterValue) partner.clone();
            }
            return result;
        }
        catch (CloneNotSupportedException e) {
            // CloneNotSupportedException is checked, so it is turned into an InternalError that
            // keeps the original as its cause, and callers need no handler.
            Error err = new InternalError(e.toString());
            err.initCause(e);
            throw err;
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("JoinCondition, recursive=");
        sb.append(isRecursive);
        sb.append(", joins filter \"");
        sb.append(partner);
        sb.append("\" via relationship \"");
        sb.append(relationshipKey);
        sb.append("\"");
        return sb.toString();
    }

    public void setRecursive(boolean b) {
        isRecursive = b;
    }

    public void setPartner(FilterValue value) {
        partner = value;
    }

    public void setRelationshipKey(DbRelationshipKey relationshipKey) {
        this.relationshipKey = relationshipKey;
    }

    /**
     * Sets the relationship by its name.
     */
    public void setRelationshipByName(String relationshipName) {
        // The name is turned into a key by DbRelationshipImpl and then stored through
        // setRelationshipKey.
        setRelationshipKey(DbRelationshipImpl.makeKeyFromName(relationshipName));
    }

    public void accept(Visitor visitor) {
        visitor.visitJoinCondition(this);
    }
}
