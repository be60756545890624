/*
 * Sorts domain entities of one type by an ordered list of sort attributes, each either an aspect
 * attribute or one of two special attributes (display name, type display name). The attribute list
 * holds the sort keys and their priority; any change to it bumps a version number and empties the
 * cached aspect names and the per-entity collation keys. compare() pins both entities and asks
 * each attribute in turn until one gives a nonzero result. sort() builds or reuses collation keys,
 * loads the entities through the default domain model, sorts the keys and writes the entities back
 * in key order. Strings are compared with a locale collator and a decimal format, both made on
 * first use.
 */
package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.uimodule.utilities.concurrency.ConcurrentHashMap;

import java.io.Serializable;
import java.text.Collator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Used directly as a Comparator on DomainEntity objects and also as the owner of
 * EntityCollationKey instances, which read the attribute list through the package-private getters
 * below.
 */
public class EntityCollator
	implements Comparator, Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String DISPLAY_NAME = "displayName"; //NOI18N
	public static final String SERVICE_REGISTRY_PATH = "serviceRegistryPath"; //NOI18N
	/**
	 * Initial capacity of the collation key cache.
	 */
	private static final int DEFAULT_LENGTH = 10;
	/**
	 * Serves as the initial size and growth step of the attribute array and as the list size below
	 * which sort(EntityList) uses simpleSort.
	 */
	private static final int TINY_ARRAY = 10;
	/**
	 * Cached result of getAspects(); set back to null whenever the attribute list changes.
	 */
	private String [] myAspects;
	private int myAttributeCount;
	/**
	 * Slots from myAttributeCount on are not live; addAttribute grows the array early, so at least
	 * one slot stays free.
	 */
	private Attribute [] myAttributes;
	private DecimalFormat myDecimalFormat;
	/**
	 * Maps each entity to its last built collation key; cleared on every attribute list change.
	 */
	private Map myKeyCache;
	private Locale myLocale;
	private Collator myStringCollator;
	private DomainEntityType myType;
	/**
	 * Starts at 1 and goes up by one with each added or removed attribute.
	 */
	private int myVersion;
    private static final  Logger LOGGER = Logger.getLogger(EntityCollator.class.getPackage().getName());

	public EntityCollator(DomainEntityType type)
	{
		// Uses the JVM default locale for string collation and number parsing.
		this(type, Locale.getDefault());
	}

	public EntityCollator(DomainEntityType type, Locale locale)
	{
		myType = type;
		myLocale = locale;
		myAttributes = new Attribute [TINY_ARRAY];
		myVersion = 1;
		myKeyCache = new ConcurrentHashMap(DEFAULT_LENGTH);
	}

	public EntityCollator(String type)
	{
		// Resolves the type name through the default domain model.
		this(DomainModel.getDefault().lookupDomainType(type));
	}

	public EntityCollator(String type, Locale locale)
	{
		this(DomainModel.getDefault().lookupDomainType(type), locale);
	}

	public void addAttribute(String aspect, String attribute, boolean ascending)
	{
		addAttribute(new AspectAttribute(aspect, attribute, ascending));
	}

        
        /**
         * The value comes from whichever listed attribute name an entity supports, while the given
         * aspect and attribute decide equality and the name of this sort attribute.
         */
        public void addCommonAttribute(String aspect, String attribute, Set<String> otherAttributes, boolean ascending)
        {
            addAttribute(new CommonAspectAttribute(aspect, attribute, otherAttributes, ascending));
        }
        
	/**
	 * Accepts only DISPLAY_NAME or SERVICE_REGISTRY_PATH; any other name throws
	 * IllegalArgumentException.
	 */
	public void addSpecialAttribute(String type, boolean ascending)
	{
		Attribute attribute = getDefaultAttribute(type, ascending);
		addAttribute(attribute);
	}

	/**
	 * Only the count is reset; stale array entries are never read because every loop stops at
	 * myAttributeCount.
	 */
	public void clearAllAttributes()
	{
		myAttributeCount = 0;
	}

	/**
	* @exception IllegalArgumentException Thrown if an attribute value of an entity cannot be obtained.
	*/
	public int compare(Object o1, Object o2) throws IllegalArgumentException
	{
		int cmp = 0;
		Pin pin1 = null;
		DomainEntity entity1 = null;
		Pin pin2 = null;
		DomainEntity entity2 = null;

		try
		{
                        // An entity that is already deleted when pinned leaves its pin null, which
                        // sends it to the branch below that orders unpinned entities last.
                        try {
                            entity1 = (DomainEntity)o1;
                            pin1 = entity1.pin(false);
                        } catch (EntityDeletedException ignore) {
                            LOGGER.log(Level.FINEST, " Entity Deleted Exception occured " +ignore.getLocalizedMessage());
                        }
                        try {
                            entity2 = (DomainEntity)o2;
                            pin2 = entity2.pin(false);
                        } catch (EntityDeletedException ignore) {
                             LOGGER.log(Level.FINEST, " Entity Deleted Exception occured " +ignore.getLocalizedMessage());
                      
                        }
			try
			{
				if (pin1 != null && pin2 != null)
				{
					// Attributes are tried in priority order and the loop ends at the first
					// nonzero result, so later attributes only break ties.
					for (int i = 0; cmp == 0 && i < myAttributeCount; i++)
					{
						cmp = myAttributes[i].compare(entity1, pin1, entity2, pin2);
					}
				}
				else
				{
					// Entities that could not be pinned sort after the others.
					int v1 = (pin1 == null)? 1: 0;
					int v2 = (pin2 == null)? 1: 0;
					cmp = v1 - v2;
				}
			}
			finally
			{
				// Whichever entity was pinned is unpinned, also when an attribute read fails.
				if (pin1 != null)
				{
					entity1.unpin(pin1);
				}

				if (pin2 != null)
				{
					entity2.unpin(pin2);
				}
			}
		}
		catch (EntityDeletedException e)
		{
			// Deletion found while reading attributes also orders the deleted entity last: if
			// entity1 is the deleted one, cmp is 1.
			if (e.getEntity().equals(entity1))
			{
				cmp = 1;
			}
			else if (e.getEntity().equals(entity2))
			{
				cmp = -1;
			}
			else
			{
				cmp = 0;
			}
		}
		catch (AgentException e)
		{
			// The Comparator contract allows no checked exceptions, so the AgentException is
			// wrapped with its cause kept.
			IllegalArgumentException iae = new IllegalArgumentException(e.getMessage());
			iae.initCause(e);
			throw iae;
		}

		return cmp;
	}

	public String [] getAspects()
	{
		// Built once per attribute list version; CommonAspectAttribute entries count too, since
		// they are AspectAttribute instances.
		if (myAspects == null)
		{
			Set aspects = new HashSet(getAttributeCount());

			for (int i = 0; i < getAttributeCount(); i++)
			{
				Attribute attribute = getAttribute(i);

				if (attribute instanceof AspectAttribute)
				{
					AspectAttribute aspectAttribute = (AspectAttribute)attribute;
					String aspect = aspectAttribute.getAttributeType().getAspectType().getName();
					aspects.add(aspect);
				}
			}

			myAspects = (String [])aspects.toArray(new String [aspects.size()]);
		}

		return myAspects;
	}

	public String [] getAttributeNames()
	{
		String [] names = new String [myAttributeCount];

		for (int i = 0; i < myAttributeCount; i++)
		{
			names [i] = myAttributes[i].getName();
		}

		return names;
	}

	public EntityCollationKey getCollationKey(DomainEntity entity)
		throws AgentException
	{
		return getCollationKey(entity, false);
	}

	public DomainEntityType getType()
	{
		return myType;
	}

	public boolean isSortingForAttribute(String aspect, String attribute)
	{
		// Throws if the aspect or attribute is not part of this collator's type, since the lookup
		// goes through the type first.
		return (findAttributeIndex(aspect, attribute) >= 0);
	}

	public boolean isSortingForSpecialAttribute(String attribute)
	{
		return (findSpecialAttribute(attribute) >= 0);
	}

	public boolean isValidKey(EntityCollationKey key)
	{
		return (key.isValidCollator(this));
	}

	public void removeAttribute(String aspect, String attribute)
	{
		// The ascending flag is irrelevant here because AspectAttribute equality only compares the
		// attribute type.
		removeAttribute(new AspectAttribute(aspect, attribute, true));
	}

	public void removeSpecialAttribute(String type)
{
		// Special attributes are equal by class alone, so the direction passed does not affect
		// which entry is removed.
		Attribute attribute = getDefaultAttribute(type, false);
		removeAttribute(attribute);
	}

	public void sort(DomainEntity [] array)
		throws AgentException
	{
		// Entities are sorted in a list and copied back into the same array, so callers see the
		// array reordered in place.
		EntityList entityList = new EntityList(array);
		sort(entityList);
		DomainEntity [] entities = entityList.toArray();
		System.arraycopy(entities, 0, array, 0, entities.length);
	}

	/**
	* @param list Must be an {@link EntityList}, other collection types are not supported.
	*/
	public void sort(EntityList list)
		throws AgentException
	{
		// With no sort attributes the list is left in its current order.
		if (getAttributeCount() > 0)
		{
			int length = list.size();

			// For example, a 9-entity list goes to simpleSort and a 10-entity list to quickSort.
			if (length < TINY_ARRAY)
			{
				simpleSort(list);
			}
			else
			{
				DomainEntity [] array = list.toArray();
				quickSort(array, 0, array.length);
				list.clear();
				list.addAll(array);
			}
		}
	}

	private void addAttribute(Attribute attribute)
	{
		// Removing an equal entry first means re-adding an attribute moves it to the lowest
		// priority with its new direction instead of duplicating it.
		removeAttribute(attribute);

		// Example: with a 10-slot array, adding the 9th attribute (count 9) first copies into a
		// 19-slot array.
		if (myAttributeCount == myAttributes.length - 1)
		{
			Attribute [] swap = new Attribute [myAttributeCount + TINY_ARRAY];
			System.arraycopy(myAttributes, 0, swap, 0, myAttributeCount);
			myAttributes = swap;
		}

		myAttributes [myAttributeCount] = attribute;
		myAttributeCount++;
		increaseVersion();
	}

	private int findAttributeIndex(String aspect, String attribute)
	{
		int index = -1;
		// Resolved to the AttributeType so that matching works by type equality, as
		// AspectAttribute.equals does.
		AttributeType type = myType.getAspect(aspect).getAttribute(attribute);

		for (int i = 0; index < 0 && i < myAttributeCount; i++)
		{
			if (myAttributes[i] instanceof AspectAttribute)
			{
				AspectAttribute aa = (AspectAttribute)myAttributes[i];

				if (type.equals(aa.getAttributeType()))
				{
					index = i;
				}
			}
		}

		return index;
	}

	private int findSpecialAttribute(String attribute)
	{
		int index = -1;

		for (int i = 0; index < 0 && i < myAttributeCount; i++)
		{
			// Special attributes are matched by name; aspect attributes are skipped even if their
			// dotted name would match.
			if (!(myAttributes[i] instanceof AspectAttribute) && attribute.equals(myAttributes[i].getName()))
			{
				index = i;
			}
		}

		return index;
	}

	private EntityCollationKey getCollationKey(DomainEntity entity, boolean deleted)
		throws AgentException
	{
		EntityCollationKey key = (EntityCollationKey)myKeyCache.get(entity);

		// A cached key is reused only while it still reports itself valid for this entity and
		// collator; otherwise a new one replaces it in the cache.
		if (key == null || !key.isValidKey(entity, this))
		{
			key = new EntityCollationKey(this, entity, deleted);
			myKeyCache.put(entity, key);
		}

		return key;
	}

	private Attribute getDefaultAttribute(String type, boolean ascending)
	{
		Attribute attribute = null;

		if (type.equals(DISPLAY_NAME))
		{
			attribute = new DisplayNameAttribute(ascending);
		}
		else if (type.equals(SERVICE_REGISTRY_PATH))
		{
			attribute = new ServiceRegistryAttribute(ascending);
		}
		else
		{
			String message = NbBundle.getMessage(EntityCollator.class, "BadSpecialAttribute", type); //NOI18N
			throw new IllegalArgumentException(message);
		}

		return attribute;
	}

	private void increaseVersion()
	{
		// Dropping the caches forces aspect names and collation keys to be rebuilt against the new
		// attribute list.
		myVersion++;
		myAspects = null;
		myKeyCache.clear();
	}

	public void simpleSort(EntityList list)
		throws AgentException
	{
		// Entities are loaded in one batch through the domain model, and the iterator is released
		// before sorting.
		EntityIterator iterator = DomainModel.getDefault().loadEntities(list);
		List<EntityCollationKey> keys = new ArrayList<EntityCollationKey>();

		while (iterator.hasNext())
		{
			EntityCollationKey collationKey = getCollationKey(iterator.next());
			keys.add(collationKey);
		}

		iterator.release();
		// Ordering is taken from the natural order of EntityCollationKey, not from compare()
		// above.
		Collections.sort(keys);
		list.clear();

		for (EntityCollationKey key: keys)
		{
			DomainEntity entity = key.getEntity();
			list.add(entity);
		}
	}

	protected void quickSort(DomainEntity [] array, int from, int to)
		throws AgentException
	{
		// Sorts the range from (inclusive) to to (exclusive) by building one key per slot and
		// sorting the keys; the range must not be empty, because the set type is read from
		// array[from].
		int length = to - from;
		EntityCollationKey [] keys = new EntityCollationKey [length];
		EntitySet deleted = new EntitySet(array[from].getTypeId());
		Map duplicates = null;

		//Duplicates are counted separately so that each distinct entity is loaded only once;
		//their keys are repeated afterwards.

		for (int i = from; i < to; i++)
		{
			// A failed add means the entity was seen before; the map counts extra copies only, so
			// [A, B, A, C] gives a set {A, B, C} and duplicates {A=1}.
			if (!deleted.add(array[i]))
			{
				if (duplicates == null)
				{
					duplicates = new HashMap();
				}

				Integer count = (Integer)duplicates.get(array[i]);

				if (count == null)
				{
					count = 1;
				}
				else
				{
					count = count.intValue() + 1;
				}

				duplicates.put(array[i], count);
			}
		}

		// Each distinct entity is loaded once; its key is then copied for each extra occurrence.
		EntityIterator iterator = DomainModel.getDefault().loadEntities(deleted);
		int index = 0;

		while (iterator.hasNext())
		{
			DomainEntity entity = iterator.next();
			keys [index] = getCollationKey(entity);
			index++;

			if (duplicates != null && duplicates.containsKey(entity))
			{
				Integer count = (Integer)duplicates.get(entity);

				for (int i = 0; i < count; i++)
				{
					// Copies the key just stored, so a duplicate shares the same key object and
					// index keeps matching the number of slots filled.
					keys [index] = keys [index - 1];
					index++;
				}
			}
		}

		iterator.release();
		// Entities still held by the set after loading get keys built with the deleted flag, with
		// the same duplicate handling.
		iterator = deleted.iterator();

		while (iterator.hasNext())
		{
			DomainEntity entity = iterator.next();
			keys [index] = getCollationKey(entity, true);
			index++;

			if (duplicates != null && duplicates.containsKey(entity))
			{
				Integer count = (Integer)duplicates.get(entity);

				for (int i = 0; i < count; i++)
				{
					keys [index] = keys [index - 1];
					index++;
				}
			}
		}

		// The sorted keys are written back into the range, so slot from + i gets the entity of the
		// i-th smallest key.
		Arrays.sort(keys);

		for (int i = from; i < to; i++)
		{
			array [i] = keys[i - from].getEntity();
		}
	}

	/**
	 * Shifts the later live attributes down into the freed slot, keeping their order. Does nothing
	 * if no entry is equal.
	 */
	private void removeAttribute(Attribute attribute)
	{
		for (int i = 0; i < myAttributeCount; i++)
		{
			if (myAttributes[i].equals(attribute))
			{
				// Example: removing index 1 of 4 live entries shifts the entries at indexes 2 and
				// 3 down to indexes 1 and 2.
				System.arraycopy(myAttributes, i + 1, myAttributes, i, myAttributeCount - i - 1);
				myAttributeCount--;
				increaseVersion();
				break;
			}
		}
	}

	Attribute getAttribute(int index)
	{
		return myAttributes[index];
	}

	int getAttributeCount()
	{
		return myAttributeCount;
	}

	int getAttributeIndex(String aspect, String attribute)
	{
		int index = findAttributeIndex(aspect, attribute);

		if (index < 0)
		{
			Object [] args = new Object [] {aspect, attribute};
			String message = NbBundle.getMessage(EntityCollator.class, "BadAttribute", args);//NOI18N
			throw new IllegalArgumentException(message);
		}

		return index;
	}

	DecimalFormat getDecimalFormat()
	{
		if (myDecimalFormat == null)
		{
			// Created once per collator for its locale and shared by all string comparisons.
			myDecimalFormat = (DecimalFormat)DecimalFormat.getInstance(myLocale);
		}

		return myDecimalFormat;
	}

	int getSpecialAttributeIndex(String attribute)
	{
		int index = findSpecialAttribute(attribute);

		if (index < 0)
		{
			String message = NbBundle.getMessage(EntityCollator.class, "BadSpecialAttribute", attribute);
			throw new IllegalArgumentException(message);
		}

		return index;
	}

	Collator getStringCollator()
	{
		if (myStringCollator == null)
		{
			// Created once per collator for its locale.
			myStringCollator = Collator.getInstance(myLocale);
		}

		return myStringCollator;
	}

	int getVersion()
	{
		return myVersion;
	}

	boolean isAscending(int index)
	{
		return myAttributes[index].isAscending();
	}

    private class CommonAspectAttribute extends AspectAttribute {

        
        private Set<String> attributes = new HashSet<String>();
        /**
         * The set given replaces the empty default set, so the value lookup below iterates the
         * caller's set.
         */
        public CommonAspectAttribute(String aspect, String attribute,  Set<String> otherAttributes, boolean ascending) {
            super(aspect, attribute, ascending);
            attributes = otherAttributes;
        }

        @Override
        public Comparable getValue(DomainEntity entity, Pin pin)
            throws EntityDeletedException, AgentException
        {
            Comparable value = null;
            // For each name, the value of the first aspect of the type that has it and that the
            // entity supports is taken; a later name in the set's iteration order overwrites an
            // earlier one, and a null result means no name matched.
            for (String attribute:attributes) {
                
                String[] aspects = myType.getAspectsHavingAttribute(attribute);
                   
                for (String aspectName:aspects) {
                    if (entity.isAspectSupported(aspectName)) {
                    	Aspect aspect = entity.getAspect(aspectName, pin);
                    	value = (Comparable)aspect.getAttributeValue(attribute);
                        break;
                    }
                }
            }

            return value;
        }

    }
	private class AspectAttribute
		implements Attribute
	{
		private boolean myAscending;
		private AttributeType myAttributeType;
		protected String myAttribute;

		/**
		 * The aspect and attribute must exist on the collator's type, and the value class must be
		 * known and Comparable, or IllegalArgumentException is thrown with a localized message.
		 */
		private AspectAttribute(String aspect, String attribute, boolean ascending)
		{
			AspectType aspectType = myType.getAspect(aspect);
			myAttributeType = aspectType.getAttribute(attribute);
			Class clazz = myAttributeType.getTypeMetadata().getValueClass();

			if (clazz == null || !Comparable.class.isAssignableFrom(clazz))
			{
				Object [] args = new Object [] {myType.getDisplayName(), aspect, attribute};
				String message = NbBundle.getMessage(EntityCollator.class, "AttributeNotComparable", args); //NOI18N
				throw new IllegalArgumentException(message);
			}

			myAttribute = attribute;
			myAscending = ascending;
		}

		public int compare(DomainEntity entity1, Pin pin1, DomainEntity entity2, Pin pin2)
			throws EntityDeletedException, AgentException
		{
			Comparable value1 = getValue(entity1, pin1);
			Comparable value2 = getValue(entity2, pin2);

			// A missing value sorts after a present one in either direction, as in
			// EntityCollationKey.
			if (value1 == null || value2 == null)
			{
				// Example: value1 null and value2 present give 1 - 0 = 1, placing entity1 after;
				// both null give 0.
				return ((value1 == null)? 1: 0) - ((value2 == null)? 1: 0);
			}

			// Descending order is produced by swapping the operands instead of negating the
			// result.
			if (!myAscending)
			{
				Comparable swap = value1;
				value1 = value2;
				value2 = swap;
			}

			if (value1 instanceof String)
			{
				// Strings become natural collation keys using the locale collator and decimal
				// format, so the comparison follows those rules instead of String.compareTo.
				value1 = NaturalCollationKey.create(getStringCollator(), (String)value1, getDecimalFormat());
				value2 = NaturalCollationKey.create(getStringCollator(), (String)value2, getDecimalFormat());
			}

			return value1.compareTo(value2);
		}

		public boolean equals(Object object)
		{
			boolean equal;
			// Equality ignores direction and the subclass, so any two entries for the same
			// attribute type are the same sort attribute.
			equal = (this == object);

			if (!equal)
			{
				if (object instanceof AspectAttribute)
				{
					AspectAttribute attribute = (AspectAttribute)object;
					equal = myAttributeType.equals(attribute.myAttributeType);
				}
			}

			return equal;
		}

		public String getAspect()
		{
			return myAttributeType.getAspectType().getName();
		}

		public AttributeType getAttributeType()
		{
			return myAttributeType;
		}

		public String getName()
		{
			return myAttributeType.getAspectType().getName() + '.' + myAttributeType.getName();
		}

		public Comparable getValue(DomainEntity entity, Pin pin)
			throws EntityDeletedException, AgentException
		{
			Comparable value = null;
			String type = getAspect();

			if (entity.isAspectSupported(type))
			{
				Aspect aspect = entity.getAspect(type, pin);
				value = (Comparable)aspect.getAttributeValue(myAttribute);
			}

			return value;
		}

		public int hashCode()
		{
			int hash = myAttributeType.getAspectType().hashCode();
			// Uses the same fields as equals, so equal attributes hash alike.
			hash = 49 * hash + myAttributeType.getName().hashCode();
			return hash;
		}

		public boolean isAscending()
		{
			return myAscending;
		}
	}

	private class DisplayNameAttribute
		implements Attribute
	{
		private boolean myAscending;

		private DisplayNameAttribute(boolean ascending)
		{
			myAscending = ascending;
		}

		public int compare(DomainEntity entity1, Pin pin1, DomainEntity entity2, Pin pin2)
			throws EntityDeletedException, AgentException
		{
			// Null display names become empty strings so the collator never receives null.
			String s1 = entity1.getDisplayName();
			String s2 = entity2.getDisplayName();
			s1 = s1 == null? "": s1; //NOI18N
			s2 = s2 == null? "": s2; //NOI18N

			if (!myAscending)
			{
				String swap = s1;
				s1 = s2;
				s2 = swap;
			}

			return getStringCollator().compare(s1, s2);
		}

		public boolean equals(Object object)
		{
			boolean equal = (this == object);

			if (!equal)
			{
				// Every instance equals every other, so the attribute list holds at most one
				// display name attribute.
				equal = object instanceof DisplayNameAttribute;
			}

			return equal;
		}

		public String getAspect()
		{
			return null;
		}

		public String getName()
		{
			return DISPLAY_NAME;
		}

		public Comparable getValue(DomainEntity entity, Pin pin)
			throws EntityDeletedException, AgentException
		{
			return entity.getDisplayName();
		}

		public int hashCode()
		{
			return getClass().getName().hashCode();
		}

		public boolean isAscending()
		{
			return myAscending;
		}
	}

	private class ServiceRegistryAttribute
		implements Attribute
	{
		private boolean myAscending;

		ServiceRegistryAttribute(boolean ascending)
		{
			myAscending = ascending;
		}

		public int compare(DomainEntity entity1, Pin pin1, DomainEntity entity2, Pin pin2)
		{
			// Compares the display names of the entities' types; the pins are not used.
			String value1 = entity1.getType().getDisplayName();
			String value2 = entity2.getType().getDisplayName();

			if (!myAscending)
			{
				String swap = value1;
				value1 = value2;
				value2 = swap;
			}

			return getStringCollator().compare(value1, value2);
		}

		public boolean equals(Object object)
		{
			boolean equal = (this == object);

			if (!equal)
			{
				equal = object instanceof ServiceRegistryAttribute;
			}

			return equal;
		}

		public String getAspect()
		{
			return null;
		}

		public String getName()
		{
			return SERVICE_REGISTRY_PATH;
		}

		public Comparable getValue(DomainEntity entity, Pin pin)
		{
			return entity.getType().getDisplayName();
		}

		public int hashCode()
		{
			return getClass().getName().hashCode();
		}

		public boolean isAscending()
		{
			return myAscending;
		}
	}

	interface Attribute
	{
		/**
		 * Returns a negative, zero or positive result for entity1 against entity2 in this
		 * attribute's direction, reading values through the given pins.
		 */
		int compare(DomainEntity entity1, Pin pin1, DomainEntity entity2, Pin pin2)
			throws AgentException, EntityDeletedException;

		String getAspect();

		String getName();

		Comparable getValue(DomainEntity entity, Pin pin)
			throws EntityDeletedException, AgentException;

		boolean isAscending();
	}
}
