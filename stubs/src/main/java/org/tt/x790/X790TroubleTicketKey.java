// Stand-in for the X.790 trouble ticket API type org.tt.x790.X790TroubleTicketKey: the key of an X.790 trouble ticket
package org.tt.x790;

import javax.oss.cbe.trouble.TroubleTicketKey;

public interface X790TroubleTicketKey extends TroubleTicketKey {
}
