package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.BitDef;
import com.jalrorio.oss.nasda.access.model.metadata.BitSetDef;
import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.PatternDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.StructuredParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ValidationDef;
import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationDefKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryResolver;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationGroupImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ConstraintsDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ListDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.MOClassDefKey;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterContainerDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ScalarParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.StructuredParameterDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ValidationDefImpl;
import com.jalrorio.oss.nasda.access.model.relationship.impl.BaseRelDefPair;
import com.jalrorio.oss.nasda.access.model.relationship.impl.DirectRelDefPair;
import com.jalrorio.oss.nasda.access.model.relationship.impl.RelDefPair;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOPathUtils;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory class for {@link Metadata} objects.
 * 
 */
public final class MetadataFactory {
	
	/**
	 * The {@link AdaptationFactoryResolver} where {@link MOClassDef}
	 * AdaptationFactories are resolved.
	 */
	private final AdaptationFactoryResolver myResolver;

	/* metadata base maps */
	private DistinctObjectMap<MOClassDefImpl.Content> myMocDefContentMap;
	private DistinctObjectMap<ParameterContainerDefImpl> myPCDefMap;
	private DistinctObjectMap<ParameterDef> myParDefMap;
	private DistinctObjectMap<ListDef> myListDefMap;
	private DistinctObjectMap<ConstraintsDef> myConstraintsDefMap;
	private DistinctObjectMap<RangeDef> myRangeDefMap;
	private DistinctArrayMap<RangeDef> myRangeDefsMap;
	private DistinctObjectMap<ValueDef> myValueDefMap;
	private DistinctArrayMap<ValueDef> myValueDefsMap;
	private DistinctObjectMap<BitDef> myBitDefMap;
	private DistinctObjectMap<BitSetDef> myBitSetDefMap;
	private DistinctObjectMap<Annotation> myAnnotationMap;
	private DistinctObjectMap<AnnotationMap> myAnnotationsMap;
	private DistinctObjectMap<String> myStringMap;
	private DistinctEncodedStringMap myEncodedStringMap;
	private DistinctArrayMap<String> myStringArrayMap;
	private DistinctObjectMap<Object> myValueMap;
	private DistinctObjectMap<ValidationDef> myValidationDefMap;
	private DistinctArrayMap<ValidationDef> myValidationDefsMap;
	private DistinctObjectMap<ValidationDef.Arg> myValidationArgMap;
	private DistinctObjectMap<PatternDef> myPatternMap;

	
	/*
	 * Construct instance with default map initial sizes and given
	 * AdaptationFactory resolver
	 * 
	 * @param resolver
	 *            a {@link AdaptationFactoryResolver} where
	 *            AdaptationFactories for {@link MOClassDef} are resolved
	 */
	public MetadataFactory( AdaptationFactoryResolver resolver )
	{
		// The resolver is checked before it is stored; every AdaptationDef, MOClassDef, group and
		// relationship pair built later receives this same resolver.
		ValidateArgument.notNull( resolver );
		
		myResolver = resolver;
		
		// These numbers are only the starting sizes of the maps. A map added here also needs a
		// line in clear(). getMaps() reports it only when its declared type is assignable to
		// DistinctObjectMap.
		myMocDefContentMap = new DistinctObjectMap<>( 100 );
		myPCDefMap = new DistinctObjectMap<>( 300 );
		myParDefMap = new DistinctObjectMap<>( 1500 );
		myListDefMap = new DistinctObjectMap<>( 50 );
		myConstraintsDefMap = new DistinctObjectMap<>( 1000 );
		myRangeDefMap = new DistinctObjectMap<>( 500 );
		myRangeDefsMap = new DistinctArrayMap<>( 500 );
		myValueDefMap = new DistinctObjectMap<>( 1000 );
		myValueDefsMap = new DistinctArrayMap<>( 300 );
		myBitDefMap = new DistinctObjectMap<>( 200 );
		myBitSetDefMap = new DistinctObjectMap<>( 30 );
		myAnnotationMap = new DistinctObjectMap<>( 200 );
		myAnnotationsMap = new DistinctObjectMap<>( 200 );
		myStringMap = new DistinctObjectMap<>( 1000 );
		myEncodedStringMap =  new DistinctEncodedStringMap( 1000 );
		myStringArrayMap = new DistinctArrayMap<>( 50 );
		myValueMap = new DistinctObjectMap<>( 100 );
		myValidationDefsMap = new DistinctArrayMap<>( 10 );
		myValidationDefMap = new DistinctObjectMap<>( 50 );
		myValidationArgMap = new DistinctObjectMap<>( 10 );
		myPatternMap = new DistinctObjectMap<>( 10 );
	}
	
	
	/**
	 * Construct instance with default map sizes and default
	 * AdaptationFactoryResolver
	 */
	public MetadataFactory()
	{
		this( new AdaptationFactoryResolver() );
	}
	
