// Stand-in for the OSS through Java API type javax.oss.ManagedEntityValue: the attributes of one managed entity, with its key
package javax.oss;

import java.io.Serializable;

public interface ManagedEntityValue extends AttributeAccess, Serializable, Cloneable {
    ManagedEntityKey getManagedEntityKey();

    void setManagedEntityKey(ManagedEntityKey key);

    ManagedEntityKey makeManagedEntityKey();

    long getLastUpdateVersionNumber();

    void setLastUpdateVersionNumber(long lastUpdateVersionNumber);

    Object clone();
}
