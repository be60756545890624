/*
 * Merges several parameter definitions that describe the same parameter into one definition.
 * Callers feed definitions into an instance through add, which keeps each distinct object once,
 * and then call getParameterDef. That method checks the alternatives against each other, widens
 * datatype and list bounds, and takes the last definition's texts and constraints. Scalar
 * constraints are merged through CombinedConstraints. Nested definitions are grouped by name in
 * CombinedPCDefByName and merged recursively through getParameterDefsFromCbParDefs. Merge failures
 * surface as InvalidMetadataException, and incompatible constraints fall back to the last
 * constraints seen.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.BitDef;
import com.jalrorio.oss.nasda.access.model.metadata.BitSetDef;
import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterContainerDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.PatternDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.StructuredParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ValidationDef;
import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for combining redundant parameter definitions to a single ParameterDef.
 */
final class CombinedParameterDef
{
    void add(final ParameterDef parDef) {
        // The cast requires a ParameterDefImpl, so any other ParameterDef implementation fails
        // with ClassCastException. Duplicates are detected by identity, so an equal but separate
        // object is kept as a further alternative.
        addUnique(myParDefs, (ParameterDefImpl)parDef);
    }
    
    /**
     * Combines the collected alternatives in the order they were added; for most attributes the
     * last alternative wins. It throws IllegalArgumentException if add was never called, and
     * InvalidMetadataException, prefixed with the parameter name, if the alternatives conflict.
     */
    ParameterDefImpl getParameterDef() {
        final Iterator<ParameterDefImpl> parDefIter = myParDefs.iterator();
        if (!parDefIter.hasNext()) {
            throw new IllegalArgumentException();
        }
        
        ParameterDefImpl parDef = parDefIter.next();
        // A single alternative is returned unchanged, with no copy and no checks.
        if (!parDefIter.hasNext()) {
            return parDef;
        }

        // combine alternatives
        String cbName = parDef.getName();
        Datatype cbDatatype = parDef.getDatatypeId();
        boolean cbIsScalar = parDef.isScalar();
        boolean cbIsList = parDef.isList();
        int cbMaxSize = parDef.getMaxSize();
        int cbMinSize = parDef.getMinSize();
        int cbStartIndex = parDef.getStartIndex();
        Map<String, Annotation> cbAnnotationByName = new LinkedHashMap<String, Annotation>(); 
        addAnnotations(cbAnnotationByName, parDef.getAnnotations());
        byte[] cbUIName = parDef.getUINameEnc();
        byte[] cbDesc = parDef.getDescriptionEnc();
        CreationConstraint cbCreationConstraint = parDef.getCreationConstraint(); 
        UpdateConstraint cbUpdateConstraint = parDef.getUpdateConstraint();
        String cbUnits = parDef.getUnits();
        // Exactly one of these two combiners is created, chosen by whether the first alternative
        // is scalar; the loop rejects any later alternative that differs in this.
        CombinedConstraints cbConstraints = null;
        CombinedPCDefByName cbPCDef = null;
        try {
            if (cbIsScalar) {
                cbConstraints = new CombinedConstraints();
                final ConstraintsDefImpl constraints =
                    (ConstraintsDefImpl)parDef.getConstraints();
                if (constraints != null) {
                    cbConstraints.add(constraints);
                }
            } else {
                // combine the nested parameter definitions by name
                cbPCDef = new CombinedPCDefByName();
                // The structured definition is read as a parameter container, so its child
                // definitions are grouped by name for a recursive merge.
                cbPCDef.add((StructuredParameterDef)parDef);
            }

            while (parDefIter.hasNext()) {
                parDef = parDefIter.next();
                final String eName = parDef.getName();
                // When names differ, the last name seen becomes the combined name and also the one
                // named in error messages.
                if (!eName.equals(cbName)) {
                    // we expect redundant parameter definitions to have the same name, but be sure
                    cbName = eName; 
                }
                final Datatype eDatatype = parDef.getDatatypeId();
                // Only widening changes are allowed: INT and LONG merge to LONG, and BOOLEAN and
                // INT merge to INT, whatever the order. For example INT, then LONG, then BOOLEAN
                // gives LONG and then fails, because LONG to BOOLEAN is not one of the allowed
                // pairs.
                if (eDatatype != cbDatatype) {
                    if ((cbDatatype == Datatype.DATATYPE_INT) && (eDatatype == Datatype.DATATYPE_LONG)) {
                        cbDatatype = Datatype.DATATYPE_LONG;
                    } else if ((cbDatatype == Datatype.DATATYPE_LONG) && (eDatatype == Datatype.DATATYPE_INT)) {
                        // keep long
                    } else if ((cbDatatype == Datatype.DATATYPE_BOOLEAN) && (eDatatype == Datatype.DATATYPE_INT)) {
                        cbDatatype = Datatype.DATATYPE_INT;
                    } else if ((cbDatatype == Datatype.DATATYPE_INT) && (eDatatype == Datatype.DATATYPE_BOOLEAN)) {
                        // keep INT
                    } else {
                        throw new InvalidMetadataException("cannot change datatype from " +
                            cbDatatype + " to " + eDatatype);
                    }
                }
                if (parDef.isScalar() != cbIsScalar) {
                    throw new InvalidMetadataException("cannot change between scalar and structured datatype");
                }
                if (parDef.isList() != cbIsList) {
                    throw new InvalidMetadataException("cannot change between list and non-list datatype");
                }
                // Size bounds are widened only for lists, to the largest maximum and smallest
                // minimum seen; a non-list keeps the first alternative's sizes, but they go unused
                // because no ListDef is built for it.
                if (cbIsList) {
                    if (parDef.getStartIndex() != cbStartIndex) {
                        throw new InvalidMetadataException("cannot change start index");
                    }
                    final int maxSize = parDef.getMaxSize();
                    final int minSize = parDef.getMinSize();
                    if (maxSize > cbMaxSize) {
                        cbMaxSize = maxSize;
                    }
                    if (minSize < cbMinSize) {
                        cbMinSize = minSize;
                    }
                }
                addAnnotations(cbAnnotationByName, parDef.getAnnotations());
                // These attributes are overwritten without a null check, so the last alternative's
                // values win even when they are null.
                cbUIName = parDef.getUINameEnc();
                cbDesc = parDef.getDescriptionEnc();
                cbCreationConstraint = parDef.getCreationConstraint();
                cbUpdateConstraint = parDef.getUpdateConstraint();
                cbUnits = parDef.getUnits();
                if (cbIsScalar) {
                    final ConstraintsDefImpl constraints =
                        (ConstraintsDefImpl)parDef.getConstraints();
                    if (constraints != null) {
                        cbConstraints.add(constraints);
                    }
                } else {
                    cbPCDef.add((StructuredParameterDef)parDef);
                }
            }
            
            ParameterDefImpl cbParDef = null;
            // A combined list keeps the shared start index and the widened bounds; non-lists get
            // no ListDef.
            final ListDef listDef = cbIsList ? new ListDef(cbMaxSize, cbMinSize, cbStartIndex) : null; 
            AnnotationMap annotations = null;
            // With no annotations on any alternative, null is passed rather than an empty map.
            if (!cbAnnotationByName.isEmpty()) {
                annotations = new AnnotationMap(cbAnnotationByName.values());
            }
            if (cbIsScalar) {
                cbParDef = new ScalarParameterDef.Constraints(cbName, cbDatatype,
                    listDef, annotations, cbUIName, cbDesc,
                    cbCreationConstraint, cbUpdateConstraint, cbUnits,
                    cbConstraints.getConstraints());
            } else {
                cbParDef = new StructuredParameterDefImpl(cbName,
                    listDef, annotations, cbUIName, cbDesc,
                    cbCreationConstraint, cbUpdateConstraint,
                    new ParameterContainerDefImpl(cbPCDef.getParameterDefs()));
            }
            
            // If the merged result equals the last alternative, that existing object is returned
            // instead of the new one.
            if (cbParDef.equals(parDef)) {
                cbParDef = parDef;
            }
    
            return cbParDef;
            
        } catch (InvalidMetadataException e) {
            // Wrapping prefixes the parameter name, so a nested failure carries each name on its
            // path from the outermost parameter inward.
            throw new InvalidMetadataException("parName: " + cbName + ", " + e.getMessage());
        }
    }
    
