/*
 * Keeps a bounded text buffer that callers append to and then consume regular-expression matches
 * from. Appending trims the oldest text once the length passes the maximum. parse removes only the
 * first match, parseFlush removes everything up to that match's end, and parseAll removes every
 * non-empty match. Patterns stored by cachePattern are reused by all three parsers; any other
 * pattern is compiled on each call. Buffer methods are synchronized, but the cache methods are
 * not.
 */
package com.telmeria.comm.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexParseBuffer {

	private final StringBuffer buffer;
	private final int sizeMin;
	private final int sizeMax;
	private final HashMap<String, Pattern> patterncache;

	public static final int SIZE_MIN_DEFAULT = 512;
	public static final int SIZE_MAX_DEFAULT = 1024;

	public RegexParseBuffer() {
		this.buffer = new StringBuffer();
		this.sizeMin = SIZE_MIN_DEFAULT;
		this.sizeMax = SIZE_MAX_DEFAULT;
		this.patterncache = new HashMap<String, Pattern>();
	}

	public RegexParseBuffer(final int min, final int max) {
		this.buffer = new StringBuffer();
		this.patterncache = new HashMap<String, Pattern>();

		// Bounds fall back to both defaults unless both are positive and max exceeds min, so (600,
		// 600) yields 512 and 1024.
		if (min <= 0 || max <= 0 || (max - min) <= 0) {
			this.sizeMin = SIZE_MIN_DEFAULT;
			this.sizeMax = SIZE_MAX_DEFAULT;
		} else {
			this.sizeMin = min;
			this.sizeMax = max;
		}

	}

	//
	// Utility Methods
	//

	public void cachePattern(final String regex) {
		this.patterncache.put(regex, Pattern.compile(regex));
	}

	public void cacheClear() {
		this.patterncache.clear();
	}

	public synchronized void flush() {
		this.buffer.delete(0, this.buffer.length());
	}

	public synchronized void append(final String s) {
		this.buffer.append(s);
		// With defaults, a length of 1030 deletes the first 518 characters, keeping the newest
		// 512.
		if (this.buffer.length() > this.sizeMax) this.buffer.delete(0, this.buffer.length() - this.sizeMin);
	}

	//
	// Parsing Methods
	//

	public synchronized String parse(final String regex) {

		if (this.buffer.length() == 0) return null; // cheap check

		Pattern p = this.patterncache.get(regex);
		// An uncached pattern is compiled here but not added to the cache.
		if (p == null) p = Pattern.compile(regex);
		final Matcher m = p.matcher(this.buffer.toString());

		String s = null;
		if (m.find()) {
			s = m.group();
			// Only the match is cut out, so "xxABCyy" parsed for ABC leaves "xxyy".
			this.buffer.delete(m.start(), m.end());
		}

		return s;
	}

	public synchronized String parseFlush(final String regex) {

		if (this.buffer.length() == 0) return null; // cheap check

		Pattern p = this.patterncache.get(regex);
		if (p == null) p = Pattern.compile(regex);
		final Matcher m = p.matcher(this.buffer.toString());

		String s = null;
		if (m.find()) {
			s = m.group();
			// Text before the match is discarded too, so "xxABCyy" leaves "yy".
			this.buffer.delete(0, m.end());
		}

		return s;
	}

	public synchronized List<String> parseAll(final String regex) {

		// An empty buffer gives null rather than an empty list, so callers must check both.
		if (this.buffer.length() == 0) return null; // cheap check

		Pattern p = this.patterncache.get(regex);
		if (p == null) p = Pattern.compile(regex);

		final List<String> matches = new ArrayList<String>();

		for (; ;) {
			// A fresh matcher each pass because the buffer changed; empty matches are skipped so
			// the loop always ends.
			final Matcher m = p.matcher(this.buffer.toString());
			boolean found = m.find();
			while (found && m.end() == m.start()) found = m.find();
			if (found) {
				matches.add(m.group());
				this.buffer.delete(m.start(), m.end());
			} else break;
		}

		return matches;
	}

}
