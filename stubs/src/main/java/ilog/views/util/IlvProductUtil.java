// Stand-in for ilog.views.util.IlvProductUtil of the graphics framework: the deployment licence check, which always refuses.
package ilog.views.util;

import ilog.jlm.Jlm;

public class IlvProductUtil {

    /** Declares the product's deployment licence required: the licence manager is asked and refuses. */
    public static void DeploymentLicenseRequired(String product) {
        Jlm.noteUsingJTGO();
    }
}
