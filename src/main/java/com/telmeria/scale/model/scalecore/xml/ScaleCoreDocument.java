/*
 * Pairs a ScaleCoreFileGeneratorBean with an SCConfigurationModel as one value object; either part
 * may be null or replaced through its setter. equals and hashCode both look only at these two
 * fields, so documents with equal parts are equal and hash alike.
 */
package com.telmeria.scale.model.scalecore.xml;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;

public class ScaleCoreDocument
{

    private ScaleCoreFileGeneratorBean filegen;
    private SCConfigurationModel scalecore;

    public ScaleCoreDocument()
    {
        this.filegen = null;
        this.scalecore = null;
    }

    public ScaleCoreDocument(ScaleCoreFileGeneratorBean filegen, SCConfigurationModel scalecore)
    {
        this.filegen = filegen;
        this.scalecore = scalecore;
    }

    //<editor-fold defaultstate="collapsed" desc="Getters & Setters">
    public ScaleCoreFileGeneratorBean getFilegen()
    {
        return filegen;
    }

    public void setFilegen(ScaleCoreFileGeneratorBean filegen)
    {
        this.filegen = filegen;
    }

    public SCConfigurationModel getScalecore()
    {
        return scalecore;
    }

    public void setScalecore(SCConfigurationModel scalecore)
    {
        this.scalecore = scalecore;
    }
    //</editor-fold>

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        // Using getClass() rather than instanceof means an instance of a subclass never equals a
        // plain ScaleCoreDocument.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        final ScaleCoreDocument other = (ScaleCoreDocument)obj;
        // The fields match if they are the same reference, including both null, or if this field
        // is non-null and equals the other one. A null here against a non-null there gives false.
        if (this.filegen != other.filegen && (this.filegen == null || !this.filegen.equals(other.filegen)))
        {
            return false;
        }
        if (this.scalecore != other.scalecore && (this.scalecore == null || !this.scalecore.equals(other.scalecore)))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = 7;
        // Worked example: with both fields null, hash = 17 * (17 * 7 + 0) + 0 = 2023.
        hash = 17 * hash + (this.filegen != null ? this.filegen.hashCode() : 0);
        hash = 17 * hash + (this.scalecore != null ? this.scalecore.hashCode() : 0);
        return hash;
    }

}
