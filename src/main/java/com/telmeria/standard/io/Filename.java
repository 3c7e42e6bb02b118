package com.telmeria.standard.io;

/**
 * This class generalises the concepts of processing a Filename which is composed
 * of three parts,
 * the Path or Directory.
 * The Filename.
 * The Extension.
 */
public class Filename {
   private String fullPath;
   private char pathSeparator,
                extensionSeparator;

   /**
    * This constructor takes three parameters, the full pathname, the path
    * separator character and the extension separator character.
    * 
    * @param str the full pathname (path + filename).
    * @param sep the path separator character for your platform, e.g. <code>/</code>.
    * @param ext the extension separator character for your platform, e.g. <code>.</code>.
    */
   public Filename(String str, char sep, char ext) {
      fullPath = str;
      pathSeparator = sep;
      extensionSeparator = ext;
   }

   /**
    * returns the filename extension; the suffix- characters after the last dot.
    * 
    * @return the filename extension.
    */
   public String extension() {
      // With no separator present lastIndexOf gives -1, so dot + 1 is 0 and the whole string comes
      // back, path included. For "/tmp/a.txt" with '.' this gives "txt".
      int dot = fullPath.lastIndexOf(extensionSeparator);
      return fullPath.substring(dot + 1);
   }

   /**
    * returns the filename with path and extension stripped off.
    * 
    * @return the filename.
    */
   public String filename() {
      int dot = fullPath.lastIndexOf(extensionSeparator);
      int sep = fullPath.lastIndexOf(pathSeparator);
      // For "/tmp/a.txt" sep is 4 and dot is 6, giving "a". If the separator is missing, or it
      // follows the last dot as in "/x.d/f", substring throws StringIndexOutOfBoundsException.
      return fullPath.substring(sep + 1, dot);
   }

   /**
    * returns the path of the filename.
    * 
    * @return the path of the filename.
    */
   public String path() {
      int sep = fullPath.lastIndexOf(pathSeparator);
      // The path excludes the trailing separator: "/tmp/a.txt" gives "/tmp". With no separator,
      // sep is -1 and substring throws.
      return fullPath.substring(0, sep);
   }
}
