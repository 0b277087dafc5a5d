package com.prilelin.util.events;

import rx.functions.Func1;

final class TodosUpdatedMapper<T, R> implements Func1<T, R> {
    public static final TodosUpdatedMapper instance = new TodosUpdatedMapper();

    @Override
    public R call(Object anyMsg) {
        return  (R) toEvent(anyMsg
        );
    }

    public final PusherEventStreams.RealtimeUpdate toEvent(Object it) {
        return PusherEventStreams.RealtimeUpdate.TodosUpdated;
    }
}
