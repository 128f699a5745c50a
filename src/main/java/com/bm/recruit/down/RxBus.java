/*
 * Shares one lazily created bus across the app. Posts from several threads reach subscribers one
 * at a time, and a subscriber sees only events posted after it subscribes.
 */
package com.bm.recruit.down;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus over a PublishSubject: posted events go to the subscribers of their type.
 */
public class RxBus {
    /**
     * Volatile so that the double-checked creation publishes a fully built bus.
     */
    private static volatile RxBus sDefault;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
