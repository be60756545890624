/*
 * Evaluates filters against a stored domain entity and also validates condition parameters.
 * Matching sets the entity field and runs the inherited walk; attribute values and relationships
 * are read straight from that entity. Parameter validation is separate: it rejects empty
 * parameters and over-long text by throwing an IllegalArgumentException whose annotation carries a
 * localized message ending with the attribute's display name.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * This visitor checks if the current agent fits the filter. It means a visitor for database filter.
 */
public class EvaluateFilterVisitor extends AbstractEvaluateFilterVisitor {
  /**
   * Longest accepted text parameter; 1024 characters pass, 1025 fail.
   */
  private static final int TEXT_LENGTH = 1024;

  /**
   * Entity under evaluation; it must be set by matchFilter before the lookups below run.
   */
  private DomainEntity myEntity = null;

  public EvaluateFilterVisitor(FilterDataContainer filter) {
    this(filter.getFilter());
  }

  public EvaluateFilterVisitor(Filter filter) {
    super(filter);
  }

  @Override
  protected Object getAttributeValue(AttributeType attribute) throws AgentException,
      EntityDeletedException {
    return myEntity.getAttributeValue(attribute.getAspectType().getName(), attribute.getName());
  }

  @Override
  protected Relationship getRelationship(RelationshipType relationshipType)
      throws EntityDeletedException, AgentException {
    Relationship relationship = null;
    Pin pin = null;
    try {
      // The relationship is read under a pin that is released in every case, but only if pinning
      // itself succeeded.
      pin = myEntity.pin();
      relationship = myEntity.getRelationship(relationshipType.getName(), pin);
    } finally {
      if (pin != null) {
        myEntity.unpin(pin);
      }
    }

    return relationship;
  }

  /**
   * Checks if the DomainEntity satisfies the given filter
   * 
   * @param entity the DomainEntity to check
   * @return true if the filter is satisfied
   */
  public boolean matchFilter(DomainEntity entity) {
    myEntity = entity;
    // The result is logged after evaluation, at finer level only.
    boolean match = matchFilter();

    final Logger logger = Logger.getLogger("com.nokia.oss.desfil");
    if (logger.isLoggable(Level.FINER)) {
      logger.finer("Entity " + entity + (match ? "was accepted." : "was rejected."));
    }
    return match;
  }

  /**
   * Evaluates the filter does not return anything but has to throw
   * {@link IllegalArgumentException} when some value is incorrect.
   * 
   * @param condition the filter to evaluate
   */
  public void evaluateFilter(ConditionFilter condition) {
    AttributeType attributeType = condition.getAttribute();
    // Nothing is checked when the attribute or parameters are missing or the parameter array is
    // empty.
    if (attributeType != null && condition.getParameters() != null) {
      if (condition.getParameters().length > 0) {
        final StringBuilder uiMessage = new StringBuilder();
        // The localized empty-parameter text is prepared up front and used only if the data check
        // fails.
        uiMessage.append(Messages.getString(EvaluateFilterVisitor.class,
            "EvaluateFilterVisitor.EmptyParametersError"));
        if (isInvalidData(condition)) {
          final StringBuilder logMessage = new StringBuilder();
          logMessage.append("Cannot save an attribute with empty or incorrect parameters:");
          throwException(attributeType, uiMessage, logMessage);

        }
        // Length checking is reached only when the data check passed, since a failure there has
        // already thrown.
        validateString(attributeType, condition.getParameters());
      }
    }
  }

  private void validateString(AttributeType attributeType, Object[] values) {
    final StringBuilder uiMessage = new StringBuilder();
    if (isStringInvalid(values)) {
      final StringBuilder logMessage = new StringBuilder();
      logMessage.append("Cannot save a text attribute having more than ");
      logMessage.append(TEXT_LENGTH);
      logMessage.append(" characters:");
      uiMessage.append(Messages.getString(EvaluateFilterVisitor.class,
          "EvaluateFilterVisitor.StringLengthError", new Object[] {TEXT_LENGTH}));
      throwException(attributeType, uiMessage, logMessage);
    }
  }

  protected void throwException(AttributeType attributeType, final StringBuilder uiMessage,
      final StringBuilder logMessage) {
    // Both messages get the display name appended; the log text becomes the exception message and
    // the UI text is attached as an annotation for display.
    String exceptionCauseStringWithDisplayName = attributeType.getDisplayName();
    // The attribute's display name is appended to the localized text.
    uiMessage.append(exceptionCauseStringWithDisplayName);
    final IllegalArgumentException exception =
        new IllegalArgumentException(logMessage.append(exceptionCauseStringWithDisplayName)
            .toString());
    ErrorManager.getDefault().annotate(exception, uiMessage.toString());
    throw exception;
  }

  protected boolean isInvalidData(ConditionFilter condition) {
    boolean isInvalid = false;
    // Every parameter is examined; any null, or any empty array, marks the condition invalid. For
    // example {"a", new String[0]} is invalid because a String array is also an Object array.
    for (int i = 0; i < condition.getParameters().length; i++) {
      if (condition.getParameters(i) == null) {
        isInvalid = true;
      }
      if (condition.getParameters(i) instanceof Object[]) {
        final Object[] values = (Object[]) condition.getParameters(i);
        if (values.length == 0) {
          isInvalid = true;
        }
      }
    }
    return isInvalid;
  }

  private boolean isStringInvalid(Object[] values) {
    boolean isInvalid = false;
    // Only String and String array elements are length-checked; other parameter types pass.
    for (Object obj : values) {
      if (obj instanceof String) {
        if (isStringLengthInValid((String) obj)) {
          isInvalid = true;
        }
      } else if (obj instanceof String[]) {
        final String[] attrValues = (String[]) obj;
        for (String attrValue : attrValues) {
          if (isStringLengthInValid(attrValue)) {
            isInvalid = true;
          }
        }
      }
    }
    return isInvalid;
  }

  private boolean isStringLengthInValid(String attrValue) {
    return attrValue.length() > TEXT_LENGTH;
  }
}
