// Stand-in for the OSS through Java API type javax.oss.UpdateProcedureResponse: the answer to an update procedure
package javax.oss;

import java.io.Serializable;

public interface UpdateProcedureResponse extends Serializable {
}
