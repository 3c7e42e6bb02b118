package com.telmeria.appframework.util;

import java.util.HashMap;

import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a simple utility to set the look and feel.
 */
public class LFUtil
{
    private static final Logger logger = LoggerFactory.getLogger(LFUtil.class.getName());
    
    /**
     * Disallow instantiations.
     */
    private LFUtil()
    {
        
    }

    /**
     * Sets the look and feel to one of the L&Fs installed in Swing.
     * This method steps through the provided list and applies each name that
     * is installed, so the last installed name in the list ends up active.
     * If no name matches, the current L&F is left unchanged.
     * @param lookandfeelnames an array of names of installed L&Fs.
     */
    public static void setPreferredLF(String[] lookandfeelnames)
    {
        HashMap<String, UIManager.LookAndFeelInfo> map = new HashMap<String, UIManager.LookAndFeelInfo>();
        
        // fill the map with the L&Fs that are currently installed
        for(UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
        {
            // Keyed by display name, so two installed L&Fs with the same name keep only the last
            // one listed.
            map.put(info.getName(), info);
        }
        
        // Step through the names and apply each installed match
        for(String name : lookandfeelnames)
        {
            // Names not installed are skipped quietly; a null array throws before any name is
            // checked.
            if(map.containsKey(name))
            {
                try
                {
                    // Each match is applied in turn, so with {"Nimbus", "Metal"} both installed,
                    // Metal ends up active; order the array from least to most preferred.
                    UIManager.setLookAndFeel(map.get(name).getClassName());
                }
                catch(Exception e)
                {
                    // A failure is only logged, and the loop goes on to later names.
                    logger.error("Error setting L&F", e);
                }
            }
        }
    }
}
