package ilog.tgo.graphic;

/**
 * The {@link IltImpactAlarmCountGraphic IltImpactAlarmCountGraphic} class is a
 * {@link IltDefaultAlarmCountGraphic IltDefaultAlarmCountGraphic} specialization
 * for impact alarm counts.
 */
public class IltImpactAlarmCountGraphic extends IltDefaultAlarmCountGraphic {

    /**
     * Overrides the text shown for the largest severity in impact alarm counts.
     */
    @Override
    protected String getLargestSeverityText() {
        return "m!!";
    }
    
}
