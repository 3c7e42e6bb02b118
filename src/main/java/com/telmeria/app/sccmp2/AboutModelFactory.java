/*
 * Builds the About dialog model from the app resource bundle, copying the title, description,
 * version, vendor and website text onto a new AboutModel on each call.
 */
package com.telmeria.app.sccmp2;

import com.telmeria.appframework.model.AboutModel;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class AboutModelFactory {

	private AboutModelFactory() {

		
	}
	
	private final static String AppProperties = "com/telmeria/app/sccmp2/app";

	public static AboutModel getAboutModel()  {
		AboutModel am = new AboutModel();
		ResourceBundle  rb = ResourceBundle.getBundle(AppProperties);
		
		am.setTitle(rb.getString("app.title"));
		am.setDescription(rb.getString("app.description"));
		am.setVersion(rb.getString("app.version"));
		am.setVendor(rb.getString("app.vendor"));
		am.setWebsite(rb.getString("app.web"));
		// An empty app.about value leaves the about icon unset, while a non-empty one is resolved
		// as a classpath resource relative to this class.
		String aboutIconLocation = rb.getString("app.about");
		if (!aboutIconLocation.isEmpty())
			am.setAboutIcon(new ImageIcon(
					AboutModelFactory.class.getResource(aboutIconLocation)));
		
		return am;
	}
}
