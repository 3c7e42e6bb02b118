package com.telmeria.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XMLReadUtil parses input streams, Files, and Strings containing 
 * XML formatted text and returns a w3c.org Document.<br/>
 * <br/>
 * Namespace awareness is required to parse xml documents with more than
 * one namespace.
 */
public class XMLReadUtil {

	/**
	 * Set on validating builders, so that a document that breaks its declared grammar fails the
	 * parse instead of only being reported.
	 */
	private static final DefaultHandler VALIDITY_ERRORS = new DefaultHandler() {
		@Override
		public void error( SAXParseException e ) throws SAXException {
			throw e;
		}
	};

	/**
	 * creates a new org.w3c DOM from a string.
	 * @param fileContents
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM( String fileContents ) throws XMLException, IOException {
		return readDOM( fileContents, false, false);
	}

	/**
	 * creates a new org.w3c DOM from a string.
	 * @param fileContents
	 * @param isValidating
	 * @param isNamespaceAware
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM( String fileContents, boolean isValidating, boolean isNamespaceAware ) throws XMLException, IOException {

		// A new factory is created for each call, so settings never leak between parses.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc;

		factory.setValidating( isValidating );
		factory.setNamespaceAware( isNamespaceAware );
		// This must run before newDocumentBuilder(), because the builder copies the factory's
		// features when it is created.
		disableExternalEntities( factory );

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();

			if ( isValidating ) builder.setErrorHandler( VALIDITY_ERRORS );

			InputSource in;
			in = new InputSource( new StringReader( fileContents ) );
			// IOException from the reader is not wrapped and reaches the caller directly.
			doc = builder.parse( in );

		} catch ( SAXException e ) {
			// Malformed XML and, when validating, schema errors from the parser arrive here.
			throw new XMLException( "SAXException", e );
		} catch ( ParserConfigurationException e ) {
			// this is thrown from newDocumentBuilder():
			throw new XMLException( "ParserConfigurationException", e );
		}

		return doc;
	}

	/**
	 * creates a new org.w3c DOM reading from a File
	 * @param f
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM( File f ) throws XMLException, IOException {
		return readDOM( f, false, false);
	}

	/**
	 * creates a new org.w3c DOM reading from a File
	 * @param f
	 * @param isValidating
	 * @param isNamespaceAware
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM( File f, boolean isValidating, boolean isNamespaceAware ) throws XMLException, IOException {
	
		// Same setup as the String overload. Only the input source differs.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc;
	
		factory.setValidating( isValidating );
		factory.setNamespaceAware( isNamespaceAware );
		disableExternalEntities( factory );
	
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			if ( isValidating ) builder.setErrorHandler( VALIDITY_ERRORS );
	
			// The parser opens and closes the file itself. I/O failures propagate as IOException.
			doc = builder.parse( f );
	
		} catch ( SAXException e ) {
			throw new XMLException( "SAXException", e );
		} catch ( ParserConfigurationException e ) {
			// this is thrown from newDocumentBuilder():
			throw new XMLException( "ParserConfigurationException", e );
		}
	
		return doc;
	}

	/**
	 * creates a new org.w3c DOM from InputStream.
	 * @param is
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM(InputStream is) throws XMLException, IOException {
		// default is no namespace awareness and no validation
		return readDOM( is, false, false );
	}
	
	/**
	 * creates a new org.w3c DOM from InputStream
	 * @param is
	 * @param isValidating
	 * @param isNamespaceAware
	 * @return
	 * @throws XMLException
	 * @throws IOException
	 */
	public Document readDOM(InputStream is, boolean isValidating, boolean isNamespaceAware) throws XMLException, IOException {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc;

		factory.setValidating( isValidating );
		factory.setNamespaceAware( isNamespaceAware );
		// Features are set on the factory before any builder exists.
		disableExternalEntities( factory );

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			if ( isValidating ) builder.setErrorHandler( VALIDITY_ERRORS );

			// The stream is not closed here, so the caller keeps ownership of is.
			doc = builder.parse( is );

		} catch ( SAXException e ) {
			throw new XMLException( "SAXException", e );
		} catch ( ParserConfigurationException e ) {
			// this is thrown from newDocumentBuilder():
			throw new XMLException( "ParserConfigurationException", e );
		}

		return doc;
	}

	/**
	 * turns off resolution of external entities where the parser supports it
	 * @param factory
	 */
	private static void disableExternalEntities( DocumentBuilderFactory factory ) {
		// Both features are attempted in order. If the first one is unsupported, the second is
		// skipped too.
		try {
			factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
		} catch ( ParserConfigurationException e ) {
			// parser does not support these features; keep its defaults
		}
	}

}
