// Stand-in for the Play Core library (tasks): told when a task has finished.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
