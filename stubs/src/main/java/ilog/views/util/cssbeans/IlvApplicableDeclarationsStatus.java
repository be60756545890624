// Stand-in for ilog.views.util.cssbeans.IlvApplicableDeclarationsStatus of the graphics framework: only what this project calls.
package ilog.views.util.cssbeans;

public class IlvApplicableDeclarationsStatus {
}
