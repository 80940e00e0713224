package com.hp.ov.ui.util;

/**
 * Interface for finding and navigating between multiple occurrences of a search in a findable object.
 */
public interface IFindable
{
    /**
     * Information function to test if the object can currently find (search).
     *
     * @return returns true of further searching is supported.
     */
    boolean isFindable();

    /**
     * Information function to get the first index in the findable structure that the search has succeded.
     *
     * @return returns the first index or -1 if not found.
     */
    int  getFindIndex();

    /**
     * Return the number of hits where the search structure matches the searched structure, an alternative to using
     * the IFindable.findNext methods to navigate all occurrence instances of the search.
     *
     * @return number of occurrence instances where the search criteria is satisfied.
     */
    int getFindCount();

    /**
     * Information function to get the name of the dialog where finds are talking place.
     *
     * @return the dialog name for reporting to the user.
     */
    String getFindDialogName();

    /**
     * Find the previous occurrence instance of the search structure.
     *
     * @param root the root structure within which the search starts and operates.
     */
    void findPrev(Object root);

    /**
     * Find the next occurance instance of the search structure.
     *
     * @param root the root structure within which this search starts and operates.
     */
    void findNext(Object root);
}
