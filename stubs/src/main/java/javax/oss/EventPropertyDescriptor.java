// Stand-in for the OSS through Java API type javax.oss.EventPropertyDescriptor: describes the properties of one event type
package javax.oss;

import java.io.Serializable;

public interface EventPropertyDescriptor extends Serializable {
}