	/**
	 * Clear instance as if it was created new.
	 */
	public void clear()
	{
		// Every map is emptied but the resolver is kept. Objects returned before this call are no
		// longer held in the maps, so later calls with equal input cannot hand them back.
		myMocDefContentMap.clear();
		myPCDefMap.clear();
		myParDefMap.clear();
		myListDefMap.clear();
		myConstraintsDefMap.clear();
		myRangeDefMap.clear();
		myRangeDefsMap.clear();
		myValueDefMap.clear();
		myValueDefsMap.clear();
		myBitDefMap.clear();
		myBitSetDefMap.clear();
		myAnnotationMap.clear();
		myAnnotationsMap.clear();
		myStringMap.clear();
		myEncodedStringMap.clear();
		myStringArrayMap.clear();
		myValueMap.clear();
		myValidationDefMap.clear();
		myValidationDefsMap.clear();
		myValidationArgMap.clear();
		myPatternMap.clear();
	}
	
	/**
	 * Get all maps as <code>name -> map</code> pairs.
	 * 
	 * @return 
	 * 			a map containing name - map pairs
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 */
	public Map<String, Object> getMaps() throws IllegalArgumentException, IllegalAccessException
	{
		// The LinkedHashMap keeps the order returned by getDeclaredFields, which Java leaves
		// unspecified, so look maps up by field name rather than by position. Keys are the field
		// names, so renaming a field changes its key.
		Map<String , Object> objMaps = new LinkedHashMap<String, Object>();	
		
		// Get the declared maps	
		Field[] fields = MetadataFactory.class.getDeclaredFields();
		
		for ( int i = 0; i < fields.length; i++ )
		{
			Field field = fields[i];

			// select only fields which can be cast to DistinctObjectMap
			if ( DistinctObjectMap.class.isAssignableFrom( field.getType() ) )
			{
				// The declaring class itself reads the field here, so private fields are readable
				// without setAccessible.
				objMaps.put( field.getName() , field.get( this ) );
			}
		}
		
		return objMaps;		
	}
	
	/**
	 * Get an {@link AdaptationFactoryImpl} for the given {@link Metadata}.
	 * 
	 * @param metadata 
	 * 			the {@link Metadata} which this factory is created for.
	 * 
	 * @return
	 * 			an {@link AdaptationFactoryImpl} that is specific for the given {@link Metadata}.
	 * 
	 */
	public AdaptationFactoryImpl getAdaptationFactory( Metadata metadata )
	{
		// A new AdaptationFactoryImpl is built on every call; it is neither cached nor resolved
		// through a map.
		return new AdaptationFactoryImpl( metadata, myResolver );
	}
	
	/**
	 * Get the {@link Metadata}.
	 * 
	 * @param adaptGroups
	 *            collection of {@link AdaptationGroup}s
	 * @param relDefPairs
	 *            collection of {@link RelDefPair}s
	 * @return the {@link Metadata} containing all provided model metadata
	 */
	public Metadata getMetadata( Collection<AdaptationGroup> adaptGroups, Collection<RelDefPair> relDefPairs )
	{
		// Metadata is not resolved through any map; the collections are passed as given.
		return new Metadata( adaptGroups, relDefPairs );
	}
	
	/**
	 * Get {@link AdaptationGroup}.
	 * 
	 * @param adaptDefs 
	 * 			list of {@link AdaptationDef}s
	 * 
	 * @return {@link AdaptationGroup} containing all provided {@link AdaptationDef}s
	 */
	public AdaptationGroup getAdaptationGroup( List<AdaptationDef> adaptDefs )
	{
		return new AdaptationGroupImpl( adaptDefs, myResolver );
	}
	