    /**
     * Resolves every combiner and collects all failures instead of stopping at the first, then
     * throws them together. Successful results are sorted by their natural order, so the map order
     * of the callers has no effect on the output.
     */
    static ParameterDef[] getParameterDefsFromCbParDefs(final Collection<CombinedParameterDef> cbParDefs) {
        final int cnt = cbParDefs.size();       
        final List<ParameterDef> parDefs = new ArrayList<ParameterDef>(cnt);
        final List<Exception> errors = new ArrayList<Exception>();
        for (CombinedParameterDef cbParDef : cbParDefs) {
            try {
                parDefs.add(cbParDef.getParameterDef());
            } catch (Exception e) {
                errors.add(e);
            }
        }
       
        if (!errors.isEmpty()) {
            throw new InvalidMetadataException(errors);
        }
        
        Collections.sort(parDefs);
        return parDefs.toArray(new ParameterDef[cnt]);
    }
   
    /**
     * An annotation with an already stored name replaces the earlier one, but the LinkedHashMap
     * keeps the position where that name first appeared.
     */
    private static void addAnnotations(final Map<String, Annotation> annotationByName, final Collection<Annotation> annotations) {
        for (Annotation ann : annotations) {
            annotationByName.put(ann.getName(), ann);
        }
    }
    
