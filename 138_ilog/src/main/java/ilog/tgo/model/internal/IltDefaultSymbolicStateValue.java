package ilog.tgo.model.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.service.IlpContext;
import ilog.tgo.model.IltSymbolicStateValue;
import ilog.tgo.resource.internal.IltrString;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The default Symbolic State Value.
 * A symbolic state value has
 * - a name.
 * - a localized description.
 */
public class IltDefaultSymbolicStateValue implements IltSymbolicStateValue {


    // Hashtable containing instance of each symbolic state value
    // indexed by their names.
    private static Hashtable instances = new Hashtable();

    // name of the symbolic state value
    private String name;
    
    // description of the symbolic state value
    private String description;
    
    // message that is used to get the translated description
    private String message;


    /**
     * Creates a symbolic state value and registers it under its name.
     * @param name The name assigned to the symbolic state value.
     * @param description The description of the symbolic state value.
     * @param message The message dictionary key used for getting 
     * the localized description from the message file.
     */
    public IltDefaultSymbolicStateValue (String name, String description,  String message) {
        // Registration is keyed by name, so a later value created with the same name replaces the
        // earlier one in the shared table. A null name makes Hashtable.put throw
        // NullPointerException.
        this.description = description;
        this.name = name;
        this.message = message;
        instances.put(name, this);
    }


    /**
     * Returns the description with {@link ilog.tgo.resource.internal.IltrString} and 
     *   {@link ilog.cpl.IlpSystem#GetDefaultContext()}.
     * @return the textual description.
     */
    public String toString() {
        // The text follows the default context's locale, so it can differ between runs with
        // different locales.
        return getDescription(IlpSystem.GetDefaultContext());
    }


    /**
     * Only the name is hashed, which keeps hashCode consistent with equals. A null name hashes the
     * same as an empty name.
     */
    public int hashCode() {
        final String name = getName();
        return ((name == null ? "" : name).hashCode());
    }


    /**
     * Equality looks only at the name; description and message are ignored. Two values with null
     * names are equal.
     */
    public boolean equals (Object other) {
        if (other instanceof IltDefaultSymbolicStateValue) {
            final String name1 = getName();
            final String name2 = 
                ((IltDefaultSymbolicStateValue)other).getName();
            return (name1 != null)
                ? name1.equals(name2) 
                : (name2 == null);
        }
        return false;
    }



    /**
     * Returns the name string assigned to this symbolic value. 
     * @return the name of this symbolic value.
     */ 
    public String getName () {
        return name;
    }
    
    /**
     * Returns the registered instance that has the same name as this one,
     * or this instance if there is none.
     */
    public IltDefaultSymbolicStateValue intern () {
        // Hashtable.get rejects null keys, so an unnamed value returns itself without a lookup.
        String name = getName();
        if (name == null) 
            return this;
        else {
            // The lookup uses the current name, so after setName this can return a different
            // registered instance.
            IltDefaultSymbolicStateValue sv =
                (IltDefaultSymbolicStateValue) instances.get(name);
            return (sv != null) ? sv : this;
        }
    }


    /**
     * Enumerates all instances of <code>IltDefaultSymbolicStateValue</code> that have been created.
     * @return a list of all symbolic values.
     */
    public static Enumeration AllValues () {
        // Only values built with the three-argument constructor appear here. The no-argument
        // constructor never registers.
        return instances.elements();
    }

    /**
     * Returns the default description of this symbolic state value.
     * @return The non-localized default description of this symbolic state value.
     * @see #getDescription(IlpContext)
     * @see #setDescription(String)
     */
    public String getDescription () {
        return description;
    }


    /**
     * Returns the localized description of this symbolic state value.
     *
     * @param context The code context used to get the message.
     *
     * @return The localized description of this symbolic state value.
     *
     * @see #getDescription()
     * @see ilog.tgo.resource.internal.IltrString#getString(String, String, Locale)
     */
    public String getDescription(IlpContext context)
    {
        // Without a message key no lookup is made, and the context is not used. With a key, the
        // context must be non-null.
        if (message != null)
            return IltrString.getString(message,
                                        description,
                                        context.getLocale());
        else
            return description;
    }


    /**
     * Creates an empty symbolic state value that is not registered.
     */
    public IltDefaultSymbolicStateValue () {
    }

    /**
     * Sets the name used to identify this symbolic value. 
     * @param name the new symbolic name of this symbolic value.
     * @see #IltDefaultSymbolicStateValue(String, String, String)
     */ 
    public void setName (String name) {
        // The registry is not updated, so the instance stays registered under its old name.
        this.name = name;
    }
    
    
    /**
     * Sets the default description of this symbolic state value.
     * @param description the description of this symbolic value.
     * @see #IltDefaultSymbolicStateValue(String, String, String)
     */
    public void setDescription (String description) {
        this.description = description;
    }
    
    
    /**
     * Sets the message key used to get the localized description of this 
     * symbolic state value.
     * @param message the key used to access a message resource and get the description of 
     * this symbolic value.
     * @see #IltDefaultSymbolicStateValue(String, String, String)
     */
    public void setMessage (String message) {
        this.message = message;
    }


}