	/**
	 * Get an {@link AdaptationDef}.
	 * 
	 * @param adaptId
	 *            adaptation id
	 * @param adaptVersion
	 *            adaptation version
	 * @param patchLevel
	 *            patch level
	 * @param name
	 *            name
	 * @param annotations
	 *            array of annotations
	 * @param mocDefs
	 *            list of {@link MOClassDef}s
	 * @param vendor
	 *            vendor of the adaptation
	 * 
	 * @return {@link AdaptationDef}
	 */
	public AdaptationDef getAdaptationDef( String adaptId, String adaptVersion, String patchLevel, 
			String name, Annotation[] annotations, Collection<MOClassDef> mocDefs, String vendor )
	{
		// The AdaptationDef itself is not resolved through a map; only its annotations are, and
		// null annotations become AnnotationMap.EMPTY_MAP. Id and version form the key; patch
		// level, name and vendor are passed unchanged.
		return new AdaptationDefImpl( AdaptationDefKey.getKey( adaptId, adaptVersion ),
				patchLevel, name, resolveAnnotationMap( annotations ), mocDefs, vendor);
	}
	
	/**
	 * Get a {@link MOClassDef}.
	 * 
	 * @param adaptId
	 *            adaptation id
	 * @param adaptVersion
	 *            adaptation version
	 * @param mocAbbr
	 *            MO class abbreviation
	 * @param vendor
	 *            vendor of the adaptation
	 * @param annotations
	 *            array of annotations
	 * @param mocInstanceDef
	 *            MO class instance definition
	 * @param supportIdGen
	 *            flag for supporting ID generation
	 * @param parDefs
	 *            array of {@link ParameterDef}s
	 * @return {@link MOClassDef}
	 */
	public MOClassDef getMOClassDef( String adaptId, String adaptVersion, String mocAbbr, 
			String vendor, Annotation[] annotations, ParameterDef mocInstanceDef, 
			boolean supportIdGen, ParameterDef[] parDefs )
	{
		// The content is resolved before the key is built, so each MOClassDef gets the map's
		// Content rather than the one just created. Null annotations and a null parDefs array
		// become the shared empty instances. mocInstanceDef goes through the same map as every
		// other parameter def.
		MOClassDefImpl.Content content = resolveMOClassDefContent(
				new MOClassDefImpl.Content( resolveString( vendor ), 
				resolveAnnotationMap( annotations ), resolveParameterDef( mocInstanceDef ),
				supportIdGen, resolveParameterContainerDef( parDefs ) )
		);
		// The key depends only on adaptId, adaptVersion and mocAbbr; vendor and the rest of the
		// content play no part in it.
		MOClassDefKey key = MOClassDefKey.getKey( AdaptationDefKey.getKey( adaptId, adaptVersion ), mocAbbr );
		return MOClassDefImpl.getInstance( key, content, myResolver );
	}
	
	/**
	 * Get a {@link StructuredParameterDef} that is part of a {@link MOClassDef} or
	 * another {@link StructuredParameterDef}.
	 * 
	 * @param name
	 *            parameter name
	 * @param listDef
	 *            {@link ListDef}
	 * @param annotations
	 *            array of annotations
	 * @param uiName
	 *            UI name
	 * @param description
	 *            description
	 * @param creationConstraint
	 *            creation constraint
	 * @param updateConstraint
	 *            update constraint
	 * @param compDefs
	 *            array of {@link ParameterDef}s
	 * @return {@link StructuredParameterDef}
	 */
	public StructuredParameterDef getParameterDef( String name, ListDef listDef, 
			Annotation[] annotations, String uiName, String description, 
			CreationConstraint creationConstraint, UpdateConstraint updateConstraint, 
			ParameterDef[] compDefs )
	{
		// The cast holds only while resolve returns an entry equal to the
		// StructuredParameterDefImpl just built. Name, listDef and both constraints are stored as
		// given. uiName and description are kept as UTF-8 byte arrays from the encoded-string map.
		return (StructuredParameterDef) resolveParameterDef(
				new StructuredParameterDefImpl( name, listDef, resolveAnnotationMap( annotations ), 
				resolveEncodedString( uiName ), resolveEncodedString( description ), 
				creationConstraint,	updateConstraint, resolveParameterContainerDef( compDefs ) )
		);
	}
	
