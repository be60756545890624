package com.nokia.oss.desfil.flclie.visitors;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.DisjointFilter;
import com.nokia.oss.desfil.flclie.filter.FilterBase;
import com.nokia.oss.desfil.flclie.filter.NegationFilter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.filter.SingleCompositeFilter;

/**
 * This interface defines a the delivery of an visitor for a special filter
 * access.
 *
 */
public interface FilterVisitor {

    /**
     * this method gets called if an FilterBase instance is accepted as current
     * visit subject.
     */
    public abstract void visitFilterBase(FilterBase base);

    /**
     * this method gets called if an ConditionFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitConditionFilter(ConditionFilter filter);

    /**
     * this method gets called if an CompositeFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitCompositeFilter(CompositeFilter filter);

    /**
     * this method gets called if an ConjointFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitConjointFilter(ConjointFilter filter);

    /**
     * this method gets called if an DisjointFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitDisjointFilter(DisjointFilter filter);

    /**
     * this method gets called if an RelationshipFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitRelationshipFilter(RelationshipFilter filter);

    /**
     * this method gets called if an NegationFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitNegationFilter(NegationFilter filter);

    /**
     * this method gets called if an SingleCompositeFilter instance is accepted as current
     * visit subject.
     */
    public abstract void visitSingleCompositeFilter(SingleCompositeFilter filter);

}
