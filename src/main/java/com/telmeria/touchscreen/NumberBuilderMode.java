package com.telmeria.touchscreen;

/**
 * The modes under which <code>NumberBuilder</code> can return a 
 * <code>Number</code>.
 */
public enum NumberBuilderMode { 

   /**
    * A positive or negative integer.
    */
   INTEGER, 

   /**
    * A positive integer.
    */
   POSITIVEINTEGER,  

   /**
    * A positive or negative double precision floating point number.
    */
   DOUBLE,  
   /**
    * A positive double precision floating point number.
    */
   POSITIVEDOUBLE,  
   /**
    * A hexadecimal integer.
    */
   HEXINTEGER 
};