	/**
	 * Get a {@link ParameterDef} that is part of a {@link MOClassDef}
	 * or {@link StructuredParameterDef}.
	 * 
	 * @param name
	 *            parameter name
	 * @param datatype
	 *            {@link Datatype}
	 * @param listDef
	 *            {@link ListDef}
	 * @param annotations
	 *            array of annotations
	 * @param uiName
	 *            UI name
	 * @param description
	 *            description
	 * @param creationConstraint
	 *            creation constraint
	 * @param updateConstraint
	 *            update constraint
	 * @param units
	 *            units
	 * @param constraints
	 *            {@link ConstraintsDef}
	 * @return {@link ParameterDef}
	 */
	public ParameterDef getParameterDef( String name, Datatype datatype, ListDef listDef, 
			Annotation[] annotations, String uiName, String description, 
			CreationConstraint creationConstraint, UpdateConstraint updateConstraint, 
			String units, ConstraintsDef constraints )
	{
		// listDef and constraints are passed as given, so they come from the maps only when built
		// through getListDef and getConstraintsDef. Units go through the plain string map, unlike
		// uiName and description.
		return resolveParameterDef(
				new ScalarParameterDef( name, datatype, listDef, resolveAnnotationMap( annotations ), resolveEncodedString( uiName ),
				resolveEncodedString( description ), creationConstraint, updateConstraint, resolveString( units ), 
				constraints
				)
		);
	}
	
	
	/**
	 * Get a {@link ListDef}.
	 * 
	 * @param maxSize
	 *            maximum size
	 * @param minSize
	 *            mimimum size
	 * @param startIndex
	 *            start index
	 * @return {@link ListDef}
	 */
	public ListDef getListDef( int maxSize, int minSize, int startIndex )
	{
		return resolveListDef( new ListDef( maxSize, minSize, startIndex ) );
	}
	
	/**
	 * Get a {@link ConstraintsDef}.
	 * <p>
	 * Used for types with only special values.
	 * 
	 * @param defaultValue
	 * 			default value
	 * @param validationDefs 
	 * 			the array of {@link ValidationDef} objects, {@code null} if not existing
	 * @param specialDefs
	 *            array of {@link ValueDef}s
	 * @return {@link ConstraintsDef}
	 */
	public ConstraintsDef getConstraintsDef( Object defaultValue, ValidationDef[] validationDefs, ValueDef[] specialDefs )
	{
		// The special values, the default and the validation array are each resolved before the
		// ConstraintsDef is looked up. A null array goes straight to its array map, with no empty
		// default of the kind annotations have.
		return resolveConstraintsDef(
				new ConstraintsDefImpl.Common( resolveValueDefs( specialDefs ), resolveValue( defaultValue ), resolveValidationDefs( validationDefs ) ) );
	}
	
	
	/**
	 * Get {@link ConstraintsDef}.
	 * <p>
	 * Used for numeric types with ranges and special values.
	 * 
	 * @param rangeDefs
	 *            array of {@link RangeDef}s
	 * @param defaultValue
	 * 			default value
	 * @param validationDefs 
	 * 			the array of {@link ValidationDef} objects, {@code null} if not existing
	 * @param specialDefs
	 *            array of {@link ValueDef}s
	 * @return {@link ConstraintsDef}
	 */
	public ConstraintsDef getConstraintsDef( RangeDef[] rangeDefs, Object defaultValue, ValidationDef[] validationDefs, ValueDef[] specialDefs )
	{
		// The range array is resolved as a whole; each RangeDef inside comes from the range map
		// only if it was built through getRangeDef.
		return resolveConstraintsDef(
				new ConstraintsDefImpl.RangeDefs( resolveRangeDefs( rangeDefs ), resolveValueDefs( specialDefs ), resolveValue( defaultValue ), resolveValidationDefs( validationDefs ) ) );
	}
	
	
	/**
	 * Get enum {@link ConstraintsDef}.
	 * <p>
	 * Used for enum types with values.
	 * 
	 * @param enumDefs
	 *            array of {@link ValueDef}s
	 * @param defaultValue
	 * 			default value
	 * @param validationDefs 
	 * 			the array of {@link ValidationDef} objects, {@code null} if not existing
	 * @return {@link ConstraintsDef}
	 */
	public ConstraintsDef getConstraintsDef( ValueDef[] enumDefs, Object defaultValue, ValidationDef[] validationDefs )
	{
		return resolveConstraintsDef( new ConstraintsDefImpl.EnumDefs( resolveValueDefs( enumDefs ), resolveValue( defaultValue ), resolveValidationDefs( validationDefs ) ) );
	}
	
	
	/**
	 * Get string {@link ConstraintsDef}.
	 * <p>
	 * Used for string types with length limits and a pattern.
	 * 
	 * @param minLength
	 *            minimum length
	 * @param maxLength
	 *            maximum length
	 * @param pattern
	 *            {@link PatternDef}
	 * @param defaultValue
	 * 			default value
	 * @param validationDefs 
	 * 			the array of {@link ValidationDef} objects, {@code null} if not existing
	 * @return {@link ConstraintsDef}
	 */
	public ConstraintsDef getConstraintsDef( int minLength, int maxLength, PatternDef pattern, Object defaultValue, ValidationDef[] validationDefs )
	{
		// minLength, maxLength and pattern are passed unchanged. The pattern comes from the
		// pattern map only when built through getPatternDef.
		return resolveConstraintsDef( new ConstraintsDefImpl.StringDef( minLength, maxLength, pattern, resolveValue( defaultValue ), resolveValidationDefs( validationDefs ) ) );
	}
	
	
	/**
	 * Get a {@link ConstraintsDef} instance for a bit set type.
	 * 
	 * @param bitDefs
	 *            {@link BitDef}s
	 * @param defaultValue
	 * 			default value
	 * @param validationDefs 
	 * 			the array of {@link ValidationDef} objects, {@code null} if not existing
	 * @return {@link ConstraintsDef}	
	 */
	
