package com.telmeria.appframework.util;

import java.net.URL;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IconResource
{
    private static final Logger logger = LoggerFactory.getLogger(IconResource.class.getName());
    
    /**
     * Prevent instantiations.
     */
    private IconResource()
    {

    }
    
    /**
     * Attempts to load an icon from a given resource; returns null if it cannot be loaded.
     */
    public static ImageIcon load(String respath)
    {
        try
        {
            // The path resolves relative to this class's package unless it starts with a slash. A
            // missing resource gives a null URL, and the ImageIcon constructor then throws, so
            // null is returned.
            URL url = IconResource.class.getResource(respath);
            return new ImageIcon(url);
        }
        catch(Exception e)
        {
        	logger.info(respath, e);
            return null;
        }
    }
}
