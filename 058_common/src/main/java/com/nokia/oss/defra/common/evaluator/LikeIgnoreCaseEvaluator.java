/*
 * Case-insensitive wildcard match. Pattern and value are both upper-cased, and then the parent's
 * conversion and full match are applied.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LikeIgnoreCaseEvaluator extends LikeEvaluator {

    public LikeIgnoreCaseEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        
        if(pAttributeValue instanceof String && pArguments[0] instanceof String)
        {
            String attributeString = (String) pAttributeValue;
            String patternString = (String) pArguments[0];
           
            // case insensitive
            Pattern pattern = convertPattern(patternString.toUpperCase());
            // Upper-casing uses the default locale on both sides, so "ab*" matches "Abc".
            Matcher matcher = pattern.matcher(attributeString.toUpperCase());
            
            result = matcher.matches();
        }
        return result;
    }
}
