// Stand-in for the OSS through Java API type javax.oss.ManagedEntityKey: the key that names one managed entity
package javax.oss;

import java.io.Serializable;

public interface ManagedEntityKey extends Serializable, Cloneable {
    ApplicationContext getApplicationContext();

    void setApplicationContext(ApplicationContext applicationContext);

    String getApplicationDN();

    void setApplicationDN(String applicationDN);

    String getType();

    Object getPrimaryKey();

    void setPrimaryKey(Object primaryKey);

    Object makePrimaryKey();

    Object clone();
}
