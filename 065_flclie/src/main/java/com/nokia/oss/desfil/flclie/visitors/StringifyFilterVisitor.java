/*
 * Renders a filter tree as readable text in one shared buffer. Each visit method appends its own
 * part and recurses through accept, so the text follows the tree order. Conjunctions and
 * disjunctions become parenthesised infix lists, negations become "!(...)", and conditions become
 * dotted attribute paths followed by operator and parameters. getResult reads the buffer, which is
 * never cleared, so a reused instance keeps appending.
 */
package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;

/**
 * Builds a String representation of a filter.
 *
 */

public class StringifyFilterVisitor extends AbstractFilterVisitor {

	/** Buffer that is used to output the filter as String */
	private StringBuffer myBuffer = new StringBuffer();

	/**
	 * Write the sub filters of the composite filter to the buffer, each
	 * divided by the binary operator
	 * 
	 *
	 */
	protected void visitCompositeFilter(CompositeFilter filter, String operator) {
		// An empty composite appends nothing at all, not even "()".
		Filter[] filters = filter.getFilters();
		if (filters.length > 0) {
			myBuffer.append('(');
			for (int i=0; i<filters.length; i++) {
				filters[i].accept(this);
				// The separator goes only between children, so three children a, b, c with "&&"
				// give "(a && b && c)".
				if (i + 1 < filters.length) {
					myBuffer.append(' ').append(operator).append(' ');
				}
			}
			myBuffer.append(')');
		}
 	}

	/*
	 * @see com.nokia.oss.desfil.flclie.visitors.FilterVisitor#visitConjointFilter(com.nokia.oss.desfil.flclie.filter.ConjointFilter)
	 */
	public void visitConjointFilter(ConjointFilter filter) {
		// Conjunctions join their children with "&&".
		visitCompositeFilter(filter, "&&");
	}

	/*
	 * @see com.nokia.oss.desfil.flclie.visitors.FilterVisitor#visitDisjointFilter(com.nokia.oss.desfil.flclie.filter.DisjointFilter)
	 */
	public void visitDisjointFilter(DisjointFilter filter) {
		// Disjunctions join their children with "||".
		visitCompositeFilter(filter, "||");
	}

	/*
	 * @see com.nokia.oss.desfil.flclie.visitors.FilterVisitor#visitRelationshipFilter(com.nokia.oss.desfil.flclie.filter.RelationshipFilter)
	 */
	public void visitRelationshipFilter(RelationshipFilter filter) {
		// The sub filter is not visited here; StringBuffer.append(Object) writes its string form
		// inside the relation's display name and parentheses.
		myBuffer.append(filter.getRelation().getDisplayName())
				.append('(')
				.append(filter.getFilters(0))
				.append(')');
	}

	/**
	 * Returns the built String representation of the filter
	 * 
	 * @return the filter as String
	 */
	public String getResult() {
		return myBuffer.toString();
	}

	/*
	 * @see com.nokia.oss.desfil.flclie.visitors.FilterVisitor#visitConditionFilter(com.nokia.oss.desfil.flclie.filter.ConditionFilter)
	 */
	public void visitConditionFilter(ConditionFilter condition) {
		// Entity type and aspect use display names, but the attribute and operator use plain
		// names.
		myBuffer.append(condition.getAttribute().getAspectType().getDomainEntityType().getDisplayName())
		.append('.')
		.append(condition.getAttribute().getAspectType().getDisplayName())
				.append('.')
				.append(condition.getAttribute().getName())
				.append(' ')
				.append(condition.getOperator().getName())
				.append(' ');

		Object[] parameters = condition.getParameters();
		for( int i = 0; i < parameters.length; i++ ){
			// An array parameter is written as its own parenthesised list, and null elements print
			// as "null".
			if (parameters[i] != null && parameters[i].getClass().isArray()) {
				Object[] list = (Object[]) parameters[i];
				myBuffer.append('(');
				for (int j=0; j<list.length-1; j++) {
					myBuffer.append(list[j] == null ? "null" : list[j]);
					myBuffer.append(", ");
				}
				if (list.length > 0) {
					int idx = list.length-1;
					myBuffer.append(list[idx] == null ? "null" : list[idx]);
				}
				myBuffer.append(')');
			} else {
				myBuffer.append(parameters[i] == null ? "null" : parameters[i]);
			}
			// For parameters {5, ["a", null]} the output is "5, (a, null)".
			if( i + 1 < parameters.length ){
				myBuffer.append( ", ");
			}
		}

	}

	/*
	 * @see com.nokia.oss.desfil.flclie.visitors.FilterVisitor#visitNegationFilter(com.nokia.oss.desfil.flclie.filter.NegationFilter)
	 */
	public void visitNegationFilter(NegationFilter filter) {
		// The leading space separates the negation from any text already in the buffer.
		myBuffer.append(" !(");
		filter.getFilters(0).accept(this);
		myBuffer.append(')');
	}
}
