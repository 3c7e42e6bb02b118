/*
 * Holds a RelayStatePanel's appearance settings as plain values so RelayStatePanel.getConfigBean
 * can export them and setConfigBean can apply them in one call. Beyond its accessors it adds only
 * a blink-rate range check in the setter and a toString listing every field.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

public class RelayStatePanelConfigBean {

    /**
     * Colors and texts stay null under the no-argument constructor; RelayStatePanel.setConfigBean
     * passes them on as they are.
     */
    protected java.awt.Color relayForegroundSet;
    protected java.awt.Color relayBackgroundSet;
    protected java.awt.Color relayForegroundClear;
    protected java.awt.Color relayBackgroundClear;
    protected String relayLabel;
    protected String relayStateSet;
    protected String relayStateClear;
    /**
     * Milliseconds per blink tick, in the same unit and range as RelayStatePanel's blinkRate.
     */
    protected long blinkRate;
    protected boolean blinkOnSet;
    
    /**
     * Starts with blinking on at RelayStatePanel.DEFAULT_BLINKRATE, the same as a new
     * RelayStatePanel, so a bean that only fills colors and texts keeps the panel's default
     * blinking.
     */
    public RelayStatePanelConfigBean() {
        blinkOnSet = true;
        blinkRate = RelayStatePanel.DEFAULT_BLINKRATE;
    }
    
    /**
     * Stores every argument without checks, including blinkRate; a rate outside the panel's range
     * is dropped by RelayStatePanel.setBlinkRate when the bean is applied, and the panel keeps its
     * current rate.
     */
    public RelayStatePanelConfigBean(java.awt.Color relayForegroundSet, 
                java.awt.Color relayBackgroundSet, 
                java.awt.Color relayForegroundClear, 
                java.awt.Color relayBackgroundClear, 
                String relayLabel,
                String relayStateSet,
                String relayStateClear,
                long blinkRate,
                boolean blinkOnSet) {

        this.relayForegroundSet = relayForegroundSet;
        this.relayBackgroundSet = relayBackgroundSet;
        this.relayForegroundClear = relayForegroundClear;
        this.relayBackgroundClear = relayBackgroundClear;
        this.relayLabel = relayLabel;
        this.relayStateSet = relayStateSet;
        this.relayStateClear = relayStateClear;
        this.blinkOnSet = blinkOnSet;
        this.blinkRate = blinkRate;
    }

    
    
    /**
     * @return the blinkRate
     */
    public long getBlinkRate() {
        return blinkRate;
    }

    /**
     * @param blinkRate the blinkRate to set
     */
    public void setBlinkRate(long blinkRate) {
        // Out-of-range values are ignored and the previous rate stays, e.g. 6000 after the default
        // constructor leaves 500.
        if ( blinkRate >= RelayStatePanel.MIN_BLINKRATE && 
                blinkRate <= RelayStatePanel.MAX_BLINKRATE) {
            this.blinkRate = blinkRate;
        }
    }

    /**
     * @return the blinkOnSet
     */
    public boolean isBlinkOnSet() {
        return blinkOnSet;
    }

    /**
     * @param blinkOnSet the blinkOnSet to set
     */
    public void setBlinkOnSet(boolean blinkOnSet) {
        this.blinkOnSet = blinkOnSet;
    }

    /**
     * @return the relayBackgroundClear
     */
    public java.awt.Color getRelayBackgroundClear() {
        return relayBackgroundClear;
    }

    /**
     * @param relayBackgroundClear the relayBackgroundClear to set
     */
    public void setRelayBackgroundClear(java.awt.Color relayBackgroundClear) {
        this.relayBackgroundClear = relayBackgroundClear;
    }

    /**
     * @return the relayBackgroundSet
     */
    public java.awt.Color getRelayBackgroundSet() {
        return relayBackgroundSet;
    }

    /**
     * @param relayBackgroundSet the relayBackgroundSet to set
     */
    public void setRelayBackgroundSet(java.awt.Color relayBackgroundSet) {
        this.relayBackgroundSet = relayBackgroundSet;
    }

    /**
     * @return the relayForegroundClear
     */
    public java.awt.Color getRelayForegroundClear() {
        return relayForegroundClear;
    }

    /**
     * @param relayForegroundClear the relayForegroundClear to set
     */
    public void setRelayForegroundClear(java.awt.Color relayForegroundClear) {
        this.relayForegroundClear = relayForegroundClear;
    }

    /**
     * @return the relayForegroundSet
     */
    public java.awt.Color getRelayForegroundSet() {
        return relayForegroundSet;
    }

    /**
     * @param relayForegroundSet the relayForegroundSet to set
     */
    public void setRelayForegroundSet(java.awt.Color relayForegroundSet) {
        this.relayForegroundSet = relayForegroundSet;
    }

    /**
     * @return the relayLabel
     */
    public String getRelayLabel() {
        return relayLabel;
    }

    /**
     * @param relayLabel the relayLabel to set
     */
    public void setRelayLabel(String relayLabel) {
        this.relayLabel = relayLabel;
    }

    /**
     * @return the relayStateClear
     */
    public String getRelayStateClear() {
        return relayStateClear;
    }

    /**
     * @param relayStateClear the relayStateClear to set
     */
    public void setRelayStateClear(String relayStateClear) {
        this.relayStateClear = relayStateClear;
    }

    /**
     * @return the relayStateSet
     */
    public String getRelayStateSet() {
        return relayStateSet;
    }

    /**
     * @param relayStateSet the relayStateSet to set
     */
    public void setRelayStateSet(String relayStateSet) {
        this.relayStateSet = relayStateSet;
    }
    
    /**
     * Produces RelayStatePanelConfigBean{...} with each field as name=value; each name directly
     * follows the previous value, with no separator between pairs.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RelayStatePanelConfigBean{").append("relayForegroundSet=").append(relayForegroundSet)
                      .append("relayBackgroundSet=").append(relayBackgroundSet)
                      .append("relayForegroundClear=").append(relayForegroundClear)
                      .append("relayBackgroundClear=").append(relayBackgroundClear)
                      .append("relayLabel=").append(relayLabel)
                      .append("relayStateSet=").append(relayStateSet)
                      .append("relayStateClear=").append(relayStateClear)
                      .append("blinkRate=").append(blinkRate)
                      .append("blinkOnSet=").append(blinkOnSet).append('}');
        return sb.toString();
    }
}
