package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.util.ArgsValidation;

/**
 * core DTO object to hold information about scale cores
 * <ul>
 * <li>branch/version number
 * <li>software revision
 * <li>build date/time
 * </ul>
 *
 * @UMLModelextends Object
 */
public class SCMdlProduct
{
    private int productID; // Product - Number for a Tprod
    private int productVersion; // Version Number associate with Product
    private String swVersion; //Software build Version
    private String buildDate; //Date of the last build
    private String buildTime; //Time of the last build
    //Constructors

    public SCMdlProduct()
    {
        // -1 stands for an ID and version that have not been set, and empty strings keep the three
        // text fields non-null.
        this.productID = -1;
        this.productVersion = -1;
        this.swVersion = "";
        this.buildDate = "";
        this.buildTime = "";
    }

    /**
     * Each of the three strings goes through ArgsValidation.checkforNull, the same check the
     * setters use, before any field is assigned.
     */
    public SCMdlProduct(int productID, int productVersion, String swVersion, String buildDate, String buildTime)
    {
        ArgsValidation.checkforNull(swVersion);
        ArgsValidation.checkforNull(buildDate);
        ArgsValidation.checkforNull(buildTime);

        this.productID = productID;
        this.productVersion = productVersion;
        this.swVersion = swVersion;
        this.buildDate = buildDate;
        this.buildTime = buildTime;
    }

    /**
     * Strings are immutable, so sharing them with the source is enough for an independent copy; a
     * null source throws.
     */
    public SCMdlProduct(SCMdlProduct copy)
    {

        this.productID = copy.productID;
        this.productVersion = copy.productVersion;
        this.swVersion = copy.swVersion;
        this.buildDate = copy.buildDate;
        this.buildTime = copy.buildTime;
    }

    /**
     * @return Date of the last build
     */
    public String getBuildDate()
    {
        return buildDate;
    }

    /**
     * @param buildDate Date of the last build
     */
    public void setBuildDate(String buildDate)
    {
        // Applies the same null check as the constructor to keep buildDate non-null.
        ArgsValidation.checkforNull(buildDate);
        this.buildDate = buildDate;
    }

    /**
     * @return Time of the last build
     */
    public String getBuildTime()
    {
        return buildTime;
    }

    /**
     * @param buildTime Time of the last build
     */
    public void setBuildTime(String buildTime)
    {
        ArgsValidation.checkforNull(buildTime);
        this.buildTime = buildTime;
    }

    /**
     * @return Product - Number for a Tprod
     */
    public int getProductID()
    {
        return productID;
    }

    /**
     * @param productID Product - Number for a Tprod
     */
    public void setProductID(int productID)
    {
        this.productID = productID;
    }

    /**
     * @return Version Number associate with Product
     */
    public int getProductVersion()
    {
        return productVersion;
    }

    /**
     * @param productVersion Version Number associate with Product
     */
    public void setProductVersion(int productVersion)
    {
        this.productVersion = productVersion;
    }

    /**
     * @return Software build version
     */
    public String getSwVersion()
    {
        return swVersion;
    }

    /**
     * @param swVersion Software build version
     */
    public void setSwVersion(String swVersion)
    {
        ArgsValidation.checkforNull(swVersion);
        this.swVersion = swVersion;
    }

    /**
     * The null-tolerant string comparisons also handle a subclass or a deserialised object whose
     * fields were left null.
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
        final SCMdlProduct other = (SCMdlProduct) obj;
        if (this.productID != other.productID)
        {
            return false;
        }
        if (this.productVersion != other.productVersion)
        {
            return false;
        }
        if ((this.swVersion == null) ? (other.swVersion != null) : !this.swVersion.equals(other.swVersion))
        {
            return false;
        }
        if ((this.buildDate == null) ? (other.buildDate != null) : !this.buildDate.equals(other.buildDate))
        {
            return false;
        }
        if ((this.buildTime == null) ? (other.buildTime != null) : !this.buildTime.equals(other.buildTime))
        {
            return false;
        }
        return true;
    }

    /**
     * The same five fields as equals, with a null string counted as 0.
     */
    @Override
    public int hashCode()
    {
        int hash = 3;
        hash = 17 * hash + this.productID;
        hash = 17 * hash + this.productVersion;
        hash = 17 * hash + (this.swVersion != null ? this.swVersion.hashCode() : 0);
        hash = 17 * hash + (this.buildDate != null ? this.buildDate.hashCode() : 0);
        hash = 17 * hash + (this.buildTime != null ? this.buildTime.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString()
    {
        // Comma-separated values in the order ID, version, software version, build date, build
        // time, without field names.
        return "SC Product: " + productID + "," + productVersion + "," + swVersion + "," + buildDate + "," + buildTime;
    }
}
