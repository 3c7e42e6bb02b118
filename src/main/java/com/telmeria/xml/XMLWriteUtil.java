package com.telmeria.xml;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Class XMLWriteUtil provides transform() functions to format a Document to a Stream.
 * Instances of this class are instantiated with a Document with which 
 * a string or a file can be formatted with XML text using this Document.
 */
public class XMLWriteUtil {
	
	/**
	 * A reference to the caller's Document is kept, so later changes to it show up in the next
	 * write.
	 */
	private Document document;
	
	
	public XMLWriteUtil( Document document ){
		this.document = document; 
	}
	
	/**
	 * transforms the Document managed by this XMLWriteUtil to outStream
	 * @param outStream
	 * @throws XMLException
	 */
	public void writeDOM( OutputStream outStream ) throws XMLException {
		
		// The stream stays open after writing. Closing it is the caller's job.
		writeDOMtoStream( new StreamResult( outStream ) );
	}
	

	/**
	 * transforms the Document managed by this XMLWriteUtil to outStream
	 * using the transform instructions in xslt
	 * @param outStream
	 * @param xslt
	 * @throws XMLException
	 */
	public void writeDOM( OutputStream outStream, InputStream xslt ) throws XMLException {
		
		writeDOMtoStream( new StreamResult( outStream ), xslt );
	}
		

	/**
	 * transforms the Document managed by this XMLWriteUtil to fOut
	 * @param fOut
	 * @throws XMLException
	 */
	public void writeDOM( File fOut ) throws XMLException {
		
		// The transformer creates or overwrites fOut.
		writeDOMtoStream( new StreamResult( fOut ) );
	}

	/**
	 * transforms the Document managed by this XMLWriteUtil to fOut
	 * using the transform instructions in xslt
	 * @param fOut
	 * @param xslt
	 * @throws XMLException
	 */
	public void writeDOM( File fOut, InputStream xslt ) throws XMLException {
		
		writeDOMtoStream( new StreamResult( fOut ), xslt );
	}

	/**
	 * transforms the Document managed by this XMLWriteUtil to writer
	 * @param writer 
	 * @throws XMLException
	 */
	public void writeDOM( Writer writer ) throws XMLException {
		
		writeDOMtoStream( new StreamResult( writer ) );
	}


	/**
	 * transforms the Document managed by this XMLWriteUtil to writer
	 * using the transform instructions in xslt
	 * @param writer 
	 * @param xslt
	 * @throws XMLException
	 */
	public void writeDOM( Writer writer, InputStream xslt) throws XMLException {
		
		writeDOMtoStream( new StreamResult( writer ), xslt );
	}

	
	/**
	 * writes the Document to 'result'.  
	 * @param result
	 */
	private void writeDOMtoStream( StreamResult result ) throws XMLException {
				    
	  try {
          // The identity transform sets no output properties, so encoding and indentation are the
          // processor's defaults.
          Transformer transformer = TransformerFactory.newInstance().newTransformer();
          transformer.transform( new DOMSource( document ), result );			
	  }
	  catch (TransformerConfigurationException e) {
		  // The exception is wrapped with no message of its own, so the message comes from the
		  // cause.
		  throw new XMLException( e );
	  }
	  catch( TransformerException e ){
		  throw new XMLException( e );
	  }
	}
	

	/**
	 * writes the Document to 'result' using the transform instructions in xslt.  
	 * @param result
	 * @param xslt
	 */
	private void writeDOMtoStream( StreamResult result, InputStream xslt ) throws XMLException {
				    
	  try {
		  // The stylesheet stream has no system id, so relative includes or imports inside it
		  // cannot be resolved against a location.
		  StreamSource streamSource = new StreamSource( xslt );
          // The stylesheet is compiled again on every call. A bad stylesheet fails here as a
          // configuration error.
          Transformer transformer = TransformerFactory.newInstance().newTransformer( streamSource );
          transformer.transform( new DOMSource( document ), result );			
	  }
	  catch (TransformerConfigurationException e) {
		  throw new XMLException( e );
	  }
	  catch( TransformerException e ){
		  throw new XMLException( e );
	  }
	}
}
