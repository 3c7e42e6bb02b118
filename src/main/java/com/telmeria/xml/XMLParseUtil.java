package com.telmeria.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLParseUtil contains functions for reading data from a w3c Document.
 */
public class XMLParseUtil {


	/**
	 * an error message in the case that the Document 
	 * does not conform to the expected structure
	 */
	private static final String DOCERROR = "Document parse error";    


    /**
     * Any node that is not an element returns false and is not cast, so text and comment nodes are
     * safe to pass.
     */
    public static boolean checkElementNodeName( Node node, String elemType ) throws XMLException {

	    boolean isElemName = false;
	    
	    if ( node.getNodeType() == Node.ELEMENT_NODE ){
    		// The comparison is exact and case-sensitive. It uses the tag name as written,
    		// including any prefix.
    		if ( (((Element)node).getTagName()).equals(elemType) ){
    			isElemName = true;
    		}
	    }
	    return isElemName;
    }
	
    
	/**
	 * returns the value of the single descendant element of 'node' 
	 * that has the tagName 'tagName' as a Boolean.  If there is no tag 
	 * with 'tagName', or more than one tag with "tagName", 
	 * an error is thrown.
	 * @param node a Node whose descendants are to be searched for the tag 'tagName'
	 * @param tagName the tag to search for
	 * @return the value of the element with tagName
	 * @throws XMLException
	 */ 
	public static Boolean getSingleBooleanElement( Node node, String tagName ) throws XMLException{

    	// This initial value is never returned: the method either overwrites it or throws.
    	Boolean boolVal = false;
	    // getElementsByTagName searches all descendants, not just direct children, so a nested tag
	    // with the same name counts toward the single-match rule. node must be an Element or the
	    // cast fails.
	    NodeList childList = ((Element)node).getElementsByTagName( tagName );
	    // Zero or several matches both throw the same generic error, with no tag name in the
	    // message.
	    if ( childList.getLength() == 1 ){
	    	boolVal = getTextElementAsBoolean( childList.item(0), tagName );
	    }
	    else {
	    	// The message does not name tagName, so callers that need it must add it themselves.
	    	throw new XMLException( DOCERROR );
	    }
	    return boolVal;
	}

	/**
	 * returns the value of the single descendant element of 'node' 
	 * that has the tagName 'tagName' as an Integer.  If there is not 
	 * exactly one such element, an error is thrown.
	 * @param node
	 * @param tagName
	 * @return the element's value as an Integer
	 * @throws XMLException
	 */
	public static Integer getSingleIntegerElement( Node node, String tagName )
	            throws XMLException{

	    // This initial value is never returned.
	    Integer intVal = 0;
	    NodeList childList = ((Element)node).getElementsByTagName( tagName );
	    if ( childList.getLength() == 1 ){
	    	// An element with empty or non-numeric text ends in an XMLException from the parse
	    	// step.
	    	intVal = getTextElementAsInteger( childList.item(0), tagName );
	    }
	    else {
	    	throw new XMLException( DOCERROR );
	    }
	    return intVal;
	}

	/**
	 * returns the value of the single descendant element of 'node' 
	 * that has the tagName 'tagName' as a Long.  If there is not 
	 * exactly one such element, an error is thrown.
	 * @param node
	 * @param tagName
	 * @return the element's value as a Long
	 * @throws XMLException
	 */
	public static Long getSingleLongElement( Node node, String tagName )
	            throws XMLException{

	    Long lngVal = 0L;
	    NodeList childList = ((Element)node).getElementsByTagName( tagName );
	    if ( childList.getLength() == 1 ){
	    	lngVal = getTextElementAsLong( childList.item(0), tagName );
	    }
	    else {
	    	throw new XMLException( DOCERROR );
	    }
	    return lngVal;
	}


	/**
	 * returns the value of the single descendant element of 'node' 
	 * that has the tagName 'tagName' as a Double.  If there is not 
	 * exactly one such element, an error is thrown.
	 * @param node
	 * @param tagName
	 * @return the element's value as a Double
	 * @throws XMLException
	 */
	public static Double getSingleDoubleElement( Node node, String tagName )
	            throws XMLException{

	    Double dblVal = 0.0;
	    NodeList childList = ((Element)node).getElementsByTagName( tagName );
	    if ( childList.getLength() == 1 ){
	    	dblVal = getTextElementAsDouble( childList.item(0), tagName );
	    }
	    else {
	    	throw new XMLException( DOCERROR );
	    }
	    return dblVal;
	}


