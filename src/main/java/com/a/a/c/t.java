/*
 * Wraps another Callable so that an Exception it throws is logged through a.a.a.a.d.h() under the
 * CrashlyticsCore tag instead of propagating.
 */
package com.a.a.c;

import java.util.concurrent.Callable;

/**
 * Callable接口的实现类
 * 执行任务出错时记录日志并返回null
 */
class t implements Callable {
    final r owner;

    //实际执行的Callable
    final Callable callable;

    t(r owner, Callable callable) {
        this.owner = owner;
        this.callable = callable;
    }

    @Override
    public Object call() {
        // Stays null when the wrapped call throws, so callers cannot tell a failure from a task
        // that returned null.
        Object result = null;

        try {
            //执行被包装的Callable
            result = this.callable.call();
        } catch (Exception e) {
            a.a.a.a.d.h().e("CrashlyticsCore", "Failed to execute task.", e);
        }

        return result;
    }
}
