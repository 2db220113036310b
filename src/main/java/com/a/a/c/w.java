/*
 * Adapts an au to the a.a.a.a.a.e.i interface by forwarding a(), b() and c() to it unchanged.
 */
package com.a.a.c;

import java.io.InputStream;

/**
 * 把au的内容转交给a.a.a.a.a.e.i接口
 */
class w implements a.a.a.a.a.e.i {
    private final au source;

    public w(au source) {
        this.source = source;
    }

    @Override
    public InputStream a() {
        //返回source提供的输入流
        return this.source.a();
    }

    @Override
    public String b() {
        return this.source.b();
    }

    @Override
    public String[] c() {
        return this.source.c();
    }

    /**
     * Always -1, without asking the source, so no length is known in advance.
     */
    @Override
    public long d() {
        return -1L;
    }
}