    /**
     * Compares by reference, not equals, so only the same object is skipped. The scan is linear,
     * which suits the handful of alternatives expected here.
     */
    private static <T> void addUnique(final Collection<T> values, final T newVal) {
        for (T val : values) {
            if (val == newVal) {
                return;
            }
        }
        values.add(newVal);
    }
    
    /**
     * Distinct alternatives in the order they were added; this order decides which values the
     * last-wins merge keeps.
     */
    private List<ParameterDefImpl> myParDefs = new ArrayList<ParameterDefImpl>(5);
 
    /**
     * Groups the child definitions of several containers by parameter name so that each name gets
     * its own CombinedParameterDef. Calling getParameterDefs merges each group through the same
     * logic as the outer parameter.
     */
    static class CombinedPCDefByName
    {
        /**
         * A name met in any container gets a combiner on first sight, so children present in only
         * some alternatives still appear in the merged result.
         */
        void add(final ParameterContainerDef pcDef) { 
            for (final ParameterDef parDef :
                pcDef.getParameterDefs())
            {
                final String parName = parDef.getName();
                CombinedParameterDef cbParDef = myCbParDefByName.get(parName);
                if (cbParDef == null) {
                    cbParDef = new CombinedParameterDef();
                    myCbParDefByName.put(parName, cbParDef);
                }
                cbParDef.add(parDef);
            }
        }
        
        ParameterDef[] getParameterDefs() {
            // Recursion ends at scalar children, which need no container merge.
            return getParameterDefsFromCbParDefs(myCbParDefByName.values());
        }

        private Map<String, CombinedParameterDef> myCbParDefByName =
            new HashMap<String, CombinedParameterDef>(100);
    }
    
    /**
     * Collects the distinct constraint objects of scalar alternatives and merges them into one
     * ConstraintsDef according to the type of the first one.
     */
    static class CombinedConstraints
    {
        void add(final ConstraintsDefImpl constraints) {
            // The list is created lazily, so a null list means no alternative had constraints, and
            // getConstraints then yields ConstraintsDef.DEFAULT.
            if (myConstraintsList == null) {
                myConstraintsList = new ArrayList<ConstraintsDefImpl>(5);
            }
            addUnique(myConstraintsList, constraints);
        }
        
