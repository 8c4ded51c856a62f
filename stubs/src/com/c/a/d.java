/* Stand-in for an obfuscated logging-library interface (com.c.a.d; no library to point it at): the
 * printer that pretty-prints JSON and takes the adapters messages are passed to. */
package com.c.a;

public interface d {

    void a(String json);

    void a(b adapter);
}
