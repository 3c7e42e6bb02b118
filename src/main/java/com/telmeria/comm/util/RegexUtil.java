package com.telmeria.comm.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

	/**
	 * Returns the first match, or null if none.
	 */
	public static String search(final String s, final String regex) {

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(s);

		// search for the pattern in the string and return the found instance
		String search = null;
		if( m.find() ) search = m.group();

		return search;
	}

	public static List<String> searchAll(final String s, final String regex) {

		List<String> lst = new ArrayList<String>();

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(s);

		// find all instances of the regex in the string
		int start = 0;
		// Restarting at the previous end skips overlaps; a zero-length match moves on by one
		// character.
		while(start <= s.length() && m.find(start)) {
			lst.add( m.group() );
			start = m.end() == m.start() ? m.end() + 1 : m.end();
		}

		return lst;
	}

}
