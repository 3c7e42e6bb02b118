/*
 * Pairs a print formatter with an integer number so formatters can be compared, hashed and sorted
 * by that number. Both constructors that take a formatter wrap it in a new SCPrintFormatter, while
 * setFormatter and getFormatter pass the reference along unchanged. Equality and hashing cover
 * both fields, but ordering uses only the number.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;

/**
 * Holds a print format string with its assigned number.
 *
 * @UMLModel extends Object
 */
public class SCMdlPrintFormatter implements Comparable<SCMdlPrintFormatter>
{

    private int formatternumber; //Formatter Number

    /**
     * Stays null after the no-argument constructor until setFormatter is called; equals, hashCode
     * and toString all tolerate null.
     */
    private SCPrintFormatter formatter; //Printer formatter

    //Constructors
    public SCMdlPrintFormatter()
    {
    }

    public SCMdlPrintFormatter(int formatternumber, SCPrintFormatter formatter)
    {
        this.formatternumber = formatternumber;
        this.formatter = new SCPrintFormatter(formatter);
    }

    public SCMdlPrintFormatter(SCMdlPrintFormatter formatter)
    {
        this.formatternumber = formatter.formatternumber;
        this.formatter = new SCPrintFormatter(formatter.formatter);
    }

    /**
     * @return the Printer formatter
     */
    public SCPrintFormatter getFormatter()
    {
        return formatter;
    }

    /**
     * @param formatter the Printer formatter
     */
    public void setFormatter(SCPrintFormatter formatter)
    {
        // Stores the caller's object itself, so later changes made through that reference show up
        // here.
        this.formatter = formatter;
    }

    /**
     * @return the Formatter Number
     */
    public int getFormatternumber()
    {
        return formatternumber;
    }

    /**
     * @param formatternumber the Formatter Number
     */
    public void setFormatternumber(int formatternumber)
    {
        this.formatternumber = formatternumber;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final SCMdlPrintFormatter other = (SCMdlPrintFormatter) obj;
        if (this.formatternumber != other.formatternumber)
        {
            return false;
        }
        // The same reference, including both null, counts as equal; otherwise the formatter's own
        // equals decides.
        if (this.formatter != other.formatter && (this.formatter == null || !this.formatter.equals(other.formatter)))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 5;
        // For example, number 2 with a null formatter gives 5*89+2=447, then 447*89+0=39783.
        hash = 89 * hash + this.formatternumber;
        hash = 89 * hash + (this.formatter != null ? this.formatter.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        return "SCMdlPrintFormatter{" + "formatternumber=" + formatternumber + ", formatter=" + formatter + '}';
    }

    /**
     * Orders by formatternumber alone, so two instances with equal numbers compare as 0 even when
     * their formatters differ and equals returns false.
     */
    @Override
    public int compareTo(SCMdlPrintFormatter other)
    {

        final Integer thisId = new Integer(formatternumber);
        final Integer otherId = Integer.valueOf(other.formatternumber);
        return thisId.compareTo(otherId);
    }
}
