/*
 * Holds the host and port of a TCP connection, checks both in the two-argument constructor and in
 * the setters, and reports its type as TCP/IP. Equality and hash both use the host and the port,
 * so two instances with the same values compare equal and hash alike.
 */
package com.telmeria.comm.tcpsocket;

import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommType;

public class TCPParameters implements CommConfigInterface
{
  private String host;
  private int    port;
  
  public TCPParameters()
  {
    this.host = "127.0.0.1";
    this.port = 2101;
  }
  
  public TCPParameters(String host,int port)
  {
    // The host check only needs more than one character after trimming, so " a " is rejected while
    // any longer text passes without a name lookup.
    if(!validHost(host)) throw new IllegalArgumentException("Invalid Host");
    if(!validPort(port)) throw new IllegalArgumentException("Invalid Port");
    this.host = host;
    this.port = port;
  }

  public String getHost()
  {
    return host;
  }

  public void setHost(String host)
  {
    if(!validHost(host)) throw new IllegalArgumentException("Invalid Host");
    this.host = host;
  }

  public int getPort()
  {
    return port;
  }
 
  public void setPort(int port)
  {
    if(!validPort(port)) throw new IllegalArgumentException("Invalid Port");
    this.port = port;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == null) return false;
    if (getClass() != o.getClass()) return false;  
    final TCPParameters other = (TCPParameters) o;
    // Compares host without failing on null, although the checked constructor and setter never
    // store null.
    if ((this.host == null) ? (other.host != null) : !this.host.equals(other.host)) return false;
    if (this.port != other.port) return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    // Mixes host and then port with multiplier 47 from seed 5, so swapping field order would
    // change every hash.
    int hash = 5;
    hash = 47 * hash + (this.host != null ? this.host.hashCode() : 0);
    hash = 47 * hash + this.port;
    return hash;
  }

  @Override
  public String toString()
  {
    return host +":"+port;
  }

  @Override
  public CommType getCommType()
  {
    return CommType.TCPIP;
  }
  
  // Start With The Loosest Requirement
  // HOST: Assume Required, No Checking, No DNS Check
  // PORT: 0 - 65535
  public static boolean validHost(String host)
  {
    if(host == null) return false;
    return (host.trim().length() > 1);
  }
  
  public static boolean validPort(int port)
  {
    // Accepts 0 through 65535 inclusive, so -1 and 65536 are rejected.
    return !( (port < 0) || (port > 65535) );
  }
}
