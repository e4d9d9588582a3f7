/*
 * Delivers events to handlers registered per event class, running each handler on the executor
 * given when it subscribed, or on the default executor. Events published before a() runs are held
 * in queue b. a() takes that queue, sets b to null, and republishes what it held, after which
 * publish dispatches at once. The handler map and the queue field are guarded by this object's
 * lock, but the handler calls are submitted outside it.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class m implements Subscriber, Publisher {
  private final Executor c;
  /**
   * Maps an event class to its handlers and their executors. The outer HashMap is read and written
   * only under the lock. The inner maps are concurrent, so publish can iterate them without
   * holding it.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> a;
  private Queue<Event<?>> b;

  m(Executor defaultExecutor) {
    this.a = new HashMap();
    this.b = new ArrayDeque();
    this.c = defaultExecutor;
  }

  public void publish(final Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      // events are queued until the pending ones have been flushed
      if (this.b != null) {
        this.b.add(event);
        return;
      }
    }

    // The entry set is a live view of a concurrent map, so a handler added or removed during this
    // loop may or may not be reached.
    for (final Map.Entry entry : this.b(event)) {
      ((Executor)entry.getValue()).execute(() -> ((EventHandler)entry.getKey()).handle(event));
    }

  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> b(Event<?> event) {
    Map mapForType = (Map)this.a.get(event.getType());
    return mapForType == null ? Collections.emptySet() : mapForType.entrySet();
  }

  @Override
  public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!this.a.containsKey(type)) {
      // Subscribing the same handler again keeps one entry, and the later executor replaces the
      // earlier one.
      this.a.put(type, new ConcurrentHashMap());
    }

    ((Map)this.a.get(type)).put(handler, executor);
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    this.subscribe(type, this.c, handler);
  }

  @Override
  public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    if (this.a.containsKey(type)) {
      ((Map)this.a.get(type)).remove(handler);
    }
  }

  void a() {
    Queue queue = null;
    // Taking the queue and nulling the field in one locked step means only one call flushes it;
    // any later call finds null and does nothing.
    synchronized (this) {
      if (this.b != null) {
        queue = this.b;
        this.b = null;
      }
    }

    if (queue != null) {

      // Each queued event goes back through publish, which now finds b null, so the events are
      // submitted to their executors in the order they were queued.
      for (Object aQueue1 : queue) {
        Event queue1 = (Event) aQueue1;
        this.publish(queue1);
      }
    }

  }
}
