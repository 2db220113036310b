package com.a.a.c;

import java.io.InputStream;

/**
 * 把au的内容转交给a.a.a.a.a.e.i接口
 */
class w implements a.a.a.a.a.e.i {
    private final au a;

    public w(au source) {
        this.a = source;
    }

    @Override
    public InputStream a() {
        //返回a提供的输入流
        return this.a.a();
    }

    @Override
    public String b() {
        return this.a.b();
    }

    @Override
    public String[] c() {
        return this.a.c();
    }

    @Override
    public long d() {
        return -1L;
    }
}
