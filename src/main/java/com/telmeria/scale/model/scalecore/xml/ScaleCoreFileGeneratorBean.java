/*
 * Holds four strings naming the application that produced a file, its version and the file's time
 * stamp; ScaleCoreDocument keeps one beside the configuration model. equals and hashCode compare
 * all four strings by value, with null allowed for each.
 */
package com.telmeria.scale.model.scalecore.xml;

public class ScaleCoreFileGeneratorBean
{

    /**
     * This is a java.text.SimpleDateFormat pattern that ends in a numeric zone offset such as
     * +0000. fileTimeStamp is stored as plain text and is not checked against it here.
     */
    public static final String STD_DATE = "yyyy-MM-dd HH:mm:ssZ";

    private String appID;
    private String appName;
    private String appVersion;
    private String fileTimeStamp;

    public ScaleCoreFileGeneratorBean()
    {
        // These defaults are empty strings, not null, so two beans built this way are equal.
        this.appID = "";
        this.appName = "";
        this.appVersion = "";
        this.fileTimeStamp = "";
    }

    /**
     * The arguments are stored exactly as given, nulls included, with no validation.
     */
    public ScaleCoreFileGeneratorBean(String appID, String appName, String appVersion, String fileTimeStamp)
    {
        this.appID = appID;
        this.appName = appName;
        this.appVersion = appVersion;
        this.fileTimeStamp = fileTimeStamp;
    }

    //<editor-fold defaultstate="collapsed" desc="Getters & Setters">
    public String getAppID()
    {
        return appID;
    }

    public void setAppID(String appID)
    {
        this.appID = appID;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getFileTimeStamp()
    {
        return fileTimeStamp;
    }

    public void setFileTimeStamp(String fileTimeStamp)
    {
        this.fileTimeStamp = fileTimeStamp;
    }
    //</editor-fold>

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

        final ScaleCoreFileGeneratorBean other = (ScaleCoreFileGeneratorBean)obj;
        // This is a null-aware comparison: null matches only null, and otherwise String.equals
        // decides. The same pattern repeats for each field.
        if ((this.appID == null) ? (other.appID != null) : !this.appID.equals(other.appID))
        {
            return false;
        }
        if ((this.appName == null) ? (other.appName != null) : !this.appName.equals(other.appName))
        {
            return false;
        }
        if ((this.appVersion == null) ? (other.appVersion != null) : !this.appVersion.equals(other.appVersion))
        {
            return false;
        }
        if ((this.fileTimeStamp == null) ? (other.fileTimeStamp != null) : !this.fileTimeStamp.equals(other.fileTimeStamp))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        // Worked example: with all four fields empty, each "".hashCode() is 0, so hash = 7 * 37^4
        // = 13119127. All four fields null give the same hash, even though null and "" are not
        // equal.
        hash = 37 * hash + (this.appID != null ? this.appID.hashCode() : 0);
        hash = 37 * hash + (this.appName != null ? this.appName.hashCode() : 0);
        hash = 37 * hash + (this.appVersion != null ? this.appVersion.hashCode() : 0);
        hash = 37 * hash + (this.fileTimeStamp != null ? this.fileTimeStamp.hashCode() : 0);
        return hash;
    }

}
