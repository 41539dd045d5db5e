// Stand-in for Google Play services Tasks (not served here): hears a task's completion.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