	public ConstraintsDef getConstraintsDef( BitDef[] bitDefs, Object defaultValue, ValidationDef[] validationDefs )
	{
		
		// The bit array is wrapped in a new BitSetDef first, and that wrapper, not the raw array,
		// is what gets looked up.
		return resolveConstraintsDef( new ConstraintsDefImpl.BitDefs( resolveBitSetDef( bitDefs ), resolveValue( defaultValue ), resolveValidationDefs( validationDefs ) ) );
	}
	
	
	/**
	 * Get a {@link RangeDef}.
	 * 
	 * @param minIncl
	 *            inclusive minimum value
	 * @param maxIncl
	 *            inclusive maximum value
	 * @param step
	 *            step value
	 * @param multiplicand
	 *            multiplicand for calculation of physical value
	 * @param divisor
	 *            divisor for calculation of physical value
	 * @param shift
	 *            shift for calculation of physical value
	 * @return {@link RangeDef}
	 */
	public RangeDef getRangeDef( long minIncl, long maxIncl, int step, int multiplicand, 
			int divisor, float shift)
	{
		return resolveRangeDef( new RangeDef( minIncl, maxIncl, step, multiplicand, divisor, shift) );
	}
	
	
	/**
	 * Get a {@link ValueDef}.
	 * 
	 * @param value
	 *            value
	 * @param text
	 *            text of the value
	 * @return {@link ValueDef}
	 */
	public ValueDef getValueDef( long value, String text )
	{
		return resolveValueDef( new ValueDef( value, resolveString( text ) ) );
	}
	
	/**
	 * Get a {@link BitDef}
	 * 
	 * @param pos
	 *            bit position
	 * @param text
	 *            text of the bit
	 * @return {@link BitDef}
	 */
	public BitDef getBitDef( int pos, String text )
	{
		return resolveBitDef( new BitDef( pos, resolveString( text ) ) );
	}
	
	/**
	 * Get a {@link BitDef}
	 * 
	 * @param pos
	 *            bit position
	 * @param text
	 *            text of the bit
	 * @param fixedValue
	 *            fixed bit value 
	 * @return {@link BitDef}
	 */
	public BitDef getBitDef( int pos, String text, boolean fixedValue )
	{
		return resolveBitDef( new BitDef( pos, resolveString( text ), fixedValue ) );
	}	
	
	/**
	 * Get {@link ValidationDef.Arg}.
	 * 
	 * @param name
	 *            argument name
	 * @param value
	 *            argument value
	 * @return {@link ValidationDef.Arg}.
	 */
	public ValidationDef.Arg getValidationDefArg( String name, String value )
	{
		// Name and value skip the string map, unlike rule names and texts elsewhere.
		return resolveValidationArg( new ValidationDefImpl.ArgImpl( name, value ) );
	}
	
