package com.telmeria.comm;

/**
 * Implementations are cast by CommDriverFactory to the class matching the reported comm type.
 */
public interface CommConfigInterface {
  /**
   * Get the type of Comm Driver this configuration can be used to 
   * instantiate.
   * @return The type of Comm Driver this configuration can be used to 
   * instantiate.
   */
  CommType getCommType();
  
}