        /**
         * One distinct constraint object is returned as is. With several, a combiner matching the
         * first object's subtype absorbs the rest in order. An unknown subtype yields DEFAULT.
         */
        ConstraintsDef getConstraints() {
            if (myConstraintsList == null) {
                return ConstraintsDef.DEFAULT;
            }
            final Iterator<ConstraintsDefImpl> i = myConstraintsList.iterator();
            final ConstraintsDefImpl constraints = i.next();
            if (!i.hasNext()) {
                return constraints;
            } else {
                Args cb = null;
                if (constraints instanceof ConstraintsDefImpl.Common) {
                    cb = new Common((ConstraintsDefImpl.Common)constraints);
                } else if (constraints instanceof ConstraintsDefImpl.StringDef) {
                    cb = new StringDef((ConstraintsDefImpl.StringDef)constraints);
                } else if (constraints instanceof ConstraintsDefImpl.EnumDefs) {
                    cb = new EnumDefs((ConstraintsDefImpl.EnumDefs)constraints);
                } else if (constraints instanceof ConstraintsDefImpl.BitDefs) {
                    cb = new BitDefs((ConstraintsDefImpl.BitDefs)constraints);
                } else if (constraints instanceof ConstraintsDefImpl.RangeDefs) {
                    cb = new RangeDefs((ConstraintsDefImpl.RangeDefs)constraints);
                }
                if (cb != null) {
                    while (i.hasNext()) {
                        try {
                            cb.add(i.next());
                        } catch (IncompatibleConstraintsException e) {
                            // On an incompatible pair, the merge is abandoned and the last added
                            // constraints are used alone; this exception is not passed on to
                            // getParameterDef.
                            return myConstraintsList.get(myConstraintsList.size()-1);
                        }
                    }
                    return cb.getConstraintsDef();
                } else {
                    return ConstraintsDef.DEFAULT;
                }
            }
        }
        
        private List<ConstraintsDefImpl> myConstraintsList;
        
        /**
         * Holds the state that every constraint kind shares: value definitions, default value and
         * validation definitions. Subclasses add their own fields and build the matching
         * ConstraintsDefImpl.
         */
        private static abstract class Args
        {
            Args(final ConstraintsDefImpl constraints) {
                myValueDefs = constraints.getValueDefs();
                myDefaultValue = constraints.getDefaultValue();
                myValidationDefs = constraints.getValidationDefs();
            }
            
            abstract ConstraintsDef getConstraintsDef();

            /**
             * Value definitions are merged only when a different array object appears. The map is
             * then seeded with the first array before the new one is added, and a later definition
             * replaces an earlier one with the same value. The default value always comes from the
             * last constraints. Validation definitions survive only while every alternative shares
             * the identical array; once they differ they stay null.
             */
            void add(final ConstraintsDefImpl constraints) {
                final ValueDef[] valueDefs = constraints.getValueDefs();
                if ((valueDefs != null) && (valueDefs != myValueDefs)) {
                    if (myValueDefByValue == null) {
                        myValueDefByValue = new HashMap<Long, ValueDef>(50);
                        if (myValueDefs != null) {
                            addValueDefs(myValueDefs);
                            // Clearing the array after seeding means that getValueDefs reads from
                            // the map from then on.
                            myValueDefs = null;
                        }
                    }
                    addValueDefs(valueDefs);
                }
                myDefaultValue = constraints.getDefaultValue();
                final ValidationDef[] validationDefs = constraints.getValidationDefs();
                if (validationDefs != myValidationDefs) {
                    myValidationDefs = null;
                }
            }
            