	/**
	 * Get a {@link PatternDef}.
	 * 
	 * @param regex
	 *            regular expression
	 * @param desc
	 *            regular expression description
	 * @return {@link PatternDef}
	 */
	public PatternDef getPatternDef( String regex, String desc )
	{

		return resolvePattern( new PatternDef( resolveString( regex ), 
				resolveString( desc ) ) );
	}
	
	
	/**
	 * Get validation definition.
	 * @param ruleName
	 * 			the validation rule name
	 * @param args
	 * 			an array of rule arguments, can be {@code null} for no arguments
	 * @return a {@link ValidationDef} object
	 */
	public ValidationDef getValidationDef( String ruleName, ValidationDef.Arg[] args )
	{
		// A null args array becomes ValidationDefImpl.EMPTY_ARGS, so the def never receives null.
		// The array itself is not resolved; its elements come from the argument map only when
		// built through getValidationDefArg.
		return resolveValidationDef( new ValidationDefImpl( resolveString( ruleName ), args != null ? args : ValidationDefImpl.EMPTY_ARGS ) );
	}
	
	
	/**
	 * Get {@link Annotation}.
	 * 
	 * @param name
	 *            annotation name
	 * @param value
	 *            annotation value
	 * @return a {@link Annotation}
	 */
	public Annotation getAnnotation( String name, Object value )
	{
		// Only the name is resolved. The value is kept as passed, not resolved the way default
		// values are.
		return resolveAnnotation( new AnnotationImpl( resolveString( name ), value ) );
	}
	
	/**
	 * Get relationship definition pair.
	 * 
	 * @param srcMocKey
	 *            source moc key
	 * @param tgtMocKey
	 *            target moc key
	 * @param tgtRole
	 *            target role
	 * @param srcRole
	 *            source role
	 * @param tgtAnnotations
	 *            target annotations
	 * @param srcAnnotations
	 *            source annotations
	 * @param tgtMaxCardinality
	 *            max cardinality for the target
	 * @param srcMaxCardinality
	 *            max cardinality for the source
	 * @param path
	 *            forward path, {@code null} if not existing
	 * @return a {@link RelDefPair}
	 */
	public RelDefPair getRelDefPair( MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole, 
			Annotation[] tgtAnnotations, Annotation[] srcAnnotations, int tgtMaxCardinality, int srcMaxCardinality,
			MOPath path )
	{
		// A non-null path selects a DirectRelDefPair that carries the path; without one a
		// BaseRelDefPair is built. Null annotation arrays become AnnotationMap.EMPTY_MAP. Roles
		// and cardinalities are passed unchanged.
		if ( path != null )
		{
			return DirectRelDefPair.getInstance( srcMocKey, tgtMocKey, tgtRole, srcRole, resolveAnnotationMap( tgtAnnotations ),
					resolveAnnotationMap( srcAnnotations ), tgtMaxCardinality, srcMaxCardinality, path, myResolver );
		}
		else
		{
			return BaseRelDefPair.getInstance( srcMocKey, tgtMocKey, tgtRole, srcRole, resolveAnnotationMap( tgtAnnotations ),
					resolveAnnotationMap( srcAnnotations ), tgtMaxCardinality, srcMaxCardinality, myResolver );
		}
	}
	
	/**
	 * Get child relationship pair.
	 * 
	 * @param srcMocKey
	 *            source moc key
	 * @param tgtMocKey
	 *            target moc key
	 * @param tgtRole
	 *            target role
	 * @param srcRole
	 *            source role
	 * @param tgtMaxCardinality
	 *            max cardinality for the target
	 * @return a {@link RelDefPair}
	 */
	public RelDefPair getChildRelDefPair( MOClassKey srcMocKey, MOClassKey tgtMocKey, String tgtRole, String srcRole, 
			int tgtMaxCardinality )
	{
		// The source max cardinality is fixed at 1 for every child pair.
		int srcMaxCardinality = 1;
		
		// The forward path is a single step to the target class. It is never null, so child pairs
		// always take the DirectRelDefPair branch.
		MOPath path = MOPathUtils.path( MOPathUtils.step( tgtMocKey ) );
		
		// Child pairs carry no annotations; these nulls become AnnotationMap.EMPTY_MAP.
		return getRelDefPair( srcMocKey, tgtMocKey, tgtRole, srcRole, null, 
				null, tgtMaxCardinality, srcMaxCardinality, path );
	}
	
