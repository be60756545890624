package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.BasicCondition;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsrep.DbAttributeImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BasicConditionImpl extends ConditionImpl implements BasicCondition
{


    private DbAttributeKey attributeKey;

    private boolean abstractCondition;

	protected BasicConditionImpl() {

	}

	protected BasicConditionImpl(DbAttributeKey key) {
		this();
		setAttributeKey(key);
	}
    /**
     * returns a clone of this BasicConditionImpl Object
     * @return Object
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {

            Logger.getLogger(BasicConditionImpl.class.getName()).log(Level.FINE, e.toString());

            // Can't support clone! this code should never execute.
            Error error = new InternalError(e.toString());
            error.initCause(e);
            throw error;
        }
    }

    /**
     * is this a dummy condition or not ?
     * @return boolean
     */
    public boolean isAbstractCondition()
    {
        return abstractCondition;
    }

    /**
     * fix the isAbstract flag to aBoolean
     */
    public void setAbstractCondition(boolean aBoolean)
    {
        abstractCondition = aBoolean;
    }

    /**
     * fix the attribute key
     */
    public void setAttributeKey(DbAttributeKey aDbAttributeKey)
    {
        attributeKey = aDbAttributeKey;
    }

    /**
     * set the key of this condition based on the Entityclass, Aspect and attribute name
     */
    public void setAttributeByName(String entityName, String aspectName, String attrName)
    {
        DbAttributeKey dbAttrKey =
                                   DbAttributeImpl.makeKeyFromName(entityName, aspectName, attrName);

        setAttributeKey(dbAttrKey);
    }

    /**
     * get the DBAttribute Key this Basiccondition is based on
     * @return DbAttributeKey
     */
    public DbAttributeKey getAttributeKey()
    {
        return attributeKey;
    }
}
