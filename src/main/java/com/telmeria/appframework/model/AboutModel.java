/*
 * Holds the text and icon shown in an about view as six bound properties, each with a getter and a
 * setter. Each setter records the old value, stores the new one, then notifies registered
 * PropertyChangeListeners through one shared PropertyChangeSupport. Listeners are added and
 * removed through the two listener methods and receive events named by the PROP_ constants, whose
 * strings match the property names. String fields start empty and the icon starts null, so a
 * listener's first event carries those as old values.
 */
package com.telmeria.appframework.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.ImageIcon;

public class AboutModel {

    /**
     * Created with this model as the event source, so every event's getSource() returns the model.
     * Subclasses that write the protected fields directly bypass it and send no event.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    protected String title = "";
    public static final String PROP_TITLE = "title";
    protected String description = "";
    public static final String PROP_DESCRIPTION = "description";
    protected String version = "";
    public static final String PROP_VERSION = "version";
    protected String vendor = "";
    public static final String PROP_VENDOR = "vendor";
    protected String website = "";
    public static final String PROP_WEBSITE = "website";
    protected ImageIcon aboutIcon = null;
    public static final String PROP_ABOUTICON = "aboutIcon";

    public ImageIcon getAboutIcon()
    {
        return (this.aboutIcon);
    }

    public void setAboutIcon(ImageIcon value)
    {
        // The old value must be read before the field is overwritten. PropertyChangeSupport sends
        // nothing when old and new are equal and non-null, so setting the same icon twice fires
        // only once.
        ImageIcon oldValue = this.aboutIcon;
        this.aboutIcon = value;
        propertyChangeSupport.firePropertyChange(PROP_ABOUTICON, oldValue, value);
    }


    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        String oldWebsite = this.website;
        this.website = website;
        propertyChangeSupport.firePropertyChange(PROP_WEBSITE, oldWebsite, website);
    }


    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        String oldVendor = this.vendor;
        this.vendor = vendor;
        propertyChangeSupport.firePropertyChange(PROP_VENDOR, oldVendor, vendor);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        String oldVersion = this.version;
        this.version = version;
        propertyChangeSupport.firePropertyChange(PROP_VERSION, oldVersion, version);
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        propertyChangeSupport.firePropertyChange(PROP_DESCRIPTION, oldDescription, description);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        propertyChangeSupport.firePropertyChange(PROP_TITLE, oldTitle, title);
    }


    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
