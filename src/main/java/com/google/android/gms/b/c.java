/*
 * Guard for work that must stay off the main thread: a() throws IllegalStateException with the
 * given message on the main looper's thread and returns quietly anywhere else, including threads
 * without a Looper, where myLooper() is null.
 */
package com.google.android.gms.b;

import android.os.Looper;

/**
 * 主线程防护
 */
public final class c {

    /**
     * 在主线程调用时抛出异常
     *
     * @param message 异常信息
     */
    public static void a(String message) {
        //调用myLooper()获取当前线程的Looper，再和主线程的Looper作比较
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
