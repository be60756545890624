// Stand-in for the OSS through Java API type javax.oss.ApplicationContext: where a session's service is reached (naming factory, its properties, the URL)
package javax.oss;

import java.io.Serializable;
import java.util.Map;

public interface ApplicationContext extends Serializable {
    String getFactoryClass();

    Map getSystemProperties();

    String getURL();
}
