/*
 * Matches when any string in a collection attribute fits, ignoring case, the wildcard pattern
 * given as the first argument.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class CollectionInLikeIgnoreCaseEvaluator extends LikeIgnoreCaseEvaluator {

	@Override
	public boolean evaluate(Object pAttributeValue, Object[] pPatterns) {
		boolean found=false;
		
		if(pPatterns != null && pPatterns.length > 0 && pAttributeValue != null && pPatterns[0] instanceof String){
			Collection<String> names = new HashSet<String>(0);
			// A value that is not a Collection leaves the set empty and gives false.
			if(pAttributeValue instanceof Collection<?>){
				names.addAll((Collection<String>) pAttributeValue);
			}
			
			for (Iterator<String> iterator = names.iterator(); iterator.hasNext() && !found;) {
				String name = iterator.next();
				
				// Each name goes through the parent's case-insensitive match, which gives false
				// for a null name. The loop ends at the first match.
				found = super.evaluate(name, pPatterns);
			}
		}

		return found;
	}

}
