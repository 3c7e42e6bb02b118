package com.telmeria.comm.util;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Thread-safe FIFO queue; producers enqueue from any thread, dequeue never blocks and returns
 * null when the queue is empty.
 */
public class SyncQueue<T> {

	private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<T>();

	public void enqueue(T object) {
		// ConcurrentLinkedQueue refuses null with a NullPointerException, since poll() uses null
		// to mean empty.
		queue.offer(object);
	}

	public T dequeue() {
		return queue.poll();
	}

	public int size() {
		return queue.size();
	}
}
