// Stand-in for the OSS through Java API type javax.oss.NamedQueryValue: a query, its parameters held as attributes
package javax.oss;

import java.io.Serializable;

public interface NamedQueryValue extends AttributeAccess, Serializable, Cloneable {
    Object clone();
}
