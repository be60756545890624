package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

/**
 * Solve a combinatorial optimization problem by the "best neighbor" method.
 *
 * <p>The variables can take <code>n</code> possible values. At each step,
 * every variable in turn has its possible values enumerated, and a new value
 * is kept if it lowers the cost. The process ends when the total cost is
 * optimal, or when the maximum number of steps or the time limit is reached.
 */
abstract class IltBestNeighborOptimization
    extends IltCombinatorialOptimization { 
    
    private boolean stopped;
    private int maxIterations;
    private long timeLimit;
    private long startTime;

    /**
     * Creates a new, non-started optimization instance.
     * @param  variables containing variables to be optimized
     * @param  maxIterations the maximum number of iteration steps.
     * @param  timeLimit the maximum number of milliseconds allowed for this optimization process.
     */
    public IltBestNeighborOptimization(ArrayList<?> variables, 
                                           int maxIterations, long timeLimit) {
        super(variables);
        this.maxIterations = maxIterations;
        this.timeLimit = timeLimit;
    }

    /**
     * Stops this running combinatorial optimisation instance.
     */
    public final void stopImmediately() {
        stopped = true;
    }

    /**
     * Checks if the optimization process has been stopped.
     * @return <code>true</code> if the optimization process has been prematurely stopped, or <code>false</code> otherwise.
     */
    public final boolean isStoppedBeforeCompletion() {
        return stopped;
    }

    /**
     * Starts (or restarts) the combinatorial optimisation process.
     */
    @Override
    public final float optimize() {
	int step = 0; 
        float totalCost = 0;
        float newTotalCost;
        int variant;
 
	// Restarting resets the clock and clears an earlier stop, so a stopped instance can run again.
	startTime = System.currentTimeMillis();
	stopped = false;
        int count;
        int best = 0;

	while (mayContinue(step)) {
          for(int vid = 0; vid < _variables.size(); vid++){
 	    Object var = _variables.get(vid);
	    count = getVariantsCount(var);
          
	    if(count >= 1){
              // The scan starts at the current variant, and the current cost is the bar to beat,
              // so a tie keeps the current value.
              best = getVariant(vid);
              variant = best;
              int i = 0;
              float minCost = getCost(var);
	      int previous = -1;
	      // Every variant is visited once, wrapping to 0 after count - 1; for example, count 4
	      // starting at 2 visits 2, 3, 0, 1.
	      for(; i < count; variant = (variant + 1 < count ? variant + 1 : 0), i++){
                float cost = getCost(var, variant);
                previous = variant;
	        // A negative cost marks a variant as unusable, and it is skipped.
	        if(cost >= 0){
	          if(cost < minCost){
	            minCost = cost;
                    best = variant;
	            setVariant(vid, variant);
	          }
                  if (isOptimalCost(cost)) {
	            best = variant;
                    setVariant(vid, best);
                    break;
                  }
                }
              }
              setVariant(vid, best);
	      // previous is the last variant probed; applyVariant runs unless that variant is already
	      // the best.
	      if(best != previous){
                applyVariant(var, best);
              }
              newTotalCost = minCost;
              totalCost += newTotalCost;
              variantStepPerformed();
            }
          }
         
          if (isOptimalCost(totalCost)) { 
              break;
          }    
          // The sum is reset before every further pass, so optimize returns a nonzero total only
          // when it breaks on an optimal cost; stopping on the step or time limit returns 0.
          totalCost = 0;
          step++;
	}
	return totalCost;
    }

    protected void variantStepPerformed() { }

    protected final boolean mayContinue(int step) {
	if(stopped) return false;
        // Running past the time limit also sets stopped, so isStoppedBeforeCompletion reports it;
        // reaching maxIterations does not.
        boolean okTime = (System.currentTimeMillis() - startTime) <= timeLimit;
	if(!okTime) stopped = true;
        return (okTime && (step < maxIterations));
    }

}
