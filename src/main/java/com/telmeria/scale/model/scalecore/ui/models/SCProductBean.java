/*
 * Mirrors a product description as bean properties for the UI: ID, version, software version,
 * build date and build time. setSCMdlProduct compares each incoming value with the stored one. For
 * each value that differs, it updates the field and queues a change notification on the Swing
 * event thread with invokeLater. A change of product ID also recomputes and announces the
 * formatted ID string.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.SCUtils;
import com.telmeria.scale.model.scalecore.data.model.SCMdlProduct;

import java.io.Serializable;

import javax.swing.SwingUtilities;

public class SCProductBean extends AbstractPropertyChangeBean
						   implements Serializable
{
	// PROPERTIES
	public static final String PROP_PRODUCTID = "productID";
	public static final String PROP_PRODUCTIDSTRING = "productIDString";
	public static final String PROP_PRODUCTVERSION = "productVersion";
	public static final String PROP_SWVERSION = "swVersion";
	public static final String PROP_BUILDDATE = "buildDate";
	public static final String PROP_BUILDTIME = "buildTime";
	
	// FIELDS
	private int productID = -1;
	/**
	 * Field initializers run in order, so this formats the -1 set just above, and the string
	 * matches the numeric field before any product arrives.
	 */
	private String productIDString = SCUtils.formatProductID(productID);
	private int productVersion = -1;
	private String swVersion = "";	
	private String buildDate = "";	
	private String buildTime = "";

	
	public String getBuildDate()
	{
		return buildDate;
	}

	public String getBuildTime()
	{
		return buildTime;
	}

	public int getProductID()
	{
		return productID;
	}

	public String getProductIDString()
	{
		return productIDString;
	}

	public int getProductVersion()
	{
		return productVersion;
	}

	public String getSwVersion()
	{
		return swVersion;
	}

	public void setSCMdlProduct( SCMdlProduct scMdlProduct )
	{
		if( productID != scMdlProduct.getProductID() )
		{
			int oldProductID = this.productID;
			
			this.productID = scMdlProduct.getProductID();
			
			// The field is assigned before the notification is queued, so getters already return
			// the new value while listeners run later on the event thread.
			SwingUtilities.invokeLater( 	new EDTUpdateInt( 	PROP_PRODUCTID,
						 	   								oldProductID,
						 	   								productID) );
			
			String oldProductIDString = this.productIDString;
			
			// The string is derived from the new ID, so it changes only together with productID.
			this.productIDString = SCUtils.formatProductID(this.productID);

			SwingUtilities.invokeLater( 	new EDTUpdateString(PROP_PRODUCTIDSTRING,
					 	   									oldProductIDString,
					 	   									productIDString ) );	
		}
		
		// The version is checked on its own, whether or not the ID changed.
		if( productVersion != scMdlProduct.getProductVersion() )
		{
			int oldProductVersion = this.productVersion;
			
			this.productVersion = scMdlProduct.getProductVersion();
			
			SwingUtilities.invokeLater( 	new EDTUpdateInt( 	PROP_PRODUCTVERSION,
						 	   								oldProductVersion,
						 	   								productVersion) );
		}
	
		// The stored string is the receiver of equals, so a null incoming value counts as a
		// change.
		if( !swVersion.equals(scMdlProduct.getSwVersion()))
		{
			String oldSwVersion = this.swVersion;
			
			this.swVersion = scMdlProduct.getSwVersion();
			
			SwingUtilities.invokeLater( 	new EDTUpdateString( PROP_SWVERSION,
						 	   					 oldSwVersion,
						 	   					 swVersion ) );
		}
		
		if( !buildDate.equals( scMdlProduct.getBuildDate()))
		{
			String oldBuildDate = this.buildDate;
			
			this.buildDate = scMdlProduct.getBuildDate();
			
			SwingUtilities.invokeLater( 	new EDTUpdateString( PROP_BUILDDATE,
						 	   					 oldBuildDate,
						 	   					 buildDate ) );
		}		
				
		if( !buildTime.equals( scMdlProduct.getBuildTime() ) )
		{
			String oldBuildTime = this.buildTime;
			
			this.buildTime = scMdlProduct.getBuildTime();
			
			SwingUtilities.invokeLater( 	new EDTUpdateString( PROP_BUILDTIME,
						 	   					 oldBuildTime,
						 	   					 buildTime ) );
		}		
		
	}

	

}