            private void addValueDefs(final ValueDef[] valueDefs) {
                for (int i = 0; i < valueDefs.length; i++) {
                    final ValueDef def = valueDefs[i];
                    myValueDefByValue.put(new Long(def.getValue()), def);
                }
            }
            
            /**
             * Merged value definitions come back sorted by their natural order; an unmerged array
             * is returned as is, possibly null.
             */
            ValueDef[] getValueDefs() {
                if (myValueDefByValue != null) {
                    final List<ValueDef> valueDefs = new ArrayList<ValueDef>(myValueDefByValue.values());
                    Collections.sort(valueDefs);
                    return valueDefs.toArray(new ValueDef[valueDefs.size()]);
                } else {
                    return myValueDefs;
                }
            }

            protected Object myDefaultValue;
            protected ValidationDef[] myValidationDefs;
            private ValueDef[] myValueDefs;
            private Map<Long, ValueDef> myValueDefByValue;
        }

        /**
         * Does not override add, so it takes any constraints subtype and merges only the shared
         * fields.
         */
        private static class Common extends Args
        {
            Common(final ConstraintsDefImpl.Common constraints) {
                super(constraints);
            }

            @Override
            ConstraintsDef getConstraintsDef() {
                return new ConstraintsDefImpl.Common(getValueDefs(),
                    myDefaultValue, myValidationDefs);
            }
        }
        
        private static class StringDef extends Args
        {
            StringDef(final ConstraintsDefImpl.StringDef constraints) {
                super(constraints);
                myMinLength = constraints.getMinLength();
                myMaxLength = constraints.getMaxLength();
                myPattern = constraints.getPattern();
            }

            /**
             * A non-string constraint throws IncompatibleConstraintsException, which makes
             * getConstraints fall back to the last constraints.
             */
            @Override
            void add(final ConstraintsDefImpl constraints) {
                if (constraints instanceof ConstraintsDefImpl.StringDef) {
                    add((ConstraintsDefImpl.StringDef)constraints);
                } else {
                    throw new IncompatibleConstraintsException("string constraint required");
                }
            }
            
            /**
             * Length limits widen to the smallest minimum and the largest maximum. The pattern is
             * dropped only when both sides have one with different regex text; a missing pattern
             * on either side leaves the current one unchanged.
             */
            void add(final ConstraintsDefImpl.StringDef constraints) {
                super.add(constraints);
                final int minLength = constraints.getMinLength();
                final int maxLength = constraints.getMaxLength();
                final PatternDef pattern = constraints.getPattern();
                if (minLength < myMinLength) {
                    myMinLength = minLength;
                }
                if (maxLength > myMaxLength) {
                    myMaxLength = maxLength;
                }
                if ((myPattern != null) && (pattern != null)) {
                    if (!myPattern.getRegex().equals(pattern.getRegex())) {
                        myPattern = null;
                    }
                }
            }
            
            @Override
            ConstraintsDef getConstraintsDef() {
                return new ConstraintsDefImpl.StringDef(myMinLength, myMaxLength,
                    myPattern, myDefaultValue, myValidationDefs);
            }
            
            private int myMinLength;
            private int myMaxLength;
            private PatternDef myPattern;
        }

        private static class EnumDefs extends Args
        {
            EnumDefs(final ConstraintsDefImpl.EnumDefs constraints) {
                super(constraints);
            }

            @Override
            void add(final ConstraintsDefImpl constraints) {
                if (constraints instanceof ConstraintsDefImpl.EnumDefs) {
                    super.add(constraints);
                } else {
                    throw new IncompatibleConstraintsException("enumeration constraint required");
                }
            }

            @Override
            ConstraintsDef getConstraintsDef() {
                return new ConstraintsDefImpl.EnumDefs(getValueDefs(),
                    myDefaultValue, myValidationDefs);
            }
        }
        
        private static class BitDefs extends Args
        {
            BitDefs(final ConstraintsDefImpl.BitDefs constraints) {
                super(constraints);
                myBitSetDef = constraints.getBitSetDef();
            }