	/**
	 * returns the text value of the single descendant element of 'node' 
	 * that has the tagName 'tagName'.  If there is no tag 
	 * with 'tagName', or more than one tag with "tagName", 
	 * an error is thrown.
	 * @param node a Node whose descendants are to be searched for the tag 'tagName'
	 * @param tagName the tag to search for
	 * @return the text in the element with tagName
	 * @throws XMLException
	 */ 
	public static String getSingleTextElement( Node node, String tagName ) throws XMLException{

		// This initial value is never returned.
		String text = "";
	    NodeList childList = ((Element)node).getElementsByTagName( tagName );
	    if ( childList.getLength() == 1 ){
	    	// The result is empty text when the element holds anything other than a single text
	    	// node.
	    	text = getTextElement( childList.item(0), tagName );
	    }
	    else {
	    	throw new XMLException( DOCERROR );
	    }
	    return text;
	}
	
	/**
	 * returns node's text value as a boolean
	 * <br/><br/>any text other than "true" (ignoring case) is returned as false
	 * @param node
	 * @param tagName
	 * @return a boolean containing the node's text value
	 */
	public static boolean getTextElementAsBoolean( Node node, String tagName ){
		// Empty text from getTextElement parses to false, so a missing or mixed-content value
		// reads as false, not as an error.
		return Boolean.parseBoolean( getTextElement( node, tagName ) );
	}
   
	/**
	 * returns node's text value as an int
	 * i.e. String "20" is converted to an int value
	 * @param node
	 * @param tagName
	 * @return an integer containing the node's text value
	 * @throws XMLException
	 */
	public static int getTextElementAsInteger( Node node, String tagName ) throws XMLException{

		try {
			// An empty string from getTextElement also raises NumberFormatException, so an element
			// without plain text ends up as an XMLException. Surrounding spaces are not trimmed
			// and also fail.
			return Integer.parseInt( getTextElement( node, tagName ) );
		}
		catch ( NumberFormatException nfe ){
			throw new XMLException( nfe );
		}
	}

	/**
	 * returns node's text value as a Long
	 * @param node
	 * @param tagName
	 * @return a Long containing the node's text value
	 * @throws XMLException
	 */
	public static Long getTextElementAsLong( Node node, String tagName ) throws XMLException{

		try {
			// Like the int case, empty or padded text fails and is wrapped as an XMLException.
			return Long.parseLong( getTextElement( node, tagName ) );
		}
		catch ( NumberFormatException nfe ){
			throw new XMLException( nfe );
		}
	}

	/**
	 * returns node's text value as a double
	 * i.e. String "20.1" is converted to a double value (in the previous example: 20.1)
	 * @param node
	 * @param tagName
	 * @return a double containing the node's text value
	 * @throws XMLException
	 */
	public static double getTextElementAsDouble( Node node, String tagName ) throws XMLException{

		try {
			// Double.parseDouble tolerates surrounding whitespace, unlike the integer parsers.
			return Double.parseDouble( getTextElement( node, tagName ) );
		}
		catch ( NumberFormatException nfe ){
			throw new XMLException( nfe );
		}
	}


	/**
	 * returns the text of 'node' if it is an element named 'tagName' whose only
	 * child is a text node; otherwise returns the empty string.
	 */
	public static String getTextElement( Node node, String tagName ){

		String text = "";
	    // Several nodes give empty text: an element holding child elements, comments, CDATA, or
	    // split text, or an element with no children at all. None of these cases is reported as an
	    // error.
	    if ( node.getNodeType() == Node.ELEMENT_NODE ){
	    	if ( (((Element)node).getTagName()).equals(tagName) ){
	    		NodeList childList = node.getChildNodes();
	    		// This needs exactly one child. Text broken into several nodes returns empty text.
	    		if ( childList.getLength() == 1 ){
	    			if ( childList.item(0).getNodeType() == Node.TEXT_NODE ){
	    				text = childList.item(0).getNodeValue();
	    			}
	    		}
    		}
	    }
	    return text;
	}


}
