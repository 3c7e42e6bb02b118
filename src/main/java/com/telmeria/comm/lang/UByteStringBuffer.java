/*
 * A growable, synchronized sequence of UByte values, kept in an array whose first count slots hold
 * the content and whose remaining slots are spare capacity. Appends and inserts grow the array
 * through expandCapacity before shifting or copying elements in. Deletes shift the tail left and
 * shrink count without reallocating. Searches for whole UByteStrings and the string conversions go
 * through toUByteString, which copies only the used part into a new array, so spare slots never
 * show up in results.
 */
package com.telmeria.comm.lang;

import java.io.Serializable;

import org.slf4j.LoggerFactory;

/**
 * Class to deal with strings Of UBytes. 
 * Underlying structure is an UBYTE []
 */
public class UByteStringBuffer implements Serializable {
	// INSTANCE VARIABLES -------------------------------------------------------

	private UByte[] value;
	/**
	 * Number of used slots; the indices from count up to value.length are spare and are ignored by
	 * reads, searches and conversions.
	 */
	int count;
        

	// CONSTRUCTORS -------------------------------------------------------------

	public UByteStringBuffer() {
		// A fresh buffer has room for 8 elements before the first reallocation.
		this.value = new UByte[8];
		this.count = 0;
	}

	public UByteStringBuffer(byte b) {
		this.value = new UByte[8];
		this.value[0] = new UByte(b);
		this.count = 1;
	}

	public UByteStringBuffer(UByte b) {
		if (b != null) {
			this.value = new UByte[8];
			this.value[0] = b;
			this.count = 1;
		} else
			throw new NullPointerException();
	}

	public UByteStringBuffer(byte[] value) {
		if (value != null) {
			// The array and string constructors reserve 8 spare slots past the copied content, so
			// a short run of appends needs no reallocation.
			this.value = new UByte[value.length + 8];
			for(int i = 0; i < value.length; i++) {
				this.value[i] = new UByte(value[i]);
			}
			this.count = value.length;
		} else
			throw new NullPointerException();   
	}

	public UByteStringBuffer(UByte[] value) {
		if (value != null) {
			this.value = new UByte[value.length + 8];
			// Copies the element references, not the UByte objects, so the caller's array and this
			// buffer share those elements.
			System.arraycopy(value, 0, this.value, 0, value.length);
			this.count = value.length;
		} else
			throw new NullPointerException();   
	}

	public UByteStringBuffer(UByteString uByteString) {
		if (uByteString != null) {
			this.value = new UByte[uByteString.length() + 8];
			System.arraycopy(uByteString.getUBytes(), 0, this.value, 0, uByteString.length());
			this.count = uByteString.length();
		} else
			throw new NullPointerException();   
	}

	public UByteStringBuffer(UByteStringBuffer buffer) {
		if (buffer != null) {
			// Capacity here is exactly the source length with no slack; an empty source gives a
			// zero-length array, which the first append grows to 2 slots, since (0 + 1) * 2 = 2.
			this.value = new UByte[buffer.length()];
			System.arraycopy(buffer.value, 0, this.value, 0, buffer.count);
			this.count = buffer.count;
		} else
			throw new NullPointerException();   
	}

	// UTILITY FUNCTIONS ---------------------------------------------------------

	public synchronized String toString() {
		return toUByteString().toString(); 
	}

    public synchronized String toHexString() {
    	// Only the used prefix is copied, so the spare slots beyond count are never formatted.
    	UByte[] vall = new UByte[count];
    	System.arraycopy(this.value, 0, vall, 0, count);
        return UByteUtils.formatHexArray(vall);
    }

    private void expandCapacity(int minimumCapacity) {
		   // Growth doubles the old capacity plus one, so 8 slots become 18. If that overflows to
		   // a negative int it is capped at Integer.MAX_VALUE. If a bulk append needs more, the
		   // exact requirement wins: with 8 slots and count 5, appending 30 elements asks for 35,
		   // which beats 18.
		   int newCapacity = (value.length + 1) * 2;
		   if (newCapacity < 0) {
			   newCapacity = Integer.MAX_VALUE;
		   } else if (minimumCapacity > newCapacity) {
			   newCapacity = minimumCapacity;
		   }
		   UByte[] newValue = new UByte[newCapacity];
		   // Only count elements are carried over; the spare slots in the new array start as null.
		   System.arraycopy(value, 0, newValue, 0, count);
		   value = newValue;
    }

	public synchronized UByteStringBuffer append(byte b) {
		int newCount = count + 1;
		if (newCount > value.length) {
			expandCapacity(newCount);
		}
		// Post-increment writes into the first spare slot, then grows count by one.
		value[count++] = new UByte(b);
		return this;
	}

	public synchronized UByteStringBuffer append(UByte b) {
		if (b != null) {
			int newCount = count + 1;
			if (newCount > value.length) {
				expandCapacity(newCount);
			}
			value[count++] = b;
			return this;
		} else
			throw new NullPointerException();   
	}

	public synchronized UByteStringBuffer append(UByteString uByteString) {
		if (uByteString != null) {
			int uBStringLength = uByteString.length();
			int newCount = count + uBStringLength;
			if (newCount > value.length) {
				expandCapacity(newCount);
			}
			// The appended elements land at indices count to newCount - 1; count moves only after
			// the copy.
			System.arraycopy(uByteString.getUBytes(), 0, value, count, uBStringLength);
			count = newCount;
			return this;
		} else
			throw new NullPointerException();   
	}

	/*
	 * GETTERS and SETTERS
	 */
	public synchronized UByte uByteAt(int where) {
			if ((where < 0) || (where >= count)) {
					throw new StringIndexOutOfBoundsException(where);
			}
			return value[where];
	}

