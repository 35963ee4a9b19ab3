// Stand-in for the HMS task: an already finished task whose listeners are called at once.
package com.huawei.hmf.tasks;

public class Task<T> {
    public T result;
    public Exception exception;

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) {
            // The listener runs at once on the calling thread; an HMS task calls it when the task
            // completes.
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
