/*
 * Declares an empty class with no fields or behavior.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

public class CSCmdSoftwareReset {
}
