package com.nokia.oss.interfaces.util;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DistinguishedName is in form: [<adaptId>:]<ClassId>-<Instance>/[<adaptId>:]<ClassId>-<Instance>/... Allowed characters
 * for adaptId and ClassId only: alphabetical characters (a-z, A-Z), numbers (0-9), underscore (_). Allowed characters
 * for instance : alphabetical characters (a-z, A-Z), numbers (0-9), underscore (_), space ( ), exclamation (!) ,
 * Hash(#),dollar sign ($), ampersand (&) parentheses(()), asterisk(*), plus(+), minus(-), comma(,), semicolon
 * (;), fullstop(.), colon(:), equals sign (=), question mark (?), addressing mark (@), bar(|), Left Square
 * Bracket ([), Right Square Bracket (]), left Curly Bracket ({), Right Curly Bracket (}),Tilde (~), back slash(\)
 */
public class DistinguishedName implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Path separator character.
     */
    public static final char PATH_SEP = '/';

    /**
     * Adaptation and class separator character.
     */
    public static final char ADAPT_CLASS_SEP = ':';

    /**
     * Class id and instance separator character.
     */
    public static final char CLASS_INSTANCE_SEP = '-';
    
    private static final String ADAPT_ID = "AdaptationId";
    private static final String CLASS_ID = "ClassId";
    private static final String INSTANCE = "Instance";
    private static final String DN = "Distinguished Name";
    
    /**
     * Must stay in step with the instance character class in elementPatternStr. '/' is left out,
     * so it only ever separates elements, while '-' and ':' may appear inside an instance.
     */
    private static final String instancePatternStr = "[a-zA-Z0-9_ !#$&\\(\\)*+\\-,;.:=?@|\\[\\]\\{\\}~\\\\]+";
    private static final String elementPatternStr = "(\\w+:)?\\w+-[a-zA-Z0-9_ !#$&\\(\\)*+\\-,;.:=?@|\\[\\]\\{\\}~\\\\]+";
    /**
     * The lookbehind keeps the '/' itself, so "A:B-1/C:D-2" becomes "B-1/D-2".
     */
    private static final String adaptationAsPartOfDNPatternStr = "(^|(?<=/))\\w+:";

    /**
     * index is a position in the text. The char is '?' when the error is a missing instance rather
     * than a wrong character.
     */
    public static final class Error {
        private int index;
        private final char errorChar;
        private final String message;

        public Error(int index, char errorChar, String message) {
            this.index = index;
            this.errorChar = errorChar;
            this.message = message;
        }

        public int getIndex() {
            return index;
        }

        public char getChar() {
            return errorChar;
        }

        public String getMessage() {
            return message;
        }

        /*
         * (non-Javadoc)
         * 
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return "index = " + index + ", errorChar = " + errorChar + ", message = "
                    + message;
        }

    }

    /**
     * Requires one or more elements joined by single '/' characters; a leading, trailing or
     * doubled '/' fails.
     */
    private static Pattern dnPattern = Pattern.compile("^"
      + elementPatternStr + "(/" + elementPatternStr + ")*$");

    // alphanumeric characters (a-z,A-Z and 0-9) and underscore are valid
    private static Pattern adaptOrClassIdPattern = Pattern.compile("^\\w+$");

    // alphanumeric characters (a-z,A-Z and 0-9) and the special characters:
    // underscore (_), space ( ), exclamation (!)
    // #,$,&,(,),*,+,-,,,;,.,:,=,?, @,|,[,] , {,}, ~,\
    private static Pattern instancePattern = Pattern.compile(instancePatternStr);
    /**
     * Rejects a '-' followed only by spaces up to the end or a '/'. An instance of blanks such as
     * "C- /D-1" therefore fails even though every character in it is allowed.
     */
    private static Pattern emptyInstancePattern = Pattern.compile("(- +$)|(- +/)");

    private String dn;
    private boolean valid;

    static class Context {
        public int index;

        public Context(int index) {
            this.index = index;
        }

        public static Context ADAPTATION_ID = new Context(0);
        public static Context CLASS_ID = new Context(1);
        public static Context INSTANCE = new Context(2);

    }

    /**
     * dn is only assigned in constructors, so the first isValid result is cached in valid.
     */
    private boolean validated = false;
    
    /**
     * Create an instance of this class given string representation of distinguished name.
     * 
     * @param dn
     *            String representation of distinguished name.
     */
    public DistinguishedName(String dn) {
        throwExceptionIfNullOrEmpty(dn, DN);
        this.dn = dn;
    }

    /**
     * Create an instance of this class given instance and classId.
     * 
     * @param classId
     * @param instance
     */
    public DistinguishedName(String classId, String instance) {
        throwExceptionIfNullOrEmpty(classId, CLASS_ID);
        throwExceptionIfNullOrEmpty(instance, INSTANCE);
        // Parts are checked here only for null or empty; their characters are checked later by
        // isValid.
        this.dn = classId + CLASS_INSTANCE_SEP + instance;
    }

    /**
     * Create an instance of this class given adaptionId , instance and classId.
     * 
     * @param adaptationId adaptationId
     * @param classId classId
     * @param instance instance
     */
    public DistinguishedName(String adaptationId, String classId, String instance) {
        throwExceptionIfNullOrEmpty(adaptationId, ADAPT_ID);
        throwExceptionIfNullOrEmpty(classId, CLASS_ID);
        throwExceptionIfNullOrEmpty(instance, INSTANCE);
        this.dn = adaptationId + ADAPT_CLASS_SEP + classId + CLASS_INSTANCE_SEP
                + instance;
    }

    /**
     * Create an instance of this class given a list of distinguished name elements.
     * 
     * @param elements
     *            distinguished name elements.
     */
    public DistinguishedName(DistinguishedName... elements) {
        // With no elements the text stays empty, which the string constructor would reject;
        // isValid then returns false.
        StringBuilder buff = new StringBuilder(1024);
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new IllegalArgumentException(
                        "null element not supported for constructing new distinguished name ");
            }
            // Testing the buffer rather than i means an element with empty text adds no leading
            // '/'.
            if (buff.length() == 0) {
                buff.append(elements[i].toString());
                continue;
            }
            buff.append(PATH_SEP).append(elements[i].toString());
        }
        this.dn = buff.toString();
    }

    public boolean isValid() {
        if (!validated) {
            Matcher matcher = dnPattern.matcher(dn);
            valid = matcher.matches();
            if (valid) {
                matcher = emptyInstancePattern.matcher(dn);
                if (matcher.find()) {
                    valid = false;
                }
            }
            validated = true;
        }
        return valid;
    }

    /**
     * Get adaptation identifier.
     * 
     * @return adaptationId
     */
    public String getAdaptationId() {
        String adaptationId = "";

        // An invalid name yields "" rather than an exception, as in getClassId and getInstance.
        if (isValid()) {
            // Prefixing '/' makes lastIndexOf always find a separator, so pathSepIdx + 1 is the
            // start of the last element. For example, "B-1" becomes "/B-1" with pathSepIdx 0.
            String dnHlp = PATH_SEP + dn;
            int pathSepIdx = dnHlp.lastIndexOf(PATH_SEP);
            int adaptClassSepIdx = dnHlp.indexOf(ADAPT_CLASS_SEP, pathSepIdx);

            if (adaptClassSepIdx != -1
                    && adaptClassSepIdx < dnHlp.indexOf(CLASS_INSTANCE_SEP, pathSepIdx)) {
                adaptationId = dnHlp.substring(pathSepIdx + 1, adaptClassSepIdx);
            }
        }

        return adaptationId;
    }

    /**
     * Get class identifier.
     * 
     * @return class identifier.
     */
    public String getClassId() {
        String classId = "";

        if (isValid()) {
            String dnHlp = PATH_SEP + dn;
            int pathSepIdx = dnHlp.lastIndexOf(PATH_SEP);
            int adaptClassSepIdx = dnHlp.indexOf(ADAPT_CLASS_SEP, pathSepIdx);
            int classInstanceSepIdx = dnHlp.indexOf(CLASS_INSTANCE_SEP, pathSepIdx);

            // A ':' found after the first '-' lies inside the instance, so the last element has no
            // adaptation id. For example, "/C-x:y" has '-' at 2 and ':' at 4, which gives class id
            // "C".
            if (adaptClassSepIdx > classInstanceSepIdx) {
                adaptClassSepIdx = -1;
            }

            int startIdx = (adaptClassSepIdx != -1 ? (adaptClassSepIdx + 1)
                    : (pathSepIdx + 1));
            classId = dnHlp.substring(startIdx, classInstanceSepIdx);
        }
        return classId;
    }

    /**
     * Get instance.
     * 
     * @return instance
     */
    public String getInstance() {
        String instance = "";

        if (isValid()) {
            String dnHlp = PATH_SEP + dn;
            int pathSepIdx = dnHlp.lastIndexOf(PATH_SEP);
            int classInstanceSepIdx = dnHlp.indexOf(CLASS_INSTANCE_SEP, pathSepIdx);

            // The instance is everything after the first '-' of the last element, and it may
            // itself hold '-' or ':'. For example, "A:B-1-2" gives "1-2".
            instance = dnHlp.substring(classInstanceSepIdx + 1);
        }
        return instance;
    }

    /**
     * Get parent distinguished name.
     * 
     * @return parent distinguished name.
     */
    public DistinguishedName getParentDN() {
        DistinguishedName parentDn = null;

        if (isValid()) {
            int lastPathSepIdx = dn.lastIndexOf(PATH_SEP);
            // A valid name never starts with '/', so -1 means a single element with no parent. An
            // instance cannot contain '/', so the cut falls on an element boundary: "A:B-1/C-2"
            // gives "A:B-1".
            if (lastPathSepIdx > 0) {
                parentDn = new DistinguishedName(dn.substring(0, lastPathSepIdx));
            }
        }
        return parentDn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other) {
        // Compares the raw text, so "A:B-1" and "B-1" are not equal. hashCode uses the same text
        // to stay consistent.
        if (!(other instanceof DistinguishedName)) {
            return false;
        }

        DistinguishedName otherDn = (DistinguishedName) other;
        return dn.equals(otherDn.dn);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return dn.hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return dn;
    }
    
    private void throwExceptionIfNullOrEmpty(String str, String element) {
        if (null == str || str.length() == 0) {
            throw new IllegalArgumentException(
                    "null or empty string not allowed for " + element);
        }
    }

    public Error getFirstError() {

        if (this.isValid()) {
            return null;
        }

        Context context = Context.ADAPTATION_ID;
        boolean instanceEmpty = true;
        int idx = 0;

        // The first ':' moves from adaptation id to class id, and the first '-' moves to the
        // instance. Later ':' or '-' are checked as ordinary characters of the current part, and
        // '/' starts a new element.
        for (; idx < dn.length(); idx++) {
            char c = dn.charAt(idx);
            // A second ':' before '-' falls through to the id check and is reported, because ':'
            // is not an id character.
            if (':' == c) {
                if (context == Context.ADAPTATION_ID) {
                    context = Context.CLASS_ID;
                    continue;
                }
            } else if ('-' == c) {
                if (context == Context.ADAPTATION_ID || context == Context.CLASS_ID) {
                    context = Context.INSTANCE;
                    continue;
                }
            } else if ('/' == c) {
                // An element whose instance has no non-space character stops the scan here. For
                // example, "B- /C-1" stops at index 3 and reports a missing instance there.
                if (instanceEmpty) {
                    break;
                }
                instanceEmpty = true;
                context = Context.ADAPTATION_ID;
                continue;
            }
            // An element without ':' is checked by the id rules while still in ADAPTATION_ID,
            // since indexes 0 and 1 share them.
            switch (context.index) {
                case 0:
                case 1:
                    if (!this.isValidAdaptationOrClassIdChar(c)) {
                        return new Error(idx, c, getWrongCharMsg(dn, Character
                                .valueOf(c), Integer.valueOf(idx)));
                    }
                    break;
                default:
                    // Blanks alone do not count as an instance value, in line with
                    // emptyInstancePattern.
                    if (c != ' ') {
                        instanceEmpty = false;
                    }
                    if (!this.isValidInstanceChar(c)) {
                        return new Error(idx, c, getWrongCharMsg(dn, Character
                                .valueOf(c), Integer.valueOf(idx)));
                    }
                    break;
            }
        }
        // no wrong character found, so an instance value is missing
        return new Error(idx, '?', getMissingInstanceMsg(dn, Integer.valueOf(idx)));
    }

    /**
     * In MessageFormat two single quotes print one quote. The index is formatted as a locale
     * number, so large values may show grouping, for example "1,234".
     */
    static String getWrongCharMsg(String dn, Character c, Integer idx) {
        final String msgPattern = "Distinguished name ''{0}'' contains wrong character ''{1}'' at index {2}.";
        Object objects[] = {
                dn, c, idx
        };
        return MessageFormat.format(msgPattern, objects);
    }

    static String getMissingInstanceMsg(String dn, Integer idx) {
        final String msgPattern = "Missing instance value in distinguished name ''{0}'' at index {1}.";

        Object objects[] = new Object[] {
                dn, idx
        };
        return MessageFormat.format(msgPattern, objects);
    }

    /**
     * Check if the given character is a valid instance character.
     * 
     * @param c character to check.
     * @return <code>true</code> if the given character is a valid instance
     *         character.
     */
    public boolean isValidInstanceChar(char c) {
        // Only one character is matched, so the '+' in instancePattern just tests membership in
        // the set.
        Matcher matcher = instancePattern.matcher(String.valueOf(c));
        return matcher.matches();
    }

    /**
     * Check if the given character is a valid adaptation or class id character.
     * 
     * @param c character to check.
     * @return <code>true</code> if the given character is a valid adaptation or
     *         class id character.
     */
    public boolean isValidAdaptationOrClassIdChar(char c) {
        Matcher matcher = adaptOrClassIdPattern.matcher(String.valueOf(c));
        return matcher.matches();
    }
    
    /**
     * Removes the adaptation from the distinguished name and returns a string 
     * representation of it.
     *
     * @return a String representation of the distinguished name without adaptation.
     */	
    public String toStringWithoutAdaptations() {
    	return dn.toString().replaceAll(adaptationAsPartOfDNPatternStr, "");
    }

}