	public synchronized UByteStringBuffer delete() {
		// Empties the buffer logically; the array and its capacity are kept, and old references
		// stay in what are now spare slots.
		count = 0;
		return this;
	}

	public synchronized boolean delete(UByteString us ) {
		// Removes only the first occurrence; returns false and leaves the buffer untouched when us
		// is not found.
		int offset = indexOf(us);
		if (offset < 0 )
			return false;
		delete(offset, offset + us.length());
		return true;
	}

	public synchronized UByteStringBuffer delete(int start, int end) {
		if (start < 0)
			throw new StringIndexOutOfBoundsException(start);
		// An end past the content is clamped rather than rejected: with count 10, delete(3, 20)
		// becomes delete(3, 10), removes 7 elements and leaves count 3.
		if (end > count)
			end = count;
		if (start > end)
			throw new StringIndexOutOfBoundsException();
		int len = end - start;
		if (len > 0) {
			// Shifts the tail after end left over the removed range; when start equals end nothing
			// moves.
			System.arraycopy(value, start+len, value, start, count-end);
			count -= len;
		}
		return this;
	}

	public synchronized UByteStringBuffer deleteUByteAt(int index) {
		if ((index < 0) || (index >= count)) {
			throw new StringIndexOutOfBoundsException(index);
		}
		// Closes the gap by moving the count - index - 1 elements after index one slot to the
		// left.
		System.arraycopy(value, index+1, value, index, count - index -1);
		count--;
		return this;
	}
	
	public synchronized void deleteAll (UByte ub) {
		int offset = -1;
		// Each pass rescans from index 0 and removes one match, so removing k matches takes k + 1
		// searches; the loop ends when indexOf returns -1.
		do {
			offset = indexOf(ub);
			if (offset >= 0) 
				deleteUByteAt(offset);
		}
		while (offset >= 0); 
	}

	 public int indexOf(UByte ub) {
	     return indexOf(ub, 0);
	 }
	
	 /**
	  * Linear scan from fromIndex that returns the first match or -1; a fromIndex at or past count
	  * returns -1 at once. Each used slot is asked to compare itself with ub, so the scanned slots
	  * must be non-null.
	  */
	 public synchronized int indexOf(UByte ub, int fromIndex) {
	     int toReturn = -1;
	     for (int i = fromIndex; i < count; i++) {
	         if (value[i].equals(ub)) {
	        	 toReturn = i;
	        	 break;
	         }
	      }
	      return toReturn;
	}
	
	public synchronized int indexOf(UByteString us) {
		// Builds a UByteString of the used part and delegates the substring search to it.
		return toUByteString().indexOf(us);
	}

	public synchronized int indexOf(UByteString us, int fromIndex) {
		return toUByteString().indexOf(us, fromIndex);
	}

	public synchronized UByteStringBuffer insert(int offset, UByte ub) {
		int newCount = count + 1;
		if (newCount > value.length) {
			expandCapacity(newCount);
		}
		// Makes room by shifting the elements from offset to the end one slot right before storing
		// ub; offset must lie between 0 and count.
		System.arraycopy(value, offset, value, offset + 1, count - offset);
		value[offset] = ub;
		count = newCount;
		return this;
	}

	public synchronized UByteStringBuffer insert(int offset, UByteStringBuffer w) {
		return insert(offset, w.toUByteString());
	}

	public synchronized UByteStringBuffer insert(int offset, UByteString uByteString) {
		// An offset equal to length() is allowed and appends at the end; a null string is a no-op
		// that returns the buffer unchanged.
		if ((offset < 0) || (offset > length())) {
			throw new StringIndexOutOfBoundsException(offset);
		}
		if (uByteString == null) {
			return this;
		}
		int uBStringLength = uByteString.length();
		int newCount = count + uBStringLength;
		if (newCount > value.length) {
			expandCapacity(newCount);
		}
		// The tail is shifted right first so the inserted elements do not overwrite it; arraycopy
		// handles the overlapping move within one array.
		System.arraycopy(value, offset, value, offset + uBStringLength, count - offset);
		System.arraycopy(uByteString.getUBytes(), 0, value, offset, uBStringLength);
		count = newCount;
		return this;
	}

	public synchronized int length() {
		return count;
	}

	public synchronized void setUByteAt(int where, UByte ub) {
		if ((where < 0) || (where >= count)) {
			throw new StringIndexOutOfBoundsException(where);
		}
		value[where] = ub;
	}
	
	public synchronized UByteString subUByteString(int start) {
		return subUByteString(start, count);
	}

	/**
	 * Valid ranges satisfy 0 <= start <= end <= count; unlike delete, an end past count throws
	 * instead of being clamped. The elements go into a new array, so later edits to this buffer do
	 * not change it.
	 */
	public synchronized UByteString subUByteString(int start, int end) {
		if (start < 0) {
			throw new StringIndexOutOfBoundsException(start);
		}
		if (end > count) {
			throw new StringIndexOutOfBoundsException(end);
		}
		if (start > end) {
			throw new StringIndexOutOfBoundsException(end - start);
		}
		int length = end - start;
		UByte[] value2 = new UByte[length];
		System.arraycopy(this.value, start, value2, 0, length);
		return new UByteString(value2);
	}
	
	/**
	 * Creates a new UByteString object with the value of this UByteStringBuffer
	 */
	public synchronized UByteString toUByteString() {
		// Copies the used part into an array of exactly count slots and wraps it in a new
		// UByteString.
		UByte[] vall = new UByte[count];
		System.arraycopy(this.value, 0, vall, 0, count);
		for (int i = 0; i< count; i++){
			if (this.value[i] != vall[i])
				LoggerFactory.getLogger(UByteStringBuffer.class.getName()).error("FUBAR");
		}
		return new UByteString(vall);
	}

}