            @Override
            void add(final ConstraintsDefImpl constraints) {
                if (constraints instanceof ConstraintsDefImpl.BitDefs) {
                   add((ConstraintsDefImpl.BitDefs)constraints);
                } else {
                    throw new IncompatibleConstraintsException("bitset constraint required");
                }
            }
            
            /**
             * Bit sets are merged by position only when a different BitSetDef object arrives. The
             * first set seeds the map, and a later bit at the same position replaces the earlier
             * one.
             */
            void add(final ConstraintsDefImpl.BitDefs constraints) {
                super.add(constraints);
                final BitSetDef bitSetDef = constraints.getBitSetDef();
                if (bitSetDef != myBitSetDef) {
                    if (myBitDefByPosition == null) {
                        myBitDefByPosition = new HashMap<Integer, BitDef>();
                        addBitSetDef(myBitSetDef);
                    }
                    addBitSetDef(bitSetDef);
                }
            }
            
            private void addBitSetDef(final BitSetDef bitSetDef) {
                for (final BitDef bitDef : bitSetDef.getBitDefs()) {
                    myBitDefByPosition.put(bitDef.getPosition(), bitDef);
                }
            }
            
            /**
             * Merged bits are returned sorted by their natural order in a new BitSetDef; otherwise
             * the original set object is returned.
             */
            private BitSetDef getBitSetDef() {
                if (myBitDefByPosition != null) {
                    final List<BitDef> bitDefs = new ArrayList<BitDef>(myBitDefByPosition.values());
                    Collections.sort(bitDefs);
                    return new BitSetDef(bitDefs.toArray(new BitDef[bitDefs.size()]));
                } else {
                    return myBitSetDef;
                }
            }

            @Override
            ConstraintsDef getConstraintsDef() {
                return new ConstraintsDefImpl.BitDefs(getBitSetDef(),
                    myDefaultValue, myValidationDefs);
            }
            
            private BitSetDef myBitSetDef;
            private Map<Integer, BitDef> myBitDefByPosition;
        }
        
        private static class RangeDefs extends Args
        {
            RangeDefs(final ConstraintsDefImpl.RangeDefs constraints) {
                super(constraints);
                myRangeDefs = constraints.getRangeDefs();
            }

            @Override
            void add(final ConstraintsDefImpl constraints) {
                if (constraints instanceof ConstraintsDefImpl.RangeDefs) {
                   add((ConstraintsDefImpl.RangeDefs)constraints);
                } else {
                    throw new IncompatibleConstraintsException("range constraint required");
                }
            }
            
            /**
             * A different array object switches to the sorted list: the first array is inserted,
             * then the new ranges, each through addRangeDef.
             */
            void add(final ConstraintsDefImpl.RangeDefs constraints) {
                super.add(constraints);
                final RangeDef[] rangeDefs = constraints.getRangeDefs();
                
                if (rangeDefs != myRangeDefs) {
                    if (myRangeDefList == null) {
                        myRangeDefList = new ArrayList<RangeDef>(3);
                        addRangeDefs(myRangeDefs);
                        myRangeDefs = null;
                    }
                    addRangeDefs(rangeDefs);
                }
            }
            
            private void addRangeDefs(final RangeDef[] rangeDefs) {
                for (final RangeDef rangeDef : rangeDefs) {
                    addRangeDef(rangeDef);
                }
            }
            
