package com.telmeria.scale.model.scalecore.ui.models;

import java.awt.Color;

/**
 * This object allows for creation of a scale model's DisplayList (internal, pendant, 
 * peripheral information) color profile. The values set into an instance of the DisplayColorProfile 
 * can be a method of setting the renderers of multiple view to the same array of colors all at once. 
 * This might be useful in explicit color rendering of a scales peripheral display.
 * 
 */
public class DisplayColorProfile {

    /**
     * Every colour starts non-null and each setter ignores null, so no colour field is ever null.
     */
    private Color errorForeground = Color.WHITE;
    private Color errorBackground = Color.RED;
    private Color warningForeground = Color.WHITE;
    private Color warningBackground = Color.YELLOW;
    private Color messageForeground = Color.WHITE;
    private Color messageBackground = Color.GRAY;
    private Color displayForeground = Color.WHITE;
    private Color displayBackground = Color.BLUE;

    /**
     * Get the value of errorBackground
     *
     * @return the value of errorBackground
     */
    public Color getErrorBackground() {
        return errorBackground;
    }

    /**
     * Set the value of errorBackground
     *
     * @param errorBackground new value of errorBackground
     */
    public void setErrorBackground(Color errorBackground) {
        // A null argument keeps the current colour instead of clearing it.
        if (errorBackground == null) {
            return;
        }
        this.errorBackground = errorBackground;
    }

    /**
     * Get the value of errorForeground
     *
     * @return the value of errorForeground
     */
    public Color getErrorForeground() {
        return errorForeground;
    }

    /**
     * Set the value of errorForeground
     *
     * @param errorForeground new value of errorForeground
     */
    public void setErrorForeground(Color errorForeground) {
        if (errorForeground == null) {
            return;
        }
        this.errorForeground = errorForeground;
    }

    /**
     * Get the value of warningBackground
     *
     * @return the value of warningBackground
     */
    public Color getWarningBackground() {
        return warningBackground;
    }

    /**
     * Set the value of warningBackground
     *
     * @param warningBackground new value of warningBackground
     */
    public void setWarningBackground(Color warningBackground) {
        if (warningBackground == null) {
            return;
        }
        this.warningBackground = warningBackground;
    }

    /**
     * Get the value of warningForeground
     *
     * @return the value of warningForeground
     */
    public Color getWarningForeground() {
        return warningForeground;
    }

    /**
     * Set the value of warningForeground
     *
     * @param warningForeground new value of warningForeground
     */
    public void setWarningForeground(Color warningForeground) {
        if (warningForeground == null) {
            return;
        }
        this.warningForeground = warningForeground;
    }

    /**
     * Get the value of displayBackground
     *
     * @return the value of displayBackground
     */
    public Color getDisplayBackground() {
        return displayBackground;
    }

    /**
     * Set the value of displayBackground
     *
     * @param displayBackground new value of displayBackground
     */
    public void setDisplayBackground(Color displayBackground) {
        if (displayBackground == null) {
            return;
        }
        this.displayBackground = displayBackground;
    }

    /**
     * Get the value of displayForeground
     *
     * @return the value of displayForeground
     */
    public Color getDisplayForeground() {
        return displayForeground;
    }

    /**
     * Set the value of displayForeground
     *
     * @param displayForeground new value of displayForeground
     */
    public void setDisplayForeground(Color displayForeground) {
        if (displayForeground == null) {
            return;
        }
        this.displayForeground = displayForeground;
    }

    public Color getMessageBackground() {
        return messageBackground;
    }

    public void setMessageBackground(Color messageBackground) {
        if (messageBackground == null) {
            return;
        }
        this.messageBackground = messageBackground;
    }

    public Color getMessageForeground() {
        return messageForeground;
    }

    public void setMessageForeground(Color messageForeground) {
        if (messageForeground == null) {
            return;
        }
        this.messageForeground = messageForeground;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final DisplayColorProfile other = (DisplayColorProfile) obj;
        // The fields are never null, so the null branches never run here; they would only matter
        // if a setter let null through.
        if (this.errorForeground != other.errorForeground && (this.errorForeground == null || !this.errorForeground.equals(other.errorForeground))) {
            return false;
        }
        if (this.errorBackground != other.errorBackground && (this.errorBackground == null || !this.errorBackground.equals(other.errorBackground))) {
            return false;
        }
        if (this.warningForeground != other.warningForeground && (this.warningForeground == null || !this.warningForeground.equals(other.warningForeground))) {
            return false;
        }
        if (this.warningBackground != other.warningBackground && (this.warningBackground == null || !this.warningBackground.equals(other.warningBackground))) {
            return false;
        }
        if (this.messageForeground != other.messageForeground && (this.messageForeground == null || !this.messageForeground.equals(other.messageForeground))) {
            return false;
        }
        if (this.messageBackground != other.messageBackground && (this.messageBackground == null || !this.messageBackground.equals(other.messageBackground))) {
            return false;
        }
        if (this.displayForeground != other.displayForeground && (this.displayForeground == null || !this.displayForeground.equals(other.displayForeground))) {
            return false;
        }
        if (this.displayBackground != other.displayBackground && (this.displayBackground == null || !this.displayBackground.equals(other.displayBackground))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines all eight colours, the same fields that equals compares, so profiles that are
        // equal always hash the same. Each step multiplies by 97, so swapping two colours usually
        // changes the hash.
        int hash = 5;
        hash = 97 * hash + (this.errorForeground != null ? this.errorForeground.hashCode() : 0);
        hash = 97 * hash + (this.errorBackground != null ? this.errorBackground.hashCode() : 0);
        hash = 97 * hash + (this.warningForeground != null ? this.warningForeground.hashCode() : 0);
        hash = 97 * hash + (this.warningBackground != null ? this.warningBackground.hashCode() : 0);
        hash = 97 * hash + (this.messageForeground != null ? this.messageForeground.hashCode() : 0);
        hash = 97 * hash + (this.messageBackground != null ? this.messageBackground.hashCode() : 0);
        hash = 97 * hash + (this.displayForeground != null ? this.displayForeground.hashCode() : 0);
        hash = 97 * hash + (this.displayBackground != null ? this.displayBackground.hashCode() : 0);
        return hash;
    }
}
