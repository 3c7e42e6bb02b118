/*
 * Pairs one comparison outcome, true when the checked part matched, with a details object that
 * ProfileCompare fills with a label string; toString shows both for logging.
 */
package com.telmeria.scale.model.scalecore.data.profile;

public class ProfileCompareResult {

    private boolean equal;
    private Object details;

    public ProfileCompareResult(boolean equal, Object details) {
        this.equal = equal;
        this.details = details;
    }

    public boolean isEqual() {
        return equal;
    }

    public void setEqual(boolean equal) {
        this.equal = equal;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "ProfileCompareResult{" + "equal=" + equal + ", details=" + details + '}';
    }


}
