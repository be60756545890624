/*
 * Adds nothing of its own: it is the case-insensitive wildcard match under a public class.
 */
package com.nokia.oss.defra.common.evaluator;

public class ObjectClassLikeEvaluator extends LikeIgnoreCaseEvaluator {

}
