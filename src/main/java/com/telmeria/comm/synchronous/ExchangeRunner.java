/*
 * Runs all traffic for one communication driver on a single background thread, so queued exchange
 * sequences and periodic background pollers never use the driver at the same time. Callers queue
 * ExchangeSequenceHandler objects and add or remove pollers through queues that the thread drains
 * on each pass, and queued sequences take priority over polling. After a sequence runs, its
 * handler callback goes to a three-thread pool so the poll thread can return to the driver.
 * setCommDriverInterface must come before Start, because the thread name is read from the driver
 * and the Exchanger is built from it.
 */
package com.telmeria.comm.synchronous;

import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.util.SyncQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExchangeRunner {
	private static final Logger logger = LoggerFactory
			.getLogger(ExchangeRunner.class);
	private CommDriverInterface cdi = null;
	private Exchanger exchanger = null;
	private MuxState state = MuxState.STOPPED;
	/**
	 * Pending sequence work; the poll thread takes one handler per pass.
	 */
	private SyncQueue<ExchangeSequenceHandler> sequences = new SyncQueue<ExchangeSequenceHandler>();
	/**
	 * Poller changes go through these queues so that only the poll thread ever touches its own
	 * poller list.
	 */
	private SyncQueue<ExchangePoller> addPollersBuffer = new SyncQueue<ExchangePoller>();
	private SyncQueue<ExchangePoller> removePollersBuffer = new SyncQueue<ExchangePoller>();
	private PollThread pthread;
	/**
	 * Idle sleep in milliseconds, used when there are no pollers.
	 */
	private static long INTERVAL_POLLING = 100;
	private static final int NMBR_EXECUTORS = 3;
	/**
	 * Wall-clock time at which the latest poll exchange started, used to space poll rounds.
	 */
	private long lastPolltime = 0;
	private long polldelay = 0; // Minimum time between polls in msec. Pollers
								// are only run when this is greater than zero

	private boolean flushprepost = false;

	public void setCommDriverInterface(CommDriverInterface cdi) {
		this.cdi = cdi;
		this.exchanger = new Exchanger(this.cdi);
	}

	public long getPolldelay() {
		return polldelay;
	}

	public void setPolldelay(long polldelay) {
		this.polldelay = polldelay;
	}

	public boolean isFlushprepost() {
		return flushprepost;
	}

	public void setFlushprepost(boolean flushprepost) {
		this.flushprepost = flushprepost;
	}

	public void addBackgroundPoller(ExchangePoller poller) {
		addPollersBuffer.enqueue(poller);
	}

	public void removeBackgroundPoller(ExchangePoller poller) {
		removePollersBuffer.enqueue(poller);
	}

	/**
	 * Rejects handlers only while STOPPED. A handler queued just before Stop gets
	 * handleInterrupted from the poll thread instead of being run.
	 */
	public void queueExchangeSequenceHandler(ExchangeSequenceHandler handler)
			throws Exception {
		if (this.state == MuxState.STOPPED)
			throw new Exception("Stopped");
		sequences.enqueue(handler);
	}

	class PollThread extends Thread {
		private ArrayList<ExchangePoller> pollers = new ArrayList<ExchangePoller>();
		private ExecutorService es = Executors
				.newFixedThreadPool(NMBR_EXECUTORS);

		public PollThread() {
			super("PollThread(" + cdi.getDescription() + ")");

		}

		public void run() {
			logger.info("BEGIN: PollThread.run");
			// Each pass applies poller changes, then runs at most one queued sequence, and polls
			// only when no sequence was waiting.
			while (state == MuxState.RUNNING) {
				//
				// Add to the polling list
				while (addPollersBuffer.size() > 0) {
					pollers.add(addPollersBuffer.dequeue());
				}
				//
				// Remove from the polling list
				while (removePollersBuffer.size() > 0) {
					// remove drops one matching entry, so a poller added twice stays in the list
					// once.
					pollers.remove(removePollersBuffer.dequeue());
				}
				//
				// Handle any Queued ExchageSequnce requsts
				if (sequences.size() > 0) {
					ExchangeSequenceHandler handler = sequences.dequeue();
					ExchangeSequence exchangeSequence = handler
							.getExchangeSequence();
					// Drives the sequence to its end. Each step ends in handleResult, handleError
					// or handleInterrupted, and the sequence must use these to make hasNext false,
					// or this loop keeps going.
					while (exchangeSequence.hasNext()) {
						// A Stop during a sequence marks it interrupted instead of sending more
						// exchanges.
						if (state == MuxState.STOPPED)
							exchangeSequence.handleInterrupted();
						else {
							BaseExchange co = null;
							try {
								co = exchangeSequence.next();
							} catch (NoSuchElementException e) {
								logger.error(null, e);
								// A sequence that reports a next element but cannot supply it is
								// abandoned, though its handler is still called afterwards.
								break;
							}
							try {
								exchangeSequence.handleResult(exchanger
										.Exchange(co, flushprepost));
							} catch (ExchangeTimeoutException e) {
								// Timeouts reach the sequence without being logged. Transmit
								// failures are logged as warnings and anything else as errors.
								exchangeSequence.handleError(e);
							} catch (TXBlockedException e) {
								logger.warn(null, e);
								exchangeSequence.handleError(e);
							} catch (TXFailException e) {
								logger.warn(null, e);
								exchangeSequence.handleError(e);
							} catch (Exception e) {
								logger.error(null, e);
								exchangeSequence.handleError(e);
							}
						}
					}
					//
					// Invoke the completion handler on the executor
					es.execute(new HandleSequenceThread(handler,
							exchangeSequence));
				} else {
					//
					// Handle any pending ExchangePolls
					if ((!pollers.isEmpty()) && (state == MuxState.RUNNING)) {
						// Polling is off while polldelay is zero or less. Example: with polldelay
						// 500 and lastPolltime 1000, the round is skipped at 1400 (400 elapsed)
						// and runs at 1501 (501 elapsed).
						if ((polldelay > 0)
								&& ((System.currentTimeMillis() - lastPolltime) > polldelay)) {
							Iterator<ExchangePoller> pollerIterator = pollers
									.iterator();
							while (pollerIterator.hasNext()) {
								if (state == MuxState.RUNNING) {
									ExchangePoller ep = null;
									BaseExchange e = null;
									String result = null;
									ep = pollerIterator.next();
									e = ep.getBaseExchange();
									// A poller returning null is skipped for this round and does
									// not reset lastPolltime.
									if (e != null)
										try {
											lastPolltime = System
													.currentTimeMillis();
											result = exchanger.Exchange(e,
													flushprepost);
											ep.handleResponse(e, result);
										} catch (ExchangeTimeoutException e1) {
											// A timeout affects only this poller, and the round
											// moves on to the next one.
											ep.handleNoResponse(e);
										} catch (TXBlockedException e2) {
											// Transmit problems and unexpected errors end the
											// whole round, leaving later pollers for the next
											// round after the delay.
											ep.handleNoResponse(e);
											break;
										} catch (TXFailException e2) {
											ep.handleNoResponse(e);
											break;
										} catch (Exception e2) {
											logger.error("ExchangePoller: "
													+ ep.toString(), e2);
											ep.handleNoResponse(e);
											break;
										}
								} else {
									// A Stop in mid-round abandons the remaining pollers.
									logger.warn(
											"Break from ExchangePoller - MuxState {}",
											state);
									break;
								}
							}
						}
					} else {
						//
						// Sleep for a while before checking sequences and
						// pollers
						try {
							// The idle wait happens only when there are no pollers or the state
							// has left RUNNING. With pollers present, the loop goes straight to
							// its next pass.
							sleep(INTERVAL_POLLING);
						} catch (InterruptedException e) {
						}
					}
				}
			}
			//
			// Clean out the rest of the queued ExchangeSequences
			while (sequences.size() > 0) {
				// Leftover handlers get handleInterrupted on their sequence, but their
				// handleExchangeSequence callback is never called.
				ExchangeSequenceHandler handler = sequences.dequeue();
				handler.getExchangeSequence().handleInterrupted();
			}
			//
			// Shutdown the sequence handlers; Stop() waits for this thread to end
			es.shutdown();
			logger.info("END: PollThread.run");
		}

		class HandleSequenceThread implements Runnable {

			ExchangeSequenceHandler handler;
			ExchangeSequence exchangeSequence;

			public HandleSequenceThread(ExchangeSequenceHandler handler,
					ExchangeSequence exchangeSequence) {
				this.handler = handler;
				this.exchangeSequence = exchangeSequence;
			}

			public void run() {
				// Runs on a pool thread, so a slow callback does not hold up the driver.
				handler.handleExchangeSequence(this.exchangeSequence);
			}
		}
	}

	public synchronized void Start() {
		logger.info("Start");
		// Each Start builds a fresh PollThread with its own executor.
		pthread = new PollThread();
		// Set the state before starting so the poll loop does not exit at once
		state = MuxState.RUNNING;
		pthread.start();
	}

	public void Stop() {
		logger.info("Stop");
		// The thread notices this at its next check of state, which can come only after the
		// current exchange finishes.
		state = MuxState.STOPPED;
		if (pthread != null) {
			try {
				// Waits for the thread, including its cleanup of the leftover queue. Pool tasks
				// already submitted may still be running after this returns.
				pthread.join();
			} catch (InterruptedException e) {
			}
		}
		logger.info("Stopped");
		pthread = null;
	}

	public MuxState getState() {
		return this.state;
	}

	public enum MuxState {
		RUNNING, STOPPED
	}
}
