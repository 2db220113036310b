package com.a.a.c;

import java.util.concurrent.Callable;

/**
 * Callable接口的实现类
 * 执行任务出错时记录日志并返回null
 */
class t implements Callable {
    final r b;

    //实际执行的Callable
    final Callable a_4;

    t(r owner, Callable callable) {
        this.b = owner;
        this.a_4 = callable;
    }

    @Override
    public Object call() {
        Object result = null;

        try {
            //执行被包装的Callable
            result = this.a_4.call();
        } catch (Exception e) {
            a.a.a.a.d.h().e("CrashlyticsCore", "Failed to execute task.", e);
        }

        return result;
    }
}
