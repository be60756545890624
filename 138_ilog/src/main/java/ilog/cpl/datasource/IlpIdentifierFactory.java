/*
 * Maps an object to an identifier; getIdentifier returns null for every argument.
 */
package ilog.cpl.datasource;

public class IlpIdentifierFactory {

    public Object getIdentifier(Object object11) {
        return null;
    }
}
