// Stand-in for the OSS through Java API type javax.oss.UpdateProcedureValue: an update procedure, its parameters held as attributes
package javax.oss;

import java.io.Serializable;

public interface UpdateProcedureValue extends AttributeAccess, Serializable, Cloneable {
    Object clone();
}