	/**
	 * Get the child pair between given MOs
	 * 
	 * @param srcMocKey
	 *            source moc key
	 * @param tgtMocKey
	 *            target moc key
	 * @param tgtMaxCardinality
	 *            max cardinality for the target
	 * @return a {@link RelDefPair}
	 */
	public RelDefPair getChildRelDefPair( MOClassKey srcMocKey, MOClassKey tgtMocKey, 
			int tgtMaxCardinality)
	{
		// The role is built from the target class abbreviation, for example "ABC" gives
		// "CHILD_ABC". The source role stays null.
		String tgtRole = "CHILD_" + tgtMocKey.getClassAbbreviation();
		String srcRole = null;
		
		return getChildRelDefPair( srcMocKey, tgtMocKey, tgtRole, srcRole, tgtMaxCardinality );
	}
	
	
	/*
	 * Private resolve helper methods. No checking for the lookup argument.
	 */
	
	private MOClassDefImpl.Content resolveMOClassDefContent( MOClassDefImpl.Content lookup )
	{
		return myMocDefContentMap.resolve( lookup );
	}
	
	/**
	 * Only null maps to the shared empty container. An empty array is wrapped and resolved like
	 * any other array.
	 */
	private ParameterContainerDefImpl resolveParameterContainerDef( ParameterDef lookup[] )
	{
		// handle EMPTY_PC as default, no need for interning
		if ( lookup == null )
		{
			return ParameterContainerDefImpl.EMPTY_PAR_CONTAINER_DEF;
		}
		
		return myPCDefMap.resolve( new ParameterContainerDefImpl( lookup ) );
	}
	
	
	private ParameterDef resolveParameterDef( ParameterDef lookup )
	{
		return myParDefMap.resolve( lookup );
	}
	
	private ListDef resolveListDef( ListDef lookup )
	{
		return myListDefMap.resolve( lookup );
	}
	
	private ConstraintsDef resolveConstraintsDef( ConstraintsDef lookup )
	{
		return myConstraintsDefMap.resolve( lookup );
	}
	
	
	private RangeDef resolveRangeDef( RangeDef lookup )
	{
		return myRangeDefMap.resolve( lookup );
	}
	
	/**
	 * Here and in the array resolvers below, a null array reaches its map unchanged. Only
	 * parameter and annotation arrays have a null default.
	 */
	private RangeDef[] resolveRangeDefs( RangeDef rangeDefs[] )
	{
		return myRangeDefsMap.resolve( rangeDefs );
	}
	
	private ValueDef resolveValueDef( ValueDef lookup )
	{
		return myValueDefMap.resolve( lookup );
	}
	
	private ValueDef[] resolveValueDefs( ValueDef valDefs[] )
	{
		return myValueDefsMap.resolve( valDefs );
	}
	
	private ValidationDef[] resolveValidationDefs( ValidationDef validationDefs[] )
	{
		return myValidationDefsMap.resolve( validationDefs );
	}
	
	private ValidationDef resolveValidationDef( ValidationDef lookup )
	{
		return myValidationDefMap.resolve( lookup );
	}
	
	private ValidationDef.Arg resolveValidationArg( ValidationDef.Arg lookup )
	{
		return myValidationArgMap.resolve( lookup );
	}
	
	private BitDef resolveBitDef( BitDef lookup )
	{
		return myBitDefMap.resolve( lookup );
	}	
	
	private BitSetDef resolveBitSetDef( BitDef lookup[] )
	{
		return myBitSetDefMap.resolve( new BitSetDef( lookup ) );
	}
	
	private Annotation resolveAnnotation( Annotation lookup )
	{
		return myAnnotationMap.resolve( lookup );
	}
	
	private AnnotationMap resolveAnnotationMap( Annotation lookup[] )
	{
		if ( lookup == null )
		{
			return AnnotationMap.EMPTY_MAP;
		}
		// Arrays.asList wraps the caller's array without copying it, so the list reflects later
		// writes to that array.
		return myAnnotationsMap.resolve( new AnnotationMap( Arrays.asList( lookup ) ) );
	}
	
	private String resolveString( String lookup )
	{
		return myStringMap.resolve( lookup );
	}
	
	private byte[] resolveEncodedString( String lookup )
	{
		return myEncodedStringMap.resolve( lookup );
	}
		
	private Object resolveValue( Object lookup )
	{
		// null is not an instance of String, so a null default goes to myValueMap. String defaults
		// use the same string map as names and texts.
		if ( lookup instanceof String )
		{
			return resolveString( (String)lookup );
		}
		
		return myValueMap.resolve( lookup );
	}
	
	private PatternDef resolvePattern( PatternDef lookup )
	{
		return myPatternMap.resolve( lookup );
	}
}
