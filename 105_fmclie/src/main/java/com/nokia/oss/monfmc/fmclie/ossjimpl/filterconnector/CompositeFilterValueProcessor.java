/*
 * Splits a composite filter's children into SQL and polling lists, passing each child through
 * SimpleFilterValueProcessor. The SQL list is written back into the original composite, and the
 * polling list into a clone of it. FilterWarningCache's DN count is reset first, and a positive
 * total is checked against an overload limit that can throw AgentException. Unless a system
 * property turns it off, compound conditions are attached to both results.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filter.FilterOverloadValidator;
import com.nokia.oss.monfmc.fmclie.util.FilterWarningCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CompositeFilterValueProcessor {

  /**
   * Process composite filter value
   */
  public CFVProcessorResult processCompositeFilterValue(final String eventToolType,
      final AlarmGenericFilter alarmGenericFilter, final CompositeFilterValue originalCompositeFilterValue)
          throws AgentException {

    // The clone is taken before the original's children are replaced, so the polling copy keeps
    // the original's other attributes.
    CompositeFilterValue pollingCompositeFilterValue =
        (CompositeFilterValue) originalCompositeFilterValue.clone();
    final Collection<FilterValue> sqlFilterValues = new ArrayList<FilterValue>(0);
    final Collection<FilterValue> pollingFilterValues = new ArrayList<FilterValue>(0);

    final FilterValue[] children = originalCompositeFilterValue.getChildren();
    final SimpleFilterValueProcessor simpleFilterValueProcessor = getSimpleFilterValueProcessor();

    FilterWarningCache.resetDnCount();

    // Each child must be a SimpleFilterValue, or the cast fails.
    for (final FilterValue filterValue : children) {

      final SFVProcessorResult sfvResult = simpleFilterValueProcessor.processSimpleFilterValue(eventToolType, alarmGenericFilter,
          (SimpleFilterValue) filterValue);

      final List<SimpleFilterValue> sqlSFVs = sfvResult.getSqlSimpleFilterValues();
      final List<SimpleFilterValue> pollingSFVs = sfvResult.getPollingSimpleFilterValues();

      // A child with no SQL values adds nothing to either list, even if it produced polling
      // values. Example: SQL [a] with polling [] gives SQL [a] and polling [a]; SQL [a] with
      // polling [p] gives SQL [a] and polling [p].
      if (!sqlSFVs.isEmpty()) {
        sqlFilterValues.addAll(sqlSFVs);
        if (pollingSFVs.isEmpty()) {
          pollingFilterValues.addAll(sqlSFVs);
        } else {
          pollingFilterValues.addAll(pollingSFVs);
        }

      }
    }

    // Read after the loop, which follows the reset, so the total covers only what was counted
    // while this composite's children were processed.
    final int totalDnCount = FilterWarningCache.getTotalDnCount();
    if (totalDnCount > 0) {
      validateDnLimit(totalDnCount, originalCompositeFilterValue.getName());
    }

    // The original is changed in place, and its children become the SQL list, which may be empty.
    originalCompositeFilterValue.setChildren(sqlFilterValues.toArray(new FilterValue[sqlFilterValues.size()]));
    // When this list is empty, the polling result becomes the very same object as the SQL result.
    if (!pollingFilterValues.isEmpty()) {
      pollingCompositeFilterValue.setChildren(pollingFilterValues.toArray(new FilterValue[pollingFilterValues.size()]));
    } else {
      // No matching sqlFVs. do regular polling
      pollingCompositeFilterValue = originalCompositeFilterValue;
    }

    // For adding compound conditions from ctxt object
    final String ignoreCompoundConditions = System.getProperty("ignore.adding.compound.conditions");
    // Compound conditions are added when the property is absent or is not "true" in any case. For
    // example, "TRUE" skips them, while "yes" still adds them.
    if (ignoreCompoundConditions == null || !Boolean.valueOf(ignoreCompoundConditions)) {
      // Add compound filter object
      final SimpleFilterValue compoundSFV = simpleFilterValueProcessor.addCompoundConditions(eventToolType,
          alarmGenericFilter);
      // The one compound value is attached to both composites, which may be a single object.
      if (compoundSFV.isPopulated("conditions") && (!compoundSFV.getConditions().isEmpty())) {
        // if conditions populated
        originalCompositeFilterValue.setCompoundChildren(compoundSFV);
        pollingCompositeFilterValue.setCompoundChildren(compoundSFV);
      }
    }

    return new CFVProcessorResult(originalCompositeFilterValue, pollingCompositeFilterValue);
  }

  private void validateDnLimit(final int dnCount, final String filterName) throws AgentException {
    final FilterOverloadValidator fOverloadValidator = new FilterOverloadValidator(dnCount, filterName);
    validate(fOverloadValidator);
  }

  /**
   * An AgentException from the overload check propagates out of processCompositeFilterValue, and
   * no result is returned.
   */
  protected void validate(final FilterOverloadValidator fOverloadValidator) throws AgentException {
    fOverloadValidator.validateDnOverloadLimit();
  }

  SimpleFilterValueProcessor getSimpleFilterValueProcessor() {
    return new SimpleFilterValueProcessor();
  }

}
