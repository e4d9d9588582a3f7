package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps handlers per event type, each with its own executor. Events published before a() runs are
 * held in b and are delivered when it runs.
 */
class m implements com.google.firebase.b.c, com.google.firebase.b.d {
  private final Executor c;
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.b.b<Object>, Executor>> a;
  private Queue<com.google.firebase.b.a_2<?>> b;

  m(Executor defaultExecutor) {
    this.a = new HashMap();
    this.b = new ArrayDeque();
    this.c = defaultExecutor;
  }

  /**
   * While b is non-null the event is only queued. After that, each handler for its type gets it on
   * that handler's own executor, and handlers run outside the lock.
   */
  public void a(final com.google.firebase.b.a_2<?> event) {
    com.google.android.gms.common.internal.q.a(event);
    synchronized (this) {
      // events are queued until the pending ones have been flushed
      if (this.b != null) {
        this.b.add(event);
        return;
      }
    }

    for (final Map.Entry entry : this.b(event)) {
      ((Executor)entry.getValue()).execute(() -> ((com.google.firebase.b.b)entry.getKey()).a(event));
    }

  }

  /**
   * The entry set is backed by a ConcurrentHashMap, so iterating it outside the lock while
   * handlers are added does not throw.
   */
  private synchronized Set<Map.Entry<com.google.firebase.b.b<Object>, Executor>> b(com.google.firebase.b.a_2<?> event) {
    Map mapForType = (Map)this.a.get(event.a());
    return mapForType == null ? Collections.emptySet() : mapForType.entrySet();
  }

  @Override
  public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.b.b<? super T> handler) {
    com.google.android.gms.common.internal.q.a(type);
    com.google.android.gms.common.internal.q.a(handler);
    com.google.android.gms.common.internal.q.a(executor);
    if (!this.a.containsKey(type)) {
      this.a.put(type, new ConcurrentHashMap());
    }

    ((Map)this.a.get(type)).put(handler, executor);
  }

  @Override
  public <T> void a(Class<T> type, com.google.firebase.b.b<? super T> handler) {
    this.a(type, this.c, handler);
  }

  /**
   * Takes the queue and nulls b under the lock, so later events skip the queue. A second call
   * finds b null and replays nothing.
   */
  void a() {
    Queue queue = null;
    synchronized (this) {
      if (this.b != null) {
        queue = this.b;
        this.b = null;
      }
    }

    if (queue != null) {

      for (Object aQueue1 : queue) {
        com.google.firebase.b.a_2 queue1 = (com.google.firebase.b.a_2) aQueue1;
        this.a(queue1);
      }
    }

  }
}
