/*
 * Expands a slash-separated name into each of its prefixes, from the first component alone to the
 * full name. It splits the name on "/" and builds each prefix by appending one component to the
 * prefix before it.
 */
package com.nokia.oss.defra.common.distinguishedname;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A utility class for distinguished name.
 */
public final class DistinguishedNameUtil {

    private static final String DN_SEPARATOR = "/";
    
    /**
     * Returns an empty list for null or empty input. For "a/b/c" the result is "a", "a/b",
     * "a/b/c", in order from shallowest to deepest.
     */
    public static Collection<String> getAllDnsInHierarchy(String pDistinguishedName) {
    	List<String> dnsInHierarchy = new ArrayList<String>(0);
    	
    	if(pDistinguishedName != null && (!pDistinguishedName.isEmpty())){
    		List<String> relativeDns = getRelativeDns(pDistinguishedName);
    		
    		for (int i=0; i < relativeDns.size(); i++) {
    			if(i==0){
    				dnsInHierarchy.add(relativeDns.get(i));
    			}else{
    				dnsInHierarchy.add(dnsInHierarchy.get(i-1)+ DN_SEPARATOR + relativeDns.get(i));
    			}
    		}
    	}
    	
    	return dnsInHierarchy;
    }
	
	private static List<String> getRelativeDns(String pDistinguishedName) {
		// StringTokenizer yields no empty tokens, so "/a//b" splits into just "a" and "b" and
		// rebuilds as "a", "a/b".
		StringTokenizer tokenizer = new StringTokenizer(pDistinguishedName, DN_SEPARATOR);
		List<String> relativeDns = new ArrayList<String>(0);
		while(tokenizer.hasMoreTokens()){
			relativeDns.add(tokenizer.nextToken());
		}
		return relativeDns;
	}
	
}
