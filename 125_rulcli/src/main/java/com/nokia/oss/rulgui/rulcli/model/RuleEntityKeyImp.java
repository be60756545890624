/*
 * Identifies a rule tree item by a long primary key plus a type string, and converts to and from
 * backend RuleTreeItemKey objects and a "type/number" string form. A static map, reached only
 * through synchronized static methods, keeps one template key per type. Constructors use it to
 * share type strings, and getCRuleTreeItemKey clones a template and sets the primary key. Equality
 * and hashing use only the primary key, so two keys with the same number but different types are
 * equal.
 */
package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

/** RuleEntityKey implementation implemented with reference to CRule.
 */
public class RuleEntityKeyImp extends RuleEntityKey
{
    private String myType;
    private long myPrimaryKey;
    private int myHashCode;

    private static Map theKeyInstanceMap;

    /**
     * Fetched from the session on the first call under the class lock and kept from then on; no
     * shown code resets it.
     */
    private static RuleEntityKey theRootKey;

	public synchronized static RuleEntityKey rootKey() throws AgentException 
	{
	    if (theRootKey == null)
			theRootKey = SessionManager.getCRuleSession().getRootFolderKey(); 
	    return theRootKey;
	}
    
    public RuleEntityKeyImp(RuleTreeItemKey itemKey)
    {
        myPrimaryKey = itemKey.getPrimaryRuleTreeItemKey();
        myType = getCachedKeyType(itemKey);
        // Folds the long into an int the same way Long.hashCode does: key 5 gives 5, while 2^32+1
        // gives (2^32+1) ^ 1 = 2^32, which casts to 0.
        myHashCode = (int) (myPrimaryKey ^ (myPrimaryKey >>> 32));
    }

    public RuleEntityKeyImp(String stringified)
    {
    	// Expects the form stringify produces, e.g. "pkg.Type/42" gives type "pkg.Type" and key
    	// 42. A string without a slash throws ArrayIndexOutOfBoundsException, and a non-numeric
    	// second field throws NumberFormatException.
    	String[] fields = stringified.split("/");
    	myPrimaryKey = Long.parseLong(fields[1]);
    	myType = fields[0];
        myHashCode = (int) (myPrimaryKey ^ (myPrimaryKey >>> 32));
    }
    
    public static DomainEntityKey instance(String identifier)
    {
    	return new RuleEntityKeyImp(identifier);	
    }
    
    public String stringify()
    {
    	return myType + "/" +  getItemKey();
    }
    
    public boolean equals(Object key)
    {
    	// Objects that are not RuleEntityKeyImp are never equal to this key, even when they carry
    	// the same number.
    	boolean same = this == key;
    	if(same == false)
    	{
	    	if(key instanceof RuleEntityKeyImp)
	    	{
	    		RuleEntityKeyImp vKey = (RuleEntityKeyImp) key;
	    		same = (getItemKey() == vKey.getItemKey());
	    	}
    	}
     	return same; 		
    }

    public final String hashKey() 
    {
		return Long.toString(getItemKey());
	}
    
    public String toString()
    {
    	return  String.valueOf(getItemKey());
    }

    public long getItemKey()
    {
        return myPrimaryKey;
    }

    public boolean isFolder()
    {
    	return myType.equals(RuleFolderValue.class.getName());	
    }

    public boolean isRule()
    {
    	return myType.equals(RuleValue.class.getName());
    }

    public boolean isPackage()
    {
    	return myType.equals(RulePackageValue.class.getName());
    }

    public RuleTreeItemKey getCRuleTreeItemKey() throws AgentException
    {
        RuleTreeItemKey key = makeKeyInstance(myType);
        key.setPrimaryRuleTreeItemKey(getItemKey());
        return key;
    }
    
    public int hashCode()
    {
        return myHashCode;
    }

    private static synchronized Map getKeyInstanceMap()
    {
        if (theKeyInstanceMap == null)
            theKeyInstanceMap = new HashMap();
        return theKeyInstanceMap;
    }

    private static synchronized String getCachedKeyType(RuleTreeItemKey itemKey)
    {
        Map keyMap = getKeyInstanceMap();
        // The first key seen for a type becomes that type's template, and its type string is
        // returned so that later keys of the same type share one string instance.
        RuleTreeItemKey cachedKey = (RuleTreeItemKey) keyMap.get(itemKey.getType());

        if (cachedKey == null) {
            keyMap.put(itemKey.getType(), itemKey);
            cachedKey = itemKey;
        }

        return cachedKey.getType();
    }

    private static synchronized RuleTreeItemKey makeKeyInstance(String valueType) throws AgentException
    {
        RuleTreeItemKey keyInstance = null;

        RuleTreeItemKey cachedKey = (RuleTreeItemKey) getKeyInstanceMap().get(valueType);
        
        if(cachedKey == null)
        {
            // On a cache miss the session builds a key for the type, and getCachedKeyType
            // registers it as the template. Callers then get a clone rather than the cached
            // template, so setting the primary key does not touch the template.
            cachedKey = SessionManager.getCRuleSession().makeCRuleTreeItemKey(valueType);
            cachedKey.setType(getCachedKeyType(cachedKey));
        }

        keyInstance = (RuleTreeItemKey) cachedKey.clone();

        return keyInstance;
    }

	public String getType()
	{
		return myType;
	}
}
