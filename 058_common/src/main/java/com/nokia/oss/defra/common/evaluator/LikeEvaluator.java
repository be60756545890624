/*
 * Matches a string value against a wildcard pattern in which ? stands for one character and * for
 * any run of characters. The pattern is rewritten into a java.util.regex expression, which must
 * match the whole value. A value or pattern that is not a String gives false. The subclasses use
 * the protected converter as well.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LikeEvaluator implements Evaluator {
    /**
     * Wildcard characters and their regex forms: ? becomes . and * becomes .* in the output.
     */
    private static final char ESCAPE_CHAR = '\\';
    private static final char REGEXP_SINGLE_QUANTIFIER = '.';
    private static final String REGEXP_MULTIPLE_QUANTIFIER = REGEXP_SINGLE_QUANTIFIER + "*";
    private static final char SINGLE_QUANTIFIER = '?';
    private static final char MULTIPLE_QUANTIFIER = '*';

    public LikeEvaluator() {
    }

    @Override
    public boolean evaluate(Object pAttributeValue, Object[] pArguments) {
        boolean result=false;
        
        if(pAttributeValue instanceof String && pArguments[0] instanceof String)
        {
            String attributeString = (String) pAttributeValue;
            String patternString = (String) pArguments[0];
            
            Pattern pattern = convertPattern(patternString);
            Matcher matcher = pattern.matcher(attributeString);
            
            result = matcher.matches();
        }
        return result;
    }
    
    /**
     * Builds the regex in one pass, with a flag that marks a pending backslash. For "a.b*?" the
     * output is a\.b.*. because the dot is escaped, * becomes .* and ? becomes a single dot.
     */
    protected static Pattern convertPattern(String pattern) throws IllegalArgumentException {
        StringBuffer result = new StringBuffer(pattern.length());
        boolean escapeChar = false;
        for(int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            // The backslash is already written, so after it ?, * and \ are appended bare and match
            // literally. Any other character gets a second backslash first, so the pattern \d
            // matches the two-character text \d.
            if(escapeChar) {
                escapeChar = false;
                switch(ch) {
                case SINGLE_QUANTIFIER:
                case MULTIPLE_QUANTIFIER:
                case ESCAPE_CHAR:
                    result.append(ch);
                    break;
                default:
                    result.append(ESCAPE_CHAR).append(ch);
                    break;
                }
            }
            else {
                switch(ch) {
                // escape java.util.regexp non-quantifier meta characters
                case '[':
                case ']':
                case '(':
                case ')':
                case '{':
                case '}':
                case '|':
                case '+':
                case '^':
                case '$':
                case '.':
                    result.append(ESCAPE_CHAR).append(ch);
                    break;
                case SINGLE_QUANTIFIER:
                    result.append(REGEXP_SINGLE_QUANTIFIER);
                    break;
                case MULTIPLE_QUANTIFIER:
                    result.append(REGEXP_MULTIPLE_QUANTIFIER);
                    break;
                case ESCAPE_CHAR:
                    // The backslash is written at once; the next character decides what is added
                    // after it.
                    escapeChar = true;
                    result.append(ESCAPE_CHAR);
                    break;
                default:
                    result.append(ch);
                }
            }
        }
        
        // A trailing lone backslash gets a partner so that the regex compiles: "a\" becomes a\\
        // and matches a literal backslash.
        if(escapeChar) { // terminate with a looner \\
            result.append(ESCAPE_CHAR);
        }
        
        return Pattern.compile(result.toString());
    }
}
