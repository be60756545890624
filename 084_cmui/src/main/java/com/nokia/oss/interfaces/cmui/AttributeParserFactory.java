package com.nokia.oss.interfaces.cmui;

import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;

import java.util.List;

import javax.oss.AttributeAccess;

import org.openide.util.Lookup;

/**
 *
 * This is the abstract factory for parsing macros.
 * 
 * The concrete factory is the AttributeParserFactory found in the default lookup.
 * 
 */

public abstract class AttributeParserFactory {
    
    /**
     * Holds the first lookup result and is never replaced once non-null.
     */
    private static AttributeParserFactory theSingleton = null;

    /**
     * This is the method from which the user of this class
     * get access to the parser of the macros. 
     * 
     * This method is static and the client who uses this factory do not
     * need to know who is the concrete factory class.
     * 
     * @return theSingleton obj of the factory will be returned
     */
    public final static AttributeParserFactory getDefault() {
        // The lookup runs outside the lock. If it returns null, the field stays null and the next
        // call looks up again.
        if (theSingleton == null) {
            AttributeParserFactory tmp = Lookup.getDefault().lookup(AttributeParserFactory.class);
            synchronized(AttributeParserFactory.class) {
                // Checked again under the lock so that concurrent first callers all end up with
                // one instance.
                if (theSingleton == null) {
                    theSingleton = tmp;
                }
            }
        }
        return theSingleton;
    }        
    
    /**
     * Sub classes should override this method to specify how to parse the 
     * object specific macros.
     * 
     * @param pattern is the pattern of the text which should be parsed against the
     *        attibuteAccess that is an instance of the Entity. 
     * 
     * @param attributeAccess is the instance of the AttributeAccess
     * 
     * @return the string will be returned after substitution of entity
     *       specific macros 
     * 
     * @throws AttributeParserException
     */
    public abstract String parse( final String pattern, final AttributeAccess attributeAccess)
    throws AttributeParserException;

    
    /**
     * Sub classes should override this method to specify how to parse the 
     * object specific macros.
     * 
     * @param pattern is the pattern of the text which should be parsed against the
     *        attibuteAccess that is an instance of the Entity. 
     * 
     * @param attributeAccesses are an array of AttributeAccess objects loaded from the
     *        selected entities
     *
     * @param launchType launch type flag
     *
     * @return the string will be returned after substitution of entity
     *       specific macros 
     * 
     * @throws AttributeParserException
     */
    public String parse( final String pattern, final AttributeAccess[] attributeAccesses, boolean launchType)
    throws AttributeParserException {
        // Returns null unless a subclass supports parsing against several selected entities.
        return null;
    }
    
    /**
     * Subclasses should implement this method to validate the pattern/
     * 
     * 
     * @param pattern is the pattern of the macro which should be checked for validaty
     * 
     * @param attributeAccess is the instance of the AttributeAccess
     * 
     * @return return boolean value specifying the validity of the pattern
     */
    public abstract boolean validate(final String pattern, final AttributeAccess attributeAccess); 
    
    
    /**
     * Subclasses should implement this method to validate the pattern/
     * 
     * 
     * @param pattern is the pattern of the macro which should be checked for validaty
     * 
     * @param attributeAccess is the array of instances of the AttributeAccess for selected entities
     *
     * @param launchType launch type flag
     *
     * @return return boolean value specifying the validity of the pattern
     */
    public boolean validate(final String pattern, final AttributeAccess[] attributeAccess, boolean launchType) {
      // Returns false, so multi-entity patterns count as invalid unless a subclass overrides this.
      return false;
    }    

    
    /**
     * Collects the substitutions of the given pattern and the reasons of failed ones.
     * 
     * @param serializedString is the pattern to examine
     * 
     * @param substitutions
     * 
     * @param failedReasons    
     * 
     * @throws AttributeParserException
     */
    public abstract void getSubstitutions(final String serializedString,
                                          final List substitutions,
                                          final List failedReasons)
                                               throws AttributeParserException;

}
