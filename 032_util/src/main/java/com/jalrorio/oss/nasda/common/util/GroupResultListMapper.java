package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Re-order and re-group a collection of objects so a function can be performed on the objects while they
 * are in groups, but the results can be returned in the same order as the objects.
 */
public final class GroupResultListMapper<G, S, T>
{
	/**
	 * Results are kept in source order; each group's sub-list mapper is created from this one, so
	 * group results land in one shared list.
	 */
	private final ResultListMapper<T> myResults;
	private final Map<G, ResultSubListMapper<S, T>> myObjectsByGroup;

	/** Create a GroupResultListMapper for a list of objects. Elements in the sources list will be grouped by
	 * the grouper,
	 * @param sources the objects to group.
	 * @param groupProvider the object to classify the objects into groups.
	 */
	public GroupResultListMapper(List<S> sources, GroupProvider<G, S> groupProvider)
	{
		// Null elements are rejected before any grouping work starts.
		ValidateArgument.noNullElements(sources);
		ValidateArgument.notNull(groupProvider);
		int cnt = sources.size();
		myResults = new ResultListMapper<T>(cnt);
		myObjectsByGroup = new HashMap<G, ResultSubListMapper<S, T>>();
		for (int index = 0; index < cnt; index++)
		{
			S o = sources.get(index);
			G group = groupProvider.getGroup(o);
			// Groups are HashMap keys, so equal groups need matching equals and hashCode. A null
			// group is a valid key and forms a group of its own.
			ResultSubListMapper<S,T> groupObjects = myObjectsByGroup.get(group);
			if (groupObjects == null)
			{
				groupObjects = this.myResults.getSubListMapper();
				myObjectsByGroup.put(group, groupObjects);
			}
			// The source index is recorded with each object so its result can be put back at that
			// position.
			groupObjects.addElement(index, o);
		}
	}

	/** @return the set of groups, as classified by the groupProvider. */
	public Set<G> groupSet()
	{
		// This is the live key set of the group map. Removing a group here also drops it from
		// mapGroupResults.
		return myObjectsByGroup.keySet();
	}

	/** Get the sublist of objects for the result mapper, so it can be mapped to the corresponding
	 * sublist of results.
	 * @param group the group to get. Must be a group returned from the GroupProvider
	 * @return the sublist.
	 */
	public ResultSubListMapper<S,T> getSubListMapper(G group)
	{
		return myObjectsByGroup.get(group);
	}

	/** Using the specified groupResultMapper to map a list of groups to results, populate this
	 * grouperResultListMapper with the group results.
	 * @param groupResultMapper returns the list of results for each group.
	 */
	public void mapGroupResults(GroupResultMapper<G, S, T> groupResultMapper)
	{
		// Groups are visited in unspecified HashMap order. Order does not matter because each
		// sub-list holds the source indexes of its objects.
		for (Map.Entry<G, ResultSubListMapper<S, T>> entry : this.myObjectsByGroup.entrySet())
		{
			G group = entry.getKey();
			ResultSubListMapper<S,T> groupObjects = entry.getValue();
			// The mapper must return one result per object, in the same order as the sub-list it
			// was given.
			List<T> groupResults = groupResultMapper.mapResults(group, groupObjects.getSubList());
			groupObjects.mapResults(groupResults);
		}
	}

	/** @return the list of results. The order of this list is the same as the order of the initial list of objects. */
	public List<T> getList()
	{
		return myResults.getList();
	}

	/** Static helper function for grouping the objects, mapping the result, and re-ordering the list.
	 * @see #GroupResultListMapper
	 */
	public static <G, S, T> List<T> getResults(List<S> sources, GroupProvider<G, S> groupProvider,
			GroupResultMapper<G, S, T> groupResultMapper)
	{
		ValidateArgument.noNullElements(sources);
		ValidateArgument.notNull(groupProvider);
		// The result mapper is checked here, before the grouping pass runs, not after it.
		ValidateArgument.notNull(groupResultMapper);
		GroupResultListMapper<G, S, T> results = new GroupResultListMapper<G, S, T>(sources, groupProvider);
		results.mapGroupResults(groupResultMapper);
		return results.getList();
	}

	/**
	 * Interface for returning the group classification of an object.
	 * @param <G> The classifier type.
	 * @param <S> The input object we are classifying.
	 */
	public interface GroupProvider<G, S>
	{
		/** 	
		 * @param o the object to classify.
		 * @return the classification.
		 */
		public G getGroup(S o);
	}

	/** Interface for mapping a list of objects to a list of results. The function
	 * must return a list of results in the same order as the objects.
	 */
	public interface GroupResultMapper<G, S, T>
	{
		/** For an array of objects, return a list of results in the same order as the
		 * the objects.
		 * @param group the group being processed.
		 * @param groupObjects the list of objects in the group. Do not modify this array.
		 * @return The list of results, in the same order as the groupObjects.
		 * @see {@link ResultSubListMapper}.
		 */
		public List<T> mapResults(G group, List<S> groupObjects);
	}

}
