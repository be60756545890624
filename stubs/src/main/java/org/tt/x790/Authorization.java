// Stand-in for the X.790 trouble ticket API type org.tt.x790.Authorization: a value a trouble ticket holds
package org.tt.x790;

import java.io.Serializable;

public interface Authorization extends Serializable {
}
