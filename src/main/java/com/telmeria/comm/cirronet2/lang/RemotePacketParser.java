/*
 * Declares an empty class in this package with no fields or methods.
 */
package com.telmeria.comm.cirronet2.lang;

public class RemotePacketParser
{
}
