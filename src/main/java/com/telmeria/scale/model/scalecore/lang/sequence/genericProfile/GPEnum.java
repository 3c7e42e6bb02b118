package com.telmeria.scale.model.scalecore.lang.sequence.genericProfile;

/**
 * Names which generic profile an object builds; GenericSingleChannel returns SINGLE and
 * GenericDualChannel returns ABC.
 */
public enum GPEnum {
    /**
     * Single Channel
     */
    SINGLE,
    /**
     * Dual Channel
     */
    ABC;
}