            /**
             * Keeps the list ordered and merges the new range into the first entry it touches.
             * Entries wholly below it are skipped, and a range wholly below an entry is inserted
             * before it. Only that one entry is replaced, and later entries are not checked again.
             * Example: existing [0,100] with step 10 and new [50,200] with step 5 give step 5,
             * since 10 % 5 == 0. The offset 50 is a multiple of 5 and the new range reaches
             * further up, so the entry becomes [0,200] with step 5.
             */
            private void addRangeDef(final RangeDef r) {
                long min = r.getMinInclusive();
                long max = r.getMaxInclusive();
                int step = r.getStep();
                final int multiplicand = r.getMultiplicand();
                final int divisor = r.getDivisor();
                final float shift = r.getShift();
                int i = 0;
                while (i < myRangeDefList.size()) {
                    final RangeDef e = myRangeDefList.get(i);
                    final long eMin = e.getMinInclusive();
                    final long eMax = e.getMaxInclusive();
                    if (min > eMax) {
                        i++;
                        continue;
                    } else if (max < eMin) {
                        myRangeDefList.add(i, r);
                    } else {
                        final int eStep = e.getStep();
                        if (step != eStep) {
                            step = (step < eStep) ? getStep(step, eStep) : getStep(eStep, step);
                        }
                        // Overlapping ranges must share multiplicand, divisor and shift; otherwise
                        // the whole constraint merge falls back to the last constraints.
                        if ((multiplicand != e.getMultiplicand()) ||
                            (divisor != e.getDivisor()) ||
                            (shift != e.getShift()))
                        {
                            throw new IncompatibleConstraintsException("incompatible ranges " + e + " and " + r);
                        }
                        RangeDef cbRange = null;
                        // With equal starts, the range reaching further wins, and on a tie the
                        // existing entry is kept.
                        if (min == eMin) {
                            cbRange = (max > eMax) ? r : e;
                        } else {
                            final long minDelta = min - eMin;
                            // Steps that start at offsets not aligned with the step cannot share a
                            // grid, so the step falls to 1.
                            if ((minDelta % step) != 0) {
                                step = 1;
                            }
                            if (min < eMin) {
                                if (max >= eMax) {
                                    cbRange = r;
                                } else {
                                    max = eMax;
                                }
                            } else {
                                if (max <= eMax) {
                                    cbRange = e;
                                } else {
                                    min = eMin;
                                }
                            }
                        }
                        // A range that covers the other is reused only if its own step equals the
                        // reconciled step; otherwise a new RangeDef is built from its bounds.
                        if ((cbRange != null) && (cbRange.getStep() != step)) {
                            min = cbRange.getMinInclusive();
                            max = cbRange.getMaxInclusive();
                            cbRange = null;
                        }
                        if (cbRange == null) {
                            cbRange = new RangeDef(min, max, step, multiplicand, divisor, shift);
                        }
                        myRangeDefList.set(i, cbRange);
                    }
                    return;
                }
                // A range above every entry is appended at the end, which keeps the list ordered
                // by start.
                myRangeDefList.add(r);
            }
            
            private RangeDef[] getRangeDefs() {
                if (myRangeDefList != null) {
                    return myRangeDefList.toArray(new RangeDef[myRangeDefList.size()]);
                } else {
                    return myRangeDefs;
                }
            }
            
            /**
             * Expects the smaller step first. The smaller step is kept when it divides the larger,
             * and otherwise the result is 1; for example getStep(4, 6) gives 1 and getStep(5, 10)
             * gives 5.
             */
            private int getStep(final int step1, final int step2) {
                return ((step2 % step1) == 0) ? step1 : 1;
            }

            @Override
            ConstraintsDef getConstraintsDef() {
                // Range constraints carry merged value definitions too, so both merges show up in
                // the result.
                return new ConstraintsDefImpl.RangeDefs(getRangeDefs(),
                    getValueDefs(), myDefaultValue, myValidationDefs);
            }
            
            private RangeDef[] myRangeDefs;
            private List<RangeDef> myRangeDefList;
        }
    }
    
    /**
     * Being an InvalidMetadataException subtype, it can be caught on its own in getConstraints to
     * trigger the last-constraints fallback.
     */
    private static class IncompatibleConstraintsException extends InvalidMetadataException
    {
        IncompatibleConstraintsException(final String msg) {
            super(msg);
        }
        
        private static final long serialVersionUID = 1L;
    }
}
