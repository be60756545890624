// Stand-in for ilog.views.util.IlvBatchable of the graphics framework: only what this project calls.
package ilog.views.util;

public interface IlvBatchable {

    void startBatch();

    void endBatch();
}
