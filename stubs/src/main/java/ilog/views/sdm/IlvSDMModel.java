// Stand-in for ilog.views.sdm.IlvSDMModel of the graphics framework: only what this project calls.
package ilog.views.sdm;

public class IlvSDMModel {
}
