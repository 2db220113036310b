package a.a.a.a.a.e;

import java.io.InputStream;

/**
 * Stand-in for Fabric's report to send: its stream, name, first lines and size (-1 when unknown).
 */
public interface i {
    InputStream a();

    String b();

    String[] c();

    long d();
}
