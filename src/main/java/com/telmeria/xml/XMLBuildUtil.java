package com.telmeria.xml;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XMLBuildUtil contains methods to assist in building a w3c Document.<br/><br/>
 * Some XML Schemas may require date formats that does not conform to
 * this utitlity class.  In that case, it is suggested that the app 
 * use SimpleDateFormat() to create its own Date format, then the
 * app can simply call appendTextNode( Document, Element, String, String )
 * with the ParentElement and new Child name.
 */
public class XMLBuildUtil {
	
	/**
	 * appends to the end of the childList a new element with a name of
	 * 'childName' with a text node as the node's child node.  The text node
	 * of the new Element will contain a timestamp in the format:<br/>
	 * &nbsp; - EEE, d MMM yyyy HH:mm:ss<br/><br/>
	 * A null timestamp results in an empty text node.
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param timestamp
	 */
	public static void appendTimestampNode( Document doc, Element parentElement, 
									 String childName, Date timestamp ){
		
		// A null timestamp still produces the child element, only with empty text, so readers
		// always find the tag.
		if ( timestamp == null ){
			appendTextNode( doc, parentElement, childName, "" );
		}
		else {
			// A new formatter is built on every call. Day and month names follow the default
			// locale, the time uses the default time zone, the day of month is not zero-padded and
			// hours run 00-23.
			SimpleDateFormat sdf = new SimpleDateFormat( "EEE, d MMM yyyy HH:mm:ss" );
			appendTextNode( doc, parentElement, childName, sdf.format(timestamp) );
		}
	}
	
	/**
	 * appends to the end of the childList a new element with a name of
	 * 'childName' with a text node as the node's child node.  The text node
	 * of the new Element will contain a date in the format:<br/>
	 * &nbsp; - yyyy-MM-dd<br/><br/>
	 * A null date results in an empty text node.
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param isoDate
	 */
	public static void appendISODateNode( Document doc, Element parentElement, 
									 String childName, Date isoDate ){
		
		// As with timestamps, null gives an element with empty text rather than no element at all.
		if ( isoDate == null ){
			appendTextNode( doc, parentElement, childName, "" );
		}
		else {
			// Four-digit year, then zero-padded month and day, in the default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
			appendTextNode( doc, parentElement, childName, sdf.format(isoDate) );
		}
	}

	
	/**
	 * appends to the end of the childList a new element with a name of
	 * 'childName' with a text node as the node's child node.  
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param content
	 */
	public static void appendTextNode( Document doc, Element parentElement, 
									   String childName, String content ){
	
		// The element is created by doc, so it belongs to that document and can be appended to
		// parentElement without importing.
		Element elem;
		elem = doc.createElement( childName );
		elem.appendChild( doc.createTextNode( content ) );
		// Appending last keeps children in call order. Callers rely on this when a schema fixes
		// the element sequence.
		parentElement.appendChild( elem );
	}
	

	/**
	 * appends to the end of the childList an Element named 'childName' 
	 * that contains a text node as a child node.  The value 
	 * of the text node will be 'true' or 'false'
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param boolConst
	 */
	public static void appendTextNode( Document doc, Element parentElement, 
							    String childName, Boolean boolConst ){
		
		// Unlike the date methods, null is not turned into empty text here; toString() is called
		// directly on boolConst.
		appendTextNode( doc, parentElement, childName, boolConst.toString() );
	}
	
	/**
	 * appends to the end of the childList an Element named 'childName' 
	 * that contains a text node as a child node.  The value 
	 * of the text node will be converted to a readable string
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param dblConst
	 */
	public static void appendTextNode( Document doc, Element parentElement, 
									   String childName, Double dblConst ){
		
		// Text follows Double.toString, so whole values keep a fraction, e.g. 20.0 is written as
		// "20.0".
		appendTextNode( doc, parentElement, childName, dblConst.toString() );
	}

	/**
	 * appends to the end of the childList an Element named 'childName' 
	 * that contains a text node as a child node.  The value 
	 * of the text node will be converted to a readable string
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param intConst
	 */
	public static void appendTextNode( Document doc, Element parentElement, 
									   String childName, Integer intConst ){
		
		// Null is not mapped to empty text here; toString() is called directly on intConst.
		appendTextNode( doc, parentElement, childName, intConst.toString() );
	}

	/**
	 * appends to the end of the childList an Element named 'childName' 
	 * that contains a text node as a child node.  The value 
	 * of the text node will be converted to a readable string
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param longConst
	 */
	public static void appendTextNode( Document doc, Element parentElement, 
									   String childName, Long longConst ){
		
		// Null is not mapped to empty text here; toString() is called directly on longConst.
		appendTextNode( doc, parentElement, childName, longConst.toString() );
	}
	
	/**
	 * appends to the end of the childList an Element named 'childName' 
	 * that contains a text node as a child node.
	 * Any content with a null value will be set to the empty string. 
	 * @param doc
	 * @param parentElement
	 * @param childName
	 * @param strConst
	 */
	public static void appendTextNodeNullOK( Document doc, Element parentElement, 
											 String childName, String strConst ){
		
		Element elem;
		elem = doc.createElement( childName );
		// Empty text keeps the element present, matching what the date methods do for null.
		if ( strConst == null ){
			elem.appendChild( doc.createTextNode( "" ) );
		}
		else {
			elem.appendChild( doc.createTextNode( strConst ) );
		}
		parentElement.appendChild( elem );
	}
	
	
	/**
	 * appends an empty Element named 'elementName' to the childlist
	 * of 'parentElement'.
	 * 
	 * @param document
	 * @param parentElement
	 * @param elementName
	 */
	public static void appendElement( Document document, Element parentElement, 
									String elementName )
	{
    	// The element has no children, so it is written as an empty tag.
    	parentElement.appendChild( document.createElement( elementName ) );
	}

}
