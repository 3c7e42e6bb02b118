package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.util.ArgsValidation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The SCMdlCalTable class represents a calibration table in a scale.
 * The scale's calibration table has an overhead, and a list of the calibration
 * points.
 *
 * This model class is used in the scalecore code.
 */
public class SCMdlCalTable implements Comparable<SCMdlCalTable>
{
    // ************************************************************************
    // Instance Variables
    // ************************************************************************

    /**
     * The overhead or header for the calibration table.
     */
    private SCMdlCalTableOverhead overhead;

    /**
     * The calibration cal points for the table, keyed by cal point number.
     */
    private LinkedHashMap<Integer, SCMdlCalPoint> calpoints;


    // ************************************************************************
    // Constructors
    // ************************************************************************
    /**
     * Create a new empty instance of SCMdlCalTable.
     */
    public SCMdlCalTable()
    {
        super();
        // Starts from a default overhead and an empty point map, so no field is ever null after
        // construction.
        overhead = new SCMdlCalTableOverhead();
        calpoints = new LinkedHashMap<Integer, SCMdlCalPoint>();
    }


    /**
     * Create a new instance of SCMdlCalTable.
     *
     * @param overhead The Overhead for the calibration table.
     * @param calpoints The List of calibration points.
     */
    public SCMdlCalTable(
        final SCMdlCalTableOverhead overhead,
        final ArrayList<SCMdlCalPoint> calpoints
        )
    {
        super();

        ArgsValidation.checkforNull(overhead);
        // toArray() is called first, so a null list throws NullPointerException before the check
        // runs.
        ArgsValidation.checkforNull(calpoints.toArray());

        // The overhead is copied here, but setOverhead stores the caller's object itself.
        this.overhead = new SCMdlCalTableOverhead(overhead);

        // Sorting the list in place reorders the caller's list, and it sets the insertion order of
        // the LinkedHashMap so values() comes back sorted by calPoint.
        Collections.sort(calpoints);

        this.calpoints = new LinkedHashMap<Integer, SCMdlCalPoint>();

        final Iterator<SCMdlCalPoint> caliter = calpoints.iterator();

        while (caliter.hasNext())
        {
            final SCMdlCalPoint cpt = caliter.next();

            // A later point with the same number replaces an earlier one but keeps the slot where
            // the key was first put.
            this.calpoints.put(cpt.getCalPoint(), new SCMdlCalPoint(cpt));
        }
    }


    /**
     * Copy constructor for CalTable.
     *
     * @param caltbl The Calibration table to copy
     */
    public SCMdlCalTable(
        final SCMdlCalTable caltbl)
    {
        this.overhead = new SCMdlCalTableOverhead(caltbl.overhead);
        this.calpoints = new LinkedHashMap<Integer, SCMdlCalPoint>();

        final Iterator<Integer> iter = caltbl.calpoints.keySet().iterator();

        while (iter.hasNext())
        {
            final Integer point = iter.next();
            // Each point is copied, so changing this table never reaches the source table.
            this.calpoints.put(point, new SCMdlCalPoint(caltbl.calpoints.get(point)));
        }
    }


    // ************************************************************************
    // Public Methods
    // ************************************************************************
    /**
     * Return the calibration point for the specified cal point.
     *
     * @param calPoint The cal point to return
     *
     * @return The Cal Point
     *
     * @exception IndexOutOfBoundsException Thrown if the index is invalid
     */
    public SCMdlCalPoint getCalpoint(
        final int calPoint)
        throws IndexOutOfBoundsException
    {
        // The int key is auto-boxed; a missing key gives null, which is turned into the exception
        // below.
        final SCMdlCalPoint calPt = calpoints.get(calPoint);

        if (calPt == null)
        {
            throw new IndexOutOfBoundsException("No Cal-Point: " + calPoint);
        }

        // The stored object is handed back itself, so changes to it change this table.
        return calPt;
    }


    /**
     * Return a COPY of the list of calibration points for this table.
     *
     * @return The List of CalPoints
     */
    public ArrayList<SCMdlCalPoint> getCalpoints()
    {
        // The list is new but holds the table's own point objects, so changing a point changes the
        // table.
        return new ArrayList<SCMdlCalPoint>(calpoints.values());
    }


    /**
     * Sets the List of calibration points.
     * The List is copied.
     *
     * @param calpoints The List of cal points.
     */
    public void setCalpoints(
        final ArrayList<SCMdlCalPoint> calpoints)
    {
        ArgsValidation.checkforNull(calpoints.toArray());

        // The caller's list is sorted in place so the points are stored in calPoint order.
        Collections.sort(calpoints);

        // The map is cleared only after the null check, so a failed check leaves the old points in
        // place.
        this.calpoints.clear();


        final Iterator<SCMdlCalPoint> caliter = calpoints.iterator();

        while (caliter.hasNext())
        {
            final SCMdlCalPoint cpt = caliter.next();

            this.calpoints.put(cpt.getCalPoint(), new SCMdlCalPoint(cpt));
        }
    }


    /**
     * Return the Overhead for this Calibration table.
     *
     * @return The Table overhead.
     */
    public SCMdlCalTableOverhead getOverhead()
    {
        return overhead;
    }


    /**
     * Set the overhead value for this Calibration table.
     *
     * @param overhead The overhead for this table.
     */
    public void setOverhead(
        final SCMdlCalTableOverhead overhead)
    {
        ArgsValidation.checkforNull(overhead);

        // The given object is stored itself rather than copied, so later changes the caller makes
        // to it show up in this table.
        this.overhead = overhead;
    }


    /**
     * Determine equality.
     * Equality is only determined by comparing all of the instance
     * variables.
     *
     * @param o The object to determine equality with
     *
     * @return True If the object is equal, false otherwise
     */
    @Override
    public boolean equals(
        final Object o)
    {
        if (o == null)
        {
            return false;
        }

        if (getClass() != o.getClass())
        {
            return false;
        }

        final SCMdlCalTable other = (SCMdlCalTable)o;

        if ((this.overhead != other.overhead) && ((this.overhead == null) || (!this.overhead.equals(other.overhead))))
        {
            return false;
        }

        // LinkedHashMap equality ignores order, so tables holding the same points in a different
        // order are equal.
        if ((this.calpoints != other.calpoints) && ((this.calpoints == null) || (!this.calpoints.equals(other.calpoints))))
        {
            return false;
        }

        return true;
    }


    /**
     * Return the hash code value for this object.
     *
     * @return The hash code
     */
    @Override
    public int hashCode()
    {
        int hash = 5;
        hash = (83 * hash) + ((this.overhead != null) ? this.overhead.hashCode() : 0);
        hash = (83 * hash) + ((this.calpoints != null) ? this.calpoints.hashCode() : 0);

        return hash;
    }


    /**
     * Return a string representation of this Calibration table.
     *
     * @return Return a string representation of this Calibration table.
     */
    @Override
    public String toString()
    {
        final StringBuilder stringRep = new StringBuilder();
        stringRep.append("Cal Table: ");
        stringRep.append(overhead).append(",");
        stringRep.append(calpoints);

        return stringRep.toString();
    }


    /**
     * This method compares two Cal Tables by just their overheads.
     *
     * @param caltbl The Cal Table to compare to
     *
     * @return The result of the compareTo of the two overheads
     */
    public int compareTo(
        final SCMdlCalTable caltbl)
    {
        // Tables are ordered only by their overhead's table number, so the points play no part in
        // sorting.
        return overhead.compareTo(caltbl.overhead);
    }
}
