package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;

/**
 * Composite of print string attributes with their assigned Listener number.
 *
 * @UMLModel extends Object
 *
 */
public class SCMdlPrintStringComposite implements Comparable<SCMdlPrintStringComposite>
{

    private int listenerNmbr;              //Printer Listener Number
    private PrintControlModeEnum printControlMode;  //Auto/Fast print scale status
    private int interval;                  //Interval to output data to printers
    private int composite;                 //String composite for a complete print string
    //Constructors

    public SCMdlPrintStringComposite()
    {
    }

    /**
     * No argument is checked, so printControlMode may be null; equals and hashCode both allow for
     * that.
     */
    public SCMdlPrintStringComposite(int listenerNmbr, PrintControlModeEnum printControlMode, int interval, int composite)
    {
        this.listenerNmbr = listenerNmbr;
        this.printControlMode = printControlMode;
        this.interval = interval;
        this.composite = composite;
    }

    /**
     * Shallow copy: every field is an int or an enum constant, so the result is independent of the
     * source; a null source throws.
     */
    public SCMdlPrintStringComposite(SCMdlPrintStringComposite copy)
    {
        this.listenerNmbr = copy.listenerNmbr;
        this.printControlMode = copy.printControlMode;
        this.interval = copy.interval;
        this.composite = copy.composite;
    }

    /**
     * @return the String composite for a complete print string
     */
    public int getComposite()
    {
        return composite;
    }

    /**
     * @param composite the String composite for a complete print string
     */
    public void setComposite(int composite)
    {
        this.composite = composite;
    }

    /**
     * @return the Interval to output data to printers
     */
    public int getInterval()
    {
        return interval;
    }

    /**
     * @param interval the Interval to output data to printers
     */
    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    /**
     * @return the Listener Number
     */
    public int getListenerNmbr()
    {
        return listenerNmbr;
    }

    /**
     * @param listenerNmbr the Listener Number
     */
    public void setListenerNmbr(int listenerNmbr)
    {
        this.listenerNmbr = listenerNmbr;
    }

    /**
     * @return the print control mode
     */
    public PrintControlModeEnum getPrintControlMode()
    {
        return printControlMode;
    }

    /**
     * @param printControlMode the print control mode
     */
    public void setPrintControlMode(PrintControlModeEnum printControlMode)
    {
        this.printControlMode = printControlMode;
    }

    /**
     * Compares all four fields, while compareTo looks only at the listener number.
     */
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
        final SCMdlPrintStringComposite other = (SCMdlPrintStringComposite) obj;
        if (this.listenerNmbr != other.listenerNmbr)
        {
            return false;
        }
        // Reference comparison works because enum constants are singletons, and it also covers the
        // case where both are null.
        if (this.printControlMode != other.printControlMode)
        {
            return false;
        }
        if (this.interval != other.interval)
        {
            return false;
        }
        if (this.composite != other.composite)
        {
            return false;
        }
        return true;
    }

    /**
     * Mixes in the same four fields that equals compares, so equal composites hash alike.
     */
    @Override
    public int hashCode()
    {
        int hash = 7;
        hash = 61 * hash + this.listenerNmbr;
        hash = 61 * hash + (this.printControlMode != null ? this.printControlMode.hashCode() : 0);
        hash = 61 * hash + this.interval;
        hash = 61 * hash + this.composite;
        return hash;
    }

    @Override
    public String toString()
    {
        return "SCMdlPrintStringComposite{" + "listenerNmbr=" + listenerNmbr + ", printControlMode=" + printControlMode + ", interval=" + interval + ", composite=" + composite + '}';
    }


    /**
     * Sorts by listener number in ascending order; any composites sharing a listener number
     * compare as 0.
     */
    @Override
    public int compareTo(SCMdlPrintStringComposite other)
    {

        final Integer thisId = new Integer(listenerNmbr);
        final Integer otherId = Integer.valueOf(other.listenerNmbr);
        return thisId.compareTo(otherId);
    }
}
