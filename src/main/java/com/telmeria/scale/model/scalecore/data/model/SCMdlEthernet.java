/*
 * Wraps a single EthernetSettingsBF so it can be held, copied and compared as its own model
 * object. Nothing here rejects null: the constructors and the setter store whatever they are
 * given, and equals, hashCode and toString all handle a null settings field.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.EthernetSettingsBF;

public class SCMdlEthernet {

    //----------------------------------------------------------------
    // Attributes
    //----------------------------------------------------------------
    private EthernetSettingsBF ethernetSettingsBF;

    //----------------------------------------------------------------
    // Constructor(s)
    //----------------------------------------------------------------
    public SCMdlEthernet() {
        this.ethernetSettingsBF = new EthernetSettingsBF();
    }

    //----------------------------------------------------------------
    public SCMdlEthernet(EthernetSettingsBF ethernetSettingsBF) {
        this.ethernetSettingsBF = ethernetSettingsBF;
    }

    //----------------------------------------------------------------
    public SCMdlEthernet(SCMdlEthernet ethernet) {
        // A null source yields a null field instead of an exception; otherwise the copy shares the
        // source's settings instance.
        this.ethernetSettingsBF = ethernet != null ? ethernet.ethernetSettingsBF : null;
    }

    //----------------------------------------------------------------
    public EthernetSettingsBF getEthernetSettingsBF() {
        return ethernetSettingsBF;
    }

    //----------------------------------------------------------------
    public void setEthernetSettingsBF(EthernetSettingsBF ethernetSettingsBF) {
        this.ethernetSettingsBF = ethernetSettingsBF;
    }

    //----------------------------------------------------------------
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlEthernet other = (SCMdlEthernet) obj;
        // The same instance or two nulls count as equal; otherwise EthernetSettingsBF.equals
        // decides.
        if (this.ethernetSettingsBF != other.ethernetSettingsBF && (this.ethernetSettingsBF == null || !this.ethernetSettingsBF.equals(other.ethernetSettingsBF))) {
            return false;
        }
        return true;
    }

    //----------------------------------------------------------------
    @Override
    public int hashCode() {
        int hash = 7;
        // A null field gives 7 * 97 = 679, the value any two null-settings objects share, as
        // equals requires.
        hash = 97 * hash + (this.ethernetSettingsBF != null ? this.ethernetSettingsBF.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "SCMdlEthernet{" + "ethernetSettingsBF=" + ethernetSettingsBF + '}';
    }
    
}
